package ru.telvolin.paysdkuikit

import androidx.annotation.DrawableRes

/** What the full-screen error view shows; a null description or bottom button is hidden. */
data class PaySdkUIKitErrorViewConfig(
    val textTitle: String,
    @DrawableRes val imageResId: Int,
    val buttonTextTop: String,
    val textDescription: String? = null,
    val buttonTextBottom: String? = null,
)
