/*
 * Streams the repository's device categories after hiding those whose feature toggle is off,
 * sorting them by order and making the count of top categories even. Each filter clause compares
 * either deviceType with a CameraType's device type, or the repository's common type with a fixed
 * number. Toggles are read inside map, so a toggle change shows only when the repository emits its
 * next list.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.model.DeviceCategory

class TrackAvailableDeviceCategoriesUseCase @Inject constructor(
    val devicesRepository: DevicesRepository,
    val featureToggle: FeatureToggle,
) {
    operator fun invoke(): Flow<List<DeviceCategory>> {
        return devicesRepository.trackDeviceCategories().map { categories ->
            return@map categories
                .filterNot { category ->
                    (!featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_LANDEDEX)
                            && category.deviceType == CameraType.getDeviceType(CameraType.BATTERY_LANDEDEX))
                            || (!featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_SH)
                            && category.deviceType == CameraType.getDeviceType(CameraType.BATTERY_BACKEND_AI))
                            || (!featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_SH)
                            && category.deviceType == CameraType.getDeviceType(CameraType.MTS_BACKEND_AI))
                            || (!featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_LANDEDEX)
                            && category.deviceType == CameraType.getDeviceType(CameraType.MTS_LANDEDEX))
                            || (!featureToggle.isEnabled(FeatureToggleType.CAMERA_PTZ_SH)
                            && category.deviceType == CameraType.getDeviceType(CameraType.PTZ_BACKEND_AI))
                            || (!featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_ZENTARIX)
                            && category.deviceType == CameraType.getDeviceType(CameraType.LEG_ZENTARIX))
                            || (!featureToggle.isEnabled(FeatureToggleType.THERMOSTAT)
                            && devicesRepository.getCommonType(category.deviceType) == 10037)
                            || (!featureToggle.isEnabled(FeatureToggleType.HUMIDIFIER)
                            && devicesRepository.getCommonType(category.deviceType) == 15060)
                            || (!featureToggle.isEnabled(FeatureToggleType.SENSOR_GAS)
                            && devicesRepository.getCommonType(category.deviceType) == 10047)
                            || (!featureToggle.isEnabled(FeatureToggleType.CONDITIONER)
                            && devicesRepository.getCommonType(category.deviceType) == 15046)
                            || (!featureToggle.isEnabled(FeatureToggleType.DOOR_OPENER)
                            && devicesRepository.getCommonType(category.deviceType) == 15070)
                            || (!featureToggle.isEnabled(FeatureToggleType.CAMERA_PTZ_SH)
                            && devicesRepository.getCommonType(category.deviceType) == 15052)
                }
                .sortedBy { it.order }
                .let { sortedCategories ->
                    val topItemsCount = sortedCategories.filter(DeviceCategory::isTop).count()
                    // An even count of top items is returned as is. With an odd count, one non-top
                    // item is promoted: 3 top items become 4.
                    if (topItemsCount % 2 == 0) {
                        sortedCategories
                    } else {
                        makeBigItemsEvenList(sortedCategories)
                    }
                }
        }
    }

    /**
     * Promotes the first non-top category in sorted order by copying it with isTop set, keeping
     * its position. For example, [A top, B top, C top, D, E] becomes [A, B, C, D top, E]. If every
     * item is already top, the list is returned unchanged and the count stays odd.
     */
    private fun makeBigItemsEvenList(categories: List<DeviceCategory>): List<DeviceCategory> {
        val bigItemIndex = categories.indexOfFirst { !it.isTop }
        if (bigItemIndex == -1) {
            return categories
        }
        val bigItem = categories[bigItemIndex]
        // Rebuilds a new list from the prefix, the promoted copy and the suffix, leaving the input
        // list untouched.
        return categories.subList(0, bigItemIndex) + bigItem.copy(isTop = true) + categories.subList(
            bigItemIndex + 1,
            categories.size
        )
    }
}
