package ru.dortavo.smarthome.features.scripts.data.remote.model

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.security.model.ALARM_PROPERTY_NAME

/** Sets a script's "alarm" property to false, which disarms it. */
class DisarmRequest(val alarm: Boolean = false) {

    fun toRemote(): Property = Property(name = ALARM_PROPERTY_NAME, value = alarm)
}
