/*
 * Keeps a bottom sheet's content clear of the soft keyboard between onStart and onStop. On Android
 * R and later, it pads the bottom of the fragment view from an insets listener. On older versions,
 * it sets the window to adjust-resize on start and to adjust-pan on stop. The fragment is held
 * weakly, so each callback does nothing once it is gone.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.resize

import android.os.Build
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.lang.ref.WeakReference

class AdjustResizeLifecycleObserverWorkaround(
    private val fragmentWeak: WeakReference<BottomSheetDialogFragment>
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val fragment = fragmentWeak.get() ?: return
        val window = fragment.activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fragment.view?.let { view ->
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, _ ->
                    val rootInsets = v.rootWindowInsets
                    val bottomKeyboard =
                        rootInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    val bottomNavigationBar =
                        rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    // The padding is the keyboard inset minus the navigation bar inset, and only
                    // applies while the keyboard shows. For example, 900 and 120 give 780, and a
                    // hidden keyboard gives 0.
                    val paddingBottom = (bottomKeyboard - bottomNavigationBar).takeIf { bottomKeyboard > 0 }

                    v.setPadding(
                        v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom ?: 0
                    )

                    // Returning CONSUMED keeps these insets from reaching child views.
                    return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
                }
            }
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val fragment = fragmentWeak.get() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val view = fragment.view ?: return
            view.setOnApplyWindowInsetsListener(null)
        } else {
            fragment.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

}
