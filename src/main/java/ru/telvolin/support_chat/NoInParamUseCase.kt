package ru.telvolin.support_chat

/** A use case that takes no input (called with Unit) and answers at once, e.g. with a flow. */
interface NoInParamUseCase<out R> {
    operator fun invoke(params: Unit): R
}

/** What the chat repository's event flow carries. */
typealias EventUpdate = Any
