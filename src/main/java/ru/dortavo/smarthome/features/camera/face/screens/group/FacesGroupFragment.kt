/*
 * Runs the face group screen: a toolbar, a notification switch, a list of faces and a bottom panel
 * of selection actions. Each part is driven by a flow from FacesGroupViewModel collected with
 * collectOnStart. List changes go into a single GroupieAdapter that is a field of the fragment.
 * Loading and empty states come from RecyclerListContentHandler, which reads viewModel.state. Back
 * presses are handed to the view model.
 */
package ru.dortavo.smarthome.features.camera.face.screens.group

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.handleState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.selection.handleChanges
import ru.dortavo.smarthome.core.ui.view.toolbar.handle
import ru.dortavo.smarthome.databinding.FragmentFacesGroupBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class FacesGroupFragment : BaseFragment<FacesGroupViewModel>(
    FacesGroupViewModel::class,
    R.layout.fragment_faces_group
), OnBackPressedHandler {

    private val binding by viewBinding(FragmentFacesGroupBinding::class.java)

    /**
     * The adapter lives as long as the fragment, not the view, so each new view reattaches it in
     * initFaces.
     */
    private val adapter = GroupieAdapter()

    /**
     * The view model's Boolean is returned unchanged to the back-press handling.
     */
    override fun onBackPressed(): Boolean = viewModel.onBackPressed()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            collectOnStart(viewModel.navBarState) { nbFacesGroup.handle(it) }

            collectOnStart(viewModel.switchState) { swNotifications.handleState(it) }
            swNotifications.setOnSwitchClickListener { viewModel.onNotificationClick() }

            collectOnStart(viewModel.actionsState) { handleActionsState(it) }

            initFaces()
        }
    }

    private fun FragmentFacesGroupBinding.initFaces() {
        collectOnStart(viewModel.changesInFaces) { adapter.handleChanges(it) }
        rvFacesInGroup.adapter = adapter
        // Detaching on ON_DESTROY of the view lifecycle unhooks the destroyed RecyclerView from
        // the adapter that outlives it.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) rvFacesInGroup.adapter = null
        })

        // The empty screen uses the no-recognized-faces text and image, and the lambda passed last
        // calls viewModel.sync().
        RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            rvFacesInGroup,
            esFacesGroup,
            pbFacesGroup,
            EmptyScreenUi(
                title = getString(R.string.no_recognized_faces),
                image = R.drawable.pic_empty_faces_group
            ),
            { viewModel.sync() }
        ).handle(viewModel.state)
    }

    private fun FragmentFacesGroupBinding.handleActionsState(state: FacesGroupViewModel.ActionsState) {
        // The destructuring follows the order of ActionsState's components, so reordering those
        // properties would silently swap these values.
        val (isSelectionMode, toggleSelectedAction, deleteAction, isDeleting) = state
        // The transition must start before the visibility changes below, so the two action views
        // slide in from the bottom or out to it.
        TransitionManager.beginDelayedTransition(
            root as ViewGroup,
            Slide(Gravity.BOTTOM)
                .addTarget(tvToggleSelectedAction)
                .addTarget(tvDeleteAction)
        )
        tvToggleSelectedAction.handleAction(toggleSelectedAction)
        tvDeleteAction.handleAction(deleteAction)
        vSelectionActionsDivider.isVisible = isSelectionMode
        tvToggleSelectedAction.isVisible = isSelectionMode
        // While deleting in selection mode, the progress bar takes the place of the delete action.
        // For example, isSelectionMode true and isDeleting true shows pbDelete and hides
        // tvDeleteAction. Outside selection mode both are hidden.
        pbDelete.isVisible = isSelectionMode && isDeleting
        tvDeleteAction.isVisible = isSelectionMode && !isDeleting
    }

    /**
     * Runs on every actions state, replacing the title, the click listener and the enabled flag
     * with those of the latest ActionUi.
     */
    private fun TextView.handleAction(action: ActionUi) {
        text = action.title
        setOnSingleClickListener { action.onClick() }
        isEnabled = action.isEnabled
    }
}
