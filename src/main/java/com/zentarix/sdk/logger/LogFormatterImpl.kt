/*
 * Renders stack frames, one per line, then a MESSAGE header and the message; an empty stack yields
 * only the header and message.
 */
package com.zentarix.sdk.logger

internal object LogFormatterImpl : LogFormatter {
    override fun format(message: String, stack: Array<StackTraceElement>): String {
        val stringBuilder = StringBuilder("MESSAGE\n$message\n")
        if (stack.isEmpty()) {
            return stringBuilder.toString()
        }
        return stack.joinTo(StringBuilder(), "\n").append("\n").append(stringBuilder).toString()
    }
}
