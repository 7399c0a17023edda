package ru.landedex.sossdk.contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import ru.landedex.sossdk.ui.MimeType

/**
 * Opens a document (a PDF the SDK downloaded or the user picked) in a viewer app; only the result
 * code comes back.
 */
internal class ViewDocumentContract : ActivityResultContract<Uri, Int>() {
    override fun createIntent(context: Context, input: Uri): Intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(input, context.contentResolver.getType(input) ?: MimeType.PDF.value)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
}
