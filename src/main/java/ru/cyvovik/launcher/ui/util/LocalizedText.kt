package ru.cyvovik.launcher.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import kotlin.math.abs
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The text of a string resource. */
@Composable
fun localizedString(resource: StringResource): String = stringResource(resource)

/** The text of a string resource with %1$s, %2$s... replaced by [args]. */
@Composable
fun localizedFormat(resource: StringResource, vararg args: Any): String = stringResource(resource, *args)

/**
 * The form for [count] by the 1/2/5 rule: 1, 21, 31... take [form1]; 2-4, 22-24... take [form2];
 * 0, 5-20, 25-30... take [form5].
 */
@Composable
fun localizedPlural(count: Int, form1: StringResource, form2: StringResource, form5: StringResource): String {
    val rest = abs(count) % 100
    return stringResource(
        when {
            rest in 11..14 -> form5
            rest % 10 == 1 -> form1
            rest % 10 in 2..4 -> form2
            else -> form5
        }
    )
}

/** The text in bold, to be appended to a line. */
fun styledText(text: String): AnnotatedString =
    buildAnnotatedString { withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text) } }
