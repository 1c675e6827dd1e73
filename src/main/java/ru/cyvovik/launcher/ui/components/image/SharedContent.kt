package ru.cyvovik.launcher.ui.components.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.ui.components.dialog.DialogContent
import ru.cyvovik.launcher.ui.components.lazy.Icon

/**
 * Container for shared content components.
 * 
 * Holds reusable Compose content elements.
 */
object SharedContent {
    
    /**
     * First shared content component.
     */
    val firstContent: @Composable () -> Unit = {

        DialogContent.showDialog();
    }
    
    /**
     * Second shared content component.
     */
    val secondContent: @Composable () -> Unit = {

        DialogContent.showDialog();
    }

    /**
     * Icon placed inside a box, with start and bottom padding.
     */
    val thirdContent: @Composable BoxScope.() -> Unit = {
        Icon(
            modifier = Modifier
                .align(Alignment.g)
                .padding(start = Dimens.scaled(8), bottom = Dimens.scaled(8))
        )
    }
}
