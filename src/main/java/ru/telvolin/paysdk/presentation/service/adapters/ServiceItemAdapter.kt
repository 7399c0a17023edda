/*
 * Lists services as PaySdkUiKitCell rows and passes a tapped service to onSelect. setItems
 * replaces the whole list and redraws every row. onBindViewHolder fills each row's title, balance
 * caption, image and click listener from the item at its position.
 */
package ru.telvolin.paysdk.presentation.service.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.buildImageUrl
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.ext.extPaySdkSetImageByServiceName
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText

/** The services found for the entered requisites: name, image and balance; a tap chooses one. */
internal class ServiceItemAdapter(
    private val onSelect: (SimpleServiceParams) -> Unit,
) : RecyclerView.Adapter<ServiceItemAdapter.ServiceVH>() {

    class ServiceVH(val cell: PaySdkUiKitCell) : RecyclerView.ViewHolder(cell)

    private val items = ArrayList<SimpleServiceParams>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ServiceVH(
        PaySdkUiKitCell(parent.context).apply {
            /**
             * RecyclerView.LayoutParams make each row span the list's width and take its content's
             * height.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ServiceVH, position: Int) {
        val service = items[position]
        with(holder.cell) {
            title = service.name
            // Null when the service has no balance or no amount, so the caption is set to null.
            caption = service.balance?.amount?.extPaySdkToAmountText()
            loadBaseImage(service.imageUrl?.let { context.buildImageUrl(it) }, service.name.extPaySdkSetImageByServiceName())
            // The listener captures this item, so a recycled row reports the item it was last
            // bound to.
            setOnClickListener { onSelect(service) }
        }
    }

    fun setItems(services: List<SimpleServiceParams>) {
        items.clear()
        items.addAll(services)
        notifyDataSetChanged()
    }
}
