/*
 * Helpers for buttons: a pointer modifier that reports press, release and abort, builders for
 * accessibility text, and an interaction source that drops every interaction.
 */
package ru.telvolin.design.compose.utils

import android.content.Context
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.telvolin.design.compose.R

object ButtonUtils {

    /**
     * Reports a press, then either the release point (in the element's own coordinates, which may
     * lie outside it) or, when another gesture takes the pointer, the abort.
     */
    fun Modifier.onViewActions(
        onPress: () -> Unit,
        onActionEnd: (x: Float, y: Float) -> Unit,
        onViewReleased: () -> Unit,
    ): Modifier = composed {
        // rememberUpdatedState lets the pointerInput block, which is keyed on Unit and never
        // restarted, still call the newest callbacks after recomposition.
        val press by rememberUpdatedState(onPress)
        val end by rememberUpdatedState(onActionEnd)
        val abort by rememberUpdatedState(onViewReleased)
        pointerInput(Unit) {
            awaitEachGesture {
                // requireUnconsumed = false reports the press even when a child has already
                // consumed the down event.
                val down = awaitFirstDown(requireUnconsumed = false)
                press()
                var position = down.position
                while (true) {
                    // Only the pointer that started the gesture is tracked; other fingers are
                    // ignored.
                    val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
                    if (change == null) { abort(); break }
                    if (!change.pressed) {
                        end(change.position.x, change.position.y)
                        break
                    }
                    // A consumed move means another handler, such as a scroll, has taken the
                    // pointer; a consumed event without movement does not abort.
                    if (change.isConsumed && change.position != position) { abort(); break }
                    position = change.position
                }
            }
        }
    }

    /**
     * A null description becomes empty, so a disabled button still gets the disabled wording.
     */
    fun describeContent(context: Context, contentDescription: String?, enabled: Boolean): String {
        val text = contentDescription.orEmpty()
        return if (enabled) text else context.getString(R.string.design_a11y_button_disabled, text)
    }

    /**
     * Loading wins over disabled: loadingState true with enabled false yields the loading string
     * around the text.
     */
    fun describeContent(context: Context, text: String?, enabled: Boolean, loadingState: Boolean): String {
        val base = text.orEmpty()
        return when {
            loadingState -> context.getString(R.string.design_a11y_button_loading, base)
            !enabled -> context.getString(R.string.design_a11y_button_disabled, base)
            else -> base
        }
    }

    /** An interaction source that emits nothing, so the button draws no ripple. */
    class NoRippleInteractionSource : MutableInteractionSource {
        override val interactions: Flow<Interaction> = emptyFlow()
        override suspend fun emit(interaction: Interaction) {}
        /**
         * Reports success while discarding the interaction, so callers see no failure.
         */
        override fun tryEmit(interaction: Interaction): Boolean = true
    }
}
