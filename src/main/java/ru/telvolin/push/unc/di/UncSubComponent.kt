/*
 * Builds the notification centre's Dagger subgraph. The builder binds a ViewModelStoreOwner, and
 * UncModule uses it to get one UncViewModel per store, wrapping the SDK client in UncClientImpl.
 * The graph injects UncImpl and both web views.
 */
package ru.telvolin.push.unc.di

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.unc.UncClientImpl
import ru.telvolin.push.unc.UncImpl
import ru.telvolin.push.unc.presentation.UncViewModel
import ru.telvolin.push.unc.presentation.ui.main.UncWebView
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonWebView

/** The notification centre's graph, for one view-model store. */
@Subcomponent(modules = [UncModule::class])
interface UncSubComponent {
    fun inject(uncImpl: UncImpl)
    fun inject(view: UncWebView)
    fun inject(view: SkeletonWebView)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun withViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): Builder
        fun build(): UncSubComponent
    }
}

/**
 * The providers are unscoped, so they run on each request. The view model is still shared through
 * the store, and the lifecycle owner is always the single process-wide one.
 */
@Module
class UncModule {
    /** The centre's view model, kept in the owner's store. */
    @Provides
    fun uncViewModel(viewModelStoreOwner: ViewModelStoreOwner, pushSdkClient: PushSdkClient): UncViewModel =
        ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
            // The factory runs only when the store has no UncViewModel yet; later lookups return
            // the kept instance and ignore the client passed then.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = UncViewModel(UncClientImpl(pushSdkClient)) as T
        })[UncViewModel::class.java]

    /** The centre lives as long as the app's process. */
    @Provides
    fun lifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()
}
