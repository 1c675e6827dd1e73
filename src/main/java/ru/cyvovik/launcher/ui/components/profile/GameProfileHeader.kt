package ru.cyvovik.launcher.ui.components.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.profileBackground
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.enums.ProfileBackgroundImage

/**
 * Draws the profile artwork, and for the current profile only, its title and subtitle on
 * top of it.
 */
@Composable
fun Header(
    dto: GameProfileDto,
    isCurrent: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // Each profile type has its own header artwork
        val background = when (dto.image) {
            // This `when` is an expression over the enum, so it must stay exhaustive: a new
            // ProfileBackgroundImage will not compile until it gets artwork here.
            ProfileBackgroundImage.DEFAULT -> Res.drawable.profileBackground
        }
        Image(
            painterResource(background),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Fit
        )
        if(isCurrent) {
            // fillMaxWidth with CenterHorizontally centres both lines over the image. The bottom
            // padding lifts them off its lower edge.
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(bottom = Dimens.dp(36)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(dto.displayTitle, color = MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
                Text(dto.displaySubtitle, modifier = Modifier.padding(top = Dimens.dp(7)), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
