package ru.telvolin.paysdk.presentation.service.contacts.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData

/** The phone's contacts; a tap hands the contact on. */
internal class ContactsAdapter(
    private val onClickListener: (PaySdkContactsPickerData) -> Unit,
) : RecyclerView.Adapter<ContactsVH>() {

    private val items = ArrayList<PaySdkContactsPickerData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContactsVH.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ContactsVH, position: Int) = holder.addData(items[position], onClickListener)

    fun setItems(contacts: List<PaySdkContactsPickerData>) {
        items.clear()
        items.addAll(contacts)
        notifyDataSetChanged()
    }

    /** Rebinds every row (e.g. to clear a row's loading state). */
    fun updateView() = notifyDataSetChanged()
}
