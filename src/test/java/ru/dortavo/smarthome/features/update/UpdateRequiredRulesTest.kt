/*
 * Builds the real update-required use case on Robolectric with the installed versionName forced to
 * 2.14.2. It uses a real DefaultAppConfig over a private SharedPreferences file and an
 * AppConfigRest proxy that answers with whatever serverVersion holds. requiredFor sets that
 * version and runs the suspend use case to completion, so each assertion is one comparison against
 * 2.14.2.
 */
package ru.dortavo.smarthome.features.update

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.app.di.app.ConfigModule
import ru.dortavo.smarthome.core.data.remote.model.AppConfigRemote
import ru.dortavo.smarthome.core.data.remote.model.AppVersionRemote
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.infra.config.app.DefaultAppConfig
import ru.dortavo.smarthome.core.preferences.PreferencesStoreImpl
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.update.domain.IsAppUpdateVersionRequiredUseCaseImpl

// An update is required when the installed version is below the server's, part by part as numbers (2.14.2 < 2.14.10);
// parts the server's version does not name are ignored.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateRequiredRulesTest {

    @Test
    fun versionsCompareNumericallyPartByPart_upToTheServersLength() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Overwrites the versionName in the shadowed package info, which the use case reads
        // through the context.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "2.14.2"
        val prefs = context.getSharedPreferences("rules", Context.MODE_PRIVATE)
        val store = PreferencesStoreImpl(prefs, Gson())
        val appConfig = DefaultAppConfig(CorePreferencesStore(Gson(), store, prefs, prefs),
            FeaturesPreferencesStore(store, store, prefs), ConfigModule().provideAppBuildConfig())
        var serverVersion = ""
        // Every AppConfigRest call, whatever its method or arguments, returns a config built from
        // the current serverVersion.
        val rest = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRest::class.java)) { _, _, _ ->
            AppConfigRemote("1", "agrmt_config", AppVersionRemote(serverVersion))
        } as AppConfigRest
        val required = IsAppUpdateVersionRequiredUseCaseImpl(context, rest, appConfig)
        fun requiredFor(version: String) = runBlocking { serverVersion = version; required() }

        // The first two parts are equal, then 10 > 2 as numbers, so an update is required; a text
        // comparison would put "10" before "2".
        assertEquals(true, requiredFor("2.14.10"))
        assertEquals(true, requiredFor("3"))
        assertEquals(false, requiredFor("2.14.2"))
        // The second part decides: 9 < 14. Its 99 is never compared.
        assertEquals(false, requiredFor("2.9.99"))
        // The server names two parts and both match 2.14.2, so the installed .2 is not compared.
        assertEquals(false, requiredFor("2.14"))
        // An empty server version asks for no update.
        assertEquals(false, requiredFor(""))
    }
}
