/*
 * Gson model of the support configuration. It holds a list of services, and each service has one
 * group of on/off feature flags. The nullable enum names take null when Gson reads a value the
 * enums do not list.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** The support services' configuration as the config service sends it. */
data class SupportConfigDto(
    @SerializedName("services")
    val services: List<ServiceDto>,
) {
    /**
     * One service entry, whose name is null if the enum does not know it.
     */
    data class ServiceDto(
        @SerializedName("name")
        val name: ServiceNameDto?,
        @SerializedName("groupWithFeatures")
        val groupWithFeatures: GroupWithFeaturesDto,
    )

    /**
     * The features list is null when the JSON leaves it out, so a reader has to handle null as
     * well as empty.
     */
    data class GroupWithFeaturesDto(
        @SerializedName("features")
        val features: List<FeatureDto>?,
    )

    /**
     * A single feature flag, whose name is null if the enum does not know it.
     */
    data class FeatureDto(
        @SerializedName("name")
        val name: FeatureNameDto?,
        @SerializedName("isEnabled")
        val isEnabled: Boolean,
    )
}
