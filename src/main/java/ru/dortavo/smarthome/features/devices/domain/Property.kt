package ru.dortavo.smarthome.features.devices.domain

import java.time.Instant
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale

import ru.dortavo.smarthome.core.utils.lang.toDoubleOrNull
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull

/**
 * Свойство устройства.
 */
interface Property {
    val name: String
    /**
     * getBoolean accepts only an actual Boolean, so a string "true" reads as null.
     */
    val value: Any?
}

/**
 * Получить [Boolean] значение свойства.
 * @return true или false, если значение найдено, иначе [defaultValue].
 */
fun List<Property>.getBoolean(name: String, defaultValue: Boolean) =
    findPropertyValue<Boolean?>(name) { it as? Boolean } ?: defaultValue

/**
 * Получить [Boolean] значение свойства, опционально.
 */
fun List<Property>.getBoolean(name: String): Boolean? =
    findPropertyValue<Boolean?>(name) { it as? Boolean }

/**
 * Получить [String] значение свойства, опционально.
 */
fun List<Property>.getString(name: String): String? =
    findPropertyValue<String?>(name) { it?.toString() }

/**
 * Получить [Int] значение свойства, опционально.
 */
fun List<Property>.getInt(name: String): Int? =
    findPropertyValue<Int?>(name) { it.toIntOrNull() }

/**
 * Получить [Double] значение свойства, опционально.
 */
fun List<Property>.getDouble(name: String): Double? =
    findPropertyValue<Double?>(name) { it.toDoubleOrNull() }

/**
 * No optionalEnd follows, so the optional part runs to the end: a bare local date-time and one
 * ending in an offset such as +03:00 both parse.
 */
private val DATETIME_PARSER = DateTimeFormatterBuilder().append(
    DateTimeFormatter.ISO_LOCAL_DATE_TIME
)
    .optionalStart()
    .appendOffsetId()
    .toFormatter()
    .withChronology(IsoChronology.INSTANCE)

/**
 * Получить значение свойства метки времени в мсек.
 *
 * @param name Имя свойства со временем в ISO формате YYYY-MM-DDTHH:MM:SS.FFFFFF с необязательным смещением +HH:MM.
 * @return Число миллисекунд с эпохи или null.
 */
fun List<Property>.getTimestampMillis(name: String): Long? =
    findPropertyValue(name) { value ->
        (value as? String)?.let {
            // Instant.from needs an offset, so a string without one parses but then throws here;
            // that, like any parse error or non-String value, yields null instead of an exception.
            runCatching {
                Instant.from(DATETIME_PARSER.parse(it)).toEpochMilli()
            }.getOrNull()
        }
    }

/**
 * @return Признак включенности устройства исходя из значений свойств.
 */
fun List<Property>.isTurnedOn(): Boolean? =
    getBoolean(PropertyNames.STATE.key)
        ?: getString(PropertyNames.HEATING_MODE.key)?.let {
            // Без STATE включенность определяется по HEATING_MODE
            val value = "HEATING".lowercase(Locale.ROOT)
            // Only the exact lowercase "heating" counts as on; any other mode string gives false,
            // not null. A non-Boolean STATE falls through to this check.
            it == value
        }

/**
 * @return Признак активности устройства или null, если свойство не задано.
 */
fun List<Property>.isActive(): Boolean? = getBoolean(PropertyNames.IS_ACTIVE.key)

/**
 * @return True, когда записывается видео для камеры.
 */
fun List<Property>.enabledRecording(): Boolean? =
    getBoolean(PropertyNames.RECORDING.key)

/**
 * @return True, когда включены уведомления для камеры.
 */
fun List<Property>.enabledNotifications(): Boolean? =
    getBoolean(PropertyNames.NOTIFICATIONS.key)

private inline fun <T> List<Property>.findPropertyValue(
    name: String,
    getter: (value: Any?) -> T
): T {
    // The first property with this name wins and later duplicates are ignored. With no match the
    // getter receives null, so each getter decides what absent means.
    val property = firstOrNull { it.name == name }
    return getter(property?.value)
}
