/*
 * Merges similar simple payment methods and sorts their payment tools in place, returning the same
 * scenario instance it received.
 */
package ru.telvolin.paysdk.presentation.widget.usecase

import ru.telvolin.paysdk.ext.mergePaymentMethods
import ru.telvolin.paysdkcore.domain.model.scenario.info.PaymentScenarioInfo

/**
 * Объединение схожих методов из paymentTools и сортировка
 */
internal object MergeAndSortPaymentMethods : (PaymentScenarioInfo) -> (PaymentScenarioInfo) {

    override operator fun invoke(it: PaymentScenarioInfo): PaymentScenarioInfo {
        it.simplePaymentMethods.mergePaymentMethods()
        // Sorting runs only when two or more tools remain after merging.
        if (it.simplePaymentMethods.paymentTools.size > 1) {
            it.simplePaymentMethods.paymentTools.sortWith(PaymentToolsComparator())
        }
        return it
    }
}
