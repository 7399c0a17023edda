package ru.telvolin.paysdk.presentation.widget.usecase

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/** Payment tools in the gateway's order; the selected tool first among equals. */
internal class PaymentToolsComparator : Comparator<PaymentMethodTool> {
    override fun compare(o1: PaymentMethodTool, o2: PaymentMethodTool): Int =
        compareValuesBy(o1, o2, { it.order }, { !it.isSelected })
}
