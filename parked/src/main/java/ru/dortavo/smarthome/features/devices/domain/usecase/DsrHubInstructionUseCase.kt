package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.InstructionImage
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl

class DsrHubInstructionUseCase @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val connectionInfoRepository: ConnectRepository
) {

    private var connectionInfo: ConnectionInfo? = null

    @Suppress("CyclomaticComplexMethod")
    suspend fun getInstruction(type: InstructionType): Instruction {
        // The lookup runs only while nothing is cached. A device list without a DSR hub entry
        // leaves this null, so every later call queries the repository again.
        if (connectionInfo == null) {
            connectionInfo = getConnectionInfo()
        }
        // If no hub entry was found, every server-backed field below falls back to its default.
        // Titles and texts become empty, alignment becomes Center, and images use an empty URL.
        return Instruction(
            title = getTitle(type),
            text = getText(type),
            textAlign = getTextAlignment(type),
            image = getImage(type),
            imageBackground = getImageBackground(type),
            actionText = getButtonText(type)
        )
    }

    /**
     * This returns a fresh lookup and does not touch the cached value that getInstruction reads.
     * It returns the first entry whose deviceType matches the DSR hub code, or null if none does.
     */
    suspend fun getConnectionInfo(): ConnectionInfo? {
        return connectionInfoRepository.connectionInfo.find {
            it.deviceType == Device.KnownDeviceType.DSR_HUB.code
        }
    }

    /**
     * Five step types map to server steps: Start to stepInstruction, Lan to stepCheckDevice, WiFi
     * to stepPrepare, Connected to stepConnect and Ready to stepCongrats. Adding a step means
     * extending this mapping in the title, text and alignment methods as well.
     */
    private fun getImage(type: InstructionType): InstructionImage {
        return when (type) {
            is InstructionType.Start -> {
                val url = connectionInfo?.stepInstruction?.getRemoteImageUrl() ?: ""
                InstructionImage.RemoteImage(url)
            }

            is InstructionType.FlickerWan -> {
                // FlickerWan and QR take their image, title and text from bundled resources, so
                // they render the same whether or not connection info was loaded.
                InstructionImage.ResourcesImage(R.drawable.img_dsr_wan_indicator)
            }

            is InstructionType.Lan -> {
                val url = connectionInfo?.stepCheckDevice?.getRemoteImageUrl() ?: ""
                InstructionImage.RemoteImage(url)
            }

            is InstructionType.WiFi -> {
                val url = connectionInfo?.stepPrepare?.getRemoteImageUrl() ?: ""
                InstructionImage.RemoteImage(url)
            }

            is InstructionType.QR -> {
                InstructionImage.ResourcesImage(R.drawable.img_dsr_hub_qr)
            }

            is InstructionType.Connected -> {
                val url = connectionInfo?.stepConnect?.getRemoteImageUrl() ?: ""
                InstructionImage.RemoteImage(url)
            }

            is InstructionType.Ready -> {
                val url = connectionInfo?.stepCongrats?.getRemoteImageUrl() ?: ""
                InstructionImage.RemoteImage(url)
            }
        }
    }

    /**
     * Only the final two steps get the success gradient. All earlier steps show the loading
     * gradient.
     */
    private fun getImageBackground(type: InstructionType): InstructionImage = InstructionImage.ResourcesImage(
        when (type) {
            is InstructionType.Connected,
            is InstructionType.Ready -> {
                R.drawable.img_gradient_success_content
            }

            else -> R.drawable.img_gradient_load
        }
    )

    @Suppress("CyclomaticComplexMethod")
    private fun getTitle(type: InstructionType): String {
        return when (type) {
            is InstructionType.Start -> {
                connectionInfo?.stepInstruction?.title.orEmpty()
            }

            is InstructionType.FlickerWan -> {
                resourcesProvider.getString(R.string.dsr_hub_instruction_title_flicker_wan)
            }

            is InstructionType.Lan -> {
                connectionInfo?.stepCheckDevice?.title.orEmpty()
            }

            is InstructionType.WiFi -> {
                connectionInfo?.stepPrepare?.title.orEmpty()
            }

            is InstructionType.QR -> {
                resourcesProvider.getString(R.string.dsr_hub_instruction_title_qr)
            }

            is InstructionType.Connected -> {
                connectionInfo?.stepConnect?.title.orEmpty()
            }

            is InstructionType.Ready -> {
                connectionInfo?.stepCongrats?.title.orEmpty()
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun getText(type: InstructionType): String {
        return when (type) {
            is InstructionType.Start -> {
                connectionInfo?.stepInstruction?.text.orEmpty()
            }

            is InstructionType.FlickerWan -> {
                resourcesProvider.getString(R.string.dsr_hub_instruction_text_flicker_wan)
            }

            is InstructionType.Lan -> {
                connectionInfo?.stepCheckDevice?.text.orEmpty()
            }

            is InstructionType.WiFi -> {
                connectionInfo?.stepPrepare?.text.orEmpty()
            }

            is InstructionType.QR -> {
                resourcesProvider.getString(R.string.dsr_hub_instruction_text_qr)
            }

            is InstructionType.Connected -> {
                connectionInfo?.stepConnect?.text.orEmpty()
            }

            is InstructionType.Ready -> {
                connectionInfo?.stepCongrats?.text.orEmpty()
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun getTextAlignment(type: InstructionType): TextAlignment {
        return when (type) {
            is InstructionType.Start -> {
                connectionInfo?.stepInstruction?.textAlign
            }

            is InstructionType.FlickerWan -> {
                null
            }

            is InstructionType.Lan -> {
                connectionInfo?.stepCheckDevice?.textAlign
            }

            is InstructionType.WiFi -> {
                connectionInfo?.stepPrepare?.textAlign
            }

            is InstructionType.QR -> {
                null
            }

            is InstructionType.Connected -> {
                connectionInfo?.stepConnect?.textAlign
            }

            is InstructionType.Ready -> {
                connectionInfo?.stepCongrats?.textAlign
            }
        } ?: TextAlignment.Center
    }

    @Suppress("CyclomaticComplexMethod")
    private fun getButtonText(type: InstructionType): String {
        return resourcesProvider.getString(
            when (type) {
                is InstructionType.Start,
                is InstructionType.FlickerWan,
                is InstructionType.Lan,
                is InstructionType.WiFi -> {
                    R.string.go_next
                }

                is InstructionType.QR -> {
                    R.string.dsr_hub_instruction_button_qr
                }

                is InstructionType.Connected -> {
                    // Connected keeps the same button label as the early steps. Only QR and Ready
                    // have labels of their own.
                    R.string.go_next
                }

                is InstructionType.Ready -> {
                    R.string.device_ok
                }
            }
        )
    }

    sealed class InstructionType {
        object Start : InstructionType()
        object FlickerWan : InstructionType()
        object Lan : InstructionType()
        object WiFi : InstructionType()
        object QR : InstructionType()
        data class Connected(val deviceId: String) : InstructionType()
        object Ready : InstructionType()
    }

    /**
     * Every field is non-null because each getter substitutes a default for missing server data.
     */
    data class Instruction(
        val title: String,
        val text: String,
        val textAlign: TextAlignment,
        val image: InstructionImage,
        val imageBackground: InstructionImage,
        val actionText: String
    )
}
