/*
 * Shows a borderless, centred AWT window that draws the splash image. The window opens as soon as
 * it is constructed, and paint redraws the image at the top-left corner.
 */
package ru.cyvovik.launcher.app.components.splash

import java.awt.Color
import java.awt.Dimension
import java.awt.Frame
import java.awt.Graphics
import java.awt.Window
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import ru.cyvovik.launcher.generated.resources.Res

class SplashScreen : Frame() {
    /**
     * Blocks the constructing thread until the resource bytes are read and decoded, because the
     * size set in init depends on them.
     */
    private val image =
        runBlocking {
            val bytes = Res.readBytes("drawable/image_splash.png")

            ByteArrayInputStream(bytes).use {
                ImageIO.read(it)
            }
        }

    init {
        type = Window.Type.UTILITY
        preferredSize = Dimension(image.width, image.height)
        isUndecorated = true
        // An alpha of 1 out of 255 makes the frame background almost invisible around the image.
        background = Color(0, 0, 0, 1)

        pack()
        // Called after pack, so the window is centred on the screen at its final image-sized
        // dimensions.
        setLocationRelativeTo(null)

        isVisible = true
    }

    override fun paint(graphics: Graphics) {
        super.paint(graphics)

        graphics.drawImage(image, 0, 0, this)
    }
}
