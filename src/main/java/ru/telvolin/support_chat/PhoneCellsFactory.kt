package ru.telvolin.support_chat

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.telvolin.support_chat.publicapi.PhoneNumberItem
import ru_telvolin.chat_domain.R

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
            Cell(
                icon = R.drawable.chat_sdk_ic_home_calls,
                description = it.descriptor.getString(context),
                phone = it.phone.string
            )
        }
        return CallsFragment().apply {
            arguments = Bundle().apply {
                // putParcelableArrayList takes an ArrayList, hence the copy; Cell must be
                // Parcelable for this call.
                putParcelableArrayList("cells", cells?.let { ArrayList(it) })
            }
        }
    }
}
