package ru.dortavo.smarthome.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import java.io.File
import java.net.URI
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.auth.AuthApiHolder

/**
 * Runs a job from the app's start, for tests run by [AppStartTest.DeviceStartRunner] (classes named *JobTest, one
 * test each: each runs in a JVM of its own). [server] answers the backends over TLS on the port that the runner's
 * setting names (or on the port given, for a host that only its name can move); a path that the routes don't know
 * gets a 404.
 */
object AppJob {

    private const val PASSWORD = "secret"

    /** A self-signed certificate for localhost (JDK keytool), which this JVM then trusts. */
    fun makeServerCertificate() {
        val store = File.createTempFile("job", ".p12").apply { delete(); deleteOnExit() }
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "job",
            "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", PASSWORD).start().waitFor()
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    fun server(port: Int = URI(System.getProperty("smarthome.serverUrl")).port, routes: (RecordedRequest) -> MockResponse?): MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = routes(request) ?: MockResponse().setResponseCode(404)
        }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
            init(KeyStore.getInstance("PKCS12").apply {
                File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use { load(it, PASSWORD.toCharArray()) }
            }, PASSWORD.toCharArray())
        }
        useHttps(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }.socketFactory, false)
        start(port)
    }

    fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Signed in with onboarding passed, as the app's own autotest link leaves it, and the user agreement accepted;
     * [currentHome]: a returning user's current home (sign-in's first sync sets it), else the app's start picks one.
     */
    fun signIn(agreementAccepted: Boolean = true, currentHome: String? = null) {
        AuthApiHolder.get().authenticationRepository.fakeAuthorize()
        AuthApiHolder.dependencies.get().featuresPreferencesStore.run {
            setAgreementAccepted(agreementAccepted)
            currentHome?.let { locationId.setValue(this, ::locationId, it) }
        }
    }

    fun launch(intent: Intent? = null): AppActivity =
        Robolectric.buildActivity(AppActivity::class.java, intent).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle().also { shot() }

    private var shots = 0

    /**
     * With -Djobs.shots=DIR and -Drobolectric.graphicsMode=NATIVE, saves the app's windows as drawn (the activity and
     * any dialog or sheet over it) to DIR as a PNG, to look at a job's screens as a user sees them.
     */
    fun shot(name: String = "") {
        val dir = File(System.getProperty("jobs.shots") ?: return).apply { mkdirs() }
        val global = WindowManagerGlobal.getInstance()
        val roots = global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.width > 0 && it.isShown }
        if (roots.isEmpty()) return
        val bitmap = Bitmap.createBitmap(roots.maxOf { it.width }, roots.maxOf { it.height }, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        File(dir, "%d-%02d%s.png".format(ProcessHandle.current().pid(), ++shots, name))
            .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun screen(activity: AppActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.screenContainer)
}
