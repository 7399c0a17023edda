package ru.dortavo.smarthome.core.utils.android.views

import android.view.View
import android.view.ViewGroup
import ru.telvolin.design.blur.setupBlurView

/** Makes this blur view (or the first one inside it) blur what [root] draws behind it. */
fun View.applyBlur(root: ViewGroup) = setupBlurView(root)
