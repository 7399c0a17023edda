/*
 * Handles button clicks on a rationale modal card by comparing the primary button's text with two
 * string resources. The "go to settings" text launches the view model's app settings call and
 * dismisses the card. The "not now" text only dismisses it. Any other text does nothing.
 */
package ru.telvolin.support_chat

import android.view.View

import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard

class RationaleButtonClickHandler(
    private val fragment: ShowImageFragment,
    private val card: SimpleMTSModalCard
) : (View) -> Unit {

    /**
     * The clicked view is not used. The outcome depends only on the primary button's current text,
     * so changing either string resource changes which branch runs.
     */
    override fun invoke(buttonId: View) {
        // If the primary button is null, both checks are false and the click is ignored.
        val goToSettingsButton = card.primaryButton?.text ==
                fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_rationale_go_to_settings_button)
        val notNowButton =  card.primaryButton?.text ==
                fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_rationale_not_now_button)
        when {
            /** Если кнопка 'Перейти в настройки' */
            goToSettingsButton -> {
                val viewModel = fragment.viewModel
                viewModel.launch { viewModel.openAppSettings() }
                fragment.dismissMTSModalCard()
            }
            /** Если кнопка 'Позднее' */
            notNowButton -> fragment.dismissMTSModalCard()
        }
    }
}
