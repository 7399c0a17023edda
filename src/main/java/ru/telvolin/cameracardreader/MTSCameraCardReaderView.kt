/*
 * Compound view that inflates a layout holding a PreviewView and an overlay, and exposes both to
 * the module's camera code. The overlay found by id is cast to MTSCameraCardReaderDraw, so the
 * layout must place a view implementing it under that id or construction fails with
 * ClassCastException.
 */
package ru.telvolin.cameracardreader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout

class MTSCameraCardReaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val previewView: PreviewView
    internal val cameraDraw: MTSCameraCardReaderDraw

    internal val cameraPreview get() = previewView

    init {
        inflate(context, R.layout.mts_camer_card_reader_view, this)
        previewView = findViewById(R.id.mtsCameraCardReaderView)
        cameraDraw = findViewById<View>(R.id.mtsCameraCardReaderSmartDraw) as MTSCameraCardReaderDraw
    }

}
