/*
 * Maps resource names to DrawableResource and StringResource objects that are built by hand. This
 * needs the InternalResourceApi opt-in, because ResourceItem is constructed directly. Drawables
 * point at a whole PNG under drawable/, with offset and size -1 instead of a byte range. Strings
 * all point into one shared file, whose lines are indexed by byte offset the first time any string
 * is resolved. Every extension property below is lazy, so nothing is built before first use, and a
 * key missing from the strings file fails at that first read.
 */
@file:OptIn(InternalResourceApi::class)

package ru.cyvovik.launcher.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.readResourceBytes

/**
 * The resources of the UI, written by hand in the shape that the resources plugin generates. The
 * files are on the classpath under [DIR]: drawable/NAME.png, and values/strings.cvr with one line
 * "string|key|value in Base64" for each string.
 */
object Res {
    /**
     * Ends with a slash, so every path below is appended straight to it. STRINGS, drawable and
     * readBytes all rely on this.
     */
    private const val DIR = "composeResources/ru.cyvovik.launcher.generated.resources/"
    private const val STRINGS = DIR + "values/strings.cvr"

    // Offset and size of each line of the strings file, by key: what the library reads for a string.
    private val stringItems: Map<String, ResourceItem> by lazy {
        // The file is loaded through the class loader rather than readResourceBytes, so the lazy
        // block can run outside a coroutine. The !! turns a missing file into a
        // NullPointerException on the first string lookup, and the bytes are decoded as UTF-8.
        val text = Res::class.java.classLoader.getResourceAsStream(STRINGS)!!.use { it.readBytes() }.decodeToString()
        var offset = 0L
        buildMap {
            for (line in text.lines()) {
                // Offsets count UTF-8 bytes, not characters, because a ResourceItem's offset and
                // size locate bytes in the file. Any non-ASCII character therefore counts as two
                // or more.
                val size = line.encodeToByteArray().size.toLong()
                // The key is the second '|' field. A later line with the same key replaces the
                // earlier entry, and a non-empty line with no '|' throws
                // IndexOutOfBoundsException.
                if (line.isNotEmpty()) put(line.split('|')[1], ResourceItem(emptySet(), STRINGS, offset, size))
                // Skips the line and the '\n' that lines() removed. For example, a 20-byte line at
                // offset 0 puts the next line at 21. Empty lines still advance the offset by one.
                offset += size + 1
            }
        }
    }

    /** Reads a file of the resources folder, e.g. "drawable/image_splash.png". */
    suspend fun readBytes(path: String): ByteArray = readResourceBytes(DIR + path)

    /**
     * The qualifier set is empty, so each image has a single variant. The file is not checked
     * until the resource is loaded.
     */
    internal fun drawable(name: String) =
        DrawableResource("drawable:$name", setOf(ResourceItem(emptySet(), "${DIR}drawable/$name.png", -1, -1)))

    /**
     * Touching stringItems here builds the index on the first call. getValue throws
     * NoSuchElementException for a key the file lacks.
     */
    internal fun string(key: String) = StringResource("string:$key", key, setOf(stringItems.getValue(key)))

    /**
     * An empty object that only serves as the receiver for the extension properties below.
     * Res.drawable("x") still reaches the function above, because this object has no invoke.
     */
    object drawable

    object string
}

/**
 * Each name is used as is, for both the resource id and the file name. It must therefore match the
 * PNG's file name exactly, case included.
 */
val Res.drawable.actionIcon: DrawableResource by lazy { Res.drawable("actionIcon") }
val Res.drawable.action_icon: DrawableResource by lazy { Res.drawable("action_icon") }
val Res.drawable.app_icon: DrawableResource by lazy { Res.drawable("app_icon") }
val Res.drawable.closeIcon: DrawableResource by lazy { Res.drawable("closeIcon") }
val Res.drawable.deleteIcon: DrawableResource by lazy { Res.drawable("deleteIcon") }
val Res.drawable.download_background: DrawableResource by lazy { Res.drawable("download_background") }
val Res.drawable.frameBackground: DrawableResource by lazy { Res.drawable("frameBackground") }
val Res.drawable.frameDecoration: DrawableResource by lazy { Res.drawable("frameDecoration") }
val Res.drawable.framePanel: DrawableResource by lazy { Res.drawable("framePanel") }
val Res.drawable.image_splash: DrawableResource by lazy { Res.drawable("image_splash") }
val Res.drawable.logs_background: DrawableResource by lazy { Res.drawable("logs_background") }
val Res.drawable.memory_slider_track: DrawableResource by lazy { Res.drawable("memory_slider_track") }
val Res.drawable.minimizeIcon: DrawableResource by lazy { Res.drawable("minimizeIcon") }
val Res.drawable.nextIcon: DrawableResource by lazy { Res.drawable("nextIcon") }
val Res.drawable.previousIcon: DrawableResource by lazy { Res.drawable("previousIcon") }
val Res.drawable.profileBackground: DrawableResource by lazy { Res.drawable("profileBackground") }
val Res.drawable.profileCountIcon: DrawableResource by lazy { Res.drawable("profileCountIcon") }
val Res.drawable.profilesBackground: DrawableResource by lazy { Res.drawable("profilesBackground") }
val Res.drawable.settings_background: DrawableResource by lazy { Res.drawable("settings_background") }
val Res.drawable.settings_banner: DrawableResource by lazy { Res.drawable("settings_banner") }
val Res.drawable.settings_bottom: DrawableResource by lazy { Res.drawable("settings_bottom") }
val Res.drawable.settings_logo: DrawableResource by lazy { Res.drawable("settings_logo") }
val Res.drawable.toolbarLogo: DrawableResource by lazy { Res.drawable("toolbarLogo") }

