/*
 * Wraps AnswerListAdapter.onOptionSelected as an (AnswerOption) -> Unit lambda. invoke reads the
 * bound adapter from receiver and forwards only the first selection to optionSelectedListener.
 */
package ru.telvolin.support_chat

import kotlin.jvm.internal.FunctionReferenceImpl

class OptionSelectedFunction(receiver: AnswerListAdapter) :
    FunctionReferenceImpl(
        1,
        receiver,
        AnswerListAdapter::class.java,
        "onOptionSelected",
        "onOptionSelected(Lru/telvolin/support_chat/domain/model/AnswerOption;)V",
        0
    ),
    (AnswerOption) -> Unit {
    override fun invoke(p1: AnswerOption) {
        val adapter = receiver as AnswerListAdapter
        // вариант ответа можно выбрать только один раз
        if (!adapter.isOptionSelected) {
            // The flag is set before the listener runs, so any selection that the listener itself
            // triggers is also ignored.
            adapter.isOptionSelected = true
            adapter.optionSelectedListener?.invoke(p1)
        }
    }
}
