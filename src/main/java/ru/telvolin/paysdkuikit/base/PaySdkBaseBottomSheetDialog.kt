/*
 * Provides a base bottom sheet dialog with a transparent theme. It can give the dialog window a
 * two-layer background that paints the window area below the display height with the window's
 * navigation bar color.
 */
package ru.telvolin.paysdkuikit.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telvolin.paysdkuikit.R

/**
 * BottomSheetDialog с прозрачной темой и установкой background под навигационной панелью
 */
internal abstract class PaySdkBaseBottomSheetDialog(context: Context) :
    BottomSheetDialog(context, R.style.MTSPay_SdkUiKit_TransparentBottomSheetDialogTheme) {
    fun setNavigationBarBackground(dialog: Dialog) {
        val window = dialog.window ?: return
        val windowMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(windowMetrics)
        val startColor = GradientDrawable()
        val navBackground = GradientDrawable()
        navBackground.shape = GradientDrawable.RECTANGLE
        navBackground.setColor(window.navigationBarColor)
        val layerDrawable =
            LayerDrawable(arrayOf<Drawable>(startColor, navBackground))
        // Layer 1 is pushed down by the full display height, so it draws only where the window
        // extends past that height. Layer 0 has no color set and leaves everything above that line
        // unpainted.
        layerDrawable.setLayerInsetTop(1, windowMetrics.heightPixels)
        @Suppress("DEPRECATION")
        window.setBackgroundDrawable(layerDrawable)
    }
}
