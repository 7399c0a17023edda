/*
 * Loads the device's phone contacts through the AndroidX loader framework and passes them to a
 * PaySdkContactPickerCallback. The owner sets the search text with setInputQuery and then starts a
 * loader. onCreateLoader reports the start and builds a CursorLoader whose selection and sort
 * order come from that text. onLoadFinished reads the cursor into a list through an RxJava Single,
 * keeps only numbers in the expected format, and reports success or failure on the main thread.
 * destroy disposes any result that has not been delivered yet.
 */
package ru.telvolin.paysdkcontactpicker.internal

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract

import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.telvolin.paysdkcontactpicker.PaySdkContactPickerCallback
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData

/**
 * The search text is read only inside onCreateLoader, so a new query takes effect only after a
 * loader is created again.
 */
internal class LoaderCallbackImpl(
    private val context: Context,
    private val callback: PaySdkContactPickerCallback
) : LoaderManager.LoaderCallbacks<Cursor> {

    private var inputQuery: String? = null
    private val disposables = CompositeDisposable()
    private val contactsUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    /**
     * Matches strings made only of digits, so a query like "123" is searched in numbers only.
     */
    private val digitsRegex = "\\d*".toRegex()

    fun setInputQuery(inputQuery: String?) {
        this.inputQuery = inputQuery
    }

    fun destroy() {
        disposables.clear()
    }

    private fun getProjection(): Array<String> {
        return arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
    }

    /**
     * Builds the selection from the base condition; "123" appends NORMALIZED_NUMBER LIKE '%123%',
     * while "Ann" matches the display name or the number, and "O'Neil" is sent as O''Neil.
     */
    private fun getQuery(): String {
        return if (inputQuery.isNullOrBlank()) {
            QUERY_PART_CONTAINS_NORMALIZED_PHONE
        } else {
            // Single quotes are doubled so the input stays inside the SQL string literal
            val escapedQuery = inputQuery?.replace("'", "''")
            val query = if (inputQuery?.matches(digitsRegex) == true) {
                "AND ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} LIKE '%$escapedQuery%'"
            } else {
                "AND ${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} LIKE '%$escapedQuery%' OR ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} LIKE '%$escapedQuery%'"
            }
            QUERY_PART_CONTAINS_NORMALIZED_PHONE + query
        }
    }

    private fun getSortOrder(): String {
        return QUERY_SORT_BY_NAME_FIRST_CYRILLIC
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        callback.onStartLoad()
        return CursorLoader(
            context,
            contactsUri,
            getProjection(),
            getQuery(),
            null,
            getSortOrder()
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        if (data == null) {
            callback.onFailedLoad()
        } else {
            // Rows are read right away on the calling thread, while the loader still keeps the
            // cursor open, and delivered on the main thread. The subscription
            // is tracked so destroy() drops a result that is still pending.
            getContacts(data)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { callback.onFinishLoad(it) },
                    { callback.onFailedLoad() }
                ).untilCleared()
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}

    /**
     * An empty cursor throws inside the callable, and the error handler in onLoadFinished turns
     * that into onFailedLoad.
     */
    private fun getContacts(data: Cursor): Single<List<PaySdkContactsPickerData>> {
        return Single.fromCallable {

            val contacts = mutableListOf<PaySdkContactsPickerData>()

            if (data.moveToFirst()) {
                do {
                    val name =
                        data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val phone =
                        data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER))
                    val imageUri =
                        data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                    contacts.add(
                        PaySdkContactsPickerData(
                            name = name,
                            phone = phone,
                            imageUri = imageUri
                        )
                    )
                } while (data.moveToNext())
            } else {
                // Cursor is empty
                throw Exception("Cursor can't move to first item")
            }

            // Filtering runs after every row is read, so the result may be empty without counting
            // as a failure.
            contacts.filter {
                isCorrectPhone(it.phone)
            }
        }
    }

    private fun Disposable.untilCleared(): Disposable {
        disposables.add(this)
        return this
    }

    /**
     * "+71234567890" contains PHONE_PREFIX, and removing it leaves "1234567890", length 10, so it
     * passes; the same number without the prefix fails.
     */
    private fun isCorrectPhone(phone: String): Boolean {
        return phone.contains(PHONE_PREFIX) && phone.replace(PHONE_PREFIX, "").length == PHONE_LENGTH
    }

    companion object {

        private const val EMPTY_STRING = ""
        private const val CONTACT_NAME = "display_name"
        private const val CONTACT_PHONE = "data4"
        private const val CONTACT_PHOTO = "photo_uri"
        private const val PHONE_PREFIX = "+7"
        private const val PHONE_LENGTH = 10
        /**
         * Base condition of every selection, which drops rows with no value in CONTACT_PHONE;
         * getQuery appends its LIKE clause after it.
         */
        private const val QUERY_PART_CONTAINS_NORMALIZED_PHONE =
            "$CONTACT_PHONE IS NOT NULL $EMPTY_STRING"
        /**
         * Names starting with a Cyrillic letter come first, then names starting with a Latin
         * letter, then the rest; a GLOB match gives 1, DESC puts it before 0, and the final term
         * orders each group by name.
         */
        private const val QUERY_SORT_BY_NAME_FIRST_CYRILLIC =
            "$CONTACT_NAME GLOB '[А-Яа-я]*' DESC, $CONTACT_NAME GLOB '[A-Za-z]*' DESC, $CONTACT_NAME"

        const val CALLBACK_ID = 0
    }
}
