package ru.telvolin.support_chat

// Action that does nothing
private object NoOpUnitFunction : () -> Unit {
    override fun invoke() {
    }
}
