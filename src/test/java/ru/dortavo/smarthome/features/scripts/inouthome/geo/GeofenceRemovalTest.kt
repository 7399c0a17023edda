/*
 * Robolectric tests of two geofence use cases. The first stores geofences per user in a
 * PreferencesGeofenceRepository built over the application's SharedPreferences. It then removes
 * one through RemoveGeofenceImpl and reads each user's set back. The second gives
 * IsNotificationAllowedImpl a stubbed ScriptsRepository holding one out-of-home script with a run
 * timestamp, along with the real clock, and expects the notification to be allowed.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.preferences.PreferencesStoreImpl
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.devices.domain.Property as DeviceProperty
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.DefaultScriptCategory
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.repository.PreferencesGeofenceRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.IsNotificationAllowedImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RemoveGeofenceImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceRemovalTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The two geofences differ in location id and in every other field, so the set comparisons
     * below can tell them apart.
     */
    private val home = Geofence("loc1", 55.75, 37.62, 150f, Geofence.Trigger.EXIT)
    private val dacha = Geofence("loc2", 56.0, 38.0, 200f, Geofence.Trigger.ENTER)

    private fun repository(): PreferencesGeofenceRepository {
        val gson = Gson()
        // A local helper that wraps one named SharedPreferences file in a PreferencesStoreImpl;
        // every store shares the single Gson instance above.
        fun store(name: String) = PreferencesStoreImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE), gson)
        return PreferencesGeofenceRepository(
            gson,
            FeaturesPreferencesStore(store("geo"), store("geo_keep"), context.getSharedPreferences("geo_wifi", Context.MODE_PRIVATE)),
        )
    }

    /** Geofences are kept per user; removal drops only the current user's geofence of that location. */
    @Test
    fun removeDropsOnlyTheCurrentUsersGeofenceOfThatLocation() = runBlocking {
        val repository = repository()
        // After these three adds, u1 has both locations and u2 has only loc1, so loc1 is stored
        // under two users when the removal runs.
        repository.add("u1", home)
        repository.add("u1", dacha)
        repository.add("u2", home)

        // GetUserId is stubbed to emit u1, which makes u1 the current user whose loc1 geofence the
        // use case removes.
        RemoveGeofenceImpl(repository, object : GetUserId {
            override fun invoke(): Flow<String> = flowOf("u1")
        }).invoke("loc1")

        // u1 keeps its other location and u2 keeps its loc1 geofence, so removal is keyed by both
        // user and location id.
        assertEquals(setOf(dacha), repository.get("u1").first())
        assertEquals(setOf(home), repository.get("u2").first())
    }

    /** A run stamped without an offset, long past the 30-minute timeout, allows the geofence notification. */
    @Test
    fun notificationIsAllowedLongAfterARunStampedWithoutOffset() = runBlocking {
        // The run timestamp carries no zone offset; the script's category is the OUT_HOME tag, and
        // it has no actions or triggers.
        val outHome = Script(
            id = "out", locationId = "loc1", name = "out", isFavorite = false, scriptIcon = null, isActive = true,
            turnOffAfter = 0, actions = emptyList(), sendPush = false, pushText = null,
            properties = listOf(Property("script_run_timestamp", "2020-01-01T00:00:00")), triggers = emptyList(),
            category = DefaultScriptCategory.OUT_HOME.tag,
        )
        // Only getScripts and trackScripts return data, and both return the same single script, so
        // the use case sees it whichever one it reads; the other members do nothing.
        val scripts = object : ScriptsRepository {
            override suspend fun getScripts(locationId: String) = listOf(outHome)
            override suspend fun runScript(scriptId: String) = Unit
            override suspend fun updateScript(id: String, updateScriptRequest: Script) = Unit
            override fun trackScripts(locationId: String): Flow<List<Script>> = flowOf(listOf(outHome))
            override suspend fun setScriptActive(id: String, isActive: Boolean) = Unit
            override suspend fun patchProperties(scriptId: String, properties: List<DeviceProperty>) = Unit
        }

        // GetNowMillis is built from a lambda over the real wall clock, so now lies far past the
        // stored run time.
        assertTrue(IsNotificationAllowedImpl(scripts, GetNowMillis { System.currentTimeMillis() }).invoke(home))
    }
}