/**
 * All string properties share one index, so whichever of them is read first pays for parsing the
 * whole strings file.
 */
val Res.string.action_label: StringResource by lazy { Res.string("action_label") }
val Res.string.aliasPrefix: StringResource by lazy { Res.string("aliasPrefix") }
val Res.string.back_button: StringResource by lazy { Res.string("back_button") }
val Res.string.clientGreeting: StringResource by lazy { Res.string("clientGreeting") }
val Res.string.code_button: StringResource by lazy { Res.string("code_button") }
val Res.string.code_title: StringResource by lazy { Res.string("code_title") }
val Res.string.defaultClientAlias: StringResource by lazy { Res.string("defaultClientAlias") }
val Res.string.discord_failed_error: StringResource by lazy { Res.string("discord_failed_error") }
val Res.string.discord_title: StringResource by lazy { Res.string("discord_title") }
val Res.string.discord_waiting: StringResource by lazy { Res.string("discord_waiting") }
val Res.string.download_size: StringResource by lazy { Res.string("download_size") }
val Res.string.download_speed: StringResource by lazy { Res.string("download_speed") }
val Res.string.download_title: StringResource by lazy { Res.string("download_title") }
val Res.string.empty_field_error: StringResource by lazy { Res.string("empty_field_error") }
val Res.string.forge_subtitle: StringResource by lazy { Res.string("forge_subtitle") }
val Res.string.forge_title: StringResource by lazy { Res.string("forge_title") }
val Res.string.forgot_password: StringResource by lazy { Res.string("forgot_password") }
val Res.string.login_button: StringResource by lazy { Res.string("login_button") }
val Res.string.login_title: StringResource by lazy { Res.string("login_title") }
val Res.string.memory_title: StringResource by lazy { Res.string("memory_title") }
val Res.string.nashorn_subtitle: StringResource by lazy { Res.string("nashorn_subtitle") }
val Res.string.nashorn_title: StringResource by lazy { Res.string("nashorn_title") }
val Res.string.no_account: StringResource by lazy { Res.string("no_account") }
val Res.string.optifine_subtitle: StringResource by lazy { Res.string("optifine_subtitle") }
val Res.string.optifine_title: StringResource by lazy { Res.string("optifine_title") }
val Res.string.password_placeholder: StringResource by lazy { Res.string("password_placeholder") }
val Res.string.profileCountForm1: StringResource by lazy { Res.string("profileCountForm1") }
val Res.string.profileCountForm2: StringResource by lazy { Res.string("profileCountForm2") }
val Res.string.profileCountForm5: StringResource by lazy { Res.string("profileCountForm5") }
val Res.string.profileCountTitle: StringResource by lazy { Res.string("profileCountTitle") }
val Res.string.profile_confirm: StringResource by lazy { Res.string("profile_confirm") }
val Res.string.profile_input_label: StringResource by lazy { Res.string("profile_input_label") }
val Res.string.profile_subtitle: StringResource by lazy { Res.string("profile_subtitle") }
val Res.string.profile_title: StringResource by lazy { Res.string("profile_title") }
val Res.string.remember_me: StringResource by lazy { Res.string("remember_me") }
val Res.string.selectProfileButton: StringResource by lazy { Res.string("selectProfileButton") }
val Res.string.server_unavailable_error: StringResource by lazy { Res.string("server_unavailable_error") }
val Res.string.settings_title: StringResource by lazy { Res.string("settings_title") }
val Res.string.sign_up: StringResource by lazy { Res.string("sign_up") }
val Res.string.username_placeholder: StringResource by lazy { Res.string("username_placeholder") }
val Res.string.wrong_code_error: StringResource by lazy { Res.string("wrong_code_error") }
val Res.string.wrong_credentials_error: StringResource by lazy { Res.string("wrong_credentials_error") }
