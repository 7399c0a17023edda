/*
 * Holds the process-wide Dagger graph for the SDK. setupSdkComponent builds the root SdkComponent
 * and signals readiness on isReady. The other setup methods derive the Nspk, browser and Unc
 * subcomponents from that root, each bound to a ViewModelStoreOwner. Each inject overload forwards
 * to either the root or one subcomponent and returns null without injecting when that component
 * has not been built. Order matters: a subcomponent setup run before setupSdkComponent leaves that
 * subcomponent null, and injection routed to it then does nothing.
 */
package ru.telvolin.push.di

import android.content.Context

import androidx.lifecycle.ViewModelStoreOwner

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.telvolin.push.data.domain.receivers.OnNotificationClearedReceiver
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker
import ru.telvolin.push.data.domain.workers.PushCallbackWorker
import ru.telvolin.push.data.domain.workers.TokensWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker
import ru.telvolin.push.mps.service.core.MpsMessaging
import ru.telvolin.push.nspk.presentation.NspkActivity
import ru.telvolin.push.nspk.presentation.NspkChooserFragment
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.presentation.browser.SdkWebActivity
import ru.telvolin.push.presentation.payment.PaymentActivity
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker
import ru.telvolin.push.sdk.PushSdkImpl
import ru.telvolin.push.unc.UncImpl
import ru.telvolin.push.unc.di.UncSubComponent
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.unc.presentation.ui.main.UncWebView
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonWebView

object SdkInjector {

    /**
     * With a replay of 1 and DROP_OLDEST, a collector that subscribes after setup still receives
     * the signal, and tryEmit never fails on repeated setups.
     */
    val isReady = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)

    private var sdkComponent: SdkComponent? = null
    private var nspkSubComponent: NspkSubComponent? = null
    private var browserSubComponent: BrowserSubComponent? = null
    private var uncSubComponent: UncSubComponent? = null
    
    /**
     * Calling this again replaces the root component, while subcomponents built from the old root
     * stay until their own setup runs again.
     */
    fun setupSdkComponent(context: Context) {
        // The application context is stored, not the caller's context, so the graph does not hold
        // an Activity or Service.
        sdkComponent = DaggerSdkComponent.builder()
            .withContext(context.applicationContext)
            .build()
        // The signal is sent only after sdkComponent has been assigned, so collectors are
        // signalled once inject calls can reach it.
        isReady.tryEmit(Unit)
    }

    /**
     * Each call rebuilds the subcomponent for the new owner and drops the previous one; if
     * sdkComponent is null, the field becomes null.
     */
    fun setupNspkComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        nspkSubComponent = sdkComponent?.nspkSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }

    fun setupBrowserComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        browserSubComponent = sdkComponent?.browserSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }

    fun setupUncComponent(viewModelStoreOwner: ViewModelStoreOwner) {
        uncSubComponent = sdkComponent?.uncSubComponentBuilder()
            ?.withViewModelStoreOwner(viewModelStoreOwner)
            ?.build()
    }
    
    /**
     * Returns Unit when injection ran and null when the component is missing, so callers can tell
     * whether the injector was set up.
     */
    fun inject(receiver: OnNotificationClearedReceiver): Unit? {
        return sdkComponent?.inject(receiver)
    }

    fun inject(worker: NotificationSettingsWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: PushCallbackWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: TokensWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: OneTimeAckMessagesWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: OneTimeInitializerWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(worker: PeriodicMpsMessagesWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(mpsMessaging: MpsMessaging): Unit? {
        return sdkComponent?.inject(mpsMessaging)
    }

    /**
     * NspkActivity is injected through the Nspk subcomponent, so setupNspkComponent must run
     * first. NspkChooserFragment below uses the root component.
     */
    fun inject(activity: NspkActivity): Unit? {
        return nspkSubComponent?.inject(activity)
    }

    fun inject(fragment: NspkChooserFragment): Unit? {
        return sdkComponent?.inject(fragment)
    }

    fun inject(activity: SdkPlayerActivity): Unit? {
        return sdkComponent?.inject(activity)
    }

    /**
     * Needs setupBrowserComponent to have run; otherwise nothing is injected.
     */
    fun inject(activity: SdkWebActivity): Unit? {
        return browserSubComponent?.inject(activity)
    }

    fun inject(activity: PaymentActivity): Unit? {
        return sdkComponent?.inject(activity)
    }

    fun inject(activity: RelayActivity): Unit? {
        return sdkComponent?.inject(activity)
    }


    fun inject(receiver: AlarmSignalReceiver): Unit? {
        return sdkComponent?.inject(receiver)
    }

    fun inject(receiver: ScreenOnReceiver): Unit? {
        return sdkComponent?.inject(receiver)
    }

    fun inject(worker: OnTopPeriodicWorker): Unit? {
        return sdkComponent?.inject(worker)
    }

    fun inject(pushSdkImpl: PushSdkImpl): Unit? {
        return sdkComponent?.inject(pushSdkImpl)
    }

    /**
     * UncImpl, UncWebView and SkeletonWebView all go through the Unc subcomponent and need
     * setupUncComponent first.
     */
    fun inject(uncImpl: UncImpl): Unit? {
        return uncSubComponent?.inject(uncImpl)
    }

    /**
     * Unlike the other Unc types, UncActivity is injected from the root component, so it only
     * needs setupSdkComponent.
     */
    fun inject(activity: UncActivity): Unit? {
        return sdkComponent?.inject(activity)
    }

    fun inject(view: UncWebView): Unit? {
        return uncSubComponent?.inject(view)
    }

    fun inject(view: SkeletonWebView): Unit? {
        return uncSubComponent?.inject(view)
    }

}
