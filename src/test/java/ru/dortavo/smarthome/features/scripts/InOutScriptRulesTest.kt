/*
 * Checks the in/out-home scenario rules under Robolectric with a plain Application, without
 * starting the app. Helpers build Script, DeviceLocal and ScriptAction values in location loc. The
 * tests call the toActionSwitches mapping, and the save use case with an in-memory repository that
 * captures the updated script. They also drive two view models fed by stub repositories or use
 * cases, advancing the main looper so their coroutines run.
 */
package ru.dortavo.smarthome.features.scripts

import android.app.Application
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.location.domain.AddressRepository
import ru.dortavo.smarthome.features.location.domain.AddressSuggestion
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptAction
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch.Switch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScript
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitches
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.SetScriptActionSwitches
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.SetScriptActionSwitchesImpl
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.toActionSwitches
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoContentHolder
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.PickAddressViewModel
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel
import ru.dortavo.smarthome.features.devices.domain.Property as DeviceProperty

/**
 * The plain Application class keeps the app's own startup out of these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InOutScriptRulesTest {

    /**
     * isActive defaults to false, so the save test can see the use case switch the script on.
     */
    private fun script(id: String, actions: List<ScriptAction>, isActive: Boolean = false) = Script(
        id = id, locationId = "loc", name = id, isFavorite = false, scriptIcon = null, isActive = isActive,
        turnOffAfter = 0, actions = actions, sendPush = false, pushText = null, properties = emptyList(),
        triggers = emptyList(),
    )

    /**
     * Names come from the id: "lamp" gives name-lamp and room-lamp, which the mapping test reads
     * back.
     */
    private fun device(id: String, type: Int) = DeviceLocal(
        id = id, type = type, groupType = null, categories = null, name = "name-$id", serialNumber = null,
        isOnline = true, isFavorite = null, properties = emptyList(), gatewayId = null, roomId = null,
        roomName = "room-$id", locationId = "loc", parentId = null,
    )

    /**
     * Each pair becomes one Property in the given order; "state" to true gives Property("state",
     * true).
     */
    private fun action(id: String, type: ScriptAction.Type, vararg props: Pair<String, Any>) =
        ScriptAction(id, type, props.map { Property(it.first, it.second) })

    /** Each action of the in/out script becomes one switch: by device kind, by the security script, or Unsupported. */
    @Test
    fun actionsMapToSwitchesByDeviceKindAndSecurityScript() {
        // Five actions, one per case: a camera device, a toggle device, an id with no device, the
        // security script's id, and another script id.
        val scripts = GetScript.Scripts(
            inOut = script(
                "out", listOf(
                    action("cam", ScriptAction.Type.DEVICE_PROPERTY, "recording" to true, "notifications" to false),
                    action("lamp", ScriptAction.Type.DEVICE_PROPERTY, "state" to true),
                    action("gone", ScriptAction.Type.DEVICE_PROPERTY, "state" to true),
                    action("guard", ScriptAction.Type.SCRIPT, "is_active" to false),
                    action("other", ScriptAction.Type.SCRIPT, "is_active" to true),
                )
            ),
            security = script("guard", emptyList()),
        )
        // Only cam and lamp are given as devices; "gone" has none.
        val switches = scripts.toActionSwitches(listOf(device("cam", 15050), device("lamp", 10036)))

        // The camera action with recording true and notifications false maps to Record.
        assertEquals(Switch.Camera.Record, switches[0].switch)
        assertTrue(switches[0] is ScriptActionSwitch.Device.Camera)
        val lamp = switches[1] as ScriptActionSwitch.Device.Toggle
        assertEquals(Switch.Toggle.TurnOn, lamp.switch)
        assertEquals("name-lamp", lamp.deviceName)
        assertEquals("room-lamp", lamp.deviceRoomName)
        // An action whose device is absent from the list becomes Unsupported with the action's id.
        assertEquals(ScriptActionSwitch.Unsupported("gone"), switches[2])
        // "guard" matches the security script's id, so its is_active false becomes TurnOff.
        assertEquals(ScriptActionSwitch.SecurityToggle("guard", Switch.Toggle.TurnOff), switches[3])
        // A script action not naming the security script is Unsupported.
        assertEquals(ScriptActionSwitch.Unsupported("other"), switches[4])
    }

    /** Saving writes the chosen values, clears NoChange actions, keeps unmatched ones and switches the script on. */
    @Test
    fun savingSwitchesRewritesActionsAndTurnsTheScriptOn() = runBlocking {
        // Holds the script passed to updateScript; stays null if the use case never saves.
        var saved: Script? = null
        // Apart from updateScript, every repository call returns empty or does nothing.
        val repository = object : ScriptsRepository {
            override suspend fun getScripts(locationId: String) = emptyList<Script>()
            override suspend fun runScript(scriptId: String) = Unit
            override suspend fun updateScript(id: String, updateScriptRequest: Script) { saved = updateScriptRequest }
            override fun trackScripts(locationId: String): Flow<List<Script>> = flowOf(emptyList())
            override suspend fun setScriptActive(id: String, isActive: Boolean) = Unit
            override suspend fun patchProperties(scriptId: String, properties: List<DeviceProperty>) = Unit
        }
        // "kept" gets no switch in the call below, so it shows what happens to unmatched actions.
        val inOut = script(
            "in", listOf(
                action("lamp", ScriptAction.Type.DEVICE_PROPERTY, "state" to false),
                action("plug", ScriptAction.Type.DEVICE_PROPERTY, "state" to true),
                action("kept", ScriptAction.Type.DEVICE_PROPERTY, "state" to true),
            )
        )
        // Built from a lambda that emits one Scripts value with no security script.
        val getScript = GetScript { flowOf(GetScript.Scripts(inOut, null)) }

        // The use case is invoked as a function with the script type and the chosen switches; its
        // return value is checked below.
        val count = SetScriptActionSwitchesImpl(getScript, repository)(
            ScriptType.InHome,
            listOf(
                ScriptActionSwitch.Device.Toggle("lamp", Switch.Toggle.TurnOn, "", "", 10036),
                ScriptActionSwitch.Device.Toggle("plug", Switch.Toggle.NoChange, "", "", 10036),
            ),
        )

        // Non-null only if updateScript was reached.
        val result = saved!!
        assertTrue(result.isActive)
        // The lamp's stored false is rewritten by the chosen TurnOn: state true.
        assertEquals(listOf("state" to true), result.actions[0].properties.map { it.name to it.value })
        // NoChange leaves the plug's action with no properties at all.
        assertTrue(result.actions[1].properties.isEmpty())
        // "kept", with no switch, keeps its state true.
        assertEquals(listOf("state" to true), result.actions[2].properties.map { it.name to it.value })
        // Two switches were passed, and the call returned 2.
        assertEquals(2, count)
    }

    /** After a failed address search, retry searches the same query again and shows what it finds. */
    @Test
    fun retryAfterAFailedAddressSearchSearchesTheSameQueryAgain() {
        // Records each query sent to the repository, in order.
        val queries = mutableListOf<String>()
        val found = AddressSuggestion("Moscow", "Moscow", "Tverskaya st", "h", "1", null, null, 55.76, 37.61)
        val viewModel = PickAddressViewModel(object : AddressRepository {
            override suspend fun getAddressSuggestions(filter: String): List<AddressSuggestion> {
                queries += filter
                // Only the first call throws, so the first search ends in the error state and
                // every later one succeeds.
                if (queries.size == 1) error("no connection")
                return listOf(found)
            }
            override suspend fun resolveAddress(latitude: Double, longitude: Double): AddressSuggestion? = null
        })

        viewModel.search("Tverskaya 1")
        // Advancing the main looper by one second lets the search run, along with any delay before
        // it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(viewModel.state.value.error != null)
        // retry takes no argument, so the query it sends must be the one kept from the last
        // search.
        viewModel.retry()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Both calls carried the same text.
        assertEquals(listOf("Tverskaya 1", "Tverskaya 1"), queries)
        // The content state wraps each AddressSuggestion in an item; unwrapping gives back the one
        // found.
        assertEquals(listOf(found), viewModel.state.value.content?.suggestions?.map { it.suggestion })
    }

    /** A setup whose switches fail to load turns to the error state instead of staying on loading. */
    @Test
    fun aSetupWhoseSwitchesFailToLoadShowsTheError() {
        // Every method on the proxy returns null, so these dependencies do nothing when called.
        fun <T> fake(type: Class<T>): T = type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
        val viewModel = ScriptSetupViewModel(
            object : GetScriptActionSwitches {
                // The flow throws when collected, and the view model must turn that failure into
                // Error.
                override fun invoke(type: ScriptType): Flow<List<ScriptActionSwitch>?> = flow { error("no connection") }
            },
            fake(SetScriptActionSwitches::class.java), fake(AddGeofence::class.java), fake(RemoveGeofence::class.java),
            fake(OutHomeGeoContentHolder::class.java), fake(ResourcesProvider::class.java),
            object : FeatureToggle { override fun isEnabled(type: FeatureToggleType) = false },
        )
        // Runs whatever the view model queued on creation before the Load action is sent.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.handleAction(ScriptSetupViewModel.Action.Load(ScriptType.InHome))
        // Lets the failing load run and its error reach the state.
        shadowOf(Looper.getMainLooper()).idle()

        // The expected state is the Error object itself, not a loading state.
        assertEquals(ScriptSetupViewModel.UiState.Error, viewModel.uiState.value)
    }
}
