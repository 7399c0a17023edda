/*
 * Shows one PDF page as a bitmap scaled to the view's width. Rendering runs when the page changes
 * and on each size change, and is skipped with no page or zero width. A cached bitmap for this
 * page object and width is reused. Otherwise the page is rendered onto white, shown and cached,
 * and the renderer resources are closed.
 */
package ru.landedex.sossdk.controls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.briletec.ui.utils.cDrawable
import com.briletec.utils.CacheManager
import com.briletec.utils.set

import java.io.File

import ru.landedex.sossdk.R

class PdfPageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    var page: PdfPage? = null
        set(value) {
            val previousPage = field
            field = value

            // PdfPage does not override equals, so only a different object re-renders, even for
            // the same file and page.
            if (previousPage != value) renderPage()
        }

    init {
        if (isInEditMode) setImageDrawable(context.cDrawable(R.drawable.sos_sdk_image_rent_doc_sample))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        renderPage()
    }

    private fun renderPage() {
        val page = this.page ?: return
        val pageWidth = width
        if(pageWidth <= 0) return

        // The key uses PdfPage's identity hash code, so a new PdfPage for the same page misses
        // earlier entries.
        val cachedBitmap = CacheManager.bitmapCache.get(key(page, pageWidth))?.data as? Bitmap
        if (cachedBitmap != null) {
            setImageBitmap(cachedBitmap)
            return
        }

        val pdfFile = page.pdfFile
        val fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        var pdfRenderer: PdfRenderer? = null
        var pdfPage: PdfRenderer.Page? = null
        try {
        pdfRenderer = PdfRenderer(fileDescriptor)
        pdfPage = pdfRenderer.openPage(page.number)

        val bitmapWidth = pageWidth
        // Integer math keeps the aspect ratio: width 1080 on a 595 by 842 page gives 1080*842/595
        // = 1528.
        val bitmapHeight = bitmapWidth * pdfPage.height / pdfPage.width

        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val (width, height) = bitmap.width / 1f to bitmap.height / 1f
        val bitmapCanvas = Canvas(bitmap)
        // Areas the page leaves transparent show white.
        bitmapCanvas.drawRect(0f, 0f, width, height, Paint().apply { color = Color.WHITE })

        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        setImageBitmap(bitmap)

        CacheManager.bitmapCache[key(page, pageWidth)] = bitmap
        } finally {
            // Closed in reverse order of opening; the descriptor is opened before the try.
            pdfPage?.close()
            pdfRenderer?.close()
            fileDescriptor.close()
        }
    }

    private fun key(page: PdfPage, pageWidth: Int): String = "${page.hashCode()}_$pageWidth"

    class PdfPage(var pdfFile: File, val number: Int)

}
