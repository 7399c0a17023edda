/*
 * Fills the chat fragment's description view from the input state. InitialState shows the resume
 * text, and DefaultState shows the archived text with one tappable part. Any other state leaves
 * the view as it is.
 */
package ru.telvolin.support_chat

import android.text.SpannableString
import android.text.method.LinkMovementMethod

import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.trySendBlocking

import ru_telvolin.chat_domain.R

class InputStateBinder(
    private val receiver: ChatFragment,
) : (SupportBaseDialog) -> Unit {

    override fun invoke(state: SupportBaseDialog) {
        val binding = receiver.binding
        when (state) {
            is InitialState -> {
                binding.descriptionView.setText(R.string.chat_sdk_resume_appeal_description)
            }
            is DefaultState -> {
                val fullText = receiver.getString(R.string.chat_sdk_archived_appeal_description)
                val spannableString = SpannableString(fullText)

                // This string must occur inside the full text, because setSpan uses its first
                // index as the span start.
                val clickableText = receiver.getString(R.string.chat_sdk_archived_appeal_description_spannable)
                val color = ContextCompat.getColor(receiver.requireContext(), R.color.accent_active)

                // Tapping the span sends a PUSH command for the APPEALS screen to the chat
                // provider's command channel. trySendBlocking waits on the calling thread until
                // the channel takes the command or fails, and its result is not checked.
                val clickableSpan = ActionClickableSpan(
                    onClick = {
                        // Opens the appeal list through the chat's router, as the home screen does.
                        receiver.chatProvider.value.commands.trySendBlocking(
                            NavigationCommand(NavigationType.PUSH, ScreenFragmentFactory("APPEALS", FromHomeFragmentLambda(false)), null)
                        )
                    },
                    color = color
                )
                // For example, if the clickable part starts at index 20 and is 4 characters long,
                // the span covers 20 up to 24.
                val startIndex = spannableString.indexOf(clickableText)
                spannableString.setSpan(clickableSpan, startIndex, startIndex + clickableText.length, 0)

                binding.descriptionView.apply {
                    text = spannableString
                    // Without LinkMovementMethod the TextView does not pass taps to the clickable
                    // span, so onClick would never run.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            else -> Unit
        }
    }
}
