/*
 * The appearance flag and colour passed to NavigationBarObserver are written back to the window on
 * ON_DESTROY, and every other lifecycle event is ignored, so it belongs on the lifecycle of the
 * screen that changes the bar. The deprecation warning is suppressed for
 * Window.navigationBarColor.
 */
package ru.telvolin.support_chat

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Восстанавливает вид и цвет навигационной панели при уничтожении экрана */
@Suppress("DEPRECATION")
class NavigationBarObserver(
    private val insetsController: WindowInsetsControllerCompat,
    private val lightNavigationBars: Boolean,
    private val window: Window,
    private val navigationBarColor: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            insetsController.isAppearanceLightNavigationBars = lightNavigationBars
            window.navigationBarColor = navigationBarColor
        }
    }
}
