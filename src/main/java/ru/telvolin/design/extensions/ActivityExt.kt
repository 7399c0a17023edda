/*
 * Shows and hides a dimming overlay over the activity's content, and attaches a blur layer to the
 * window's root view. showDim adds a new DimView to the content frame and fades its colour in over
 * 400 ms. hideDim looks up the first DimView in that frame, fades it to transparent and then
 * removes it, so it relies on an earlier showDim. Both derive the same theme-dependent alpha, so
 * the fade-out starts where the fade-in ended. When needStatusBarAnimation is true, the status bar
 * colour and icon appearance are animated in step with the overlay.
 */
package ru.telvolin.design.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.modaldialog.R
import ru.telvolin.design.view.DimView

/**
 * Blur radii chosen by theme: the dark theme uses the smaller radius.
 */
private const val DARK_BLUR_RADIUS = 15f
private const val LIGHT_BLUR_RADIUS = 25f


/**
 * Each call adds another DimView. Two calls stack two overlays, while hideDim removes only the
 * first one it finds.
 */
internal fun Activity.showDim(needStatusBarAnimation: Boolean = true) {
    val dimView = this.findViewById<FrameLayout>(android.R.id.content).let { rootLayout ->
        val dimView = DimView(context = this)
        rootLayout.addView(dimView)
        dimView
    }

    // Alpha on the 0–255 scale: 230 is about 90% opacity for dark mode, and 102 is 40% for light
    // mode.
    val alphaColor = if (this.isDarkTheme()) {
        230
    } else {
        102
    }

    val color = ContextCompat.getColor(this, R.color.background_overlay)

    // Has no target object and is used only as an integer ticker from 0 to alphaColor. Every frame
    // applies the current alpha to the overlay colour.
    ObjectAnimator.ofInt(0, alphaColor).apply {

        addUpdateListener { valueAnimator ->
            val currentAlpha = valueAnimator.animatedValue as Int

            // Keeps the overlay colour's RGB and replaces only its alpha; for example, a tick of
            // 102 gives alpha 0x66.
            val colorWithAlpha = ColorUtils.setAlphaComponent(color, currentAlpha)
            dimView.setBackgroundColor(colorWithAlpha)

            if (needStatusBarAnimation) {
                window.statusBarColor = colorWithAlpha
            }
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

                // At start, status bar icons are switched to their light-coloured form so they
                // stay readable on the darkening overlay. The bar is set transparent until the
                // update frames tint it.
                if (needStatusBarAnimation) {
                    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                        false
                    window.statusBarColor =
                        ContextCompat.getColor(
                            this@showDim,
                            android.R.color.transparent
                        )
                }


            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        duration = 400L

        start()

    }
}


// Иначе при закрытии сделим остается статус бар и в нужном цвете
internal fun Activity.hideDim(statusBarColor: Int, needStatusBarAnimation: Boolean = true) {
    val rootLayout: FrameLayout = this.findViewById(android.R.id.content)
    // Null when no DimView exists in the content frame; the update listener guards this with a
    // safe call.
    val dimView = rootLayout.findSpecifiedView(DimView::class.java)

    val alphaColor = if (this.isDarkTheme()) {
        230
    } else {
        102
    }

    // Rebuilds the exact colour showDim ended on, from the same resource and the same theme alpha.
    val startColor =
        ColorUtils.setAlphaComponent(
            ContextCompat.getColor(this, R.color.background_overlay),
            alphaColor
        )

    val endColor = ContextCompat.getColor(this, android.R.color.transparent)
    // ArgbEvaluator interpolates all four channels, so both the alpha and the RGB move toward
    // transparent.
    val colorAnimation: ValueAnimator =
        ObjectAnimator.ofObject(ArgbEvaluator(), startColor, endColor)

    colorAnimation.addUpdateListener { animator ->
        val color = animator.animatedValue as Int

        dimView?.setBackgroundColor(color)
    }

    colorAnimation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        // Removal happens only when the animation ends, not when it is cancelled.
        override fun onAnimationEnd(animation: Animator) {

            rootLayout.removeView(dimView)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })

    val statusBarColorAnimation: ValueAnimator =
        ObjectAnimator.ofObject(ArgbEvaluator(), startColor, endColor)

    statusBarColorAnimation.addUpdateListener { animator ->
        val color = animator.animatedValue as Int

        this.window.statusBarColor = color
    }

    statusBarColorAnimation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Restores the icon appearance for the theme: dark icons on a light theme, light icons
            // on a dark theme.
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isDarkTheme()
        }

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })

    // A second listener on the same animator, so after the bar fades to transparent it settles on
    // the colour the caller passed in.
    statusBarColorAnimation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            window.statusBarColor = statusBarColor
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })

    // The set's duration overrides both children. Without status bar animation, the bar's colour
    // and icon appearance are not touched at all.
    val animatorSet = AnimatorSet().apply {
        if (needStatusBarAnimation) {
            playTogether(colorAnimation, statusBarColorAnimation)
        } else {
            playTogether(colorAnimation)
        }

        duration = 400L
    }
    animatorSet.start()
}

internal fun Activity.setupBlur(): BlurView {
    // The rootView of the content frame is the top of the window's view hierarchy, so the blur
    // covers more than just the content area.
    val rootView = this.findViewById<FrameLayout>(android.R.id.content).rootView as ViewGroup
    val blurRadius = if (isDarkTheme()) DARK_BLUR_RADIUS else LIGHT_BLUR_RADIUS
    // Returned so the caller can keep and later remove the attached view.
    return BlurView(context = this).apply {
        this.setOverlayColor(ContextCompat.getColor(this@setupBlur, R.color.background_overlay))
        this.setBackgroundColor(ContextCompat.getColor(this@setupBlur, R.color.transparent))
        rootView.addView(this)
        setupBlurView(
            blurView = this,
            destinationActivity = this@setupBlur,
            blurRadius = blurRadius
        )
    }
}
