/*
 * Supplies fixed sample appeal lists as AppealDto values, with every timestamp string produced
 * through the injected ChatDateTimeHelper. getAppeals rebuilds three hard-coded lists on each call
 * and returns one of them chosen by a nullable filter number. Its entries are written with the
 * named arguments of the private AppealDto factory at the end of the file, which moves address,
 * appealSubject and topicName into the DTO's number, theme and serviceName. A few creation times
 * are formatted from fixed millisecond values, and the rest from the current moment. formatDaysAgo
 * stands apart: it parses a timestamp string, moves it back by whole calendar days and formats it
 * again.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.AppealStatusDto
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The only field is the helper, so neither method keeps state between calls and any order of calls
 * gives the same kind of result.
 */
class MockAppealsProvider(private val dateTimeHelper: ChatDateTimeHelper) {

    /**
     * Moves a parsed timestamp back by whole calendar days and returns it in the helper's UTC
     * format, e.g. days = 3 on a moment of the 10th gives the 7th at the same local time of day; a
     * negative days moves the moment forward, and zero returns the input re-formatted.
     */
    fun formatDaysAgo(dateString: String, days: Int): String {
        // Any failure on a string the helper can't parse comes out of parseIsoTimestamp, since
        // nothing here catches it.
        val ctmTimestamp = dateTimeHelper.parseIsoTimestamp(dateString)
        // GregorianCalendar() starts at the current moment in the default time zone; setting
        // timeInMillis replaces that moment, so only the zone is kept and it decides where day
        // boundaries fall.
        val calendar = GregorianCalendar().apply {
            timeInMillis = ctmTimestamp
            // Adding to DAY_OF_MONTH rolls over month and year, e.g. 2 days back from 1 March
            // gives 27 February, or 28 February in a leap year, and it keeps local clock time, so
            // across a daylight-saving change the UTC result is not an exact multiple of 24 hours.
            add(Calendar.DAY_OF_MONTH, -days)
        }
        // The calendar's instant is formatted again, so the output zone follows the helper's
        // formatter and not the calendar's zone.
        return dateTimeHelper.formatIsoUtc(calendar.timeInMillis)
    }

