package ru.telvolin.support_chat

/** A step of the chat's logic that takes [P] and gives [R]. */
interface UseCase<P, R> {
    suspend fun execute(params: P): R
}

/** A step that processes one value. */
interface SuspendUseCase<P, R> {
    suspend fun process(value: P): R
}
