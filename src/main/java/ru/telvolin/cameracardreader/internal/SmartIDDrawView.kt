/*
 * Draws the card-framing overlay over the camera preview: a dimmed surround with a card-shaped
 * hole, background-colored rounded view corners, a card border and a text label above the frame.
 * Sizes, paints, corner radii and both label bitmaps are rebuilt in onSizeChanged, and onDraw
 * picks the border and label from the flag set by showMatching. getCropRectangle applies the same
 * card geometry to image dimensions.
 */
package ru.telvolin.cameracardreader.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.core.widget.TextViewCompat
import com.smartengines.common.Rectangle
import ru.telvolin.cameracardreader.MTSCameraCardReaderDraw
import ru.telvolin.cameracardreader.R

internal class SmartIDDrawView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MTSCameraCardReaderDraw {

    /**
     * Eight radii, x and y for each of the four corners, as Path.addRoundRect expects; all zero
     * until the first size change.
     */
    private var cameraCorner = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
    private var cardCorner = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)

    private var paintTransparent =  Paint()
    private var paintBackground = Paint()
    private var paintEmptyBorder = Paint()
    private var paintRecognitionBorder = Paint()
    private var paintTextViewEmpty = Paint()

    private val path = Path()

    private var cardRectangle = RectF()
    private var borderRectangle= RectF()
    private var mBgCorner = RectF()

    /**
     * Label bitmaps stay null until onSizeChanged runs, and onDraw skips the label while they are
     * null.
     */
    private var bitmapTextViewEmpty: Bitmap? = null
    private var bitmapTextViewRecognition: Bitmap? = null
    private var viewHeight = 0
    private var viewWidth = 0
    /**
     * Selects the accent border and recognition label over the empty-state ones; changed only
     * through showMatching.
     */
    private var isRecognitionStarted = false

    private fun initPoints(width: Int, height: Int) {
        viewHeight = height
        viewWidth = width

        paintBackground = Paint().apply {
            color = ContextCompat.getColor(context, R.color.mts_ccr_background_primary_elevated)
        }

        paintTransparent = Paint().apply {
            color = Color.TRANSPARENT
        }

        paintEmptyBorder.apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.mts_ccr_background_stroke)
            strokeWidth = context.resources.getDimension(R.dimen.mts_camera_card_reader_rectangle_border_width)
        }

        paintRecognitionBorder.apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.mts_ccr_accent_positive)
            strokeWidth = context.resources.getDimension(R.dimen.mts_camera_card_reader_rectangle_border_width_green)
        }

        // Two equal but separate rectangles: cardRectangle cuts the overlay hole and places the
        // label, borderRectangle is stroked.
        cardRectangle = getCardRectangle(width, height)
        borderRectangle = getCardRectangle(width, height)
        mBgCorner = RectF(0f, 0f, width.toFloat(), height.toFloat())

        val cameraCorners =  context.resources.getDimension(R.dimen.mts_ccr_camera_corner_radius)
        cameraCorner = floatArrayOf(cameraCorners, cameraCorners, cameraCorners, cameraCorners, cameraCorners, cameraCorners, cameraCorners, cameraCorners)

        val cardCorners =  context.resources.getDimension(R.dimen.mts_ccr_card_corner_radius)
        cardCorner = floatArrayOf(cardCorners, cardCorners, cardCorners, cardCorners, cardCorners, cardCorners, cardCorners, cardCorners)

        // Built after viewWidth is set, because the label bitmaps are measured to the view width.
        bitmapTextViewEmpty = getBitmapFromTextView(R.string.mts_camera_card_reader_empty)
        bitmapTextViewRecognition = getBitmapFromTextView(R.string.mts_camera_card_reader_start_recognition)

    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        initPoints(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Inverse even-odd fill makes this path cover everything outside the card; the transparent
        // draw adds nothing visible, and the clip restricts all later drawing in this pass to
        // outside the card, so drawColor dims only the surround.
        path.reset()
        path.addRoundRect(cardRectangle, cardCorner, Path.Direction.CW)
        path.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.drawPath(path, paintTransparent)
        canvas.clipPath(path)
        canvas.drawColor(ContextCompat.getColor(context, R.color.mts_ccr_background_overlay))

        // Path.reset keeps the fill type, so this path is still inverse and paints only the area
        // outside the view-sized rounded rectangle, filling the corners with the background color.
        path.reset()
        path.addRoundRect(mBgCorner, cameraCorner, Path.Direction.CW)
        canvas.drawPath(path, paintBackground)

        // The clip still excludes the card interior, so only the outer part of the border stroke
        // shows.
        if(isRecognitionStarted) {
            canvas.drawRoundRect(borderRectangle, cardCorner[0], cardCorner[0], paintRecognitionBorder)
            // The label starts at x 0, spans the full view width, and its bottom edge sits on the
            // top of the card.
            bitmapTextViewRecognition?.let { bitmap ->
                canvas.drawBitmap(
                    bitmap,
                    0f,
                    (cardRectangle.top - bitmap.height),
                    paintTextViewEmpty
                )
            }
        } else {
            canvas.drawRoundRect(borderRectangle, cardCorner[0], cardCorner[0], paintEmptyBorder)
            bitmapTextViewEmpty?.let { bitmap ->
                canvas.drawBitmap(
                    bitmap,
                    0f,
                    (cardRectangle.top - bitmap.height),
                    paintTextViewEmpty
                )
            }
        }
    }

    /**
     * Renders a string as a centered, padded text bitmap: width fixed to viewWidth, height
     * unspecified so it grows to fit the text and padding, then laid out and captured with
     * drawToBitmap.
     */
    private fun getBitmapFromTextView(@StringRes stringRes: Int): Bitmap? {
        return AppCompatTextView(context).run {
            TextViewCompat.setTextAppearance(this, R.style.MTS_CCR_Typography2_P4_RegularCompact)
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(ContextCompat.getColor(context, R.color.mts_ccr_greyscale_0))
            setPadding(
                context.resources.getDimension(R.dimen.mts_camera_card_reader_text_padding).toInt(), 0,
                context.resources.getDimension(R.dimen.mts_camera_card_reader_text_padding).toInt(),
                context.resources.getDimension(R.dimen.mts_camera_card_reader_text_padding_bottom).toInt()
            )
            text = context.getString(stringRes)
            measure(
                MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            layout(0, 0, measuredWidth, measuredHeight)
            drawToBitmap()
        }
    }

    /**
     * Only delegates to View.invalidate; the override exists because the interface declares the
     * same method.
     */
    override fun invalidate() {
        super.invalidate()
    }

    /**
     * Fits a centered 1.6:1 rectangle. Portrait 1080x1920 with 48 px padding gives width 984,
     * height 615, left 48, top 652. Otherwise, square sizes included, the card width equals the
     * height: 1920x1080 gives 1080x675 at left 420, top 202.
     */
    private fun getCardRectangle(width: Int, height: Int): RectF {
        val padding = context.resources.getDimension(R.dimen.mts_camera_card_reader_horizontal_padding).toInt()
        var cardWidth: Int
        var cardHeight: Int
        if(height > width) {
            cardWidth = width - (padding * 2)
            cardHeight = (cardWidth / 1.6).toInt()
        } else {
            cardWidth = height
            cardHeight = (height / 1.6).toInt()
        }

        val left = (width - cardWidth) / 2
        val top = (height - cardHeight) / 2

        return RectF(
            left.toFloat(),
            top.toFloat(),
            (left + cardWidth).toFloat(),
            (top + cardHeight).toFloat()
        )
    }

    /**
     * Uses the same geometry on image dimensions, so the crop follows the on-screen frame
     * proportionally, but the padding stays the same pixel dimension rather than being scaled to
     * the image; float edges are truncated to Int.
     */
    override fun getCropRectangle(imageWidth: Int, imageHeight: Int): Rectangle {
        val rect = getCardRectangle(imageWidth, imageHeight)
        return Rectangle(
            rect.left.toInt(),
            rect.top.toInt(),
            rect.right.toInt(),
            rect.bottom.toInt()
        )
    }

    /**
     * Only stores the flag; the change appears on the next draw, such as one triggered by
     * invalidate.
     */
    override fun showMatching(isStartRecognition: Boolean) {
        isRecognitionStarted = isStartRecognition
    }
}
