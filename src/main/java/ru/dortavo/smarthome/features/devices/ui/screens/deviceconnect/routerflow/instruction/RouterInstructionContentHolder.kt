/*
 * Builds the router instruction screen content: syncContent looks up the connection info for the
 * device type given through setArgs, maps its instruction step into RouterInstructionUi and
 * publishes it on content, while preloading the images of the later steps. The stored connection
 * info and location then feed nextStep, which opens the prepare screen and records an analytics
 * event. setArgs must run before syncContent, and nextStep does nothing until syncContent has
 * stored connection info.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

import ru.dortavo.smarthome.core.domain.repository.ConnectRepository
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.RouterConnectScreens

class RouterInstructionContentHolder @Inject constructor(
    private val router: Router,
    private val zigbeeConnectRepository: ConnectRepository,
    private val imagePreloader: DeviceImagePreloader,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseContentHolder<RouterInstructionUi>() {

    /**
     * Set only by syncContent; while it is null, nextStep returns without navigating or tracking.
     */
    private var connectionInfo: ConnectionInfo? = null
    /**
     * Set by setArgs; picks the matching connection info and the analytics event name.
     */
    private var deviceType: Int? = null
    private var locationId: String? = null

    /**
     * Starts as null, so content, filtered through filterNotNull, emits nothing until the first
     * syncContent finishes.
     */
    private val instructionFlow = MutableStateFlow<RouterInstructionUi?>(null)
    override val content: Flow<RouterInstructionUi> = instructionFlow.filterNotNull()

    override suspend fun syncContent(force: Boolean) {
        val codInfo =
            zigbeeConnectRepository.getConnectionInfo().firstOrNull { it.deviceType == deviceType }!!
        connectionInfo = codInfo

        // A missing instruction step yields an empty title, text and image URL with centered text.
        val content = RouterInstructionUi(
            title = codInfo.stepInstruction?.title ?: "",
            text = codInfo.stepInstruction?.text ?: "",
            textAlign = codInfo.stepInstruction?.textAlign ?: TextAlignment.Center,
            imageUrl = codInfo.stepInstruction?.getRemoteImageUrl() ?: "",
        )

        // Warm up the images of the following connection steps
        imagePreloader.cancelAll()
        // cancelAll above first drops earlier preload requests; only steps that exist and have a
        // remote URL are preloaded.
        imagePreloader.preloadDeviceConnectionImages(
            listOf(
                codInfo.stepPrepare,
                codInfo.stepConnect,
                codInfo.stepCongrats,
            ).mapNotNull { it?.getRemoteImageUrl() },
        )
        instructionFlow.emit(content)
    }

    fun setArgs(deviceType: Int, locationId: String) {
        this.deviceType = deviceType
        this.locationId = locationId
    }

    fun nextStep() {
        // A null locationId is passed on as an empty string.
        val info = connectionInfo ?: return
        router.navigateTo(RouterConnectScreens.RouterPrepare(locationId.orEmpty(), info))
        // The event is recorded after navigation, with the event name derived from the stored
        // deviceType.
        analyticsEventTracker.trackEvent(
            eventCategory = "dobUstroistva",
            eventLabel = "dalee",
            eventAction = "button_tap",
            buttonLocation = null,
            eventName = deviceAnalyticsEventMapper.deviceEventName(
                deviceType,
                EventCategory.DOB_USTROISTVA_TAP_DALEE
            ),
            screenName = "/pervyi_ekran_dobavit_ustroistvo",
        )
    }
}
