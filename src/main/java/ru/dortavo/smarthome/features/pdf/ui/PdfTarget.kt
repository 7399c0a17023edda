/*
 * Adapts a Glide File download to a PDFView. Glide reports the start and failure of the download
 * directly, and a finished file is handed to the PDFView, whose own load error also goes to
 * onError. The into extension lets any File request target a PDFView with these callbacks.
 */
package ru.dortavo.smarthome.features.pdf.ui

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.barteksc.pdfviewer.PDFView

import java.io.File

class PdfTarget(
    view: PDFView,
    private val onLoadStarted: () -> Unit = {},
    private val onSuccess: () -> Unit = {},
    private val onError: () -> Unit = {},
) : CustomViewTarget<PDFView, File>(view) {

    override fun onResourceLoading(placeholder: Drawable?) {
        onLoadStarted()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onError()
    }

    // Calls onSuccess only after the PDFView has loaded the file, not when the download itself
    // completes.
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        view.fromFile(resource)
            .onLoad { onSuccess() }
            .onError { onError() }
            .load()
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // nothing to do
    }
}

fun RequestBuilder<File>.into(
    view: PDFView,
    onLoadStarted: () -> Unit = {},
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
): PdfTarget {
    // Returns the target created here, so the caller keeps a handle to the request.
    return into(PdfTarget(view, onLoadStarted, onSuccess, onError))
}
