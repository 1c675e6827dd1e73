package ru.cyvovik.launcher.app.components.splash

import ru.cyvovik.launcher.generated.resources.Res
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/**
 * Загружает изображение заставки из ресурсов.
 * Возвращает [BufferedImage] для отображения в окне заставки.
 */
internal suspend fun loadSplashImage(): BufferedImage? {
    val bytes = Res.readBytes("drawable/image_splash.png")
    // ImageIO.read returns null when no reader recognises the bytes, which is why the result is
    // nullable.
    return ByteArrayInputStream(bytes).use { ImageIO.read(it) }
}
