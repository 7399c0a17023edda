/*
 * Supplies the FaqViewModelFactory held in the fragment's lazyInfo, creating it on first call.
 */
package ru.telvolin.support_chat

class ViewModelLazyGetter(private val holder: FaqFragment) : () -> FaqViewModelFactory {
    override fun invoke(): FaqViewModelFactory {
        return holder.lazyInfo.value
    }
}
