package ru.telvolin.support_chat

/** Возвращает элемент массива по индексу */
public class ArrayElementGetter(
    public val elements: Array<Any?>
) : (Int) -> Any? {

    /**
     * An out-of-range index throws ArrayIndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = elements[index]
}
