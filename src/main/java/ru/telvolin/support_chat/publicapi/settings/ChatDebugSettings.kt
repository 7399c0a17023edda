package ru.telvolin.support_chat.publicapi.settings

/**
 * Этот класс доступен в этом модуле для внешних разработчиков<br></br>
 * Это класс, предназначеный для настройки дебаг-компонента<br></br>
 */
data class ChatDebugSettings(

    /**
     * Значение определяет, показывать ли при обычном открытии чата историю обращений
     */
    val isShowLoadHistory: Boolean = false,

    /**
     * Значение определяет, возникла ли ошибка загрузки истории
     */
    val isHistoryLoadingError: Boolean = false,

    /**
     * Значение определяет, возникла ли непредвиденная ошибка
     */
    val isUnknownError: Boolean = false,

    /**
     * Значение определяет, возникла ли ошибка загрузки обращений
     */
    val isAppealsLoadingError: Boolean = false,

    /**
     * Значение определяет, пуст ли список обращений
     */
    val isAppealsEmpty: Boolean = false,

    /**
     * Настройка имени системных сообщений по умолчанию
     */
    val systemUserName: String? = null,

    /**
     * Настройка имени промежуточного ответа от бота
     */
    val chatBotName: String? = null,

    /**
     * Настройка имени клиента
     */
    val clientName: String? = null,
) {

    /**
     * Written by hand, so a property added to the constructor is left out until it is added here
     * too. With defaults the result is ChatDebugSettings(isShowLoadHistory=false, …,
     * systemUserName=null, chatBotName=null, clientName=null), and a null name prints as the text
     * null.
     */
    override fun toString() = "ChatDebugSettings(" +
        "isShowLoadHistory=${isShowLoadHistory}, " +
        "isHistoryLoadingError=${isHistoryLoadingError}, " +
        "isUnknownError=${isUnknownError}, " +
        "isAppealsLoadingError=${isAppealsLoadingError}, " +
        "isAppealsEmpty=${isAppealsEmpty}, " +
        "systemUserName=${systemUserName}, " +
        "chatBotName=${chatBotName}, " +
        "clientName=${clientName})"
}
