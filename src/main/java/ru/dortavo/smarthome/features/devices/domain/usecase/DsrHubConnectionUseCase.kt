package ru.dortavo.smarthome.features.devices.domain.usecase

import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.dortavo.smarthome.features.devices.domain.DsrHubConfigurationRepository

/**
 * Концентрирует бизнес-логику пошагового подключения контроллера к WiFi-сети.
 */
class DsrHubConnectionUseCase @Inject constructor(
    private val dsrHubConfigurationRepository: DsrHubConfigurationRepository,
) {

    /**
     * Настраивает подключение DSR-хаба к WiFi-сети последовательностью:
     * connectDsrHubToWifi → switchToWifiClientMode → ожидание 15 секунд.
     *
     * @param url Название или адрес DSR-хаба, к которому будет подключено приложение (например, `192.168.5.5`).
     * @param wifiSsid Название WiFi-сети, к которой нужно подключить DSR-хаб.
     * @param wifiPassword Пароль WiFi-сети, к которой нужно подключить DSR-хаб.
     * @return Статус подключения DSR-хаба к указанной WiFi-сети.
     */
    suspend fun configureDsrHubConnection(
        url: String,
        wifiSsid: String,
        wifiPassword: String
    ): Result {
        // Both steps always run: the switch to client mode is attempted even if the WiFi setup
        // returned false.
        val connectResult = dsrHubConfigurationRepository.connectDsrHubToWifi(url, wifiSsid, wifiPassword)
        val fallbackResult = dsrHubConfigurationRepository.switchToWifiClientMode(url)
        // Always waits 15 s (15000 ms), even on failure, before reporting.
        delay(Duration.ofSeconds(DSR_CONNECTION_SETTINGS_DELAY).toMillis())
        // Connected only when both steps returned true.
        return if (connectResult && fallbackResult) {
            Result.CONNECTED_TO_WIFI
        } else {
            Result.NOT_CONNECTED_TO_WIFI
        }
    }

    /**
     * Результат настройки DSR-хаба.
     *
     * - [CONNECTED_TO_WIFI] — DSR-хаб подключен к указанной WiFi-сети.
     * - [NOT_CONNECTED_TO_WIFI] — DSR-хаб не подключен к указанной WiFi-сети.
     */
    enum class Result {
        CONNECTED_TO_WIFI,
        NOT_CONNECTED_TO_WIFI,
    }

    private companion object {
        /**
         * Время ожидания после настройки DSR-хаба, в секундах.
         */
        const val DSR_CONNECTION_SETTINGS_DELAY = 15L
    }
}
