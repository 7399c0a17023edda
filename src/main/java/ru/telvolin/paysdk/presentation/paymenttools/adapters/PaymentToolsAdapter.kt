/*
 * Shows the payment tools and passes the tapped row's position to the callback. setItems replaces
 * the whole list and redraws every row.
 */
package ru.telvolin.paysdk.presentation.paymenttools.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/** The list of payment tools; a tap hands the row's position on. */
internal class PaymentToolsAdapter(
    private val onPaymentToolClick: (Int) -> Unit,
) : RecyclerView.Adapter<PaymentToolsVH>() {

    /**
     * addAll copies the elements into this list, so later changes to the caller's list show only
     * after the next setItems.
     */
    private val items = ArrayList<PaymentMethodTool>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentToolsVH.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PaymentToolsVH, position: Int) {
        holder.bindData(items[position], onPaymentToolClick)
    }

    fun setItems(paymentTools: List<PaymentMethodTool>) {
        items.clear()
        items.addAll(paymentTools)
        // Every row is rebound without item animations, even when only one tool changed.
        notifyDataSetChanged()
    }
}
