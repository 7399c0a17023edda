/*
 * Hosts bottom buttons in a FrameLayout whose backdrop follows backgroundType. NEUTRAL puts a blur
 * layer behind the children, PRIMARY_ELEVATED paints a solid colour, and TRANSPARENT leaves a
 * transparent fill. Every assignment to backgroundType, whether from XML, code or restored state,
 * runs the setter, which rebuilds the blur layer and the background drawable. The type is also
 * written into saved state, so it survives view recreation.
 */
package ru.telvolin.design

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.button.R

/**
 * Для определения фона используйте атрибут bottomButtonContainerBackgroundType
 * Позволяет сохранить и восстановить значение bottomButtonContainerBackgroundType
 */
public class BottomButtonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Last inflated blur layer; the setter removes it before deciding whether to inflate a new
     * one.
     */
    private var blurView: BlurView? = null

    public var backgroundType: BottomButtonContainerBackgroundType =
        BottomButtonContainerBackgroundType.NEUTRAL
        set(value) {
            // The field is stored first because both rebuild calls below read backgroundType.
            field = value
            initBlurViewIfNeed()
            background = createBottomButtonBackground()
        }

    init {
        // The property initializer writes the field without the setter, so this call is what first
        // builds the blur layer and background, NEUTRAL included.
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.BottomButtonContainer).run {
            try {
                // An absent attribute yields NEUTRAL's ordinal, 0, and therefore the blur layer.
                backgroundType = BottomButtonContainerBackgroundType.valueOf(
                    getInteger(
                        R.styleable.BottomButtonContainer_bottomButtonContainerBackgroundType,
                        BottomButtonContainerBackgroundType.NEUTRAL.ordinal
                    )
                )
            } finally {
                recycle()
            }
        }
    }

    private fun createBottomButtonBackground(): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            color = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    when (backgroundType) {
                        // Only PRIMARY_ELEVATED gets a colour; NEUTRAL relies on the blur layer
                        // showing through the transparent fill.
                        BottomButtonContainerBackgroundType.PRIMARY_ELEVATED -> R.color.background_primary_elevated
                        else -> android.R.color.transparent
                    }
                )
            )
        }
    }

    private fun initBlurViewIfNeed() {
        removeView(blurView)
        if (backgroundType == BottomButtonContainerBackgroundType.NEUTRAL) {
            blurView = LayoutInflater.from(context)
                .inflate(
                    R.layout.mts_bottom_button_blur_view,
                    this,
                    false
                ) as BlurView
            // Index 0 keeps the blur behind any buttons already added.
            addView(blurView, 0)
            val activity: Activity? = context.getActivity()
            // Without an Activity, blur setup is skipped, but the layer is still added and
            // enabled.
            if (activity != null) {
                blurView?.setupBlurView(
                    activity,
                    resources.getInteger(R.integer.mts_bottom_button_blur_strength)
                )
            }
            blurView?.setBlurEnabled(true)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return BottomButtonContainerSavedState(super.onSaveInstanceState()).also {
            it.backgroundType = backgroundType
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is BottomButtonContainerSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Reassigning through the setter rebuilds the blur layer and background for the
            // restored type.
            backgroundType = state.backgroundType
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
