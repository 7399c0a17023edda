/*
 * Returns the current value of the owner's tokenProvider as the IdTokenCache.
 */
package ru.telvolin.support_chat

class ViewModelGetter(val owner: LazyDependencies) : () -> IdTokenCache {

    override fun invoke(): IdTokenCache {
        return owner.tokenProvider.value
    }
}
