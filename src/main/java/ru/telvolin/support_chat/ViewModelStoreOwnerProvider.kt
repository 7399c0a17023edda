/*
 * Wraps a lambda so that each call returns the owner it yields.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProvider()
}
