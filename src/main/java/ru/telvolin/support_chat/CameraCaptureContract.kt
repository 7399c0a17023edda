/*
 * Maps a camera capture request onto the activity result API: the caller passes the Uri the photo
 * should be written to and gets back an AttachmentStateResolver carrying SUCCESS, CANCEL or ERROR.
 */
package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class CameraCaptureContract : ActivityResultContract<Uri, AttachmentStateResolver>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        // The "output" extra tells the camera app to write the full image to the given Uri, so the
        // result intent carries no image data.
        return Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): AttachmentStateResolver {
        // Any result code other than OK or CANCELED counts as ERROR, and the returned intent is
        // ignored.
        return when (resultCode) {
            Activity.RESULT_OK -> AttachmentStateResolver(CaptureResult.SUCCESS)
            Activity.RESULT_CANCELED -> AttachmentStateResolver(CaptureResult.CANCEL)
            else -> AttachmentStateResolver(CaptureResult.ERROR)
        }
    }
}
