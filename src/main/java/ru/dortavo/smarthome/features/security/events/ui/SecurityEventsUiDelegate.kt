/*
 * Turns the view model's events state into dialog fragments on the activity. Collection runs only
 * while the activity is at least STARTED. Each state first handles an error, then dismisses
 * dialogs for closeEvents, then opens dialogs for showEvents. Dialogs are found by a tag built
 * from the event id. Dialog results go back to the view model through onEventsAction.
 */
package ru.dortavo.smarthome.features.security.events.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.security.events.model.Event
import timber.log.Timber

class SecurityEventsUiDelegate(
    private val activity: AppActivity,
    private val viewModel: AppViewModel,
    private val resourcesProvider: ResourcesProvider,
) {

    /**
     * Events opened by this delegate. An event leaves the set only when dismissDialogs finds its
     * fragment; while it is in the set, it is not shown again.
     */
    private val shownEvents = mutableSetOf<Event>()

    init {
        activity.lifecycleScope.launch {
            // This collection is cancelled when the activity drops below STARTED and starts again
            // when the activity returns to STARTED.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventsState.collect(::updateDialogs)
            }
        }

        SecurityEventDialogFragment.registerResultListener(
            fragmentManager = activity.supportFragmentManager,
            lifecycleOwner = activity
        ) { action ->
            viewModel.onEventsAction(action)
        }
    }

    private fun updateDialogs(state: SecurityEventsVmDelegate.State) {
        Timber.d("DEBUG_DIALOGS, state: $state")
        if (state.hasError) {
            // On error, only the dialog of the last acted-on event is reset from loading, and only
            // if it is still present.
            state.lastActionEvent?.let { event ->
                val tag = getDialogTagForEvent(event)
                (activity.supportFragmentManager.findFragmentByTag(tag) as? SecurityEventDialogFragment)?.resetLoading()
            }
            viewModel.showError(resourcesProvider)
        }
        // Dialogs are closed before new ones are opened for the same state.
        dismissDialogs(state.closeEvents)
        showDialogs(state.showEvents)
    }

    private fun showDialogs(events: Set<Event>) {
        events.forEach { event ->
            val tag = getDialogTagForEvent(event)
            // The set check also covers a dialog whose show transaction has not run yet, because
            // findFragmentByTag can still return null for it.
            if (event !in shownEvents && activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                Timber.d("showDialogs: showing $event")
                SecurityEventDialogFragment.newInstance(event).also { shownEvents.add(event) }
                    .show(activity.supportFragmentManager, tag)
            } else {
                Timber.d("showDialogs: already shown $event")
            }
        }
    }

    private fun dismissDialogs(events: Set<Event>) {
        val fragmentManager = activity.supportFragmentManager
        events.forEach { event ->
            val tag = getDialogTagForEvent(event)
            val fragment = fragmentManager.findFragmentByTag(tag) as? SecurityEventDialogFragment
            if (fragment != null) {
                Timber.d("dismissDialogs: closing $event")
                fragment.dismissAllowingStateLoss()
                shownEvents.remove(event)
            }
        }
    }

    private fun getDialogTagForEvent(event: Event): String {
        // An event with id 42 gets the tag "SecurityDialogFragment_42", so events that share an id
        // share one dialog.
        return "SecurityDialogFragment_" + event.id
    }

    /**
     * Injects only the resources provider, while the activity and view model are passed in at call
     * time.
     */
    class Factory @Inject constructor(
        private val resourcesProvider: ResourcesProvider,
    ) {
        fun get(activity: AppActivity, viewModel: AppViewModel): SecurityEventsUiDelegate {
            return SecurityEventsUiDelegate(
                activity = activity,
                viewModel = viewModel,
                resourcesProvider = resourcesProvider
            )
        }
    }
}
