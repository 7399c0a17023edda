/*
 * Lifecycle observer that sets the window's status bar colour back to the value given at
 * construction, but only on ON_DESTROY; all other events are ignored.
 */
package ru.telvolin.support_chat

import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StatusBarColorRestorer(
    private val window: Window,
    private val statusBarColor: Int
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            window.statusBarColor = statusBarColor
        }
    }

}
