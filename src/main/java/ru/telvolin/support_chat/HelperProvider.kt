package ru.telvolin.support_chat

/** The home screen's view-model factory, as the SDK's container holds it. */
object HelperProvider : () -> ChatViewModelFactory4 {
    override fun invoke(): ChatViewModelFactory4 = ConstantsHolder.resolve<ChatViewModelFactory4>()
}
