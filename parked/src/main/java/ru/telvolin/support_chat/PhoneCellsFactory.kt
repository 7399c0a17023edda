package ru.telvolin.support_chat

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/**
 * A factory class that creates a CallsFragment from a list of phone numbers.
 *
 * @property phoneNumbers List of phone number items to create cells from, or null
 * @property context Android context used for string extraction
 */
class PhoneCellsFactory(
    private val phoneNumbers: List<PhoneNumberItem>?,
    private val context: Context
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        // A null list stays null rather than becoming empty, so the "cells" argument is then null.
        val cells = phoneNumbers?.map {
            PhoneCell(
                icon = it.icon,
                caption = it.description.getString(context),
                number = it.phone
            )
        }
        return CallsFragment().apply {
            arguments = Bundle().apply {
                // putParcelableArrayList takes an ArrayList, hence the copy; PhoneCell must be
                // Parcelable for this call.
                putParcelableArrayList("cells", cells?.let { ArrayList(it) })
            }
        }
    }
}
