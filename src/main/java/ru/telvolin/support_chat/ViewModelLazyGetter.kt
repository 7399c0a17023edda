package ru.telvolin.support_chat

class ViewModelLazyGetter(private val holder: FaqFragment) : () -> ChatViewModelFactory2 {
    override fun invoke(): ChatViewModelFactory2 {
        // The first call initialises holder.lazyInfo, and later calls return the same factory.
        return holder.lazyInfo.value
    }
}
