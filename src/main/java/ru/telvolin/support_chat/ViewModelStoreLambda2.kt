/*
 * Supplies a view model store, resolving the lazy owner only when invoked and reading its store
 * each time.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreLambda2(private val lazyViewModel: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return lazyViewModel.value.viewModelStore
    }
}
