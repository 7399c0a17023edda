package ru.telvolin.paysdkcontactpicker

/**
 * Receives the contact loading results from PaySdkContactPickerRepository.
 */
interface PaySdkContactPickerCallback {

    /**
     * Вызывается в случае неудачи
     */
    fun onFailedLoad()

    /**
     * Вызывается
     * при завершении загрузки контактов
     */
    fun onFinishLoad(result: List<PaySdkContactsPickerData>)

    /**
     * Вызывается при начале загрузки
     */
    fun onStartLoad()
}
