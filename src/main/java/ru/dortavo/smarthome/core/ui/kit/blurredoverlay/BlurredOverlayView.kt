/*
 * Shows an icon over an optional underlay image inside a blurred frame. The blur is set up either
 * by setRootView, from a given container, or from the hosting activity when the view is attached.
 * The rootViewWasSet flag makes the explicit root win, provided setRootView runs before
 * attachment.
 */
package ru.dortavo.smarthome.core.ui.kit.blurredoverlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemBlurredRoundedIconBinding

class BlurredOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val views = ItemBlurredRoundedIconBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).apply {
        // Tints the check icon with the primary icon colour once at inflation; later icon changes
        // keep this filter.
        ivCheck.setColorFilter(ContextCompat.getColor(context, R.color.icon_primary))
    }

    /**
     * Setting null passes NO_IMAGE (0) to setImageResource, which clears the image instead of
     * loading a resource.
     */
    var icon: Int? = null
        set(value) {
            field = value
            views.ivCheck.setImageResource(field ?: NO_IMAGE)
        }

    var underlay: Int? = null
        set(value) {
            field = value
            views.ivUnderlay.setImageResource(field ?: NO_IMAGE)
        }

    private var rootViewWasSet: Boolean = false

    /**
     * Call this before the view is attached; otherwise onAttachedToWindow has already set up blur
     * against the activity, and this call sets it up a second time.
     */
    fun setRootView(rootView: ViewGroup) {
        val blur: BlurView = views.blur
        blur.setupBlurView(rootView, BLUR_RADIUS)
        views.blur.setBlurEnabled(true)
        rootViewWasSet = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Falls back to the hosting activity when no root view was provided
        if (!rootViewWasSet) {
            // If no activity can be found from the context, blur is never set up or enabled here.
            context.getActivity()?.let {
                views.blur.setupBlurView(it, BLUR_RADIUS)
                views.blur.setBlurEnabled(true)
            }
        }
    }

    private companion object {
        private const val BLUR_RADIUS = 10f
        private const val NO_IMAGE = 0
    }
}
