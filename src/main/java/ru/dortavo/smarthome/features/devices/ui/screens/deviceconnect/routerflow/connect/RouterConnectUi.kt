package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect

import ru.dortavo.smarthome.core.ui.view.TextAlignment

/**
 * Состояния UI-слоя для экрана подключения роутера.
 */
sealed class RouterConnectUi {
    /**
     * Начальное состояние экрана с изображением для показа.
     */
    data class Start(
        val imageUrl: String,
    ) : RouterConnectUi()

    /**
     * Состояние загрузки, отображается индикатор прогресса.
     */
    object Loading : RouterConnectUi()

    /**
     * Состояние успешного подключения роутера.
     */
    data class Connected(
        val title: String,
        val text: String,
        val textAlign: TextAlignment,
        val imageUrl: String,
        val buttonText: String,
        val buttonAction: () -> Unit,
    ) : RouterConnectUi()
}
