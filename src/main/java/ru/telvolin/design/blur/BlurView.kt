package ru.telvolin.design.blur

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.roundToInt

/** The blur algorithm a [BlurView] uses: here, the view behind is drawn at a fraction of its size and
 * scaled back up with filtering (a radius of r keeps 1/r of the pixels in each direction). */
class RenderScriptBlur(@Suppress("UNUSED_PARAMETER") context: Context)

/**
 * A view that shows a blurred copy of what lies behind it (the root it is set up with), under an
 * optional overlay colour.
 */
open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var root: View? = null
    private var radius = DEFAULT_RADIUS
    private var blurEnabled = false
    private var drawingRoot = false
    private var frameClear: Drawable? = null
    @ColorInt
    private var overlayColor = Color.TRANSPARENT
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
    }

    /** Blurs what [root] draws behind this view. */
    fun setupWith(root: ViewGroup, @Suppress("UNUSED_PARAMETER") algorithm: RenderScriptBlur? = null): BlurView {
        this.root = root
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        this.radius = radius
        invalidate()
        return this
    }

    /** Drawn first, under the root, where the root has no background. */
    fun setFrameClearDrawable(drawable: Drawable?): BlurView {
        frameClear = drawable
        return this
    }

    fun setOverlayColor(@ColorInt color: Int): BlurView {
        overlayColor = color
        invalidate()
        return this
    }

    fun setBlurEnabled(enabled: Boolean): BlurView {
        blurEnabled = enabled
        invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        // The root's drawing includes this view: skip it while the root is drawn for the blur.
        if (drawingRoot) return
        val root = root
        if (blurEnabled && root != null && width > 0 && height > 0) {
            drawBlurred(canvas, root)
        }
        if (Color.alpha(overlayColor) != 0) canvas.drawColor(overlayColor)
        super.draw(canvas)
    }

    private fun drawBlurred(canvas: Canvas, root: View) {
        val factor = 1f / max(1f, radius)
        val w = max(1, (width * factor).roundToInt())
        val h = max(1, (height * factor).roundToInt())
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val small = Canvas(bitmap)
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        val ownLocation = IntArray(2).also { getLocationInWindow(it) }
        small.scale(w.toFloat() / width, h.toFloat() / height)
        small.translate((rootLocation[0] - ownLocation[0]).toFloat(), (rootLocation[1] - ownLocation[1]).toFloat())
        frameClear?.let {
            it.setBounds(0, 0, root.width, root.height)
            it.draw(small)
        }
        drawingRoot = true
        try {
            root.draw(small)
        } finally {
            drawingRoot = false
        }
        canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), paint)
        bitmap.recycle()
    }

    companion object {
        const val DEFAULT_RADIUS = 16f
    }
}

/** The activity this context belongs to, unwrapping context wrappers; null when there is none. */
fun Context.getActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

@JvmName("activityOf")
fun getActivity(context: Context): Activity? = context.getActivity()

private fun View.blurView(): BlurView? = this as? BlurView
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt).firstNotNullOfOrNull { it.blurView() } }

/** Sets this blur view (or the first one inside this view) to blur the content of [activity]. */
fun View.setupBlurView(activity: Activity, radius: Number = BlurView.DEFAULT_RADIUS) {
    val content = activity.window.decorView as ViewGroup
    blurView()?.setupWith(content)?.setFrameClearDrawable(content.background)?.setBlurRadius(radius.toFloat())
}

/** Sets this blur view (or the first one inside this view) to blur [root]. */
fun View.setupBlurView(root: ViewGroup, radius: Number = BlurView.DEFAULT_RADIUS) {
    blurView()?.setupWith(root)?.setBlurRadius(radius.toFloat())
}

/** Sets [blurView] to blur the content of [destinationActivity] with [blurRadius]. */
fun setupBlurView(blurView: BlurView, destinationActivity: Activity, blurRadius: Float) =
    blurView.setupBlurView(destinationActivity, blurRadius)
