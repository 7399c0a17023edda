package ru.telvolin.support_chat

import java.util.Calendar
import java.util.GregorianCalendar
import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.AppealStatusDto

/**
 * Контейнер с методами для преобразования DTO обращения в модель для отображения во view.
 */
class AppealMapper(private val dateTimeHelper: ChatDateTimeHelper) {

    // Порядковый номер обращения, увеличивается при каждом преобразовании
    private var idCounter = 0

    /**
     * Функция позволяет преобразовать список [AppealDto] в список [Appeal].
     *
     * @param appealsDto список обращений из сети
     */
    fun mapAppeals(appealsDto: List<AppealDto>): List<Appeal> {
        // idCounter is never reset, so it is unique per mapper instance. Mapping the same appeal
        // again gives it a new number.
        return appealsDto.map { appealDto ->

            // Парсинг времени
            val parsedCreateTime = dateTimeHelper.parseIsoTimestamp(appealDto.createDate)
            // Hour fields are added as milliseconds, so finishDate is always exactly 24 hours
            // after createDate, even across a DST change. For example, 10:00 becomes 10:00 on the
            // next day.
            val appealTime = GregorianCalendar().apply {
                // Время создания
                timeInMillis = parsedCreateTime
                // Время окончания обращения
                add(Calendar.HOUR_OF_DAY, 24)
            }

            Appeal(
                id = appealDto.id,
                number = appealDto.number,
                theme = appealDto.theme,
                createDate = parsedCreateTime,
                estimationDate = appealTime.timeInMillis,
                status = when (appealDto.status) {
                    // Exhaustive when: a new AppealStatusDto value must be mapped here before this
                    // compiles.
                    AppealStatusDto.NEED_CHECK   -> AppealStatus.NEED_CHECK
                    AppealStatusDto.IN_PROGRESS  -> AppealStatus.IN_PROGRESS
                    AppealStatusDto.RESOLVED     -> AppealStatus.RESOLVED
                },
                serviceName = appealDto.serviceName,
                closeDate = dateTimeHelper.parseIsoTimestampOrNull(appealDto.closeDate),
                terminationReasonCode = appealDto.terminationReasonCode,
                orderIndex = idCounter++,
                description = appealDto.description,
                singleIncident = appealDto.singleIncident,
                massIncident = appealDto.massIncident,
            )
        }
    }

    /**
     * Back from a list item to the stored form. The item's dates are days (dd.MM.yyyy, default
     * time zone); a close date the server sent as ISO is read as such.
     */
    fun toAppeal(item: AppealItem): Appeal = Appeal(
        id = item.id,
        number = item.number,
        theme = item.theme,
        createDate = parseDay(item.createDate),
        estimationDate = parseDay(item.estimationDate),
        status = item.status,
        serviceName = item.serviceName,
        closeDate = item.closeDate?.let(::parseDay),
        terminationReasonCode = item.terminationReasonCode,
        orderIndex = item.orderIndex,
        description = item.description,
        singleIncident = item.singleIncident,
        massIncident = item.massIncident,
    )

    private fun parseDay(date: String): Long =
        runCatching { java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.ROOT).apply { isLenient = false }.parse(date)!!.time }
            .getOrElse { dateTimeHelper.parseIsoTimestamp(date) }
}
