package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator

import javax.inject.Inject
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.model.ButtonStatesModel
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesResult
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator

/**
 * Навигация по результатам дополнительной синхронизации сторонних устройств.
 *
 * - Добавлено одно или несколько устройств: открывает экран настройки устройств.
 * - Не найдено новых устройств: показывает SimpleModalScreen с действием
 *   «перейти в приложение партнёра».
 * - Найдено новое устройство, но оно неподдерживаемое: показывает
 *   SimpleModalScreen с действием «перейти в список устройств».
 */
class AdditionalSyncPartnerDevicesNavigator @Inject constructor(
    private val router: Router,
    private val resourcesProvider: ResourcesProvider,
    private val appLinkNavigator: ExternalAppLinkNavigator
) {

    /**
     * Обрабатывает результат синхронизации и открывает соответствующий экран.
     *
     * @param result результат синхронизации — влияет на выбор экрана
     * @param partnerName имя партнёра отображается на экране настройки устройств
     * @param partnerAppName имя приложения партнёра — показывается на экране с результатом sync
     * @param partnerAppDeepLink диплинк в приложение партнёра — открывается по кнопке «перейти в приложение партнёра»
     * @param partnerId идентификатор партнёра — передаётся на экран настройки устройств и используется
     * для навигации назад к списку устройств
     *
     * @see AdditionalSyncExternalDevicesResult
     */
    fun proceedOnResult(
        result: AdditionalSyncExternalDevicesResult,
        partnerName: String,
        partnerAppName: String,
        partnerAppDeepLink: String?,
        partnerLink: String,
        partnerId: String
    ) {
        // Each result opens a different screen. Only the added-devices branch uses partnerName;
        // only the no-new-devices branch uses the deep link and partnerLink.
        when (result) {
            AdditionalSyncExternalDevicesResult.NoNewDevices -> {
                // The modal's button passes both partnerAppDeepLink, which may be null, and
                // partnerLink to openDeepLink, so the button gets both values even without a deep
                // link.
                router.navigateTo(
                    SimpleModalScreen(
                        title = resourcesProvider.getString(R.string.external_devices_resync_empty_title),
                        message = resourcesProvider.getString(
                            R.string.external_devices_resync_empty_description,
                            partnerAppName
                        ),
                        primaryAction = ActionUi(
                            title = resourcesProvider.getString(R.string.go_to_partner_app, partnerAppName),
                            onClick = { appLinkNavigator.openDeepLink(partnerAppDeepLink, partnerLink) }
                        ),
                        buttonStatesModel = ButtonStatesModel(
                            primaryButtonState = ButtonTypeState.PRIMARY
                        )
                    )
                )
            }
            // The button calls backToAndReplaceScreen for AboutPartner with new args for the same
            // partnerId and showOnlySupportedDevicesInfo = true, rather than pushing another
            // screen.
            AdditionalSyncExternalDevicesResult.NoNewSupportedDevices -> {
                router.navigateTo(
                    SimpleModalScreen(
                        title = resourcesProvider.getString(R.string.external_devices_resync_only_unsupported_title),
                        message = resourcesProvider
                            .getString(R.string.external_devices_resync_only_unsupported_description),
                        primaryAction = ActionUi(
                            title = resourcesProvider.getString(R.string.go_to_device_list),
                            onClick = {
                                router.backToAndReplaceScreen(
                                    ExternalDeviceScreens.AboutPartner::class,
                                    ExternalDeviceScreens.AboutPartner(
                                        args = ExternalDeviceScreens.AboutPartner.AboutPartnerArgs.DefaultArgs(
                                            partnerId = partnerId,
                                            scrollToSupportedDevices = true
                                        )
                                    )
                                )
                            }
                        ),
                        buttonStatesModel = ButtonStatesModel(
                            primaryButtonState = ButtonTypeState.PRIMARY
                        )
                    )
                )
            }
            is AdditionalSyncExternalDevicesResult.NewDevicesAdded -> {
                // Only this result carries data: the ids are passed unchanged to the configure
                // screen together with partnerName and partnerId.
                val addedDeviceIds = result.addedDeviceIds
                router.navigateTo(
                    ExternalDeviceScreens.ExternalDevicesConfigure(
                        partnerName = partnerName,
                        partnerId = partnerId,
                        deviceIds = addedDeviceIds
                    )
                )
            }
        }
    }
}
