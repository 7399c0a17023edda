/*
 * Runs handleSurveyAction for each survey click through the fragment view model's
 * launchInViewModel.
 */
package ru.telvolin.support_chat

class ClickEventHandler(
    private val fragment: ChatFragment
) : (SurveyAction) -> Unit {

    override fun invoke(clickEvent: SurveyAction) {
        fragment.viewModel.launchInViewModel { handleSurveyAction(clickEvent, fragment.viewModel) }
    }

}
