/*
 * Serves chat history from hard-coded payload lists instead of a network, through the
 * ChatRemoteSource interface. Both loaders use the same gate. A missing ChatDebugSettings gives an
 * empty success. isHistoryLoadingError gives a ServerError. A false isShowLoadHistory gives an
 * empty success. Only when none of these apply are PayloadDto lists built and passed through
 * MessageMapper.mapPayloadsToMessages. loadInitialHistory returns a fixed set of message kinds
 * with literal timestamps, while loadPreviousHistory returns a short conversation whose timestamps
 * come from MockAppealsProvider.formatDaysAgo. The only mutable state is pageIndex, which
 * loadPreviousHistory reads for every timestamp and advances after each non-empty page; neither
 * method reads chatId.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.AnswerOptionDto
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.data.network.dto.FileInfoDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.QuestionTypeDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.SuggestionDto
import ru.telvolin.support_chat.data.network.dto.SuggestionTypeDto
import ru.telvolin.support_chat.data.network.dto.SurveyInfoDto
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings
import java.util.UUID

/**
 * Each instance owns its own pageIndex, so two instances page independently, while one instance
 * used for several chats moves a single counter for all of them. The settings flags are read on
 * every call rather than cached at construction, so whatever the settings object returns at call
 * time decides the branch.
 */
