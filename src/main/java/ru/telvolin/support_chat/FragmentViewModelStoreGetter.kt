/*
 * Returns the fragment's view model store, read each time it is invoked, not when this object is
 * built.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreGetter(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
