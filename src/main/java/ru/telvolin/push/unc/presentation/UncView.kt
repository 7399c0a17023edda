package ru.telvolin.push.unc.presentation

import android.os.Bundle
import android.view.ViewGroup
import ru.telvolin.push.unc.Unc

/** The notification centre's screen inside the app's container. */
interface UncView {
    fun onCreate()
    fun onSetup(parent: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?)
    fun onDestroy()
}