    /**
     * All three lists are built on every call, so entries stamped with the current time differ
     * between calls.
     */
    fun getAppeals(filterIDS: Int?): List<AppealDto> {
        // Ten entries with ids "1" to "10": two IN_PROGRESS, five RESOLVED and three NEED_CHECK.
        // Ids 1 and 2 have creation times from fixed values and so match across calls; the rest
        // take the current moment, id 7 through Calendar.getInstance() and the others through
        // TimeFormatter.formatCurrentTime. The address strings, which become the DTO number, run
        // from 6 to 25 digits. theme, systemName and isViewed are passed but dropped by the
        // factory.
        val appeals1 = listOf(
            AppealDto(
                id = "1",
                address = "10045678901234",
                appealSubject = "Тарифы и услуги",
                createdAt = dateTimeHelper.formatIsoUtc(999999L),
                status = AppealStatusDto.IN_PROGRESS,
                topicName = "KION",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "2",
                address = "1004567890123",
                appealSubject = "Вопрос по продлению подписки",
                createdAt = dateTimeHelper.formatIsoUtc(1111111L),
                status = AppealStatusDto.RESOLVED,
                topicName = "MTS_Music",
                theme = TimeFormatter.formatCurrentTime(dateTimeHelper),
                systemName = "Почтой РФ",
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "3",
                address = "100456789012",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.NEED_CHECK,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "4",
                address = "10045678901",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = "Почтой РФ",
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "5",
                address = "1004561234567891012345678",
                appealSubject = "Очень длинный заголовок, Очень длинный заголовок, Очень длинный заголовок",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.NEED_CHECK,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "6",
                address = "1004567890123456",
                appealSubject = "Роуминг тут",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.NEED_CHECK,
                topicName = "MY_MTS",
                theme = null,
                systemName = "",
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "7",
                address = "100456",
                appealSubject = "Роуминг",
                createdAt = dateTimeHelper.formatIsoUtc(Calendar.getInstance().timeInMillis),
                status = AppealStatusDto.IN_PROGRESS,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "8",
                address = "100456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "9",
                address = "100456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "10",
                address = "100456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            )
        )

        // Same shape as the first list, with ids "11" to "20" and addresses whose first digit is
        // 2, so the status counts are again two, five and three. Here id 14 takes the current
        // moment through Calendar.getInstance() and id 17 through TimeFormatter.formatCurrentTime,
        // the reverse of ids 4 and 7. The ids don't overlap the first list, so lists joined by a
        // caller keep unique ids.
        val appeals2 = listOf(
            AppealDto(
                id = "11",
                address = "20045678901234",
                appealSubject = "Тарифы и услуги",
                createdAt = dateTimeHelper.formatIsoUtc(999999L),
                status = AppealStatusDto.IN_PROGRESS,
                topicName = "KION",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "12",
                address = "2004567890123",
                appealSubject = "Вопрос по продлению подписки",
                createdAt = dateTimeHelper.formatIsoUtc(1111111L),
                status = AppealStatusDto.RESOLVED,
                topicName = "MTS_Music",
                theme = TimeFormatter.formatCurrentTime(dateTimeHelper),
                systemName = "Почтой РФ",
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "13",
                address = "200456789012",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.NEED_CHECK,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "14",
                address = "20045678901",
                appealSubject = "Роуминг",
                createdAt = dateTimeHelper.formatIsoUtc(Calendar.getInstance().timeInMillis),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = "Почтой РФ",
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "15",
                address = "2004561234567891012345678",
                appealSubject = "Очень длинный заголовок, Очень длинный заголовок, Очень длинный заголовок",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.NEED_CHECK,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "16",
                address = "2004567890123456",
                appealSubject = "Роуминг тут",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.NEED_CHECK,
                topicName = "MY_MTS",
                theme = null,
                systemName = "",
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "17",
                address = "200456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.IN_PROGRESS,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "18",
                address = "200456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "19",
                address = "200456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "20",
                address = "200456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            )
        )

        // Seven entries with ids "21" to "27" and addresses whose first digit is 3: two
        // IN_PROGRESS, three RESOLVED and two NEED_CHECK. This list has no counterpart of the
        // 16-digit entry with an empty systemName. Id 22 takes its theme through
        // Calendar.getInstance(), but the factory drops that value, so it never reaches the DTO.
        val appeals3 = listOf(
            AppealDto(
                id = "21",
                address = "30045678901234",
                appealSubject = "Тарифы и услуги",
                createdAt = dateTimeHelper.formatIsoUtc(999999L),
                status = AppealStatusDto.IN_PROGRESS,
                topicName = "KION",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "22",
                address = "3004567890123",
                appealSubject = "Вопрос по продлению подписки",
                createdAt = dateTimeHelper.formatIsoUtc(1111111L),
                status = AppealStatusDto.RESOLVED,
                topicName = "MTS_Music",
                theme = dateTimeHelper.formatIsoUtc(Calendar.getInstance().timeInMillis),
                systemName = "Почтой РФ",
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "23",
                address = "300456789012",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.NEED_CHECK,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "24",
                address = "30045678901",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = "Почтой РФ",
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "25",
                address = "3004561234567891012345678",
                appealSubject = "Очень длинный заголовок, Очень длинный заголовок, Очень длинный заголовок",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.NEED_CHECK,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "26",
                address = "300456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.IN_PROGRESS,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            ),
            AppealDto(
                id = "27",
                address = "300456",
                appealSubject = "Роуминг",
                createdAt = TimeFormatter.formatCurrentTime(dateTimeHelper),
                status = AppealStatusDto.RESOLVED,
                topicName = "MY_MTS",
                theme = null,
                systemName = null,
                isViewed = true,
                isEnabled = false
            )
        )

        // A null filter selects the first list; 2 and 3 select the others, anything else yields nothing.
        return when (filterIDS) {
            // All three lists have been built by this point, so whichever branch runs, the other
            // two are built and then thrown away.
            null -> appeals1
            // Returns ids 11 to 20.
            2 -> appeals2
            // Returns ids 21 to 27. There is no branch for 1, so filterIDS = 1 falls through to
            // the empty list and not to the first list, as does 0 or any negative number.
            3 -> appeals3
            else -> emptyList()
        }
    }
}

/**
 * Builds a mock appeal in the fields of [AppealDto]: address is the appeal number, appealSubject its
 * theme, topicName the service. The mock's own theme, systemName, isViewed and isEnabled have no
 * field in the DTO and are left out; close date, termination code and incident flags stay unset.
 */
@Suppress("UNUSED_PARAMETER")
private fun AppealDto(
    id: String,
    address: String,
    appealSubject: String,
    createdAt: String,
    status: AppealStatusDto,
    topicName: String,
    theme: String?,
    systemName: String?,
    isViewed: Boolean,
    isEnabled: Boolean
): AppealDto = AppealDto(
    id = id,
    number = address,
    theme = appealSubject,
    createDate = createdAt,
    status = status,
    serviceName = topicName,
    closeDate = null,
    terminationReasonCode = null,
    singleIncident = null,
    massIncident = null
)
