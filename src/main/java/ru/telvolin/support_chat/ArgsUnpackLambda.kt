package ru.telvolin.support_chat

// Passes the first two array elements as the two arguments of the wrapped function
class ArgsUnpackLambda(private val action: (Any?, Any?) -> Any?) : Function1<Array<out Any?>, Any?> {
    /**
     * Fewer than two elements throws an index exception, and extra elements are ignored.
     */
    override fun invoke(values: Array<out Any?>): Any? {
        return action.invoke(values[0], values[1])
    }
}
