/*
 * Loads device contacts with their phone numbers and emits, as ContactData, each one whose first
 * phone is non-empty, using that number with separators removed.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist

import android.content.Context
import com.garsaza.contactstore.ContactColumn
import com.garsaza.contactstore.ContactStore
import com.garsaza.contactstore.thumbnailUri
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.model.ContactData

// Characters stripped from raw phone numbers
private const val PHONE_REGEX = "[\"'()+ -]"

class ContactsProvider @Inject constructor(
    private val context: Context,
) {
    val phoneRegex = Regex(PHONE_REGEX)

    suspend fun getContacts(): Flow<ContactData> = flow {
        // The whole list is fetched, with only phone columns requested, and awaited by blockingGet
        // before anything is emitted.
        val store = ContactStore.newInstance(context)
        store.fetchContacts(
            columnsToFetch = listOf(ContactColumn.Phones)
        )
            .blockingGet()
            .filter { !it.phones.firstOrNull()?.value?.raw.isNullOrEmpty() }
            .map {
                // Emission happens inside map, so contacts arrive in list order; "+7 (900)
                // 123-45-67" is emitted as "79001234567".
                emit(
                    ContactData(
                        it.displayName,
                        (it.phones.firstOrNull()?.value?.raw)?.replace(phoneRegex, "").orEmpty(),
                        "${it.thumbnailUri}"
                    )
                )
            }
    }
}
