package ru.telvolin.profile.data.api.model.widget

import ru.telvolin.profile.utils.formatPhone

/** The widget's user: its msisdn [phone], alias [description], avatar URL and premium flag. */
class WidgetUser(
    val phone: String?,
    val description: String?,
    val avatar: String?,
    val isPremium: Boolean,
) {
    /** The msisdn as shown to the user. */
    val phoneNumber: String get() = phone.orEmpty().formatPhone()
}
