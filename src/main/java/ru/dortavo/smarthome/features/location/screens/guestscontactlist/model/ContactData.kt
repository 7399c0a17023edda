package ru.dortavo.smarthome.features.location.screens.guestscontactlist.model

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots

data class ContactData(
    private val name: String,
    private val phone: String,
    val thumb: String? = null,
    private val isInvited: Boolean = false
) : Comparable<ContactData> {

    fun getName(): String = name

    val displayNumber: String
        get() {
            val mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER).apply {
                setHideHardcodedHead(true)
            }
            // The first character of phone is dropped before insertion, and setHideHardcodedHead
            // keeps the mask's fixed prefix out of the output.
            mask.insertFront(phone.drop(1))
            return mask.toString()
        }

    val phoneNumber: String
        get() = phone

    /**
     * Orders by name only, so two contacts with the same name compare as 0 even when they are not
     * equal.
     */
    override fun compareTo(other: ContactData): Int {
        return name.compareTo(other.name)
    }
}
