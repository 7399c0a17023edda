/*
 * Binds one contact into a ui-kit cell in a RecyclerView row: create inflates the row layout, and
 * addData fills name, phone and avatar and sets a click listener that passes the contact to the
 * caller and puts the cell into loading.
 */
package ru.telvolin.paysdk.presentation.service.contacts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.ext.formatPhone

internal class ContactsVH(view: View) : RecyclerView.ViewHolder(view) {

    private val cell: PaySdkUiKitCell = view.findViewById(R.id.paySdkRefillContactsItemCell)

    fun addData(contact: PaySdkContactsPickerData, onItemClick: (PaySdkContactsPickerData) -> Unit) {
        cell.title = contact.name
        // Drops everything up to the first "+7", so "+79161234567" becomes "9161234567" before
        // formatting; a number without "+7" is passed on whole.
        cell.subtitle = contact.phone.substringAfter("+7").formatPhone()
        cell.loadBaseImage(
            imageUrl = contact.imageUri,
            placeholderResId = R.drawable.pay_sdk_mts_pay_avatar,
        )
        // Holders are reused, so a loading state left by an earlier click is cleared on every
        // bind.
        cell.setLoading(false)

        itemView.setOnClickListener {
            // Clicks on a disabled row are ignored.
            if (itemView.isEnabled) {
                onItemClick(contact)
                cell.setLoading(true)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ContactsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_refill_recycler_contacts_item, parent, false)

            return ContactsVH(view)
        }
    }
}
