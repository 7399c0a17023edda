/*
 * Maps one connection step and the flow's flags into the UI state the fragment renders, and tracks
 * a screen analytics event for the branch it picks. The caller passes the step's position, whether
 * pairing is under way, whether the device is connected, the remaining countdown and two click
 * callbacks, which are attached to buttons unchanged. The event is tracked on every call, not once
 * per step. Step types other than the four handled make error throw an IllegalStateException.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow

import javax.inject.Inject

import kotlin.time.Duration

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep.Type

class ZigbeeDeviceConnectUiResolver @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker,
) {
    fun resolve(
        step: ConnectionStep,
        stepIndex: Int,
        isPairing: Boolean,
        isConnected: Boolean,
        countdown: Duration?,
        onNextClick: () -> Unit,
        onBackClick: () -> Unit,
    ): ZigbeeDeviceConnectUi {
        return when(step.type) {
            // While pairing, the next button is disabled and shows loading, so it cannot be
            // pressed again until pairing ends.
            Type.PREPARE -> {
                analyticsEventTracker.trackScreenEvent("/vtoroy_ekran_dobavit_ustroistvo")
                ZigbeeDeviceConnectUi(
                title = step.title,
                imageIndex = stepIndex,
                image = step.image,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(
                    title = resourcesProvider.getString(R.string.zigbee_connect_next),
                    isEnabled = !isPairing,
                    isLoading = isPairing,
                    onClick = onNextClick,
                ),
                backAction = ActionUi(
                    onClick = onBackClick,
                ),
                toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                showBackgroundWaves = true,
            )
            }

            // Once connected, the step shows the checkmark with a next button and no back action,
            // so the back icon is off and a back press does nothing.
            Type.CONNECT -> if (isConnected) {
                analyticsEventTracker.trackScreenEvent("/ustroistvo_gotovo_k_rabote")
                ZigbeeDeviceConnectUi(
                    title = step.title,
                    imageIndex = stepIndex,
                    image = step.image,
                    text = step.text,
                    textAlign = step.textAlign,
                    mainAction = ActionUi(
                        title = resourcesProvider.getString(R.string.zigbee_connect_next),
                        onClick = onNextClick,
                    ),
                    showCheckmark = true,
                )
            } else {
                // While searching, the title is the fixed search title instead of the step's own.
                // The state has no text and no main button, only the countdown and a back action.
                analyticsEventTracker.trackScreenEvent("/poisk_ustroystva")
                ZigbeeDeviceConnectUi(
                    title = resourcesProvider.getString(R.string.zigbee_connect_search_title),
                    imageIndex = stepIndex,
                    image = step.image,
                    backAction = ActionUi(
                        onClick = onBackClick,
                    ),
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                    showBackgroundWaves = true,
                    countdown = countdown,
                )
            }

            // The final step's OK button calls onBackClick, not onNextClick. Confetti and the
            // checkmark both show.
            Type.CONGRATS -> {
                analyticsEventTracker.trackScreenEvent("/ustroistvo_podklucheno")
                ZigbeeDeviceConnectUi(
                title = step.title,
                imageIndex = stepIndex,
                image = step.image,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(
                    title = resourcesProvider.getString(R.string.device_ok),
                    onClick = onBackClick,
                ),
                showConfetti = true,
                showCheckmark = true,
            )
            }

            // The same layout as PREPARE, except that the next button is never disabled or
            // loading.
            Type.INSTRUCTION -> {
                analyticsEventTracker.trackScreenEvent("/pervyi_ekran_dobavit_ustroistvo")
                ZigbeeDeviceConnectUi(
                title = step.title,
                imageIndex = stepIndex,
                image = step.image,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(
                    title = resourcesProvider.getString(R.string.zigbee_connect_next),
                    onClick = onNextClick,
                ),
                backAction = ActionUi(
                    onClick = onBackClick,
                ),
                toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                showBackgroundWaves = true,
            )
            }

            else -> error("Unsupported step type ${step.type}")
        }
    }
}
