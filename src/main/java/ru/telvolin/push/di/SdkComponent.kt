/*
 * Declares the push SDK's Dagger graph: a Singleton root component, built from a Context, that
 * field-injects workers, receivers, activities, a fragment and the SDK implementation. Three
 * subcomponent builders serve screens that also bind a ViewModelStoreOwner. Inject overloads are
 * chosen by the static type passed, so each injected class needs its own method here.
 * Subcomponents reach the root's singletons, and their owner is bound only inside their own graph.
 */
package ru.telvolin.push.di

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Component
import dagger.Subcomponent
import javax.inject.Singleton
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
import ru.telvolin.push.unc.di.UncSubComponent
import ru.telvolin.push.unc.presentation.UncActivity

/** The push SDK's root graph: its client, database and the components it injects. */
@Singleton
@Component(modules = [SdkClientModule::class, SdkDbModule::class])
interface SdkComponent {
    /**
     * These targets are created by the platform rather than by the graph, so their dependencies
     * are set into fields after construction.
     */
    fun inject(receiver: OnNotificationClearedReceiver)
    fun inject(worker: NotificationSettingsWorker)
    fun inject(worker: PushCallbackWorker)
    fun inject(worker: TokensWorker)
    fun inject(worker: OneTimeAckMessagesWorker)
    fun inject(worker: OneTimeInitializerWorker)
    fun inject(worker: PeriodicMpsMessagesWorker)
    fun inject(mpsMessaging: MpsMessaging)
    fun inject(fragment: NspkChooserFragment)
    fun inject(activity: SdkPlayerActivity)
    fun inject(activity: PaymentActivity)
    fun inject(activity: RelayActivity)
    fun inject(receiver: AlarmSignalReceiver)
    fun inject(receiver: ScreenOnReceiver)
    fun inject(worker: OnTopPeriodicWorker)
    fun inject(pushSdkImpl: PushSdkImpl)
    fun inject(activity: UncActivity)

    /**
     * Each call gives a new builder, and every subcomponent built from it needs its own owner.
     */
    fun nspkSubComponentBuilder(): NspkSubComponent.Builder
    fun browserSubComponentBuilder(): BrowserSubComponent.Builder
    fun uncSubComponentBuilder(): UncSubComponent.Builder

    /**
     * withContext must be called before build, or build fails.
     */
    @Component.Builder
    interface Builder {
        /**
         * Puts the Context into the graph as an instance, so modules can take it without a
         * provider method.
         */
        @BindsInstance
        fun withContext(context: Context): Builder
        fun build(): SdkComponent
    }
}

/** The bank chooser's screen. */
@Subcomponent
interface NspkSubComponent {
    /**
     * NspkActivity is injected only through this subcomponent, not the root.
     */
    fun inject(activity: NspkActivity)

    @Subcomponent.Builder
    interface Builder {
        // The owner is bound only inside this subcomponent's graph.
        @BindsInstance
        fun withViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): Builder
        fun build(): NspkSubComponent
    }
}

/** The SDK's browser screen. */
@Subcomponent
interface BrowserSubComponent {
    /**
     * SdkWebActivity is injected only through this subcomponent.
     */
    fun inject(activity: SdkWebActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun withViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): Builder
        fun build(): BrowserSubComponent
    }
}
