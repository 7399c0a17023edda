package ru.dortavo.smarthome.app

import android.os.Looper
import java.lang.reflect.Method
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeFragment

// The manifest's SmartHomeApp starts (no @Config(application)); a first launch, not signed in, shows the welcome screen.
@RunWith(AppStartTest.DeviceStartRunner::class)
class AppStartTest {

    @Test
    fun coldStart_showsWelcomeScreen() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.screenContainer)
        assertTrue("first screen: $screen", screen is WelcomeFragment)
        assertNotNull(screen!!.requireView().findViewById<android.view.View>(R.id.btn_begin))
    }

    /**
     * Starts the app as a device does: the manifest's content providers (androidx.startup's InitializationProvider,
     * which sets up WorkManager, and the SDKs' providers) are created before Application.onCreate. Robolectric can
     * do it but does not by default (its environment's setInstallContentProviders). Services bind to their real
     * implementation, as on a device (Robolectric's robolectric.bindRealServices; by default a bound service gets a
     * null binder, and Firebase's session client then fails on a background thread). The JVM has no Android key
     * store, which the encrypted preferences need: [DeviceKeyStore] stands in for it.
     */
    class DeviceStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            System.setProperty("robolectric.bindRealServices", "true")
            DeviceKeyStore.install()
            // The configured backend hosts are placeholders: the setting points the app at a free port of this
            // machine, where a job test's server (AppJob.server) answers. The app's clients speak TLS only: the
            // server's certificate for localhost, made here, is the one this JVM trusts.
            AppJob.makeServerCertificate()
            System.setProperty("smarthome.serverUrl", "https://localhost:${java.net.ServerSocket(0).use { it.localPort }}/")
            System.setProperty("mtsanalytics.collectorUrl", System.getProperty("smarthome.serverUrl")) // the analytics collector too
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
}
