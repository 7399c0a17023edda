/*
 * Turns notification events into Groupie list items: day-header rows and notification cells. It
 * also formats epoch-millisecond dates for period chips and filter queries. The list path runs
 * mapNewEvents → groupEvents, which buckets events by convertDate, then map → a create*Ui builder
 * chosen by event source, type and data → notificationCell. The formatters and the today/yesterday
 * dates are built once per instance and shared by every call. Header labels and year checks are
 * therefore relative to the day the mapper was constructed.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root.content

import com.xwray.groupie.Group
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.models.Base64PreviewHolder
import ru.dortavo.smarthome.core.ui.kit.notificationcell.NotificationCellUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.DateUtils
import ru.dortavo.smarthome.core.utils.lang.toBoolean
import ru.dortavo.smarthome.features.camera.utils.formatEventName
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.notifications.domain.model.NotificationsEvent
import ru.dortavo.smarthome.features.notifications.domain.model.NotificationsProperties

/**
 * Delegating ResourcesProvider to the injected resources lets every getString call resolve through
 * it. It is also why toCameraTitle can pass this mapper to formatEventName as a resources source.
 */
class NotificationsUiMapper @Inject constructor(
    resources: ResourcesProvider,
    private val imageLoader: ImageLoader,
) : ResourcesProvider by resources {

    private val locale: Locale = DateUtils.defaultLocale
    /**
     * This SimpleDateFormat formats in the JVM default time zone. convertDateForFilter offsets its
     * input to make up for that.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT, locale)
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(TIME_FORMAT, locale)
    private val dayMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DAY_MONTH_FORMAT, locale)
    private val dayMonthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DAY_MONTH_YEAR_FORMAT, locale)
    private val dayShortMonthFormatter: SimpleDateFormat = SimpleDateFormat(DAY_SHORT_MONTH_FORMAT, locale)
    private val dayShortMonthYearFormatter: SimpleDateFormat = SimpleDateFormat(DAY_SHORT_MONTH_YEAR_FORMAT, locale)
    /**
     * Fixed when the instance is created, so convertDate compares each event's local date to this
     * day, not to the current clock.
     */
    private val today: LocalDate = ZonedDateTime.now().toLocalDate()
    private val yesterday: LocalDate = today.minusDays(1L)

    fun mapNewEvents(
        eventsGroup: List<Group>?,
        newEvents: List<NotificationsEvent>,
        onNotificationEventClick: (NotificationsEvent) -> Unit = {},
    ): List<Group> {
        // toMutableList copies the incoming groups, so the caller's list is not modified; a null
        // list starts an empty one.
        val oldEvents = eventsGroup?.toMutableList() ?: mutableListOf()
        // New items are appended after the existing ones. Passing the last existing header date
        // prevents a duplicate header when the new page continues the same day. Example: old items
        // end under "Today" and the new events are two from today and one from yesterday. Two
        // cells are appended with no header, then a "Yesterday" header and its cell.
        oldEvents.addAll(
            groupEvents(
                events = newEvents,
                lastHeaderDate = getLastHeaderDate(oldEvents),
                onNotificationEventClick = onNotificationEventClick,
            ),
        )
        return oldEvents
    }

    /**
     * Scans from the end, so only the most recent header counts. With no header present the result
     * is null, and every group in the first batch gets its own header.
     */
    private fun getLastHeaderDate(eventsGroup: List<Group>) = eventsGroup.findLast { it is NotificationsHeaderUi }
        ?.let { it as NotificationsHeaderUi }
        ?.date

    /**
     * groupBy keeps the order in which each header label first appears. Events of the same day
     * that are not adjacent in the input are pulled together under that day's single header.
     */
    private fun groupEvents(
        events: List<NotificationsEvent>,
        lastHeaderDate: String?,
        onNotificationEventClick: (NotificationsEvent) -> Unit,
    ) = events
        .groupBy { convertDate(it.date) }
        .flatMap { (headerDate, eventList) ->
            if (headerDate != lastHeaderDate) {
                listOf(NotificationsHeaderUi(headerDate)) + eventList.map { map(it, onNotificationEventClick) }
            } else {
                eventList.map { map(it, onNotificationEventClick) }
            }
        }

    /**
     * Dispatches on the event source string. Anything other than "device" or "sosCallout",
     * including null, is treated as a script event.
     */
    fun map(
        event: NotificationsEvent,
        onNotificationEventClick: (NotificationsEvent) -> Unit,
    ): Group = when (event.source) {
        "device" -> createDeviceUi(event, onNotificationEventClick)
        "sosCallout" -> createSosUi(event)
        else -> createScriptUi(event)
    }

    /**
     * A null date gives an empty string. Otherwise the year of the date is compared with the
     * current calendar year to choose whether the year is printed.
     */
    fun convertDateForPeriodChip(date: Long?) = date?.let {
        val newDate = Date(it)
        val simpleDateFormat = if (isCurrentYear(newDate)) dayShortMonthFormatter else dayShortMonthYearFormatter
        // The Long is passed straight to format, which accepts a Number and reads it as epoch
        // milliseconds.
        simpleDateFormat.format(it)
    } ?: ""

    /**
     * Builds a filter timestamp string. With isEndOfDay the time is first moved to 23:59:59 of the
     * same local day.
     */
    fun convertDateForFilter(date: Long, isEndOfDay: Boolean = false): String {
        val newDate = if (isEndOfDay) date.dayEndMillis() else date
        // The raw zone offset is subtracted so that formatting in the local zone prints UTC wall
        // time next to the literal Z. Example: with a raw offset of +3 hours, 10,800,000 ms are
        // removed, so local 12:00 prints as 09:00Z. rawOffset does not include daylight saving.
        val newDateZone = newDate - TimeZone.getDefault().rawOffset
        return dateFormatter.format(newDateZone)
    }

    /**
     * Sets hour, minute and second to their maximums but leaves milliseconds untouched. An input
     * at 08:15:30.250 becomes 23:59:59.250 on the same local day.
     */
    private fun Long.dayEndMillis() = this.let {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = it

        calendar.set(Calendar.HOUR_OF_DAY, MAX_HOUR)
        calendar.set(Calendar.MINUTE, MAX_MINUTE)
        calendar.set(Calendar.SECOND, MAX_SECOND)
        calendar.timeInMillis
    }

    private fun isCurrentYear(date: Date): Boolean {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // A separate Calendar is set to the given date so that its YEAR field is read in the
        // default time zone.
        val providedYear = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
        return providedYear == currentYear
    }

    /**
     * Parses an ISO zoned timestamp and moves it to the system zone before taking the date. An
     * instant just after midnight UTC can therefore fall on the previous local day. A malformed
     * string throws DateTimeParseException.
     */
    fun convertDate(date: String): String {
        return with(ZonedDateTime.parse(date)) {
            withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
        }.let { dayDate ->
            when (dayDate) {
                // The match is against the date captured at construction, so these labels only
                // appear for that day and the day before it.
                today -> getString(R.string.notifications_date_today)
                yesterday -> getString(R.string.notifications_date_yesterday)
                else -> dayDate.format(
                    if (dayDate.year == today.year) {
                        dayMonthFormatter
                    } else {
                        dayMonthYearFormatter
                    },
                )
            }
        }
    }

    /**
     * Despite the name, returns a formatted "HH:mm" string of the instant in the system zone, used
     * as the cell's time text.
     */
    private fun String.toZonedDateTime() =
        ZonedDateTime
            .parse(this)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(timeFormatter)

    /**
     * Builds the shared notification cell: the title carries the icon, device and room names are
     * the description lines (empty names left out).
     */
    private fun notificationCell(
        key: String?,
        icon: Int?,
        title: String,
        deviceName: String?,
        roomName: String?,
        time: String,
        base64Preview: Base64PreviewHolder? = null,
        actionListener: (() -> Unit)? = null,
        defaultPreviewIcon: Int? = null,
        actionIcon: Int? = null,
        shouldLoadCameraPreview: Boolean = false,
        imageLoader: ImageLoader = this.imageLoader,
    ) = NotificationCellUi(
        itemId = key,
        eventTime = time,
        titleInfo = NotificationCellUi.TitleInfo(title = title, icon = icon),
        descriptionLines = listOfNotNull(deviceName, roomName).filter { it.isNotEmpty() },
        onItemClick = actionListener,
        previewUrl = base64Preview?.previewUrl?.takeIf { shouldLoadCameraPreview },
        previewPlaceholderResId = defaultPreviewIcon,
        rightIcon = actionIcon,
        imageLoader = imageLoader,
    )

    /**
     * Camera devices get their own cell with preview and click handling. Every other device turns
     * its type and properties into an icon and string-resource pair, destructured here.
     */
    private fun createDeviceUi(
        event: NotificationsEvent,
        onNotificationEventClick: (NotificationsEvent) -> Unit,
    ): Group = if (event.isFromCameraDevice) {
        createCameraUi(event, onNotificationEventClick)
    } else {
        iconTypeMapper(event).let { (drawable: Int, message: Int) ->
            notificationCell(
                key = event.eventId,
                icon = drawable,
                title = getString(message),
                roomName = event.roomName,
                deviceName = event.sourceName,
                time = event.date.toZonedDateTime(),
            )
        }
    }

    /**
     * A present trigger marks an alarm event. Without one, the event is a security or sensor
     * status change.
     */
    private fun createScriptUi(event: NotificationsEvent) = if (event.data.trigger != null) {
        createSecurityAlarmEventUi(event)
    } else {
        createSecurityEventUi(event)
    }

    /**
     * The branch comes from the first category only. An empty non-null list makes first() throw,
     * while a null list falls to the else branch.
     */
    private fun createSecurityEventUi(event: NotificationsEvent) = when (event.categories?.first()) {
        CATEGORY_SECURITY -> {
            // A missing isActive flag counts as inactive.
            val activated = event.data.isActive ?: false
            notificationCell(
                key = event.eventId,
                icon = if (activated) {
                    R.drawable.ic_notifications_security_active
                } else {
                    R.drawable.ic_notifications_security_inactive
                },
                title = if (activated) {
                    getString(R.string.notifications_status_bulb_on)
                } else {
                    getString(R.string.notifications_status_security_off)
                },
                deviceName = event.sourceName,
                roomName = null,
                time = event.date.toZonedDateTime(),
            )
        }
        CATEGORY_LEAK -> {
            notificationCell(
                key = event.eventId,
                icon = R.drawable.ic_notifications_water_inactive,
                title = getString(R.string.notifications_status_alarm_off),
                deviceName = event.sourceName,
                roomName = null,
                time = event.date.toZonedDateTime(),
            )
        }
        CATEGORY_GAS -> {
            notificationCell(
                key = event.eventId,
                icon = R.drawable.ic_notifications_gas_inactive,
                title = getString(R.string.notifications_status_alarm_off),
                deviceName = event.sourceName,
                roomName = null,
                time = event.date.toZonedDateTime(),
            )
        }
        else -> {
            notificationCell(
                key = event.eventId,
                icon = R.drawable.ic_notifications_smoke_inactive,
                title = getString(R.string.notifications_status_alarm_off),
                deviceName = event.sourceName,
                roomName = null,
                time = event.date.toZonedDateTime(),
            )
        }
    }

    /**
     * Only eventType "sosCalloutAccepted" gets the active icon; every other SOS event type shows
     * the inactive one.
     */
    private fun createSosUi(event: NotificationsEvent): Group {
        val icon = if (event.eventType == "sosCalloutAccepted") {
            R.drawable.ic_notifications_sos_active
        } else {
            R.drawable.ic_notifications_sos_inactive
        }
        // The source name becomes the title. The empty device name is dropped by
        // notificationCell's filter, so the cell has no description lines.
        return notificationCell(
            key = event.eventId,
            icon = icon,
            title = event.sourceName,
            deviceName = "",
            roomName = null,
            time = event.date.toZonedDateTime(),
        )
    }

    /**
     * A missing trigger device leaves an empty name, which notificationCell drops. The room name
     * then becomes the only description line.
     */
    private fun createSecurityAlarmEventUi(event: NotificationsEvent) = notificationCell(
        key = event.eventId,
        icon = R.drawable.ic_notifications_security_alarm,
        title = getString(R.string.notifications_status_alarm),
        deviceName = event.data.trigger?.device?.deviceName.orEmpty(),
        roomName = event.roomName,
        time = event.date.toZonedDateTime(),
    )

    /**
     * Online cameras get a clickable cell with a play icon. Offline cameras get a non-clickable
     * cell with the offline placeholder and no preview.
     */
    private fun createCameraUi(
        event: NotificationsEvent,
        onNotificationEventClick: (NotificationsEvent) -> Unit,
    ) = if (event.isOnline) {
        // For this camera type the cell has no title icon, uses the "detected" titles and does not
        // load a preview. Its placeholder comes from toCameraIcon instead.
        val isJustDetected = event.isZentarixEvent()
        notificationCell(
            key = event.eventId,
            icon = if (isJustDetected) {
                null
            } else {
                event.data.properties
                    .toCameraTitleIcon()
            },
            title = event.data.properties
                .toCameraTitle(isJustDetected),
            deviceName = event.sourceName,
            roomName = event.roomName,
            time = event.date.toZonedDateTime(),
            base64Preview = event.base64PreviewHolder,
            actionListener = { onNotificationEventClick(event) },
            defaultPreviewIcon = event.toCameraIcon(),
            actionIcon = R.drawable.ic_play_size_16_style_fill,
            shouldLoadCameraPreview = !isJustDetected,
            imageLoader = imageLoader,
        )
    } else {
        // No actionListener is passed, so onItemClick stays null and tapping an offline camera
        // does nothing.
        notificationCell(
            key = event.eventId,
            icon = null,
            title = getString(R.string.notifications_status_device_offline),
            deviceName = event.sourceName,
            roomName = event.roomName,
            time = event.date.toZonedDateTime(),
            base64Preview = null,
            defaultPreviewIcon = R.drawable.ic_notifications_device_offline,
            imageLoader = imageLoader,
        )
    }

    /**
     * @param isJustDetected selects the "detected" titles for sound and motion instead of the "record" ones
     */
    private fun NotificationsProperties?.toCameraTitle(isJustDetected: Boolean): String {
        // Checks run in a fixed priority: sound, then motion, then human, then face recognition.
        // If motion and abnormalSound are both true, the sound title wins. Null properties, or no
        // matching flag, give the unknown-event title.
        if (this != null) {
            val title = when {
                abnormalSound.toBoolean() -> getString(
                    if (isJustDetected) {
                        R.string.camera_archive_event_type_sound_detected
                    } else {
                        R.string.camera_archive_event_type_sound_record
                    },
                )
                motion.toBoolean() -> getString(
                    if (isJustDetected) {
                        R.string.camera_archive_event_type_motion_detected
                    } else {
                        R.string.camera_archive_event_type_motion_record
                    },
                )
                humanDetected.toBoolean() -> getString(R.string.camera_archive_event_type_human_record)
                // The face title is built by formatEventName from the face properties rather than
                // from a fixed string.
                faceRecognition.toBoolean() -> formatEventName(this@NotificationsUiMapper, faceProperties)
                else -> null
            }
            if (title != null) {
                return title
            }
        }
        return getString(R.string.camera_archive_event_type_unknown)
    }

    private fun NotificationsProperties?.toCameraTitleIcon(): Int {
        // Uses the same priority order as toCameraTitle, so the icon matches the title. The
        // question-mark icon is the fallback for null properties or no matching flag.
        if (this != null) {
            val icon = when {
                abnormalSound.toBoolean() -> R.drawable.ic_sound_record
                motion.toBoolean() -> R.drawable.ic_motion_record
                humanDetected.toBoolean() -> R.drawable.ic_human_record
                faceRecognition.toBoolean() -> R.drawable.ic_faces_record
                else -> null
            }
            if (icon != null) {
                return icon
            }
        }
        return R.drawable.ic_question_circle
    }

    private fun NotificationsProperties?.toCameraTitleColor(): Int? =
        if (this != null && faceRecognition.toBoolean()) R.color.text_negative else null

    /**
     * No placeholder icon is returned when a base64 preview exists. For the type checked by
     * isZentarixEvent, motion is tested before sound, and neither gives null. All other cameras
     * without a preview get the default placeholder.
     */
    private fun NotificationsEvent?.toCameraIcon() = when {
        this == null -> null
        base64PreviewHolder != null -> null
        isZentarixEvent() -> {
            when {
                data.properties?.motion.toBoolean() -> R.drawable.ic_notifications_motion
                data.properties?.abnormalSound.toBoolean() -> R.drawable.ic_notifications_sound
                else -> null
            }
        }
        else -> R.drawable.ic_placeholder_default
    }

    /**
     * A null or non-numeric deviceTypeId yields false instead of throwing.
     */
    private fun NotificationsEvent.isZentarixEvent() = data.deviceTypeId
        ?.toIntOrNull()
        ?.let { Device.isZentarixCameraType(it) }
        ?: false

    private fun iconTypeMapper(
        event: NotificationsEvent,
    ): Pair<Int, Int> {
        // Missing state or batteryLow properties count as false.
        val isProvidedTurnedOn = event.data.properties?.state ?: false
        val isBatteryLow = event.data.properties?.batteryLow ?: false

        // Offline status overrides everything else, and a low battery overrides any type-specific
        // status. So an online device with low battery always shows the low-battery pair, whatever
        // its type.
        return if (event.isOnline) {
            if (isBatteryLow) {
                R.drawable.ic_notifications_low_battery to R.string.device_low_battery
            } else {
                // toInt throws NumberFormatException on a non-numeric type id, unlike the
                // toIntOrNull in isZentarixEvent. A null id falls to the unknown branch.
                when (event.data.deviceTypeId?.toInt()) {
                    // Each numeric type branch picks between two icon and text pairs using one
                    // boolean property. Null properties take the second pair.
                    10035 -> {
                        if (isProvidedTurnedOn) {
                            R.drawable.ic_notifications_socket_active to R.string.notifications_status_bulb_on
                        } else {
                            R.drawable.ic_notifications_socket_inactive to R.string.notifications_status_bulb_off
                        }
                    }
                    10036 -> {
                        if (isProvidedTurnedOn) {
                            R.drawable.ic_notifications_bulb_active to R.string.notifications_status_bulb_on
                        } else {
                            R.drawable.ic_notifications_bulb_inactive to R.string.notifications_status_bulb_off
                        }
                    }
                    10038 -> {
                        if (event.data.properties?.motion == true) {
                            R.drawable.ic_notifications_motion_active to R.string.notifications_status_motion
                        } else {
                            R.drawable.ic_notifications_motion_inactive to R.string.notifications_status_no_motion
                        }
                    }
                    10014 -> {
                        // Here a missing closed flag counts as open, since only an explicit true
                        // selects the closed pair.
                        if (event.data.properties?.closed == true) {
                            R.drawable.ic_notifications_door_inactive to R.string.notifications_status_closed
                        } else {
                            R.drawable.ic_notifications_door_active to R.string.notifications_status_opened
                        }
                    }
                    10017 -> {
                        if (event.data.properties?.waterLeak == true) {
                            R.drawable.ic_notifications_water_active to R.string.notifications_status_water_leak
                        } else {
                            R.drawable.ic_notifications_water_inactive to R.string.notifications_status_water_leak_eliminated
                        }
                    }
                    10044 -> {
                        if (event.data.properties?.alarm1 == true) {
                            R.drawable.ic_notifications_smoke_active to R.string.notification_status_fire_smoke_detected
                        } else {
                            R.drawable.ic_notifications_smoke_inactive to R.string.notification_status_fire_smoke_not_detected
                        }
                    }
                    10047 -> {
                        if (event.data.properties?.alarm1 == true) {
                            R.drawable.ic_notifications_gas_active to R.string.notification_status_gas_detected
                        } else {
                            R.drawable.ic_notifications_gas_inactive to R.string.notification_status_gas_not_detected
                        }
                    }
                    // The door-opener type defers to getDoorOpenerEvent, which reads several call
                    // and door flags.
                    Device.KnownDeviceType.DOOR_OPENER.code -> {
                        getDoorOpenerEvent(event)
                    }
                    else -> {
                        R.drawable.ic_question_circle to R.string.camera_archive_event_type_unknown
                    }
                }
            }
        } else {
            R.drawable.ic_notifications_device_offline to R.string.notifications_status_device_offline
        }
    }

    /**
     * The first true flag wins, checked in this order: accepted, rejected, missed, door open, low
     * battery. Missed calls reuse the rejected icon. With no flag set, the offline icon is paired
     * with an empty string.
     */
    private fun getDoorOpenerEvent(event: NotificationsEvent): Pair<Int, Int> = when (event.data.deviceTypeId?.toInt()) {
        Device.KnownDeviceType.DOOR_OPENER.code -> {
            when {
                event.data.properties?.callAccepted == true -> {
                    R.drawable.ic_door_opener_event_call_accepted to R.string.door_opener_event_call_accepted
                }
                event.data.properties?.callRejected == true -> {
                    R.drawable.ic_door_opener_event_call_rejected to R.string.door_opener_event_call_rejected
                }
                event.data.properties?.callMissed == true -> {
                    R.drawable.ic_door_opener_event_call_rejected to R.string.door_opener_event_call_missed
                }
                event.data.properties?.doorOpen == true -> {
                    R.drawable.ic_door_opener_event_door_open to R.string.door_opener_event_door_open
                }
                event.data.properties?.doorOpenerBatteryLow == true -> {
                    R.drawable.ic_door_opener_event_low_battery to R.string.door_opener_event_low_battery
                }
                else -> {
                    R.drawable.ic_notifications_device_offline to R.string.empty
                }
            }
        }
        else -> {
            R.drawable.ic_question_circle to R.string.camera_archive_event_type_unknown
        }
    }

    companion object {
        /**
         * Used by dayEndMillis to move a timestamp to the last second of its day.
         */
        private const val MAX_HOUR = 23
        private const val MAX_MINUTE = 59
        private const val MAX_SECOND = 59

        /**
         * T and Z are quoted literals, so the zone is never printed. convertDateForFilter makes
         * the time UTC by subtracting the offset itself.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val TIME_FORMAT = "HH:mm"
        private const val DAY_MONTH_FORMAT = "d MMMM"
        private const val DAY_MONTH_YEAR_FORMAT = "d MMMM yyyy"
        private const val DAY_SHORT_MONTH_FORMAT = "d MMM"
        private const val DAY_SHORT_MONTH_YEAR_FORMAT = "d MMM yyyy"

        private const val CATEGORY_SECURITY = "security"
        private const val CATEGORY_LEAK = "leak"
        private const val CATEGORY_GAS = "gas"
        private const val CATEGORY_SMOKE = "smoke"

        /**
         * Public constant written in the same shape as strings produced with DATE_FORMAT.
         */
        const val DEFAULT_DATE_FROM = "1970-01-01T00:00:00Z"
    }
}
