package com.garsaza.contactstore

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.garsaza.contactstore.utils.get
import com.garsaza.contactstore.utils.mapEachRow

/** The optional parts of a contact a fetch also reads (names and ids always come). */
sealed class ContactColumn {
    data object Phones : ContactColumn()
}

data class PhoneNumber(val raw: String)

data class LabeledValue<T>(val value: T, val label: String)

data class Contact(
    val contactId: Long,
    val displayName: String,
    val phones: List<LabeledValue<PhoneNumber>> = emptyList(),
)

/** The contact's photo thumbnail in the contacts provider (may hold no image). */
val Contact.thumbnailUri: Uri
    get() = Uri.withAppendedPath(
        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
        ContactsContract.Contacts.Photo.CONTENT_DIRECTORY
    )

/** A fetch that runs when asked for its result. */
class FetchRequest<T> internal constructor(private val block: () -> T) {
    /** Runs the query on the calling thread and returns its result. */
    fun blockingGet(): T = block()
}

/** Reads the device's contacts (needs READ_CONTACTS). */
class ContactStore private constructor(private val resolver: ContentResolver) {

    fun fetchContacts(columnsToFetch: List<ContactColumn> = emptyList()): FetchRequest<List<Contact>> = FetchRequest {
        val phones = if (ContactColumn.Phones in columnsToFetch) fetchPhones() else emptyMap()
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY),
            null, null, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY
        ).mapEachRow { cursor ->
            val id = cursor.get(ContactsContract.Contacts._ID).toLong()
            Contact(id, cursor.get(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY), phones[id].orEmpty())
        }
    }

    private fun fetchPhones(): Map<Long, List<LabeledValue<PhoneNumber>>> = resolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.LABEL
        ),
        null, null, null
    ).mapEachRow { cursor ->
        cursor.get(ContactsContract.CommonDataKinds.Phone.CONTACT_ID).toLong() to
            LabeledValue(PhoneNumber(cursor.get(ContactsContract.CommonDataKinds.Phone.NUMBER)),
                cursor.get(ContactsContract.CommonDataKinds.Phone.LABEL))
    }.groupBy({ it.first }, { it.second })

    companion object {
        fun newInstance(context: Context) = ContactStore(context.contentResolver)
    }
}
