/*
 * Implements Unc by first wiring its own dependencies and then observing the injected lifecycle
 * owner. setup clears Unc cookies through CookieHelper, and only in that callback does it create a
 * single UncView, optionally wipe WebView data and pass parent, extras and listener to the view.
 * When the owner is destroyed, the view is torn down and dropped and the observer is removed. The
 * class is also its own ViewModelStoreOwner, backed by a lazily created store.
 */
package ru.telvolin.push.unc

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import javax.inject.Inject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.alert.AlertActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.SdkCallback
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.unc.presentation.UncView
import ru.telvolin.push.unc.presentation.UncViewImpl
import ru.telvolin.push.unc.presentation.UncViewModel
import ru.telvolin.push.unc.utils.CookieHelper
import ru.telvolin.push.utils.runOnUiThread

class UncImpl : Unc, DefaultLifecycleObserver, ViewModelStoreOwner {

    @Inject
    lateinit var viewModel: UncViewModel

    @Inject
    lateinit var lifecycleOwner: LifecycleOwner
    private var uncView: UncView? = null

    init {
        // The component must exist before inject runs, because inject fills the lateinit fields
        // used below.
        SdkInjector.setupUncComponent(this)
        SdkInjector.inject(this)

        // lifecycleOwner is only available after inject, and observers are added on the main
        // thread.
        runOnUiThread {
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private val uncViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    override val viewModelStore: ViewModelStore
        get() = uncViewModelStore

    override val version: String
        get() = "1.0.1"

    @Deprecated("Deprecated in SDK", ReplaceWith("unreadCount(slaveId, callback)"))
    override fun unreadCount(callback: SdkCallback<Int>) {
        // If injection has not filled viewModel, the call returns and the callback is never
        // invoked.
        if (::viewModel.isInitialized) {
            viewModel.fetchUnreadCount(callback)
        }
    }

    override fun unreadCount(slaveId: String?, callback: SdkCallback<Int>) {
        if (::viewModel.isInitialized) {
            viewModel.fetchUnreadCount(slaveId, callback)
        }
    }

    private fun applyAppSettings(context: Context) {
        // Short-circuit evaluation means the repository is not read when settings are disabled.
        // The wipe covers all WebView storage and cookies, not only those of Unc.
        if (PushSdk.isSettingsEnabled() && UncSettingsRepositoryImpl(context).readClearCookies()) {
            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().removeAllCookies(null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The reference is cleared so that a later setup builds a new view, and removing the
        // observer stops further lifecycle events.
        uncView?.onDestroy()
        uncView = null
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onUserLogout() {
        if (::viewModel.isInitialized) {
            viewModel.onLogout()
        }
    }

    override fun setup(
        parent: ViewGroup,
        extras: Bundle?,
        onNavigationUpListener: Unc.OnNavigationUpListener?
    ) {

        // This runs only after Unc cookies are removed; one view is created and reused by repeated
        // setup calls until onDestroy clears it.
        val onCookieRemovedCallback = {
            if (uncView == null)
                uncView = UncViewImpl(lifecycleOwner, viewModel).also { it.onCreate() }

            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                applyAppSettings(parent.context)
                uncView?.onSetup(parent, extras, onNavigationUpListener)
            }
        }

        CookieHelper.removeUncCookies { onCookieRemovedCallback() }
    }

    override fun showAlertFeatureNotAvailable(context: Context) {
        AlertActivity.Builder(context).show()
    }
}
