package ru.telvolin.design.items

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/** One action of an action sheet: its text and its icon (a drawable, else the resource). */
data class ActionItem(
    val title: String,
    @DrawableRes val iconId: Int,
    val icon: Drawable? = null,
)
