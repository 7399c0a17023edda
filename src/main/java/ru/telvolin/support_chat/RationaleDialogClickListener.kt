/*
 * Handles clicks on the image screen's rationale modal card. With the go-to-settings text, it
 * opens the app settings through the view model and closes the card. With the not-now text, it
 * only closes the card.
 */
package ru.telvolin.support_chat

import android.view.View

import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru_telvolin.chat_domain.R

class RationaleDialogClickListener(
    private val fragment: ShowImageFragment,
    private val modalCard: SimpleMTSModalCard
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The action follows the cancel button's current text, not the clicked view.
        val buttonText = modalCard.cancelButton?.text
        when (buttonText) {
            fragment.getString(R.string.chat_sdk_rationale_go_to_settings_button) -> {
                // The settings call runs in a launched coroutine, so the card closes without
                // waiting for it.
                fragment.viewModel.launch { fragment.viewModel.openAppSettings() }
                fragment.dismissMTSModalCard()
            }
            // Any other text, or a missing button, does nothing and leaves the card open.
            fragment.getString(R.string.chat_sdk_rationale_not_now_button) -> fragment.dismissMTSModalCard()
        }
    }
}
