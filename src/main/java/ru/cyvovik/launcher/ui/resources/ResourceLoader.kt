/*
 * Gives a ResourceSource that reads a byte slice of a classpath resource. It uses the thread's
 * context class loader and falls back to this class's own loader.
 */
package ru.cyvovik.launcher.ui.resources

import org.jetbrains.compose.resources.MissingResourceException
import ru.cyvovik.launcher.app.components.root.ResourceSource

object ResourceLoader {
    val loader: ResourceSource = object : ResourceSource {
        override fun read(path: String, offset: Long, size: Long): ByteArray {
            val classLoader = Thread.currentThread().contextClassLoader ?: this::class.java.classLoader!!
            // A missing resource throws MissingResourceException with the path rather than returning
            // empty bytes.
            val resource = classLoader.getResourceAsStream(path) ?: throw MissingResourceException(path)

            // Skips offset bytes, then fills an array of size bytes. If the stream ends early,
            // skipping throws an EOFException. A short read leaves the trailing bytes as zero.
            return ByteArray(size.toInt()).also { bytes ->
                resource.use {
                    it.skipNBytes(offset)
                    it.readNBytes(bytes, 0, size.toInt())
                }
            }
        }
    }
}
