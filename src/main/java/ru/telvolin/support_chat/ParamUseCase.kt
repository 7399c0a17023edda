package ru.telvolin.support_chat

/** A use case that acts on one parameter and returns nothing. */
interface ParamUseCase<P> {
    suspend fun execute(param: P)
}

/** A use case that gives a result (often a flow) for one parameter. */
interface FlowUseCase<P, R> {
    suspend fun execute(param: P): R
}
