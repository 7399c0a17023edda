/*
 * Geometry helpers for placing tooltips: a view's bounds in window coordinates, the full display
 * size in pixels, the platform navigation bar height, and a density-based scaling of values. The
 * functions share no state and can be called in any order. The size and scaling helpers read
 * display metrics each time they are called, so their results follow the current configuration.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.RectF
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import androidx.core.hardware.display.DisplayManagerCompat

internal object TooltipUtils {

    data class Size(
        val width: Int,
        val height: Int
    )

    /**
     * Builds the rect from the view's top-left corner in the window plus its own width and height.
     * For example, a 100x40 view at (20, 300) gives (20, 300, 120, 340).
     */
    fun calculateRectInWindow(view: View): RectF = with(view) {
        val location = IntArray(2)
        this.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        RectF(
            left.toFloat(),
            top.toFloat(),
            (left + width).toFloat(),
            (top + height).toFloat()
        )
    }

    /**
     * Reads the real size of the default display, system bars included, then orders the pair by
     * orientation. Portrait returns the raw width and height; any other orientation swaps them, so
     * a 2400x1080 reading in landscape yields Size(1080, 2400). If there is no default display,
     * both values stay 0.
     */
    fun getScreenSizeIncludingTopBottomBar(context: Context): Size = with(context) {
        var width = 0
        var height = 0
        val orientation = this.resources.configuration.orientation

        val displayManager = DisplayManagerCompat.getInstance(this)
        displayManager.getDisplay(Display.DEFAULT_DISPLAY)?.let { display ->
            if (SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and newer, a display context's metrics are used in place of the
                // deprecated getRealMetrics.
                val context = this.createDisplayContext(display)
                width = context.resources.displayMetrics.widthPixels
                height = context.resources.displayMetrics.heightPixels
            } else {
                DisplayMetrics().also { metrics ->
                    @Suppress("DEPRECATION")
                    display.getRealMetrics(metrics)
                    height = metrics.heightPixels
                    width = metrics.widthPixels
                }
            }
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Size(width = width, height = height)
        } else {
            Size(width = height, height = width)
        }
    }


    /**
     * Looks up the platform dimen by name at runtime. An id of 0 means the resource is absent, and
     * then 0 is returned.
     */
    fun getSoftNavigationBarSize(context: Context): Int {
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }


    /**
     * Multiplies by the system-wide density and adds 0.5 before truncating, so positive results
     * round to nearest: 10 at density 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    internal fun getToDp(value: Int): Int = with(value) { (this * Resources.getSystem().displayMetrics.density + ROUNDING_DP_TO_PX_DELTA).toInt() }
    /**
     * Float form of the same formula: 1.5f at density 2.0 gives 3.0 + 0.5, which truncates to 3.
     */
    internal val Float.toDp get() = (this * Resources.getSystem().displayMetrics.density + ROUNDING_DP_TO_PX_DELTA).toInt()
}

/**
 * Added before Int truncation so that scaled values round half up instead of always down.
 */
private const val ROUNDING_DP_TO_PX_DELTA = 0.5f
