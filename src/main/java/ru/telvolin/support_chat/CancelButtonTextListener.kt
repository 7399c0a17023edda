/*
 * Returns a callback that ignores its argument and passes the card's cancel-button text to
 * onRationaleButtonClick.
 */
package ru.telvolin.support_chat

import ru.telvolin.design.SimpleMTSModalCard

private fun ProcessAppealsAction(
    owner: ChatFragment,
    card: SimpleMTSModalCard
): (String) -> Unit = { owner.onRationaleButtonClick(card.cancelButton?.text.toString()) }
