package ru.telvolin.support_chat.publicapi

import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/** A support phone shown on the calls screen. */
data class PhoneNumberItem(
    val phone: PhoneNumber,
    val descriptor: StringDescriptor,
    val type: Type = Type.Common,
    val unavailableText: StringDescriptor? = null,
) {
    enum class Type { Common, Roaming }
}
