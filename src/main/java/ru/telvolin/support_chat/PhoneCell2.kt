/*
 * Describes one phone row: the number, its description text, a drawable icon resource and a click
 * action.
 */
package ru.telvolin.support_chat

import androidx.annotation.DrawableRes
import ru.telvolin.support_chat.publicapi.PhoneNumber
import ru.telvolin.support_chat.publicapi.string.StringDescriptor

data class PhoneCell2(
    val phone: PhoneNumber,
    val description: StringDescriptor,
    @DrawableRes val icon: Int,
    val onClick: () -> Unit
)
