package ru.dortavo.smarthome.core.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Offsets are fractions of the main image size. For example, ratio (0.5, 0.25) on a 400x200
     * main bitmap draws at (200, 50). Overlays are drawn in list order, so later ones land on top.
     * An empty list shows a plain copy of the main image.
     */
    fun setImages(mainImageResId: Int, images: List<ImageWithOffset>) {

        // Load the main image
        val mainImageBitmap = BitmapFactory.decodeResource(context.resources, mainImageResId)

        // Create a mutable copy of the main image bitmap
        val resultBitmap = mainImageBitmap.copy(Bitmap.Config.ARGB_8888, true)
        // Only the copy is used after this, so the source can be freed.
        mainImageBitmap.recycle()
        val canvas = Canvas(resultBitmap)

        // Iterate through the list of images and their offsets
        for (imageWithOffset in images) {
            // Load the image
            val image = BitmapFactory.decodeResource(context.resources, imageWithOffset.imageResId)
            val offsetRatio = imageWithOffset.offsetRatio

            // Calculate actual offsets based on the ratios and the resolution of the main image
            val offsetX = resultBitmap.width * offsetRatio.x
            val offsetY = resultBitmap.height * offsetRatio.y

            // Draw the current image onto the main image with the specified offsets
            canvas.drawBitmap(image, offsetX, offsetY, null)
        }

        setImageBitmap(resultBitmap)
    }

    data class ImageWithOffset(
        val imageResId: Int,
        val offsetRatio: PointF
    )
}
