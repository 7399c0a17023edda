package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect

import ru.dortavo.smarthome.R

/**
 * Типы ошибок при подключении роутера с отображаемыми сообщениями.
 */
enum class RouterErrorUi(
    val title: Int? = null,
    val message: Int? = null,
    val confirmText: Int? = null,
    val needCancel: Boolean = false,
) {
    /**
     * Роутер уже существует.
     */
    EXIST(
        title = R.string.router_exist_error_title,
        message = R.string.router_exist_error_text,
        confirmText = R.string.understood,
        needCancel = false,
    ),

    /**
     * Шлюз не найден.
     */
    NOT_FOUND(
        title = R.string.connect_router_title_gateway_error,
        message = R.string.connect_router_description_gateway_error,
        confirmText = R.string.repeat_pairing,
        needCancel = true,
    ),

    /**
     * Общая ошибка подключения.
     */
    ERROR,
}
