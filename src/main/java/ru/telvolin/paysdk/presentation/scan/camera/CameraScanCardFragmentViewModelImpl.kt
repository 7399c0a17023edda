package ru.telvolin.paysdk.presentation.scan.camera

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCase
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

/**
 * Реализация ViewModel для фрагмента сканирования банковской карты через камеру.
 *
 * @property scanCardFragmentUseCase Интерфейс для сохранения данных сканированной карты.
 * @property analyticsUseCase Интерфейс для обработки событий аналитики.
 */
internal class CameraScanCardFragmentViewModelImpl(
    private val scanCardFragmentUseCase: ScanCardFragmentUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : PaySdkBaseViewModel(), CameraScanCardFragmentViewModel {

    /**
     * Обрабатывает событие нажатия кнопки "Назад".
     * Возвращает пользователя на экран оплаты.
     */
    override fun onBackPressed() {
        // Both back navigation and a successful scan return to the pay screen.
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    /**
     * Обрабатывает событие успешного сканирования карты.
     *
     * @param result Map<String, String>, содержащий данные сканированной карты (номер и дату).
     */
    override fun onCardScanned(result: Map<String, String>) {
        // getValue throws if a key is absent; the fragment calls this only when both keys are
        // present.
        scanCardFragmentUseCase.setCardDetails(result.getValue("number"), result.getValue("expiry_date"))
        analyticsUseCase.onScanCardSuccess()
        // Details are saved and the success event sent before leaving the scan screen.
        onBackPressed()
    }
}
