/*
 * Drives the account deletion flow. Tapping the delete button asks the view model to check
 * subscriptions, and the events it emits decide which modal card appears or whether the button
 * shows a loader. From the active-subscriptions card the user can open subscriptions or move on to
 * the cancel-all card, and both that card and the plain delete card call deleteAccount. Every card
 * is shown in childFragmentManager under MTSModalCard.TAG.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.delete

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.findMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentAccountDeleteBinding
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder
import ru.dortavo.smarthome.features.profile.ui.screens.account.delete.AccountDeleteViewModel.DeleteAccountEvents

class AccountDeleteFragment :
    BaseFragment<AccountDeleteViewModel>(
        viewModelClass = AccountDeleteViewModel::class,
        layoutId = R.layout.fragment_account_delete,
    ) {

    private val binding by viewBinding(FragmentAccountDeleteBinding::class.java)

    override fun injectDependencies() {
        ProfileComponentHolder.getScreenComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDeleteAccountAction.setOnSingleClickListener {
            viewModel.checkSubscriptions()
        }
        viewModel.events.collectOnStart {
            when (it) {
                DeleteAccountEvents.DeleteAccountError -> {
                    showError()
                }
                DeleteAccountEvents.ShowDeleteAccountDialog -> {
                    showDeleteAccountDialog()
                }
                DeleteAccountEvents.ShowHasActiveSubscriptionsDialog -> {
                    showHasActiveSubscriptionsDialog()
                }
                DeleteAccountEvents.ShowCancelAllSubscriptionsDialog -> {
                    showCancelAllSubscriptionsDialog()
                }
                is DeleteAccountEvents.ShowLoading -> {
                    // ShowLoading carries a flag: true puts the delete button into its loading
                    // state, and false restores it.
                    if (it.isLoading) binding.btnDeleteAccountAction.enableLoader()
                    else binding.btnDeleteAccountAction.disableLoader()
                }
            }
        }
    }

    private fun showHasActiveSubscriptionsDialog() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.account_delete_has_active_subs_dialog_title))
            message(getString(R.string.account_delete_has_active_subs_dialog_subtitle))

            primaryButtonText(getString(R.string.account_delete_go_to_subscriptions))
            primaryButtonClickListener {
                // Navigation is left to the view model, and this card is not dismissed here.
                viewModel.navigateToSubscriptions()
            }

            secondaryButtonText(getString(R.string.account_delete_cancel_all_subscriptions))
            secondaryButtonClickListener {
                // The current card is dismissed before the view model is asked for the cancel-all
                // card, so the two cards are not shown together.
                dismissMTSModalCard()
                viewModel.showCancelAllSubscriptionsDialog()
            }

            cancelButtonText(getString(R.string.close))
            cancelButtonClickListener {
                dismissMTSModalCard()
            }
        }.build().show(childFragmentManager, MTSModalCard.TAG)
    }

    private fun showCancelAllSubscriptionsDialog() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.account_delete_cancel_all_subs_title))
            message(getString(R.string.account_delete_cancel_all_subs_subtitle))

            primaryButtonText(getString(R.string.account_delete_cancel))
            primaryButtonClickListener {
                (findMTSModalCard() as SimpleMTSModalCard?)?.apply {
                    primaryButton?.enableLoader()
                    // Hiding the close button while the loader runs leaves no button that can
                    // dismiss the card during the request.
                    cancelButton?.isVisible = false
                    // The label makes viewModel name the fragment's view model even inside the
                    // card's apply receiver.
                    this@AccountDeleteFragment.viewModel.deleteAccount()
                }
            }

            cancelButtonText(getString(R.string.close))
            cancelButtonClickListener {
                dismissMTSModalCard()
            }
        }.build().apply {
            // Non-cancelable, so a back press or an outside tap cannot dismiss the card; only its
            // own buttons close it.
            isCancelable = false
        }.show(childFragmentManager, MTSModalCard.TAG)
    }
    /**
     * Plain delete confirmation, shown on ShowDeleteAccountDialog. Its confirm button behaves like
     * the cancel-all card's, with the same loader, hidden cancel button and deleteAccount call.
     */
    private fun showDeleteAccountDialog() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.account_delete_dialog_title))
            message(getString(R.string.account_delete_dialog_description))

            primaryButtonText(getString(R.string.delete))
            primaryButtonClickListener {
                (findMTSModalCard() as SimpleMTSModalCard?)?.apply {
                    primaryButton?.enableLoader()
                    cancelButton?.isVisible = false
                    this@AccountDeleteFragment.viewModel.deleteAccount()
                }
            }

            cancelButtonText(getString(R.string.cancel))
            cancelButtonClickListener {
                dismissMTSModalCard()
            }
        }.build().apply {
            isCancelable = false
        }.show(childFragmentManager, MTSModalCard.TAG)
    }

    private fun showError() {
        // Any card still open, such as a confirmation card with its loader running, is dismissed
        // before the error card takes its place under the same tag.
        findMTSModalCard()?.dismiss()
        MTSModalCard.Builder().apply {
            title(getString(R.string.account_delete_error_title))
            message(getString(R.string.account_delete_error_description))

            primaryButtonText(getString(R.string.understood))
            // The error card has only one button, and that button just closes it.
            primaryButtonClickListener {
                dismissMTSModalCard()
            }
        }.build().show(childFragmentManager, MTSModalCard.TAG)
    }
}
