package ru.telvolin.support_chat

/**
 * One step of the chat's work: takes its input and gives its result, suspending as long as it
 * needs (network, database).
 */
interface ChatProcessor<in P, out R> {
    suspend fun process(param: P): R
}
