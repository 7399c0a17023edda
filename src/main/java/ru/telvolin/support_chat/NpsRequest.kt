/*
 * Carries one answer, as a string, in an immutable holder.
 */
package ru.telvolin.support_chat

class NpsRequest(val answer: String)
