package ru.telvolin.paysdk.presentation.pay

// Повтор загрузки способов оплаты с экрана ошибки
internal class PayFragmentRetryAction(
    private val payFragment: PayFragment
) : () -> Unit {
    override fun invoke() {
        payFragment.viewModel.getPaymentMethods()
    }
}