class MockChatHistorySource(
    private val mockDateSource: MockAppealsProvider,
    private val debugSettings: ChatDebugSettings?,
    private val mapper: MessageMapper
) : ChatRemoteSource {

    /**
     * Starts at 1, so the first previous-history page passes 1 to formatDaysAgo, the second passes
     * 2, and so on. Only loadPreviousHistory changes it, and nothing resets it. loadInitialHistory
     * leaves it as it is, so reloading the initial history after paging does not restart the page
     * shift.
     */
    private var pageIndex: Int = 1

    /**
     * Builds a new list on every call, so each call yields fresh random UUIDs and no id repeats
     * across calls. Anything that matches messages by id sees a reload as entirely new messages.
     * The result is whatever the mapper returns for the full list, with no paging and no use of
     * pageIndex.
     */
    override suspend fun loadInitialHistory(chatId: String): ServerResult {
        // Shadows the property with a non-null local. A null settings object is treated like the
        // history flag being off: an empty success, not an error, so a source built without debug
        // settings shows no history rather than failing.
        val debugSettings = debugSettings ?: return ServerResult.ServerSuccess(emptyList())
        // Checked before isShowLoadHistory, so when both flags are true the error wins and no
        // payloads are built.
        if (debugSettings.isHistoryLoadingError) {
            // Returned without building or mapping any payload, so the mapper is never called on
            // this path.
            return ServerResult.ServerError(WrappedException(null))
        } else {
            // With this flag off the method still reports success, only with an empty list, so a
            // caller can tell this case from the error branch only by the ServerResult subtype.
            val historyState = debugSettings.isShowLoadHistory
            // Only with this flag on are payloads built. Every entry gets a new UUID string and a
            // literal sendAt, and none of them depends on chatId or pageIndex.
            if (historyState) {
                // Builds 36 payloads in a fixed order. They cover plain client and operator texts,
                // system command texts, and a long operator text holding links and contacts in
                // several shapes. Next come eleven operator file messages and the same eleven
                // files from the client, then one payload with a null sender and one with a null
                // type. The list ends with a survey, an HTML-formatted text and a bot suggestion
                // set. The client file copies share names, links and sizes with the operator ones
                // but carry DELIVERED instead of READ.
                val testPayloads = listOf(
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Добрый день!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T04:35:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.SYSTEM,
                        text = "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                        type = MessageTypeDto.COMMAND,
                        status = MessageStatusDto.DELIVERED,
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                        sendAt = "2022-07-14T04:35:40.935Z"
                    ),

                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Решение уже близко.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T05:00:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее проблему в самых подробных деталях, чтобы служба поддержки смогла оперативно разобраться с проблемой",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-07-14T05:04:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее решение проблемы в самых подробных деталях, чтобы пользователь был в курсе предпринимаемых действий по решению проблемы",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T05:05:38.935Z"
                    ),

                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.SYSTEM,
                        text = "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                        type = MessageTypeDto.COMMAND,
                        status = MessageStatusDto.DELIVERED,
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                        sendAt = "2022-07-14T06:44:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Решение уже близко.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T07:46:40.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Опишите, пожалуйста, проблему подробнее.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T07:46:41.935Z"
                    ),

                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Оооооооочень большое многострочное сообщение, подробно описывающее решение проблемы в самых подробных деталях, чтобы пользователь был в курсе предпринимаемых действий по решению проблемы\n" +
                            "Перейти на www.operator.example\n" +
                            "Перейти на operator.example\n" +
                            "Перейти на https://moskva.operator.example/personal\n" +
                            "Перейти на <a href=\"https://moskva.operator.example/personal\">Портал Оператора</a>\n" +
                            "Диплинк - <a href=\"myapp://action/screen?screen_id=08a93300-5f7b-11e4-9803-0800200c9a66&tab=0\"> нажав на название тарифа</a>\n" +
                            "88001234567\n" +
                            "+7(916)1234567\n" +
                            "Напишите на адрес address@example.com\n" +
                            "Чтобы не пропустить ответ от оператора, включите уведомления в <a href=\"openType=settingsPush\">настройках</a> вашего телефона",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:55:38.935Z"
                    ),

                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "Document.doc",
                            downloadLink = "https://files.example/uploading/Document.doc",
                            size = 567
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:56:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "Document.docx",
                            downloadLink = "https://files.example/uploading/Document.docx",
                            size = 567
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:56:39.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "Book.pdf",
                            downloadLink = "https://files.example/uploading/Book.pdf",
                            size = 78800
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:57:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "table.xls",
                            downloadLink = "https://files.example/uploading/table.xls",
                            size = 5560000
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:58:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "very_long_file_name_that_does_not_fit.xlsx",
                            downloadLink = "https://files.example/uploading/very_long_file_name_that_does_not_fit.xlsx",
                            size = 1024000
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T12:59:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "file.csv",
                            downloadLink = "https://files.example/uploading/file.csv",
                            size = 1024000
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-09-14T12:59:39.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "File.txt",
                            downloadLink = "https://files.example/uploading/File.txt",
                            size = 128000
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T13:01:38.935Z"
                    ),

                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745.bmp",
                            downloadLink = "https://cms.developers.operator.example/support-api/v1/uploads/605a03116322aa09b2e9ee64",
                            size = 9875000
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T13:03:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.gif",
                            downloadLink = "https://cms.developers.operator.example/support-api/v1/uploads/6319d7ccd568117b35160062",
                            size = 1234000
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T13:04:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.png",
                            downloadLink = "https://cms.developers.operator.example/support-api/v1/uploads/5f7f3a5d39336169390bc83b",
                            size = 456000
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-07-14T13:05:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.jpeg",
                            downloadLink = "https://cms.developers.operator.example/support-api/v1/uploads/6320a00b7332140948c7edb6",
                            size = 3456000
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-10-14T12:56:40.935Z"
                    ),

                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "Document.doc",
                            downloadLink = "https://files.example/uploading/Document.doc",
                            size = 567
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T12:56:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "Document.docx",
                            downloadLink = "https://files.example/uploading/Document.docx",
                            size = 567
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T12:56:39.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "Book.pdf",
                            downloadLink = "https://files.example/uploading/Book.pdf",
                            size = 78800
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T12:57:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "table.xls",
                            downloadLink = "https://files.example/uploading/table.xls",
                            size = 5560000
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T12:58:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "very_long_file_name_that_does_not_fit.xlsx",
                            downloadLink = "https://files.example/uploading/very_long_file_name_that_does_not_fit.xlsx",
                            size = 1024000
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T12:59:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "file.csv",
                            downloadLink = "https://files.example/uploading/file.csv",
                            size = 1024000
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T12:59:39.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "File.txt",
                            downloadLink = "https://files.example/uploading/File.txt",
                            size = 128000
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T13:01:38.935Z"
                    ),

                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745.bmp",
                            downloadLink = "https://cms.developers.operator.example/support-api/v1/uploads/605a03116322aa09b2e9ee64",
                            size = 9875000
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T13:03:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.gif",
                            downloadLink = "https://cms.developers.operator.example/support-api/v1/uploads/6319d7ccd568117b35160062",
                            size = 1234000
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T13:04:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.png",
                            downloadLink = "https://cms.developers.operator.example/support-api/v1/uploads/5f7f3a5d39336169390bc83b",
                            size = 456000
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T13:05:38.935Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = null,
                        type = MessageTypeDto.FILE,
                        fileInfo = FileInfoDto(
                            originalFilename = "101438745-cat-conjunctivitis-causes.jpeg",
                            downloadLink = "https://cms.developers.operator.example/support-api/v1/uploads/6320a00b7332140948c7edb6",
                            size = 3456000
                        ),
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-08-14T13:06:38.935Z"
                    ),

                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = null,
                        text = "Неподдерживаемый отправитель",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-09-11T13:37:13.037Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Неподдерживаемый тип сообщения",
                        type = null,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = "2022-09-11T13:37:14.088Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.SYSTEM,
                        text = null,
                        type = MessageTypeDto.SURVEY,
                        status = MessageStatusDto.DELIVERED,
                        surveyInfo = SurveyInfoDto(
                            answers = listOf(
                                AnswerOptionDto(value = "1", "first"),
                                AnswerOptionDto(value = "2", title = "second")
                            ),
                            questionType = QuestionTypeDto.NPS,
                            questionNumber = 1,
                            questionQuantity = 1
                        ),
                        sendAt = "2022-10-19T13:30:15.088Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        // Text with HTML markup: bold, underline, strikethrough, italic, lists and a horizontal rule
                        text = buildString {
                            // The HTML is assembled one fragment per append, and none of the
                            // fragments contains a newline character, so every visible line break
                            // in this message comes from a br tag.
                            append("<b>")
                            append("Только")
                            append("</b>")
                            append(" с ")
                            // The underline covers only the first part of a word, and the next
                            // append continues that word with no space, so the tag closes in the
                            // middle of a word.
                            append("<u>")
                            append("микро")
                            append("</u>")
                            // The trailing space inside this fragment is the only separator before
                            // the next append; removing it would join the two words.
                            append("форматированием ")
                            append("можно узнать в чём отличие:")
                            // Starts a hand-written list in which each line is a Unicode escape
                            // followed by text and separated by br tags, with no list markup at
                            // all.
                            append("<br>")
                            append("\u2022 БИТ от")
                            append("<br>")
                            append("\u2022 СУПЕРБИТ")
                            append("<br>")
                            // A real unordered list in ul and li markup follows directly after the
                            // hand-written one, so both ways of writing a list appear in the same
                            // message.
                            append("<ul>")
                            append("<li>")
                            append("Проверка списка")
                            append("</li>")
                            append("<li>")
                            append("Второй элемент")
                            append("</li>")
                            append("</ul>")
                            // A br tag directly after the closing ul; how much vertical space this
                            // adds depends on how the renderer spaces block elements.
                            append("<br>")
                            // Strikethrough. Throughout this builder, every tag that is opened is
                            // closed in reverse order, so the markup is well-formed pairs apart
                            // from the void br and hr tags.
                            append("<s>")
                            append("Я не знаю")
                            append("</s>")
                            append("<br>")
                            // Two br tags in a row leave an empty line between the strikethrough
                            // text and the numbered lines below.
                            append("<br>")
                            // The numbering here is literal text, "1. " and later "2. ", not ol
                            // markup; the real ordered list comes after these two lines.
                            append("1. ")
                            // Italic covers only the word before the separator.
                            append("<i>")
                            append("БИТ")
                            append("</i>")
                            // Both numbered lines use a Unicode escape as the separator. Kotlin
                            // resolves escapes at compile time, so the resulting string holds the
                            // character itself, not the escape sequence.
                            append(" \u2013 Выгодный пакет интернета на сутки использования (75 мегабайтов)")
                            append("<br>")
                            append("2. ")
                            // Underline opens outside bold, and the two closing appends below
                            // close bold first and underline second, giving nested formatting on a
                            // single word.
                            append("<u>")
                            append("<b>")
                            append("СУПЕРБИТ")
                            append("</b>")
                            append("</u>")
                            append(" \u2013 Три гигабайта на месяц использования")
                            append("<br>")
                            // A real ordered list with the same two item texts as the unordered
                            // list above, so the two kinds of list markup appear with identical
                            // content.
                            append("<ol>")
                            append("<li>")
                            append("Проверка списка")
                            append("</li>")
                            append("<li>")
                            append("Второй элемент")
                            append("</li>")
                            // No br follows the closing ol; the next text is appended straight
                            // after the closing tag.
                            append("</ol>")
                            append("Текст до тега hr")
                            // hr is a void tag with no closing pair, and there is text on both
                            // sides of it.
                            append("<hr>")
                            // Last fragment. buildString returns the accumulated text when the
                            // lambda ends, and that string becomes this payload's text.
                            append("Текст после тега hr")
                        },
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = "2022-10-19T13:31:15.088Z"
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.BOT,
                        text = null,
                        type = MessageTypeDto.SUGGESTION,
                        suggestions = listOf(
                            SuggestionDto(
                                type = SuggestionTypeDto.TEXT,
                                text = "Добрый день, я чат бот, задайте свой вопрос",
                                link = null
                            ),
                            SuggestionDto(
                                type = SuggestionTypeDto.TEXT,
                                text = "Или выберете один из предложенных вариантов",
                                link = null
                            ),
                            SuggestionDto(
                                type = SuggestionTypeDto.BUTTON,
                                text = "Тарифы",
                                link = null
                            ),
                            SuggestionDto(
                                type = SuggestionTypeDto.BUTTON,
                                text = "C\u0412\u042f\u0417\u042c",
                                link = null
                            ),
                            SuggestionDto(
                                type = SuggestionTypeDto.BUTTON,
                                text = "домашний интернет и тв",
                                link = null
                            ),
                            SuggestionDto(
                                type = SuggestionTypeDto.INLINEBUTTON,
                                text = "Позвонить",
                                link = "88000000000"
                            ),
                            SuggestionDto(
                                type = SuggestionTypeDto.INLINEBUTTON,
                                text = "email",
                                link = "info@operator.example"
                            ),
                            SuggestionDto(
                                type = SuggestionTypeDto.INLINEBUTTON,
                                text = "link",
                                link = "ya.ru"
                            ),
                        ),
                        status = MessageStatusDto.READ,
                        sendAt = "2022-10-19T13:32:15.088Z"
                    ),
                )
                // The whole list goes to the mapper in one call, in the order declared. This
                // includes the survey, with two answer options and questionNumber and
                // questionQuantity both 1, and the bot suggestion set. In that set only the
                // INLINEBUTTON entries carry a non-null link, while the TEXT and BUTTON entries
                // have null links. The first AnswerOptionDto passes a named value and then a
                // positional title, which Kotlin accepts only because value is the first
                // parameter.
                return ServerResult.ServerSuccess(mapper.mapPayloadsToMessages(testPayloads))
            } else return ServerResult.ServerSuccess(emptyList())
        }
    }

    /**
     * Returns one page of eight older messages per call, rebuilt each time with fresh UUIDs and
     * timestamps shifted by pageIndex. Its guards match loadInitialHistory. Because they return
     * before the increment, an error result, missing settings or the flag being off leaves
     * pageIndex unchanged. As long as the mapper returns messages, every call with the flag on
     * yields another page; there is no end condition.
     */
    override suspend fun loadPreviousHistory(chatId: String): ServerResult {
        // Null settings give an empty success here too, so the caller sees no older messages
        // rather than an error, and the counter stays where it is.
        val debugSettings = debugSettings ?: return ServerResult.ServerSuccess(emptyList())
        // The error flag is checked first, as in loadInitialHistory, so it hides history even when
        // isShowLoadHistory is true.
        if (debugSettings.isHistoryLoadingError) {
            // Returns before any formatDaysAgo call and before the increment. After the error flag
            // is cleared, the next page therefore uses the same pageIndex it would have used
            // before the error.
            return ServerResult.ServerError(WrappedException(null))
        } else {
            // This is the same flag that gates loadInitialHistory, so both loaders are switched on
            // and off together.
            val historyState = debugSettings.isShowLoadHistory
            // With the flag off the result is an empty success, the same as for null settings, and
            // no state changes.
            if (historyState) {
                // Each of the eight timestamps comes from a literal template string and the
                // current pageIndex, read once per payload while the list is built. pageIndex does
                // not change during construction, so every entry on one page gets the same shift.
                // For example, the first call passes 1 with each template, the next non-empty call
                // passes 2, and the third passes 3. What formatDaysAgo returns for a given pair is
                // up to MockAppealsProvider.
                val testPayloads = listOf(
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Добрый день!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = mockDateSource.formatDaysAgo("2022-05-14T12:44:38.935Z", pageIndex)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.SYSTEM,
                        text = "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                        type = MessageTypeDto.COMMAND,
                        status = MessageStatusDto.DELIVERED,
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                        sendAt = mockDateSource.formatDaysAgo("2022-05-14T12:44:40.935Z", pageIndex)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Нужна помощь!",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = mockDateSource.formatDaysAgo("2022-05-14T12:44:42.935Z", pageIndex)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Добрый день! Уже работаем над вопросом.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = mockDateSource.formatDaysAgo("2022-05-14T12:46:38.935Z", pageIndex)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Решение уже близко.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = mockDateSource.formatDaysAgo("2022-05-14T12:46:40.935Z", pageIndex)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Опишите, пожалуйста, проблему подробнее.",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = mockDateSource.formatDaysAgo("2022-05-14T12:46:41.935Z", pageIndex)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.CLIENT,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее проблему в самых подробных деталях, чтобы служба поддержки смогла оперативно разобраться с проблемой",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.DELIVERED,
                        sendAt = mockDateSource.formatDaysAgo("2022-05-14T12:49:38.935Z", pageIndex)
                    ),
                    PayloadDto(
                        id = UUID.randomUUID().toString(),
                        from = Sender.OPERATOR,
                        text = "Старое сообщение: Оооооооочень большое многострочное сообщение, подробно описывающее решение проблемы в самых подробных деталях, чтобы пользователь был в курсе предпринимаемых действий по решению проблемы",
                        type = MessageTypeDto.TEXT,
                        status = MessageStatusDto.READ,
                        sendAt = mockDateSource.formatDaysAgo("2022-05-14T12:55:38.935Z", pageIndex)
                    ),
                )
                // Mapping happens before the counter is touched, so the decision to advance rests
                // on the mapper's output rather than on the payload count, which is always eight
                // here.
                val messages = mapper.mapPayloadsToMessages(testPayloads)
                // Each non-empty page shifts the next page's dates further back
                if (messages.isNotEmpty()) {
                    // Advances only after a non-empty result. If the mapper drops all eight
                    // payloads, the counter stays and the next call repeats the same shift. For
                    // example, starting at 1, three successful calls leave it at 4, and the fourth
                    // page is built with 4.
                    pageIndex++
                }
                // The page returned was built with the value from before the increment; the new
                // value applies only to the next call.
                return ServerResult.ServerSuccess(messages)
            } else return ServerResult.ServerSuccess(emptyList())
        }
    }

}
