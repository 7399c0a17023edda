package ru.telvolin.profile.ui.common

/** A screen with its own back history (e.g. a web page). */
interface BackNavigable {
    fun canGoBack(): Boolean
    fun goBack()
}
