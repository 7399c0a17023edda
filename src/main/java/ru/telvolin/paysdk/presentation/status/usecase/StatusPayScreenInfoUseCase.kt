package ru.telvolin.paysdk.presentation.status.usecase

/**
 * Api для получения информации для формирования экрана результат оплаты
 */
internal interface StatusPayScreenInfoUseCase {
    /**
     * Получить информации об оплате (для опысания)
     */
    fun getPayDetails(): String?
}
