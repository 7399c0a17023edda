/*
 * Measures screen geometry for tooltip placement: a view's rectangle in window coordinates, the
 * default display's full pixel size ordered by orientation, the platform navigation bar height,
 * and density scaling of Int and Float values.
 */
package ru.telvolin.paysdkuikit.granat.tooltip

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.RectF
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View

import androidx.core.hardware.display.DisplayManagerCompat

internal object MtsPaySdkUiKitTooltipUtils {
    /**
     * @return Coordinates of view respecting Activity's insets calculated in the Activity.
     */
    fun View.calculateRectInWindow(): RectF {
        // Left and top come from getLocationInWindow, and right and bottom add width and height,
        // so a 100x40 view at (20, 300) gives (20, 300, 120, 340).
        val array = IntArray(2)
        this.getLocationInWindow(array)
        val x = array[0]
        val y = array[1]
        return RectF(
            x.toFloat(),
            y.toFloat(),
            (x + this.width.toFloat()),
            (y + this.height.toFloat())
        )
    }

    data class Size(
        val width: Int,
        val height: Int
    )

    /**
     * Width and height stay 0 if the default display is unavailable, and outside portrait they are
     * swapped before returning.
     */
    fun Context.getScreenSizeIncludingTopBottomBar(): Size {
        val orientation = this.resources.configuration.orientation
        val displayManager = DisplayManagerCompat.getInstance(this)
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        var height = 0
        var width = 0
        if (display != null) {
            // less SDK 30 - fix deprecated getMetrics(displayMetrics)
            if (Build.VERSION.SDK_INT >= 30) {
                // From API 30 the size is read through a Context bound to the display instead of
                // the deprecated getRealMetrics.
                val realMetrics = createDisplayContext(display)
                width = realMetrics.resources.displayMetrics.widthPixels
                height = realMetrics.resources.displayMetrics.heightPixels
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display.getRealMetrics(displayMetrics)
                height = displayMetrics.heightPixels
                width = displayMetrics.widthPixels
            }
        }

        return if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Size(
                width = width,
                height = height,
            )
        } else {
            Size(
                width = height,
                height = width,
            )
        }
    }

    fun Context.getSoftNavigationBarSize(): Int {
        var softNavigationBarSize = 0
        val resources = this.resources
        // getIdentifier returns 0 when the dimension is not defined, which leaves the result at 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        if (resourceId > 0) {
            softNavigationBarSize = resources.getDimensionPixelSize(resourceId)
        }

        return softNavigationBarSize
    }

    /**
     * Multiplies by the system density and rounds half up for non-negative input: at density 2.75,
     * 10 gives 27.5 + 0.5 = 28.
     */
    internal val Int.toDp: Int
        get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    internal val Float.toDp: Int
        get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
