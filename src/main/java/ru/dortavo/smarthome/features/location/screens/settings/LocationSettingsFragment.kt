/*
 * Shows the settings for one location and passes every user action to the view model, keeping no
 * business state of its own. After the view is created, click listeners are wired, and a
 * ContentHandler then renders the view model's state as progress, error or content. One-off events
 * open or dismiss modal cards and switch the delete button's loader on or off. Dialog buttons run
 * lambdas carried inside the events, so the view model decides what confirm and cancel do.
 */
package ru.dortavo.smarthome.features.location.screens.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.findMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentLocationSettingsBinding
import ru.dortavo.smarthome.features.location.LocationApiHolder

class LocationSettingsFragment :
    BaseFragment<LocationSettingsViewModel>(
        LocationSettingsViewModel::class,
        R.layout.fragment_location_settings
    ),
    OnBackPressedHandler {

    /**
     * Read in onViewCreated and again on every content render, so injectDependencies must have run
     * first; reading this lateinit property earlier throws.
     */
    @Inject
    lateinit var featureToggle: FeatureToggle

    override fun injectDependencies() {
        LocationApiHolder.screenComponent.inject(this)
    }

    private val binding by viewBinding(FragmentLocationSettingsBinding::class.java)

    /**
     * Returning true marks the back press as handled and leaves closing to viewModel.close(), the
     * same call the toolbar back icon makes.
     */
    override fun onBackPressed(): Boolean {
        viewModel.close()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()

        binding.toolbar.setOnBackIconClickListener { viewModel.close() }

        binding.cellLocationName.setOnSingleClickListener { viewModel.renameLocation() }
        binding.cellLocationRooms.setOnSingleClickListener { viewModel.openRoomsScreen() }
        // This visibility is only provisional: showContent recomputes it for owners and hides the
        // cell for everyone else.
        binding.cellFamilyAccess.run {
            isVisible = featureToggle.isEnabled(FeatureToggleType.GUEST_ACCESS)
            setOnSingleClickListener { viewModel.openGuestsScreen() }
        }
        binding.btnDeleteLocation.setOnSingleClickListener { viewModel.onDeleteLocation() }
        binding.scriptsCell.setOnSingleClickListener { viewModel.goToScriptsSettings() }

        // The error view's primary button retries by asking the view model to sync.
        binding.error.primaryButton.setOnSingleClickListener { viewModel.sync() }

        object : ContentHandler<LocationSettingsUi> {
            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override fun showProgress() {
                binding.progress.show()
                binding.gContent.hide()
                binding.error.hide()
            }

            /**
             * An empty state is drawn exactly like loading, with both content and error hidden.
             */
            override fun showEmpty() {
                showProgress()
            }

            override fun showError(error: Throwable) {
                binding.progress.hide()
                binding.gContent.hide()
                binding.error.show()

                // Closing any open modal card on error keeps a card with a spinning primary button
                // from staying on screen after a failed action.
                findMTSModalCard()?.dismiss()
            }

            /**
             * While isInProgress is true nothing from content is applied; toolbar subtitle, name,
             * guest count and labels only change on the next state that is not in progress.
             */
            override fun showContent(isInProgress: Boolean, content: LocationSettingsUi) {
                if (isInProgress) {
                    showProgress()

                    return
                }

                binding.progress.hide()
                binding.gContent.show()
                binding.error.hide()

                binding.toolbar.subtitle = content.locationName

                binding.locationName.text = content.locationName
                // Owners see the guest count and a delete label, while non-owners get a leave
                // label on the same button and never see the family-access cell. For example,
                // guestsCount 0 shows the absent string, and guestsCount 3 picks the plural form
                // for 3 and passes 3 as its format argument.
                if (content.isOwner) {
                    binding.cellFamilyAccess.run {
                        isVisible = featureToggle.isEnabled(FeatureToggleType.GUEST_ACCESS)
                        subtitle = if (content.guestsCount == 0) {
                            getString(R.string.location_guests_absent)
                        } else {
                            this@LocationSettingsFragment.resources.getQuantityString(
                                R.plurals.location_guests_quantity,
                                content.guestsCount,
                                content.guestsCount
                            )
                        }
                    }
                    binding.btnDeleteLocation.text = getString(R.string.location_settings_delete_location)
                } else {
                    binding.cellFamilyAccess.hide()
                    binding.btnDeleteLocation.text = getString(R.string.location_settings_leave_location)
                }
                binding.scriptsCell.isVisible = content.showScripts
                binding.scriptsSeparator.isVisible = content.showScripts
            }
        }.handle(viewModel.state)

        // Each event maps to one UI action: three kinds open a modal card, ShowLoading switches
        // the delete button's loader, and DismissCards closes whatever card is open.
        viewModel.events.collectOnResume { event ->
            when (event) {
                is LocationSettingsEvent.ShowRemoveLocationDialog -> showDeleteLocationDialog(
                    title = event.title,
                    text = event.text,
                    actionText = event.actionText,
                    action = event.action,
                    cancelText = event.cancelText,
                    cancelAction = event.cancelAction
                )

                is LocationSettingsEvent.ShowActiveSubscriptionsDialog -> showActiveSubscriptionsDialog(
                    locationName = event.locationName,
                    action = event.action
                )
                is LocationSettingsEvent.ShowActiveSosSubscriptionDialog -> showActiveSosSubscriptionDialog()
                is LocationSettingsEvent.ShowLoading -> {
                    if (event.isLoading) {
                        binding.btnDeleteLocation.enableLoader()
                    } else {
                        binding.btnDeleteLocation.disableLoader()
                    }
                }
                LocationSettingsEvent.DismissCards -> dismissMTSModalCard()
            }
        }
    }

    /**
     * Confirming does not dismiss the card. It puts the card's primary button into loading,
     * disables cancel and then runs action, so the card stays until it is closed elsewhere, for
     * example by DismissCards or the error state. Cancelling dismisses the card first and then
     * runs cancelAction.
     */
    private fun showDeleteLocationDialog(
        title: String?,
        text: String?,
        actionText: String?,
        action: () -> Unit,
        cancelText: String?,
        cancelAction: () -> Unit
    ) {
        MTSModalCard.Builder().apply {
            title(title)
            message(text)

            primaryButtonText(actionText)
            primaryButtonClickListener {
                (findMTSModalCard() as SimpleMTSModalCard?)?.run {
                    primaryButton?.enableLoader()
                    cancelButton?.isEnabled = false
                }
                action()
            }

            cancelButtonText(cancelText)
            cancelButtonClickListener {
                dismissMTSModalCard()
                cancelAction()
            }
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    /**
     * Going to subscriptions dismisses the card before running action, while the close button only
     * dismisses and sends nothing back.
     */
    private fun showActiveSubscriptionsDialog(locationName: String, action: () -> Unit) {
        MTSModalCard.Builder().apply {
            title(getString(R.string.location_settings_have_active_subscriptions))
            message(getString(R.string.location_settings_cancel_subscriptions, locationName))

            primaryButtonText(getString(R.string.location_settings_go_to_subscriptions))
            primaryButtonClickListener { dismissMTSModalCard().also { action() } }

            secondaryButtonText(getString(R.string.close))
            secondaryButtonClickListener { dismissMTSModalCard() }
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    /**
     * Shows an informational card with a single button that only dismisses it, without passing any
     * callback back to the view model.
     */
    private fun showActiveSosSubscriptionDialog() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.location_settings_have_subscription_still_active))
            message(getString(R.string.location_settings_have_subscription_you_need_to_wait))

            primaryButtonText(getString(R.string.understood))
            primaryButtonClickListener { dismissMTSModalCard() }
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }
}
