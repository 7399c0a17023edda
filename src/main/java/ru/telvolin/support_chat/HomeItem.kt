package ru.telvolin.support_chat

import androidx.annotation.DrawableRes
import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/** A cell of the support home screen: its title, subtitle and icon, and what a tap on it does. */
data class HomeItem(
    val title: StringDescriptor,
    val subTitle: StringDescriptor,
    @DrawableRes val icon: Int,
    val click: () -> Unit,
)
