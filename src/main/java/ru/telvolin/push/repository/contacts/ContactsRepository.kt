package ru.telvolin.push.repository.contacts

import android.os.Bundle

/** A contact of the phone's address book. */
data class Contact(val phoneNumber: String, val name: String?)

interface ContactsRepository {
    /** The address-book contact with [phoneNumber], null when there is none. */
    fun findContactByPhoneNumber(phoneNumber: String): Contact?
}

/** Puts the names of known contacts beside the phone numbers of a push's extras. */
interface DecoratePhoneNumberUseCase {
    fun decorate(bundle: Bundle)
}
