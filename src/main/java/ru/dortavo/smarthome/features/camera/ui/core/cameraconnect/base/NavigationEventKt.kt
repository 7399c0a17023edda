/*
 * Adapts an existing Fragment or SupportAppScreen into a NavigationEvent. Both adapters ignore the
 * ResourcesProvider. The Fragment adapter wraps the same fragment instance in a new screen on each
 * call.
 */
@file:JvmName("NavigationEventKt")

package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base

import androidx.fragment.app.Fragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

fun Fragment.toNavigationEvent(): NavigationEvent = NavigationEvent { object : SupportAppScreen() {
    override fun getFragment(): Fragment = this@toNavigationEvent
}}

fun SupportAppScreen.toNavigationEvent(): NavigationEvent = NavigationEvent { this@toNavigationEvent }
