/*
 * Captures a handwritten signature from touch input, draws it over an optional grid and a dashed
 * rounded border, and can fade it out or export it as a bitmap. Strokes are stored as lists of
 * points normalized to the view's width and height. Every pixel path is rebuilt from those lists
 * by signatureActionsToPath, so onLayout, changeTo, clear and takeSignature can draw them at any
 * size. Touch handling appends each point to both the normalized lists and signaturePath, and
 * SavedState carries the lists across state restoration. onSignatureChanged reports whether any
 * stroke remains after a gesture ends, after a restore, and after changeTo or clear.
 */
package ru.landedex.sossdk.controls

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.briletec.ui.utils.cColor
import com.briletec.utils.dp
import ru.telvolin.design.colors.R
import kotlin.math.ceil
import kotlin.math.sqrt

class SignatureView : View {
    /**
     * Pixel-space path of the current strokes, rebuilt from signatureActions whenever the size or
     * the points change.
     */
    private val signaturePath = Path()
    /**
     * Path for the fading copy drawn during clear(); it is empty outside that animation.
     */
    private val clearPath = Path()

    // Strokes, each as points normalized to the view size
    private var signatureActions: MutableList<MutableList<PointF>> = mutableListOf()
    /**
     * The stroke drawn by the current gesture; the same list object is also the last entry of
     * signatureActions, so MOVE points land in both.
     */
    private var currentSignatureActions: MutableList<PointF>? = null

    var onSignatureChanged: ((Boolean) -> Unit)? = null

    val isNotEmpty get() = signatureActions.isNotEmpty()
    /**
     * Read-only copies of each stroke, so callers cannot change the view's own lists.
     */
    val signaturePoints get() = signatureActions.map { it.toList() }

    private val signaturePaint: Paint = Paint().apply {
        isAntiAlias = true
        color = context.cColor(R.color.text_primary)
        style = Paint.Style.STROKE
        strokeWidth = 3f.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeMiter = 5f.dp
        // Rounds the sharp turns between successive touch points so the stroke looks smooth.
        pathEffect = CornerPathEffect(30f.dp)
    }

