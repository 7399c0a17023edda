/*
 * Contract for suspend bitmap loading that returns null on failure, plus two lazily created,
 * shared 350×350 ARGB_8888 placeholder bitmaps: one transparent and one dark gray.
 */
package ru.telvolin.push.utils.image

import android.graphics.Bitmap
import android.graphics.Color

/** загрузчик изображений по url */
internal interface ImageLoader {
    /**
     * Получаем из сети bitmap по url, в случае ошибки null
     */
    suspend fun loadBitmap(url: String?): Bitmap?

    companion object {
        private const val DEFAULT_DIM = 350

        // A freshly created ARGB_8888 bitmap starts fully transparent, so no fill is needed.
        val transparentBitmap: Bitmap by lazy {
            Bitmap.createBitmap(
                DEFAULT_DIM,
                DEFAULT_DIM,
                Bitmap.Config.ARGB_8888
            )
        }

        internal val solidBitmap: Bitmap by lazy {
            val colorToSet = Color.DKGRAY

            val solidBitmap = Bitmap.createBitmap(
                DEFAULT_DIM,
                DEFAULT_DIM,
                Bitmap.Config.ARGB_8888
            )
            solidBitmap.eraseColor(colorToSet)
            solidBitmap
        }
    }
}
