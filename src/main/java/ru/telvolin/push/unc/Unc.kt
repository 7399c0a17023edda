package ru.telvolin.push.unc

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import ru.telvolin.push.sdk.SdkCallback

/**
 * Поддержка раздела Unc
 *
 */
interface Unc {

    /** Текущая версия Unc */
    val version: String

    /**
     * Метод вызывается при разлогинивании абонента
     */
    fun onUserLogout()

    /**
     * Метод для инициализации раздела Unc
     *
     * @param parent [ViewGroup], в который будет встроен раздел
     * @param extras [Bundle] дополнительные параметры раздела
     * @param onNavigationUpListener интерфейс обработчика навигации назад
     */
    fun setup(
        parent: ViewGroup,
        extras: Bundle?,
        onNavigationUpListener: OnNavigationUpListener? = null
    )

    /**
     * Интерфейс обработчика навигации назад
     */
    interface OnNavigationUpListener {
        /**
         * Вызывается при навигации назад из раздела
         */
        fun onNavigationUp()
    }

    /**
     * Метод для отображения алерта "Функция недоступна"
     */
    fun showAlertFeatureNotAvailable(context: Context)

    /**
     * Метод для получения количества непрочитанных записей в разделе Unc
     * @param callback Коллбек с результатом завершения операции и количеством непрочитанных записей
     */
    @Deprecated("Deprecated in SDK", ReplaceWith("unreadCount(slaveId, callback)"))
    fun unreadCount(callback: SdkCallback<Int>)

    /**
     * Метод для получения количества непрочитанных записей в разделе Unc для абонента
     * @param slaveId Идентификатор абонента
     * @param callback Коллбек с результатом завершения операции и количеством непрочитанных записей
     */
    fun unreadCount(slaveId: String?, callback: SdkCallback<Int>)

    companion object {

        /** Название приложения, для которого выполняется инициализация */
        internal var appName = ""

        internal fun create(uncClient: UncClient): Unc {
            appName = uncClient.appName
            return UncImpl()
        }
    }
}
