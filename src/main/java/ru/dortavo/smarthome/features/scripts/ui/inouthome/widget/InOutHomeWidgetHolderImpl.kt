/*
 * Builds the home-screen widget that pairs a location's in-home and out-home scripts, and handles
 * taps on them. Subscribing to content starts a coroutine that follows the current location id,
 * loads that location's scripts and writes a one-widget list, or an empty list, into a shared
 * state flow. When a collector ends, that coroutine is cancelled. Each script becomes a
 * ScriptItemUi whose callbacks run the script, open its setup or open a no-device screen,
 * depending on its resolved state. All work runs on one IO scope, and once close() cancels it,
 * nothing launched on it runs.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.widget

import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.DefaultScriptCategory
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.ui.ScriptsScreens
import ru.dortavo.smarthome.features.scripts.ui.inouthome.model.InOutHomeState
import ru.dortavo.smarthome.features.scripts.ui.inouthome.model.resolveInOutHomeState
import ru.dortavo.smarthome.features.scripts.ui.inouthome.model.resolveName
import timber.log.Timber

class InOutHomeWidgetHolderImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val scriptRepository: ScriptsRepository,
    private val router: Router,
    private val resourcesProvider: ResourcesProvider,
) : InOutHomeWidgetHolder {

    /**
     * SupervisorJob means a failing child, such as one script run, does not cancel the tracking
     * coroutine or other runs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds at most one tracking coroutine, and each new subscription replaces it.
     */
    private var trackLocationJob: Job? = null
    /**
     * Starts empty, so collectors show no widget until the first location's scripts load.
     */
    private val _content: MutableStateFlow<List<Group>> = MutableStateFlow(emptyList())

    /**
     * Tracking is shared by all collectors: each new subscriber restarts it, and any collector
     * finishing cancels it.
     */
    override val content: Flow<List<Group>>
        get() = _content.onSubscription { trackScripts() }
            .onCompletion { trackLocationJob?.cancel() }

    override fun close() {
        scope.cancel()
    }

    private fun trackScripts() {
        // The old job is cancelled first so that two pipelines never write to _content at once.
        trackLocationJob?.cancel()
        trackLocationJob = scope.launch {
            // Null ids (no current location) are skipped, and a repeated id does not trigger a
            // second fetch.
            locationsRepository.trackCurrentLocationId()
                .filterNotNull()
                .distinctUntilChanged()
                .mapNotNull { locationId ->
                    runCatching {
                        // Any failure here is logged, and getOrNull turns it into null. mapNotNull
                        // then drops it, so the previous content stays on screen.
                        val scripts: List<Script> = scriptRepository.getScripts(locationId)
                        // Both scripts must exist and be shown. For example, if only the IN_HOME
                        // script is visible, the early return emits an empty list and the widget
                        // disappears.
                        val inHomeScript = scripts.firstOrNull {
                            it.category == DefaultScriptCategory.IN_HOME.tag && it.showProperty == true
                        } ?: return@mapNotNull emptyList<InOutHomeWidget>()
                        val outHomeScript = scripts.firstOrNull {
                            it.category == DefaultScriptCategory.OUT_HOME.tag && it.showProperty == true
                        } ?: return@mapNotNull emptyList<InOutHomeWidget>()

                        val inHomeUi = inHomeScript.toUi()
                        val outHomeUi = outHomeScript.toUi()

                        listOf(InOutHomeWidget(inHomeItem = inHomeUi, outHomeItem = outHomeUi))
                    }
                        .onFailure { e -> Timber.e(e) }
                        .getOrNull()
                }
                .collect(_content)
        }
    }

    /**
     * Fire-and-forget. A failed run shows the generic error modal, and navigation is switched to
     * the main thread for that.
     */
    private fun runScript(scriptId: String): Unit {
        scope.launch {
            try {
                scriptRepository.runScript(scriptId)
            } catch (e: Throwable) {
                // Rethrown so that cancellation from close() is not reported to the user as an
                // error.
                if (e is CancellationException) throw e
                onMain {
                    router.navigateTo(SimpleModalScreen.error(resourcesProvider))
                }
            }
        }
    }

    private fun navigateToSetupScriptScreen(script: Script): Unit {
        // Scripts outside the two default categories map to null and return without navigating.
        val screen = when (script.category) {
            DefaultScriptCategory.IN_HOME.tag -> ScriptsScreens.InOutHome.ScriptSetup(ScriptType.InHome)
            DefaultScriptCategory.OUT_HOME.tag -> ScriptsScreens.InOutHome.ScriptSetup(ScriptType.OutHome)
            else -> null
        } ?: return

        router.navigateTo(screen)
    }

    private fun navigateToNoDeviceScreen(scriptName: String) {
        val screen = ScriptsScreens.NoProperDevice(scriptName)
        router.navigateTo(screen)
    }

    private fun Script.toUi(): ScriptItemUi {
        val currentState = resolveInOutHomeState()
        // Any category other than IN_HOME falls back to the out-home icon.
        val iconResId = when(category) {
            DefaultScriptCategory.IN_HOME.tag -> R.drawable.ic_in_home
            DefaultScriptCategory.OUT_HOME.tag -> R.drawable.ic_out_home
            else -> R.drawable.ic_out_home
        }

        // CONFIGURED items run on tap, hide their status and offer settings. NO_DEVICES items show
        // a warning-tinted status and open the no-device screen. NOT_CONFIGURED items open setup
        // directly.
        return when (currentState) {
            InOutHomeState.CONFIGURED -> ScriptItemUi(
                scriptName = name,
                scriptStatus = currentState.resolveName(),
                iconResId = iconResId,
                scriptStatusTint = R.color.greyscale_0,
                isScriptStatusVisible = false,
                isSettingsAvailable = true,
                isNeedAnimateClick = true,
                onClick = { runScript(id) },
                onSettingsClick = { navigateToSetupScriptScreen(this) },
            )

            InOutHomeState.NO_DEVICES -> ScriptItemUi(
                scriptName = name,
                scriptStatus = currentState.resolveName(),
                iconResId = iconResId,
                scriptStatusTint = R.color.accent_warning_inverted,
                isScriptStatusVisible = true,
                isSettingsAvailable = false,
                isNeedAnimateClick = false,
                onClick = { navigateToNoDeviceScreen(name) }
            )

            InOutHomeState.NOT_CONFIGURED -> ScriptItemUi(
                scriptName = name,
                scriptStatus = currentState.resolveName(),
                iconResId = iconResId,
                scriptStatusTint = R.color.inactive_text_color,
                isScriptStatusVisible = true,
                isSettingsAvailable = false,
                isNeedAnimateClick = false,
                onClick = { navigateToSetupScriptScreen(this) },
            )
        }
    }

    /**
     * Both callbacks default to no-ops, so only items built with an explicit onSettingsClick, here
     * the CONFIGURED ones, react to the settings action.
     */
    data class ScriptItemUi(
        val scriptName: String,
        val scriptStatus: Int,
        val iconResId: Int,
        val scriptStatusTint: Int,
        val isScriptStatusVisible: Boolean,
        val isSettingsAvailable: Boolean,
        val isNeedAnimateClick: Boolean,
        val onClick: () -> Unit = { },
        val onSettingsClick: () -> Unit = { },
    )
}