    private val borderPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = context.cColor(R.color.background_stroke)
        style = Paint.Style.STROKE
        strokeWidth = 2f.dp
        pathEffect = DashPathEffect(floatArrayOf(6f.dp, 6f.dp), 0f)
    }

    private val gridPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = context.cColor(R.color.background_stroke)
        style = Paint.Style.STROKE
        strokeWidth = 1f.dp
    }

    var showGrid = true
        set(value) {
            field = value
            invalidate()
        }

    var minGridStep = 48f.dp
        set(value) {
            field = value
            invalidate()
        }

    var showBorder = true
        set(value) {
            field = value
            invalidate()
        }

    var gridStrokeWidth: Float
        get() = gridPaint.strokeWidth
        set(value) {
            gridPaint.strokeWidth = value
            invalidate()
        }

    var gridColor: Int
        get() = gridPaint.color
        set(value) {
            gridPaint.color = value
            invalidate()
        }

    var borderStrokeWidth: Float
        get() = borderPaint.strokeWidth
        set(value) {
            borderPaint.strokeWidth = value
            invalidate()
        }

    var borderColor: Int
        get() = borderPaint.color
        set(value) {
            borderPaint.color = value
            invalidate()
        }

    var signatureStrokeWidth: Float
        get() = signaturePaint.strokeWidth
        set(value) {
            signaturePaint.strokeWidth = value
            invalidate()
        }

    var signatureColor: Int
        get() = signaturePaint.color
        set(value) {
            signaturePaint.color = value
            invalidate()
        }

    /**
     * Non-null only while a clear animation runs; its identity tells that animation whether it is
     * still the latest one.
     */
    private var clearPaint: Paint? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Each attribute falls back to the property's current value, and each setter calls
        // invalidate; the typed array is recycled once reading is done.
        context.obtainStyledAttributes(attrs, ru.landedex.sossdk.R.styleable.SignatureView).run {
            showGrid = getBoolean(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkShowGrid, showGrid)
            minGridStep = getDimension(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkMinGridStep, minGridStep)
            gridStrokeWidth = getDimension(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkGridStrokeWidth, gridStrokeWidth)
            gridColor = getColor(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkGridColor, gridColor)

            showBorder = getBoolean(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkShowBorder, showBorder)
            borderStrokeWidth = getDimension(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkBorderStrokeWidth, borderStrokeWidth)
            borderColor = getColor(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkBorderColor, borderColor)

            signatureStrokeWidth = getDimension(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkSignatureStrokeWidth, signatureStrokeWidth)
            signatureColor = getColor(ru.landedex.sossdk.R.styleable.SignatureView_sosSdkSignatureColor, signatureColor)

            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val borderWidth = borderPaint.strokeWidth
        val borderRadius = borderWidth / 2

        if (showGrid) {
            // Column count is the number of whole minimum steps that fit in the width, and the
            // leftover is spread over the columns. For width 500 and step 48 this gives 10
            // columns, a leftover of 20 and a cell width of 50, with inner lines at 50 to 450.
            val gridColumns = (width / minGridStep).toInt()
            val gridCellWidth = minGridStep + width % minGridStep / gridColumns

            for (i in 1 until gridColumns) {
                canvas.drawLine(gridCellWidth * i + borderWidth, borderWidth, gridCellWidth * i + borderWidth, height - borderWidth, gridPaint)
            }

            // Rows reuse the column cell width so cells are square; height 210 gives ceil(4.2) - 1
            // = 4 lines at 50, 100, 150 and 200.
            val gridRows = ceil((height / gridCellWidth).toDouble()).toInt() - 1

            for (i in 1..gridRows) {
                canvas.drawLine(borderWidth, gridCellWidth * i + borderWidth, width - borderWidth, gridCellWidth * i + borderWidth, gridPaint)
            }
        }

        // Strokes are drawn after the grid so they sit on top of it, and before the border so the
        // border stays visible.
        canvas.drawPath(signaturePath, signaturePaint)
        clearPaint?.let { paint ->
            canvas.drawPath(clearPath, paint)
        }

        if (showBorder) {
            canvas.drawRoundRect(borderRadius, borderRadius, width - borderRadius, height - borderRadius, 16f.dp, 16f.dp, borderPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The point is divided by the view size so it can be redrawn at any other size;
                // each DOWN starts a new stroke.
                currentSignatureActions = mutableListOf(PointF(event.x / width, event.y / height))
                signatureActions.add(currentSignatureActions!!)

                signaturePath.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                currentSignatureActions?.add(PointF(event.x / width, event.y / height))

                signaturePath.lineTo(event.x, event.y)
                // Only MOVE redraws, because a DOWN alone adds a moveTo, which draws nothing.
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                // Listeners hear about a change only when a gesture ends or is canceled, not on
                // each point.
                onSignatureChanged?.invoke(isNotEmpty)
            }
        }

        // Returning true keeps the rest of this gesture's events coming to this view.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rescales the stored normalized strokes to the current size, which also draws strokes
        // that were set before layout.
        signatureActionsToPath(signaturePath, width, height)
        invalidate()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).also {
            it.signatureActions = signatureActions
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val s = state as? SavedState
        // Unwraps the view's own state so the superclass gets back the state it wrote.
        super.onRestoreInstanceState(s?.superState ?: state)

        if (s != null) {
            // Only the point lists are replaced here; signaturePath is rebuilt from them the next
            // time onLayout runs.
            signatureActions = s.signatureActions

            onSignatureChanged?.invoke(isNotEmpty)
        }
    }

    fun changeTo(points: List<List<PointF>>) {
        signatureActions.clear()
        // Each stroke is copied into a new mutable list, so later touches do not write into the
        // caller's lists.
        signatureActions.addAll(points.map { actions -> actions.toMutableList() })

        // Before the first layout the size is zero, and onLayout builds the path at that point
        // instead.
        if (width > 0 && height > 0) {
            signatureActionsToPath(signaturePath, width, height)
            invalidate()
        }

        onSignatureChanged?.invoke(isNotEmpty)
    }

    fun clear() {
        // A separate paint copy lets the fade change alpha without touching signaturePaint.
        val fadePaint = Paint(signaturePaint)
        clearPaint = fadePaint

        ValueAnimator.ofFloat(1f, 0f).apply {
            // Snapshot of the stroke list, taken before signatureActions is cleared below, so the
            // animation still has points to draw.
            val actions = signatureActions.toList()

            addUpdateListener { animator ->
                if (clearPaint !== fadePaint) return@addUpdateListener
                // Each frame draws the first animatedValue share of all points, so the signature
                // retracts from its end.
                signatureActionsToPath(clearPath, width, height, actions, animator.animatedValue as Float)
                // Alpha follows the square root of the value and so stays bright longer: at 0.25
                // the alpha is 127.
                clearPaint?.alpha = (255 * sqrt(animator.animatedValue as Float)).toInt()
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only the latest animation resets the fade state, so an older one ending does
                    // not erase a newer fade.
                    if (this@SignatureView.clearPaint !== fadePaint) return
                    this@SignatureView.clearPaint = null
                    clearPath.rewind()
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = 500L
        }.start()

        // The live signature disappears at once, and only the fading copy remains while the
        // animation runs.
        signaturePath.rewind()
        signatureActions.clear()

        invalidate()

        onSignatureChanged?.invoke(isNotEmpty)
    }

    fun takeSignature(width: Int = getWidth(), color: Int = signaturePaint.color): Bitmap {
        // Height follows the view's aspect ratio: a 500x200 view exported at width 1000 gives a
        // 1000x400 bitmap.
        val aspectRatio = (getHeight().toFloat() / getWidth().toFloat())
        val height = (width * aspectRatio).toInt()
        val signatureCopy = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val signatureCopyCanvas = Canvas(signatureCopy)
        val path = Path()
        // Only the strokes are drawn onto the bitmap, scaled from the normalized points; the grid
        // and border are left out.
        signatureActionsToPath(path, width, height)
        val paint = Paint(signaturePaint).apply {
            this.color = color
            // The bitmap stroke is a fixed one pixel wide, regardless of signatureStrokeWidth.
            strokeWidth = 1f
        }
        signatureCopyCanvas.drawPath(path, paint)
        return signatureCopy
    }

    // Builds the path from the first `percent` share of all points
    private fun signatureActionsToPath(path: Path, width: Int, height: Int, actions: List<List<PointF>> = signatureActions, percent: Float = 1f) {
        path.rewind()
        actions.sumOf { it.size }.let { sumOf ->
            var drawnCount = 0
            // Every point counts toward the limit, each stroke's start included. Strokes of 3 and
            // 2 points at percent 0.5 give a maxCount of 2, so only the first segment of the first
            // stroke is drawn.
            val maxCount = (sumOf * percent).toInt()
            for (points in actions) {
                // Empty strokes are skipped because they have no start point for moveTo.
                if (points.isEmpty()) continue
                if (drawnCount >= maxCount) break

                path.moveTo(points[0].x * width, points[0].y * height)
                drawnCount++
                draw@for (i in 1 until points.size) {
                    if (drawnCount >= maxCount) break@draw
                    path.lineTo(points[i].x * width, points[i].y * height)
                    drawnCount++
                }
            }
        }
    }

    /**
     * Parcelable state that holds the normalized strokes across view recreation.
     */
    private class SavedState : BaseSavedState {
        var signatureActions = mutableListOf<MutableList<PointF>>()

        constructor(superState: Parcelable?) : super(superState)

        constructor(inParcel: Parcel) : super(inParcel) {
            // Reads in the same order writeToParcel writes: the stroke count, then for each stroke
            // its point count and its points.
            for (i in 0 until inParcel.readInt()) {
                val points = mutableListOf<PointF>()
                for (j in 0 until inParcel.readInt()) {
                    val point = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        inParcel.readParcelable(PointF::class.java.classLoader, PointF::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        inParcel.readParcelable<PointF>(PointF::class.java.classLoader)
                    }
                    // A point that reads back as null is dropped rather than added.
                    point?.let {
                        points.add(it)
                    }
                }
                signatureActions.add(points)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(signatureActions.size)
            signatureActions.forEach { points ->
                out.writeInt(points.size)
                points.forEach { point ->
                    out.writeParcelable(point, 0)
                }
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up
             * when recreating this state.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
