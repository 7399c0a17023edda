/*
 * Decides whether a geofence notification may be shown, based on when the location's out-of-home
 * script last ran. Scripts come from ScriptsRepository, and the first one in the OUT_HOME category
 * supplies its latest-run timestamp. That timestamp is parsed to epoch milliseconds and compared
 * with GetNowMillis. A notification is allowed only once more than 30 minutes have passed.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.DefaultScriptCategory
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptProperty
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.IsNotificationAllowed
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis

internal class IsNotificationAllowedImpl @Inject constructor(
    private val scriptsRepository: ScriptsRepository,
    private val getNowMillis: GetNowMillis,
) : IsNotificationAllowed {

    override suspend fun invoke(geofence: Geofence): Boolean {
        // If there is no out-of-home script, no timestamp property, or an unparsable value, the
        // result is null and this returns false, so an unknown last run never allows a
        // notification.
        return getScriptLatestRunMillis(geofence.locationId)?.passedTimeout() ?: false
    }

    /**
     * runCatching turns any parse error into a failed Result, and getOrNull then maps that failure
     * to null.
     */
    private suspend fun getScriptLatestRunMillis(locationId: String): Long? {
        return scriptsRepository.getScripts(locationId)
            .find { it.category == DefaultScriptCategory.OUT_HOME.tag }
            ?.getPropertyValue(ScriptProperty.LATEST_RUN_TIMESTAMP)
            ?.let { latestRunTimestamp ->
                runCatching {
                    val parsed = DATETIME_PARSER.parse(latestRunTimestamp)
                    // A timestamp that carries an offset is converted to an instant directly. One
                    // without an offset is read as local time in the device's default zone, so the
                    // same string can give different instants on devices set to different zones.
                    if (parsed.isSupported(ChronoField.OFFSET_SECONDS)) {
                        Instant.from(parsed)
                    } else {
                        LocalDateTime.from(parsed).atZone(ZoneId.systemDefault()).toInstant()
                    }.toEpochMilli()
                }
            }
            ?.getOrNull()
    }

    /**
     * The comparison is strict. A difference of exactly 1,800,000 ms gives false, and 1,800,001 ms
     * gives true. A timestamp later than now gives a negative difference and therefore false.
     */
    private fun Long.passedTimeout(): Boolean {
        return getNowMillis() - this > TIMEOUT_MILLIS
    }

    private companion object {

        /**
         * 30 minutes is 1,800,000 milliseconds.
         */
        val TIMEOUT_MILLIS = 30.toDuration(DurationUnit.MINUTES).inWholeMilliseconds

        // ISO local date-time, optionally followed by an offset
        val DATETIME_PARSER = DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .optionalStart()
            .appendOffsetId()
            .toFormatter()
            .withChronology(IsoChronology.INSTANCE)
    }
}
