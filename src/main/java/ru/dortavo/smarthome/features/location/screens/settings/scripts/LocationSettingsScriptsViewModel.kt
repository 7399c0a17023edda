/*
 * Loads the active configured scripts of one location and publishes them as a list of Groupie
 * groups through `state`. `obtainArguments` must run before `sync`. It stores the location id from
 * the "id" argument and starts the first `sync`. Each `sync` launches a coroutine that calls the
 * use case and then the UI factory. Success and failure both reach `state` through `asState`,
 * while cancellation is rethrown.
 */
package ru.dortavo.smarthome.features.location.screens.settings.scripts

import android.os.Bundle
import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asState
import ru.dortavo.smarthome.features.location.domain.GetActiveConfiguredScripts

class LocationSettingsScriptsViewModel @Inject constructor(
    private val getActiveConfiguredScripts: GetActiveConfiguredScripts,
    private val locationSettingsScriptsUiFactory: LocationSettingsScriptsUiFactory,
) : BaseViewModel() {

    /**
     * Starts as `ContentState(true)` and keeps that value until the first `sync` finishes.
     */
    val state = MutableStateFlow<ContentState<List<Group>>>(ContentState(true))
    /**
     * Set only in `obtainArguments`, so calling `sync` before it throws
     * `UninitializedPropertyAccessException` inside the coroutine.
     */
    private lateinit var locationId: String

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Throws `IllegalArgumentException` when the bundle is null or has no "id" string, so the
        // screen cannot load without a location.
        locationId = requireNotNull(arguments?.getString("id"))
        sync()
    }

    fun sync() {
        launch {
            // Failures from both the script request and the factory end up in this single
            // `Result`.
            val result = runCatching {
                val scripts = getActiveConfiguredScripts(locationId)
                locationSettingsScriptsUiFactory.create(scripts)
            }
            // Cancellation must propagate instead of being shown as an error state
            val error = result.exceptionOrNull()
            if (error is CancellationException) {
                throw error
            }
            // A success or any non-cancellation failure replaces the whole state, so a second
            // `sync` overwrites the first one's outcome.
            state.value = result.asState()
        }
    }
}
