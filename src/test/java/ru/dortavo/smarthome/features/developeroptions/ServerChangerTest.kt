/*
 * Builds the real config module and preference stores over Robolectric shared preferences. It
 * derives a developer build config from the module's release one and runs the server changer view
 * model against a proxy AuthApi that records logout arguments, together with a restart callback.
 * After apply and an idle main looper, the host is read back through a freshly built developer
 * config, while a release config is checked to keep its own host.
 */
package ru.dortavo.smarthome.features.developeroptions

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.AppBuildConfig
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.app.di.app.ConfigModule
import ru.dortavo.smarthome.core.preferences.PreferencesStoreImpl
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.resources.ResourcesProviderImpl
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger.ServerChangerViewModel

// The server changer (developer builds only, so at its own entry) switches the backend host; the app's config
// takes it when the build is debuggable with the developer screen, while the release config keeps its own host.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerChangerTest {

    @Test
    fun serverChanger_switchesHost_forDeveloperBuildsOnly() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val store = PreferencesStoreImpl(prefs("main"), Gson())
        // The keep file backs both the core store and the features store's second store, so both
        // see the same data.
        val core = CorePreferencesStore(Gson(), store, prefs("keep"), prefs("env"))
        val features = FeaturesPreferencesStore(store, PreferencesStoreImpl(prefs("keep"), Gson()), prefs("wifi"))
        val module = ConfigModule()
        val release = module.provideAppBuildConfig()
        // Only these two flags change; every other field is copied from the release config.
        val developer = release.copy(isDebuggable = true, isDeveloperScreenEnabled = true)
        fun appConfig(build: AppBuildConfig) = module.provideAppConfig(module.provideConfigFactory(build, core, features))
        val loggedOut = mutableListOf<Any?>()
        val authApi = Proxy.newProxyInstance(AuthApi::class.java.classLoader, arrayOf(AuthApi::class.java)) { _, m, args ->
            if (m.name == "logout") loggedOut += args[0]; Unit
        } as AuthApi
        var restarted = false

        val viewModel = ServerChangerViewModel(ResourcesProviderImpl(context), authApi, { restarted = true },
            appConfig(developer), module.provideDevelopmentConfigChanger(core, features))
        viewModel.enableRestartAfterChanged(true)
        viewModel.selectBackendHost(BackendHost.stage)
        viewModel.apply()
        // Lets work that apply posts to the main looper finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(false), loggedOut) // the session ends without going to the root: the app restarts
        assertTrue(restarted)
        // A new config is built here rather than reused, so the host has to come from the stored
        // preferences.
        assertEquals("https://stage.home-hub.example/", appConfig(developer).backendUrl)
        assertEquals(appConfig(release).backendUrl, release.backendHost.value)
    }
}
