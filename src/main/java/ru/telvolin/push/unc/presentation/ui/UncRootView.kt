package ru.telvolin.push.unc.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The notification centre's root: holds the bound controller's view. */
class UncRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
