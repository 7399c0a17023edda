package ru.telvolin.support_chat.publicapi

/** Host-given support configuration: which services are on and the features of each. */
data class HostSupportConfig(val services: List<Service>) {
    data class Service(val serviceName: ServiceName, val groupWithFeatures: GroupWithFeatures)

    data class GroupWithFeatures(val authFeatures: List<Feature>)

    data class Feature(val featureName: FeatureName, val isEnabled: Boolean)

    enum class ServiceName { SUPPORT, CHAT, APPEALS, CALLS }

    enum class FeatureName {
        SEND_MESSAGE, SEND_FILE, SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR, SEND_LOGS, SHOULD_CLEAR_HISTORY_DB, CAN_SEND_STATUS_ONLINE
    }
}
