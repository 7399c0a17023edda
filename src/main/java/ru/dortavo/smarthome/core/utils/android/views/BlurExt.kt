package ru.dortavo.smarthome.core.utils.android.views

import android.view.ViewGroup
import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.blur.setupBlurView

/**
 * Makes this blur view blur what [root] draws behind it, with the design system's default radius.
 */
fun BlurView.applyBlur(root: ViewGroup) = setupBlurView(root)
