/*
 * Picks the single most recent security event across the guard, smoke and leak scripts. It builds
 * a candidate event from each non-empty timestamp on the scripts it is given, then returns the
 * candidate whose time resolves to the largest millisecond value. Times stay as strings and are
 * compared only through resolveDateMillis.
 */
package ru.dortavo.smarthome.features.security.security_holder

import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.security.model.SecurityCategory
import ru.dortavo.smarthome.features.security.model.changedIsActiveTime
import ru.dortavo.smarthome.features.security.model.disarmedTime
import ru.dortavo.smarthome.features.security.model.triggeredTime
import ru.dortavo.smarthome.features.security.utils.resolveDateMillis

data class SecurityStateEvent(val type: Type, val time: String, val category: SecurityCategory) {

    enum class Type {
        DISARM,
        ALARM,
        OFF,
        ON,
    }

    companion object {

        /**
         * Returns null when all three scripts are null or every timestamp is empty, because
         * maxByOrNull yields null on an empty list. Any script may be null on its own and is
         * simply skipped.
         */
        fun mapFrom(guard: Script?, leak: Script?, smoke: Script?): SecurityStateEvent? {
            val events =
                mutableListOf<SecurityStateEvent>()
            if (guard != null) {
                val armTime = guard.changedIsActiveTime
                // The guard script never produces DISARM: its arming change becomes ON or OFF
                // depending on the current isActive flag, so the type reflects the present state
                // rather than the state at armTime.
                if (armTime.isNotEmpty()) {
                    events.add(
                        SecurityStateEvent(
                            if (guard.isActive) Type.ON else Type.OFF,
                            armTime,
                            SecurityCategory.SECURITY
                        )
                    )
                }
                val alarmTime = guard.triggeredTime
                if (alarmTime.isNotEmpty()) {
                    events.add(
                        SecurityStateEvent(
                            Type.ALARM,
                            alarmTime,
                            SecurityCategory.SECURITY
                        )
                    )
                }
            }
            // Smoke and leak scripts only ever produce ALARM and DISARM, never ON or OFF.
            if (smoke != null) {
                val alarmTime = smoke.triggeredTime
                if (alarmTime.isNotEmpty()) {
                    events.add(
                        SecurityStateEvent(
                            Type.ALARM,
                            alarmTime,
                            SecurityCategory.SMOKE
                        )
                    )
                }
                val disarmTime = smoke.disarmedTime
                if (disarmTime.isNotEmpty()) {
                    events.add(
                        SecurityStateEvent(
                            Type.DISARM,
                            disarmTime,
                            SecurityCategory.SMOKE
                        )
                    )
                }
            }
            if (leak != null) {
                val alarmTime = leak.triggeredTime
                if (alarmTime.isNotEmpty()) {
                    events.add(
                        SecurityStateEvent(
                            Type.ALARM,
                            alarmTime,
                            SecurityCategory.LEAK
                        )
                    )
                }
                val disarmTime = leak.disarmedTime
                if (disarmTime.isNotEmpty()) {
                    events.add(
                        SecurityStateEvent(
                            Type.DISARM,
                            disarmTime,
                            SecurityCategory.LEAK
                        )
                    )
                }
            }
            // On equal times the first maximal candidate wins, so insertion order guard, smoke,
            // leak breaks ties: a guard alarm and a smoke alarm with the same millis return the
            // guard alarm.
            return events.maxByOrNull { it.time.resolveDateMillis() }
        }
    }
}
