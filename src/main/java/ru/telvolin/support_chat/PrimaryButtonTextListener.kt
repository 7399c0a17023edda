package ru.telvolin.support_chat

import ru.telvolin.design.SimpleMTSModalCard

/**
 * Внутренний класс, отвечающий за подсказку при запросе прав
 * @property host уникальный объект ChatFragment
 * @property card уникальный объект SimpleMTSModalCard
 */
class PrimaryButtonTextListener(
    private val host: ChatFragment,
    private val card: SimpleMTSModalCard
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The callback argument is ignored. The card's primary button text is passed instead, or
        // null when there is no button.
        host.onRationaleButtonClick(card.primaryButton?.text)
    }
}
