/*
 * Adapters that hand swipe start, progress and end callbacks directly to a SwipeableButton and set
 * its loading state. A null callback is assigned as given.
 */
package ru.landedex.sossdk.binding

import androidx.databinding.BindingAdapter
import ru.telvolin.design.SwipeableButton

@BindingAdapter("bind:onSwipeStartCompat")
fun setSwipeableButtonOnSwipeStartListener(view: SwipeableButton, onSwipeStart: (() -> Unit)?) {
    view.onSwipeToStartListener = onSwipeStart
}

@BindingAdapter("bind:onSwipeCompat")
fun setSwipeableButtonOnSwipeListener(view: SwipeableButton, onSwipe: ((percent: Float) -> Unit)?) {
    view.onSwipeListener = onSwipe
}

@BindingAdapter("bind:onSwipeEndCompat")
fun setSwipeableButtonOnSwipeEndListener(view: SwipeableButton, onSwipeEnd: (() -> Unit)?) {
    view.onSwipeToEndListener = onSwipeEnd
}

@BindingAdapter("bind:swipeableButton_isLoading")
fun setSwipeableButtonIsLoading(view: SwipeableButton, isLoading: Boolean?) {
    // A null isLoading counts as false, so an unset binding leaves the button not loading.
    view.setLoading(isLoading ?: false)
}
