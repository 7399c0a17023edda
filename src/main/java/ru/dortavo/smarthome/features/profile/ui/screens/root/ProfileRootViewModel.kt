/*
 * Builds the profile root screen's list content by combining the locations holder's content with
 * network connectivity and turning each combination into Groupie groups through the UI factory.
 * Location sync and change counts pass straight through from the locations holder, and snackbar
 * events are delegated to the injected holder. A callback handed to the factory emits a one-shot
 * "open all services" event for the screen to collect.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root

import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.mapContent
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolder
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolderImpl

class ProfileRootViewModel @Inject constructor(
    private val locationsHolder: LocationsContentHolder,
    private val uiFactory: ProfileRootUiFactory,
    private val snackbarHolder: SnackbarEventsHolderImpl,
    private val analyticsEventTracker: AnalyticsEventTracker,
    networkStatusProvider: NetworkStatusProvider
) : BaseViewModel(), ContentHolder<List<Group>>, SnackbarEventsHolder by snackbarHolder {

    /**
     * Has no replay and no buffer, so an emission made while nothing collects openAllServices is
     * dropped rather than queued.
     */
    private val _openAllServices = MutableSharedFlow<Unit>()

    /**
     * Any new value from either the locations content or connectivity rebuilds the whole group
     * list through the factory. The flow starts as ContentState(true) until the first combined
     * value arrives. WhileSubscribed stops the upstream when the screen stops collecting.
     */
    override val state: StateFlow<ContentState<List<Group>>> = locationsHolder.state
        .combine(networkStatusProvider.networkConnectionState) { content, isConnected ->
            content.mapContent { locationsContentState ->
                uiFactory.create(
                    scope = viewModelScope,
                    locations = locationsContentState,
                    isNetworkAvailable = isConnected
                ) { launch { _openAllServices.emit(Unit) } }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ContentState(true))

    /**
     * Forwards the locations holder's change stream unchanged.
     */
    val changes: Flow<Int> get() = locationsHolder.changes
    val openAllServices: Flow<Unit> get() = _openAllServices

    fun syncContent() = locationsHolder.sync()

    /**
     * Reports a screen view under the "/profile" path.
     */
    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/profile")
    }
}
