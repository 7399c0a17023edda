package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesResult

/**
 * Навигация по результатам первой подгрузки сторонних устройств.
 */
class InitialSyncPartnerDevicesNavigator @Inject constructor(
    private val router: Router,
) {

    /**
     * Открывает на главном потоке экран привязанного аккаунта партнёра
     * с результатом первой подгрузки сторонних устройств.
     *
     * @param result результат первой подгрузки
     * @param partnerApp данные приложения партнёра
     * @param partnerId идентификатор партнёра
     */
    suspend fun proceedOnResult(
        result: InitialSyncExternalDevicesResult,
        partnerApp: PartnerInfo.AppMeta,
        partnerId: String
    ) {
        // The caller is a suspend function and may not be on the main thread, so navigation is
        // switched to main first.
        onMain {
            // Every result, including NoDevices, opens the same screen; the result is passed in as
            // an argument.
            router.navigateTo(
                ExternalDeviceScreens.PartnerAccountAdded(
                    partnerId = partnerId,
                    syncResult = result,
                    partnerApp = partnerApp
                )
            )
        }
    }
}
