package ru.telvolin.support_chat

// A factory that SupportSdk.Setup.init() registers (or LazyDependencies builds lazily): each call
// builds a new instance from the dependencies resolved by type.
object StubChatTaskProvider : () -> StubChatTask {
    override fun invoke() = StubChatTask(ConstantsHolder.resolve())
}
