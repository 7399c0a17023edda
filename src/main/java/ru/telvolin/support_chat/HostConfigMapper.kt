/*
 * Translates the host app's HostSupportConfig into the SDK's SupportConfig. It builds one
 * ServiceGroupKey per host service, in the same order. Each key pairs a ServiceType with a
 * GroupWithFeatures made from that service's auth features.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

object HostConfigMapper {

    /**
     * Java callers can call HostConfigMapper.toChatConfig(...) directly, without INSTANCE.
     */
    @JvmStatic
    fun toChatConfig(config: HostSupportConfig): SupportConfig {
        return SupportConfig(
            config.services.map { service ->
                ServiceGroupKey(
                    when (service.serviceName) {
                        HostSupportConfig.ServiceName.CHAT -> ServiceType.CHAT
                        HostSupportConfig.ServiceName.CALLS -> ServiceType.CALLS
                        HostSupportConfig.ServiceName.APPEALS -> ServiceType.APPEALS
                        HostSupportConfig.ServiceName.SUPPORT -> ServiceType.SUPPORT
                    },
                    GroupWithFeatures(
                        service.groupWithFeatures.authFeatures.map { feature ->
                            AuthFeature(
                                when (feature.featureName) {
                                    HostSupportConfig.FeatureName.SEND_MESSAGE -> ChatFeature.SEND_MESSAGE
                                    HostSupportConfig.FeatureName.SEND_FILE -> ChatFeature.SEND_FILE
                                    HostSupportConfig.FeatureName.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR ->
                                        ChatFeature.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR
                                    HostSupportConfig.FeatureName.SEND_LOGS -> ChatFeature.SEND_LOGS
                                    HostSupportConfig.FeatureName.SHOULD_CLEAR_HISTORY_DB -> ChatFeature.SHOULD_CLEAR_HISTORY_DB
                                    HostSupportConfig.FeatureName.CAN_SEND_STATUS_ONLINE -> ChatFeature.CAN_SEND_STATUS_ONLINE
                                },
                                feature.isEnabled,
                            )
                        }
                    )
                )
            }
        )
    }
}
