package ru.telvolin.sso.data

/**
 * CLEAR_ALL_COOKIES is the default used by SSOSettings.
 */
enum class SSOCookiePolicy {

    CLEAR_ONLY_SSO_COOKIES,

    // Очищаются все куки
    CLEAR_ALL_COOKIES

}
