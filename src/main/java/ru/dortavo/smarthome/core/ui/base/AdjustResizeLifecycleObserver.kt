/*
 * Lifecycle observer that lets a fragment's root view pad itself around the keyboard and system
 * bars while the fragment is started, and undoes this when it stops. The fragment is held weakly,
 * so the observer does not keep it alive. Each callback returns without changes if the fragment,
 * activity or window is already gone. onStart and onStop act as a pair: on API 30+ one installs an
 * insets listener and turns decor fitting off, the other removes the listener and restores decor
 * fitting; on older versions they switch the soft input mode.
 */
package ru.dortavo.smarthome.core.ui.base

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.dortavo.smarthome.core.ui.navigation.SystemBarsOffsetHandler

/**
 * Координация [WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE] и edge-to-edge при открытии IME.
 * На Android 11+ нижний inset берётся из [WindowInsetsCompat.Type.ime], при скрытой клавиатуре — [WindowInsetsCompat.Type.navigationBars].
 * Если активити ([NetworkStateUiContainer]) показывает состояние сети, верхний inset фиксируется текущим [View.getPaddingTop], иначе — statusBars из API.
 */
class AdjustResizeLifecycleObserver(
    private val fragmentWeak: WeakReference<Fragment>,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val fragment = fragmentWeak.get() ?: return
        val activity = fragment.activity ?: return
        val window = activity.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val rootView = fragment.view ?: return
            // The listener replaces any listener already on the root view and reruns on every
            // insets dispatch; left and right padding stay unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navigationBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val networkHost = fragment.activity as? NetworkStateUiContainer
                val networkVisible = networkHost?.isNetworkStateVisible() == true
                val statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val topPad = if (networkVisible) v.paddingTop else statusTop
                // For example, with a 900px keyboard and a 48px navigation bar the bottom padding
                // is 900; once the keyboard hides it becomes 48.
                val bottomPad = if (imeBottom != 0) imeBottom else navigationBottom
                v.setPadding(v.paddingLeft, topPad, v.paddingRight, bottomPad)
                // Returning CONSUMED stops these insets from reaching child views, so they do not
                // add their own padding on top of this one.
                WindowInsetsCompat.CONSUMED
            }
            // The window no longer fits system windows itself, so content draws behind the bars
            // and only this listener's padding keeps it clear.
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val fragment = fragmentWeak.get() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val rootView = fragment.view
            rootView?.setOnApplyWindowInsetsListener(null)
            val bottomSheetHost = fragment as? SystemBarsOffsetHandler
            val systemBarsFits = bottomSheetHost?.fitsSystemBars == true
            // Decor fitting comes back on unless the fragment implements SystemBarsOffsetHandler
            // with fitsSystemBars true; a fragment that does not implement it gets true.
            fragment.activity?.window?.setDecorFitsSystemWindows(!systemBarsFits)
        } else {
            @Suppress("DEPRECATION")
            fragment.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }
}
