package ru.telvolin.paysdk.presentation.pay.carousel

import androidx.recyclerview.widget.DiffUtil
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/** Same tool: same kind and id; same content: equal in every field (selection included). */
internal class CarouselDiffUtil : DiffUtil.ItemCallback<PaymentMethodTool>() {
    override fun areItemsTheSame(oldItem: PaymentMethodTool, newItem: PaymentMethodTool) =
        oldItem.complexType == newItem.complexType && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PaymentMethodTool, newItem: PaymentMethodTool) = oldItem == newItem
}
