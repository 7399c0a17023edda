package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

// компаратор, чтобы отсортировать список методов по полю carouselOrder по возрастанию
class CarouselOrderComparator : Comparator<PaymentMethodTool> {
    /**
     * If carouselOrder is null, compareValues sorts it first. Equal orders compare as 0.
     */
    override fun compare(o1: PaymentMethodTool, o2: PaymentMethodTool) = compareValues(
        o1.carouselOrder,
        o2.carouselOrder
    )
}
