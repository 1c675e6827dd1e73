/*
 * Renders one game profile as a card: a picture picked by the profile's type fills a box, and only
 * a selected card gets its title and subtitle laid over that picture in a column. Everything shown
 * comes from the passed GameProfileDto and the isSelected flag, so the card keeps no state of its
 * own and redraws when either changes.
 */
package ru.cyvovik.launcher.ui.components.profile

import androidx.compose.a.e.a
import androidx.compose.a.e.c
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.ui.d.b.GameTypeMapper

/**
 * Display a game profile card: the image for the profile's game type and,
 * when selected, the profile's title and subtitle over it.
 *
 * @param gameProfile The game profile data.
 * @param isSelected Whether the title and subtitle are shown.
 * @param modifier The modifier for the card.
 */
@Composable
fun showProfileCard(
    gameProfile: GameProfileDto,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sizes and places the card; children of this Box are stacked, so later
    // ones are drawn over the image.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The result of GameTypeMapper.getGameTypeInfo for the profile's type goes straight to
        // painterResource, so each type must map to a drawable resource.
        Image(
            painter = painterResource(GameTypeMapper.getGameTypeInfo(gameProfile.type)),
            contentDescription = null,
            modifier = Modifier
                .c()
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.a
        )

        // When isSelected is false the card shows only the image, and the text column is not
        // composed at all.
        if (isSelected) {
            // The column is aligned within the Box and held Dimens.scaled(36) above its bottom
            // edge.
            Column(
                modifier = Modifier
                    .a()
                    .align(Alignment.h)
                    .padding(bottom = Dimens.scaled(36)),
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.n
            ) {
                Text(
                    text = gameProfile.title,
                    color = MaterialTheme.colorScheme.n,
                    textAlign = TextAlign.c,
                    style = MaterialTheme.typography.b
                )

                // The subtitle sits Dimens.scaled(7) below the title and uses the same theme
                // color, but a different typography style.
                Text(
                    text = gameProfile.subtitle,
                    modifier = Modifier.padding(top = Dimens.scaled(7)),
                    color = MaterialTheme.colorScheme.n,
                    style = MaterialTheme.typography.e
                )
            }
        }
    }
}
