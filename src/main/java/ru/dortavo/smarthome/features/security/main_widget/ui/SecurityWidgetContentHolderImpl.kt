/*
 * Turns the shared security state into security widget list items and routes the widget's user
 * actions to guard toggling, navigation and analytics. Each state emission becomes zero or one
 * SecurityWidgetUi, whose onEvent callback leads back into this class. Sync, close and
 * cache-refresh calls pass straight to the same SecurityStateHolder, so that holder owns all the
 * state.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.security.SecurityScreens
import ru.dortavo.smarthome.features.security.main_widget.model.SecurityWidgetState
import ru.dortavo.smarthome.features.security.onboarding.ui.SecurityOnboardingWebPage
import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder

@PerFeature
class SecurityWidgetContentHolderImpl @Inject constructor(
    private val router: Router,
    private val stateHolder: SecurityStateHolder,
    private val resources: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker
) : SecurityWidgetContentHolder() {

    /**
     * Each read builds a new mapped flow over stateHolder.state. A null result is dropped by
     * filterNotNull, so collectors get no emission while loading without content.
     */
    override val content: Flow<List<Group>> get() {
        return stateHolder.state
            .map {
                when {
                    it.content != null -> {
                        // Content takes priority over the error and progress flags. Content with
                        // isSecurityAvailable false gives an empty list, which hides the widget.
                        val contentState = it.content?.takeIf { it.isSecurityAvailable }
                            ?: return@map emptyList<SecurityWidgetUi>()
                        listOf(
                            SecurityWidgetUi(
                                SecurityWidgetState.mapFrom(contentState, it.isInProgress, resources),
                                onEvent = ::onEvent
                            )
                        )
                    }
                    // still loading without content: emit nothing yet
                    it.isInProgress && it.error == null -> null
                    // Error without content: the error modal is opened through onMain and the
                    // widget is emptied. Every such emission opens the modal again.
                    it.error != null -> {
                        onMain { router.navigateTo(SimpleModalScreen.error(resources)) }
                        emptyList()
                    }
                    else -> emptyList()
                }
            }
            .filterNotNull()
    }

    override suspend fun syncContent(force: Boolean) {
        stateHolder.sync(force)
    }

    override fun close() {
        stateHolder.close()
    }

    /**
     * Reached only through the TOGGLE_GUARD event.
     */
    private fun toggleGuard() {
        stateHolder.toggleGuard()
    }

    override fun changeCacheRefreshingState(isRefreshing: Boolean) {
        stateHolder.changeCacheRefreshingState(isRefreshing)
    }

    private fun onEvent(event: SecurityWidgetEvents) {
        when (event) {
            SecurityWidgetEvents.TOGGLE_GUARD -> toggleGuard()
            SecurityWidgetEvents.GO_TO_PANEL -> {
                // Opens the dashboard with the alarm popup requested, then records the tap with
                // fixed analytics values.
                router.navigateTo(SecurityScreens.Dashboard(SecurityScreens.Dashboard.Args(openAlarmPopup = true)))
                analyticsEventTracker.trackEvent(
                    "dom",
                    "bezopasnost",
                    "banner_tap",
                    null,
                    "dom-tap-bezopasnost",
                    "/moi_dom"
                )
            }
            SecurityWidgetEvents.GO_TO_GUARD_ON_BOARDING -> {
                // Slides the onboarding screen up with the guard landing page URL.
                router.slideUpScreen(
                    SecurityScreens.Onboarding(
                        SecurityOnboardingWebPage.GUARD_LANDING.url
                    )
                )
            }
        }
    }
}
