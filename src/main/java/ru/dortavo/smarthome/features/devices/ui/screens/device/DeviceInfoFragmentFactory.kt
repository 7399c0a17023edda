/*
 * Picks the control fragment for a device. The repository turns info.type into a common type code,
 * and each group of codes maps to one fragment class with its arguments. Most get the device id
 * under "id", some also get the code under "data", and others get the whole DeviceInfoUi through
 * withData. Codes not listed give null, and DeviceFragment then shows no child.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device

import androidx.fragment.app.Fragment

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.withId
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterFragment

class DeviceInfoFragmentFactory @Inject constructor(
    private val devicesRepository: DevicesRepository
) {

    fun create(info: DeviceInfoUi): Fragment? {
        // The branch depends only on the common type code, not on info.type directly, so several
        // raw types can share one fragment.
        return when (val commonType = devicesRepository.getCommonType(info.type)) {
            // Four codes share the lamp fragment, and the matched code is passed under "data" so
            // the fragment receives which one applied.
            10036,
            15083,
            15084,
            15085 -> LampControlFragment().withArguments {
                it.putString("id", info.id)
                it.putInt("data", commonType)
            }

            // Sensor codes pass the whole DeviceInfoUi wrapped in DeviceSensorArgs, not just the
            // id.
            10014,
            10017,
            10038,
            10044,
            10047 -> DeviceSensorFragment().withData(
                DevicesScreens.Device.DeviceSensorArgs(info)
            )
            // Smart plugs get only the id, with no code, so these three codes are not told apart
            // here.
            10035,
            15086,
            15089 -> SmartPlugDeviceFragment().withArguments {
                it.putString("id", info.id)
            }

            10062 -> TemperatureHumidityPressureFragment().withArguments {
                it.putString(
                    "id",
                    info.id
                )
            }

            // Like lamps, the conditioner gets both the id and the code.
            15046 -> {
                ConditionerFragment().withArguments {
                    it.putString("id", info.id)
                    it.putInt("data", commonType)
                }
            }

            // The two humidifier codes go to different fragments: this one also receives the code
            // under "data", while the next one gets only the id.
            15060 -> {
                HumidifierControlFragment().withArguments {
                    it.putString("id", info.id)
                    it.putInt("data", commonType)
                }
            }

            15061 -> {
                SpiHumidifierControlFragment().withArguments {
                    it.putString("id", info.id)
                }
            }

            // The thermohead gets the whole DeviceInfoUi through DeviceThermoheadArgs.
            10037 -> ThermoheadControlFragment().withData(
                DevicesScreens.Device.DeviceThermoheadArgs(info)
            )

            100003 -> RouterFragment().withArguments {
                it.putString("id", info.id)
            }

            15004 -> VacuumCleanerFragment().withArguments {
                it.putString("id", info.id)
            }

            // The kettle gets its id through the withId helper instead of an "id" Bundle entry.
            // Any code not listed falls to else, and create returns null.
            15001 -> KettleControlFragment()
                .withId(info.id)

            else -> return null
        }
    }
}
