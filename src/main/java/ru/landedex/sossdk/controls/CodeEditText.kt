/*
 * Edit text for a six-character code that draws each character itself above its own underline,
 * skipping the normal text drawing. onMeasure fixes the width to six character cells with an extra
 * gap after the third. onDraw places characters and underlines with the same cell arithmetic, and
 * the underline at the next input position uses the current-color paint. Setting state recolors
 * the other underlines and redraws. The cursor is held at the end of the text.
 */
package ru.landedex.sossdk.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.briletec.utils.getDp

import ru.landedex.sossdk.R

class CodeEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    companion object {
        const val CODE_LENGTH = 6
    }

    private val letterSpacing = 17.getDp()
    private val defaultLineWidth = 2f.getDp()
    private val lineExtra = 4.getDp()
    private val linePaint = Paint().apply { strokeWidth = defaultLineWidth }
    private val middleExtraPadding = 15.getDp()
    private val cursorLinePaint = Paint().apply { strokeWidth = defaultLineWidth }
    private val strokeNormalColor: Int
    private val strokePositiveColor: Int
    private val strokeNegativeColor: Int
    private val strokeCurrentColor: Int

    init {
        maxLines = 1
        background = null

        // A missing color attribute falls back to 0; the typed array is recycled after all four
        // are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText)
        strokeNormalColor = a.getColor(R.styleable.CodeEditText_sosSdkStrokeColorNormal, 0)
        strokePositiveColor = a.getColor(R.styleable.CodeEditText_sosSdkStrokeColorPositive, 0)
        strokeNegativeColor = a.getColor(R.styleable.CodeEditText_sosSdkStrokeColorNegative, 0)
        strokeCurrentColor = a.getColor(R.styleable.CodeEditText_sosSdkStrokeColorCurrent, 0)
        cursorLinePaint.color = strokeCurrentColor
        linePaint.color = strokeNormalColor
        a.recycle()

        // onDraw draws characters with this paint directly, so it must carry the view's text
        // color.
        paint.color = currentTextColor
    }

    enum class State {
        NORMAL, NEGATIVE, POSITIVE
    }

    private val lineWidth get() = linePaint.strokeWidth

    private val letterWidth get() = paint.measureText("9")

    /**
     * Only linePaint follows state; the cursor underline keeps the current color.
     */
    var state: State = State.NORMAL
        set(value) {
            field = value
            updateLineColor()
            invalidate()
        }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        val text = text ?: return
        val textLength = text.length

        // Keep the cursor at the end of the entered code.
        if (selStart != selEnd || selEnd != textLength)
            // The resulting selection change re-enters this method with the cursor already at the
            // end, so it stops there.
            setSelection(textLength)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example with letterWidth 20, letterSpacing 17, middleExtraPadding 15, lineExtra 4: 20*6
        // + 17*5 + 15 = 220, plus 8 for the overhang on both sides gives 228, set EXACTLY; height
        // follows the parent's spec.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                (
                        letterWidth * CODE_LENGTH + letterSpacing * (CODE_LENGTH - 1)
                                + middleExtraPadding
                        ).toInt() + lineExtra * 2, View.MeasureSpec.EXACTLY
            ), heightMeasureSpec
        )
    }

    override fun onDraw(canvas: Canvas) {
        //Super call is skipped, it would draw text.
        val sequence = text ?: ""

        val shift = lineExtra.toFloat()
        val saveCount = canvas.save()
        // Shifting everything right by lineExtra keeps the first underline's overhang inside the
        // view.
        canvas.translate(shift, 0f)
        try {
            for (i in 0 until sequence.length) {
                // With CODE_LENGTH 6, indices 3 to 5 get middleExtraPadding, splitting the code
                // into two groups of three.
                val shiftCount = if (i > CODE_LENGTH / 2 - 1) 1 else 0
                val offSetX = (letterWidth + letterSpacing) * i + middleExtraPadding * shiftCount
                // Each character's baseline ends up at height minus the layout's first-line
                // baseline.
                val offSetY = height / 1f - layout.getLineBaseline(0)

                val charSaveCount = canvas.save()
                canvas.translate(offSetX, offSetY)
                try {
                    canvas.drawText(sequence[i].toString(), 0f, 0f, paint)
                } finally {
                    canvas.restoreToCount(charSaveCount)
                }
            }

            for (i in 0 until CODE_LENGTH) {
                val startX = (letterWidth + letterSpacing) * i + (if (i > CODE_LENGTH / 2 - 1) middleExtraPadding else 0)
                val endX = startX + letterWidth
                // Underlines sit half a stroke plus 6.getDp() below the character baseline.
                val offSetY = height + lineWidth / 2 - layout.getLineBaseline(0) + 6.getDp()

                val lineSaveCount = canvas.save()
                canvas.translate(0f, offSetY)
                try {
                    // The cell at index equal to the text length, the next to fill, uses
                    // cursorLinePaint; with all six filled, no index matches.
                    canvas.drawLine(
                        startX - lineExtra,
                        0f,
                        endX + lineExtra,
                        0f,
                        if (i != (text?.length ?: 0)) linePaint else cursorLinePaint
                    )
                } finally {
                    canvas.restoreToCount(lineSaveCount)
                }
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    private fun updateLineColor() {
        linePaint.color = when (state) {
            State.NEGATIVE -> strokeNegativeColor
            State.POSITIVE -> strokePositiveColor
            else -> strokeNormalColor
        }
    }
}
