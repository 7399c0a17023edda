package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val provider: FragmentProvider2) :
    () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner {
        // Resolves the owner on each call instead of capturing it once.
        return provider()
    }
}
