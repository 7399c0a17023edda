/*
 * Binds the card's click animation; a null value counts as disabled.
 */
package ru.landedex.sossdk.binding

import androidx.databinding.BindingAdapter
import ru.telvolin.design.Card

@BindingAdapter("bind:card_touchEnabled")
internal fun Card.setCardTouchEnabled(isTouchEnabled: Boolean?) {
    setAnimationOnClickEnabled(isTouchEnabled == true)
}
