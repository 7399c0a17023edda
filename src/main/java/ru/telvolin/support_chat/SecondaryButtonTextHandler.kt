/*
 * Calls the fragment's rationale handler with the card's secondary button text and does not use
 * the text argument it receives.
 */
package ru.telvolin.support_chat

import ru.telvolin.design.SimpleMTSModalCard

class SecondaryButtonTextHandler(
    private val owner: ChatFragment,
    private val card: SimpleMTSModalCard,
) : (String) -> Unit {

    override fun invoke(text: String) {
        owner.onRationaleButtonClick(card.secondaryButton?.text)
    }
}
