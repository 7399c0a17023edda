package ru.telvolin.support_chat.publicapi.interfaces

/**
 * Этот интерфейс доступен в этом модуле для внешних разработчиков<br></br>
 * Это интерфейс для логирования событий в компоненте, который реализуется в приложении интегрирующем компонент<br></br>
 */
interface ChatLogger {
    /**
     * Этот метод используется для логирования сообщения уровня ошибка в компоненте<br></br>
     * При передаче параметров с аргументами формат задается wildcard конструкцией { } в message<br></br>
     *
     * @param throwable ошибка
     * @param message описание события
     * @param tag тэг, указывающий на точку вхождения в коде
     * @param args массив значений при наличии аргументов в message
     */
    fun e(throwable: Throwable? = null, message: String? = null, tag: String? = null, vararg args: Any?)

    /**
     * Этот метод используется для логирования сообщения уровня warning в компоненте<br></br>
     * При передаче параметров с аргументами формат задается wildcard конструкцией { } в message<br></br>
     *
     * @param throwable ошибка
     * @param message описание события
     * @param tag тэг, указывающий на точку вхождения в коде
     * @param args массив значений при наличии аргументов в message
     */
    fun w(throwable: Throwable? = null, message: String? = null, tag: String? = null, vararg args: Any?)

    /**
     * Этот метод используется для логирования сообщения уровня info в компоненте<br></br>
     * При передаче параметров с аргументами формат задается wildcard конструкцией { } в message<br></br>
     *
     * @param throwable ошибка
     * @param message описание события
     * @param tag тэг, указывающий на точку вхождения в коде
     * @param args массив значений при наличии аргументов в message
     */
    fun i(throwable: Throwable? = null, message: String? = null, tag: String? = null, vararg args: Any?)

    /**
     * Этот метод используется для логирования сообщения уровня debug в компоненте<br></br>
     * При передаче параметров с аргументами формат задается wildcard конструкцией { } в message<br></br>
     *
     * @param throwable ошибка
     * @param message описание события
     * @param tag тэг, указывающий на точку вхождения в коде
     * @param args массив значений при наличии аргументов в message
     */
    fun d(throwable: Throwable? = null, message: String? = null, tag: String? = null, vararg args: Any?)
}
