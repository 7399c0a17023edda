/*
 * Shows the guest list screen of a location, wiring a Groupie-backed recycler, swipe-to-refresh,
 * an add button and an error view to GuestsViewModel. onViewCreated sets up the views, starts the
 * first load and then collects view model streams. The state stream drives a content handler that
 * switches between the list, empty and error layouts. The selectedGuest and guestToRename streams
 * open a bottom menu and a rename card, whose actions go back to the view model.
 */
package ru.dortavo.smarthome.features.location.screens.guests

import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.InputPrimaryButtonClickListener
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSModalPageFragment
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentGuestsBinding
import ru.dortavo.smarthome.features.location.LocationApiHolder

class GuestsFragment : BaseFragment<GuestsViewModel>(GuestsViewModel::class, R.layout.fragment_guests) {

    /**
     * The content handler and the recycler share this one adapter.
     */
    private val adapter = GroupieAdapter()
    private val viewBinding by viewBinding(FragmentGuestsBinding::class.java)

    override fun injectDependencies() {
        LocationApiHolder.screenComponent.inject(this)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initError()
        initRecycler()
        // Pull-to-refresh and the error view's button also call loadData.
        viewModel.loadData()
        btnAddGuest.setOnSingleClickListener { viewModel.onAddGuestClick() }
        btnGuestsEmptyMore.setOnSingleClickListener { viewModel.onMoreInfoCLick() }
        handleContentUpdates()
        swGuestList.setOnRefreshListener(viewModel::loadData)
        // The bottom menu and the rename card are opened only from these two collections.
        collectOnStart(viewModel.selectedGuest, action = ::showBottomMenu)
        collectOnStart(viewModel.guestToRename, action = ::showDialogEditName)
        // This stops the spinner after loads that end without showContent, because showContent is
        // the only state callback that clears isRefreshing.
        collectOnStart(viewModel.hideRefreshEvent) { viewBinding.swGuestList.isRefreshing = false }
    }

    private fun FragmentGuestsBinding.initRecycler() {
        rvGuests.adapter = adapter
        rvGuests.addItemDecoration(GuestsDecoration())
    }

    private fun FragmentGuestsBinding.handleContentUpdates() {
        // The empty model is always null and the error model has an empty title, so the overrides
        // below handle the visuals of the empty and error states themselves.
        object : RecyclerListContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            recycler = viewBinding.rvGuests,
            emptyView = viewBinding.errorView,
            progressView = pbGuest,
            getEmptyModel = { null },
            getErrorModel = { EmptyScreenUi(title = "") },
        ) {
            // super runs first so the base handler can fill the adapter before the toolbar menu,
            // the add button and the primary background are shown.
            override fun showContent(isInProgress: Boolean, content: List<Group>) {
                super.showContent(isInProgress, content)
                animateTransition()
                showToolbarMenu()
                groupGuestsEmpty.hide()
                btnAddGuest.show()
                swGuestList.isRefreshing = false
                root.setBackgroundColor(
                    this@handleContentUpdates.getContext()
                        .getColor(ru.dortavo.smarthome.features.location.R.color.background_primary)
                )
            }

            // super is not called here, so the recycler, progress and error views are hidden by
            // hand. The add button stays visible so a first guest can still be added.
            override fun showEmpty() {
                animateTransition()
                hideToolbarMenu()
                groupGuestsEmpty.show()
                rvGuests.hide()
                pbGuest.hide()
                errorView.hide()
                btnAddGuest.show()
                root.setBackgroundColor(
                    this@handleContentUpdates.getContext()
                        .getColor(ru.dortavo.smarthome.features.location.R.color.background_primary_elevated)
                )
            }

            // The add button is hidden too, so only the error view remains, and its primary button
            // retries the load through initError.
            override fun showError(error: Throwable) {
                animateTransition()
                hideToolbarMenu()
                groupGuestsEmpty.hide()
                pbGuest.hide()
                rvGuests.hide()
                btnAddGuest.hide()
                errorView.show()
                root.setBackgroundColor(
                    this@handleContentUpdates.getContext()
                        .getColor(ru.dortavo.smarthome.features.location.R.color.background_primary)
                )
            }
        }.handle(viewModel.state)
    }

    @Suppress("UseRequire")
    private fun showBottomMenu(item: GuestUi) {
        // lateinit lets the onRename and onDelete lambdas reference the modal being built. They
        // only run after build() has assigned it.
        lateinit var modal: MTSModalPageFragment
        modal = MTSModalPage.Builder()
            .title(item.name)
            .showCloseIcon(true)
            .fragment(GuestsEditDialogFragment().with(
                onRename = {
                    viewModel.onRenameGuest(item)
                    modal.dismissAllowingStateLoss()
                },
                onDelete = {
                    viewModel.onRemoveGuestClick(item)
                    modal.dismissAllowingStateLoss()
                }
            ))
            .backgroundColor(context?.let {
                // When the fragment has no context, the return exits showBottomMenu, so no modal
                // is built or shown.
                ContextCompat.getColor(it, ru.dortavo.smarthome.features.location.R.color.background_primary)
            } ?: return)
            .build()

        modal.show(childFragmentManager, null)
    }

    private fun showDialogEditName(item: GuestUi) {
        // The rename card is shown on parentFragmentManager under MTSModalCard.TAG, while the
        // bottom menu is shown on childFragmentManager.
        MTSModalCard.InputBuilder().apply {
            title(getString(R.string.guests_rename_alert_title))
            message(getString(R.string.guests_rename_alert_message))
            inputText(item.name)
            cancelButtonText(getString(R.string.cancel))
            cancelButtonClickListener { dismissMTSModalCard(this@GuestsFragment) }
            primaryButtonText(getString(R.string.ready))
            primaryButtonClickListener(object : InputPrimaryButtonClickListener {
                override fun onPrimaryButtonClick(inputText: String) {
                    // The card is dismissed before the view model gets the typed text together
                    // with the original guest.
                    dismissMTSModalCard(this@GuestsFragment)
                    viewModel.onEditDialogPositiveClick(inputText, item)
                }
            })
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    fun showToolbarMenu() {
        viewBinding.tlbGuests.menuId = R.menu.menu_guests
    }

    /**
     * Setting menuId to null removes the menu, which the empty and error states use.
     */
    fun hideToolbarMenu() { viewBinding.tlbGuests.menuId = null }

    private fun initToolbar() {
        // Every menu item leads to the same more-info action as the empty-state button.
        viewBinding.tlbGuests.setOnMenuItemClickListener {
            viewModel.onMoreInfoCLick()
        }
    }

    private fun initError() {
        viewBinding.errorView.primaryButton.setOnSingleClickListener { viewModel.loadData() }
    }

    fun animateTransition() {
        // A 150 ms fade is started before each visibility change, so the following show and hide
        // calls animate.
        TransitionManager.beginDelayedTransition(viewBinding.root, Fade().setDuration(150))
    }
}
