package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlin.comparisons.compareValues

import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch

// Orders switches by the position of their device type in GROUP_ORDER
internal class DeviceTypeOrderComparator : Comparator<ScriptActionSwitch> {

    /**
     * A device type missing from GROUP_ORDER gets index -1, so it sorts before every listed type.
     */
    override fun compare(
        first: ScriptActionSwitch,
        second: ScriptActionSwitch,
    ) = compareValues(
        ScriptSetupViewModel.GROUP_ORDER.indexOf(first.deviceType),
        ScriptSetupViewModel.GROUP_ORDER.indexOf(second.deviceType),
    )
}
