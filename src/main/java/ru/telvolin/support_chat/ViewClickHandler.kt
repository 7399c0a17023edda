/*
 * Each click on the view launches a ScrollToBottomJob for the fragment's view model through
 * launchInViewModel.
 */
package ru.telvolin.support_chat

import android.view.View

class ViewClickHandler(
    private val fragment: ChatFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        ViewModelUtils.launchInViewModel(fragment.viewModel) { ScrollToBottomJob(fragment.viewModel).invoke() }
    }

}
