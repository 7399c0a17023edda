package com.example.cashback_interface

import android.content.Context

import androidx.fragment.app.FragmentManager

/**
 * Contract for the cashback module. The open methods add fragments to the given FragmentManager,
 * with path choosing a specific screen; links clicked inside the module reach the handler set
 * through setDeeplinkHandler as strings.
 */
interface CashbackSdkInterface {

    /**
     * Инициализировать приложение.
     */
    fun initializeApp(context: Context)

    /**
     * Передать токен доступа пользователя.
     */
    fun callProvideAccessTokenSdk(accessToken: String)

    /**
     * @param accessTokenLambda - функция для получения токена доступа
     * **/
    fun provideAccessToken(accessTokenLambda: () -> Unit)

    /**
     * Показать флоу кэшбэк модуля.
     * @param fragmentManager - фрагмент менеджер, в который будут добавлены фрагменты
     */
    fun openCashbackEcoModule(
        fragmentManager: FragmentManager,
    )

    /**
     * Показать флоу кэшбэк модуля с deep link'ом.
     * @param fragmentManager - фрагмент менеджер, в который будут добавлены фрагменты
     * @param path - параметр, чтобы открыть конкретный экран
     */
    fun openCashbackDeeplink(
        fragmentManager: FragmentManager,
        path: String,
    )

    /**
     * Указать, что пользователь находится в роуминге.
     * @param isInRoaming - информация, что пользователь находится в роуминге.
     */
    fun showRoamingWarning(
        isInRoaming: Boolean,
    )

    /**
     * Задать обработчик ссылок внутри SDK.
     * @param deeplinkHandler - функция-лямбда, которая вызывается при клике на ссылки внутри SDK.
     */
    fun setDeeplinkHandler(deeplinkHandler: (String) -> Unit)
}
