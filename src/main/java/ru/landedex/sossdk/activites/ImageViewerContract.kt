/*
 * Contract that starts the image viewer from an ImageViewerIn and returns the raw result code.
 */
package ru.landedex.sossdk.activites

import android.app.Activity.RESULT_CANCELED
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import androidx.activity.result.contract.ActivityResultContract

internal class ImageViewerContract : ActivityResultContract<ImageViewerIn, Int>() {
    override fun createIntent(context: Context, input: ImageViewerIn) = input.toIntent()

    override fun getSynchronousResult(context: Context, input: ImageViewerIn): ActivityResultContract.SynchronousResult<Int>? {
        // The viewer launches only when the preview is a BitmapDrawable and either an image is
        // present or activateMain is absent; otherwise RESULT_CANCELED comes back at once. For
        // example, a vector preview, or activateMain with no image, never opens the viewer.
        return if (input.preview is BitmapDrawable && (input.image != null || input.activateMain == null)) super.getSynchronousResult(context, input)
        else ActivityResultContract.SynchronousResult(RESULT_CANCELED)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
}
