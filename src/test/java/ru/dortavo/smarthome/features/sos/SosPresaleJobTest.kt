package ru.dortavo.smarthome.features.sos

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.briletec.databinding.observable.value
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.sos.ui.screens.presale.SosPresaleFragment
import ru.landedex.sossdk.activites.SosServiceActivatorActivity
import ru.landedex.sossdk.databinding.SosSdkActivitySosServiceActivitorBinding
import ru.landedex.sossdk.server.SosSdkSettings
import ru.telvolin.design.Input

// The SOS presale (opened through the app's router, as the "+" sheet's SOS choice does) offers to arrange
// SOS for a home without it, its carousel swiping either way; its button starts the activation in the SOS SDK, whose
// address step sends the chosen address with its flat, entrance and floor numbers (typed bare, shown after a number
// sign) to the SOS server. A wizard that the system reclaimed and rebuilt stays on its step, once.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosPresaleJobTest {
    @Test
    fun presaleStartsActivation_addressReachesSosServer() {
        val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        val loads = AtomicInteger()
        val api = "/api/v11/sos911-v2/service/connection/request"
        HomeJobs.home(more = { r ->
            when {
                r.path == "/provider/api/v1/subscriptions" -> AppJob.json(
                    """[{"id":"S1","name":"SOS plan","type":"SOS_BUTTON","amount":299,"scope":"LOCATION","slug":"PRIMARY"}]""")
                r.path == "$api?for=L1" -> { loads.incrementAndGet(); AppJob.json("""{"success":true,"data":{"id":"REQ1","status":"ClarifyingAddress"}}""") }
                r.path!!.startsWith("/api/v11/sos911/addresses/search") ->
                    AppJob.json("""{"success":true,"data":[{"suggestion":"Москва, Тестовая, 1","containsHouseNumber":true,"address":"Москва"}]}""")
                r.path!!.startsWith("/api/v11/sos911/addresses/check-service-availability") -> AppJob.json("""{"success":true,"data":true}""")
                r.path == "$api/REQ1/address" -> { sent += r.body.readUtf8(); AppJob.json("""{"success":true,"data":null}""") }
                r.path == "$api/REQ1/go-to-choosing-ownership-docs-kind" -> AppJob.json("""{"success":true,"data":{"status":"ChoosingOwnershipDocsKind"}}""")
                else -> null
            }
        })
        val (activity, _) = HomeJobs.start()
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ValueAnimator.setDurationScale(0f)
        SosComponentHolder.dependencies.get().sosSdkSettingsRepository.mode =
            SosSdkSettings.Mode.Custom(System.getProperty("smarthome.serverUrl") + "api/v11/")
        SosComponentHolder.dependencies.get().router.navigateTo(SosComponentHolder.get().sosPresale); AppJob.idle()
        val presale = HomeJobs.await<SosPresaleFragment>(activity).requireView()
        HomeJobs.waitFor("offer") { HomeJobs.texts(presale).contains(activity.getString(R.string.sos_presale_btn_arrange)) }
        // The carousel starts amid its endless run of cards, so it swipes backward as well as forward.
        val carousel = presale.findViewById<RecyclerView>(R.id.rv_sos_presale)!!
        HomeJobs.waitFor("carousel") { carousel.childCount > 0 }
        assertTrue(carousel.canScrollHorizontally(-1))
        // The price button shows its word and, under it, the plan's price.
        val button = presale.findViewById<View>(R.id.btn_price_sos_presale_subscribe)!!
        val price = button.findViewById<TextView>(R.id.mtsButtonPrice)!!
        assertEquals(activity.getString(R.string.sos_presale_button_price, "299"), price.text.toString())
        val (label, priceRows) = listOf(AcctJob.find(button, activity.getString(R.string.sos_presale_btn_arrange))!!, price)
            .map { v -> IntArray(2).also(v::getLocationOnScreen)[1].let { it until it + v.height } }
        assertTrue("label $label, price $priceRows", label.last < priceRows.first)
        button.performClick(); AppJob.idle()
        HomeJobs.waitFor("activation") { shadowOf(activity).peekNextStartedActivity() != null }
        val start = shadowOf(activity).nextStartedActivity
        assertEquals(SosServiceActivatorActivity::class.java.name, start.component!!.className)

        val activator: FragmentActivity = Robolectric.buildActivity(SosServiceActivatorActivity::class.java, start).setup().get()
        AppJob.idle()
        fun input(id: Int) = activator.findViewById<Input>(id)
        // A user takes a moment between taps (the SDK drops a tap that comes within half a second of the last one).
        fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        HomeJobs.waitFor("address step") { activator.findViewById<View>(ru.landedex.sossdk.R.id.et_address)?.isShown == true }
        input(ru.landedex.sossdk.R.id.et_address).editText.run {
            // The user taps the field (focusing it) and types.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, width / 2f, height / 2f, 0)
                    .also { dispatchTouchEvent(it); it.recycle() }
            }
            setText("Тестовая 1"); pause()
        }
        val suggestions = activator.findViewById<RecyclerView>(ru.landedex.sossdk.R.id.rv_items)
        HomeJobs.waitFor("suggestion") { suggestions.childCount > 0 }
        pause(); HomeJobs.tap(suggestions.getChildAt(0), "Москва, Тестовая, 1")
        HomeJobs.waitFor("address checked") { input(ru.landedex.sossdk.R.id.et_address).editText.text.toString() == "Москва, Тестовая, 1" }
        input(ru.landedex.sossdk.R.id.et_room).editText.setText("12")
        input(ru.landedex.sossdk.R.id.et_entry).editText.setText("3")
        input(ru.landedex.sossdk.R.id.et_floor).editText.setText("5"); AppJob.idle()
        val next = activator.findViewById<View>(ru.landedex.sossdk.R.id.btn_next)
        HomeJobs.waitFor("next") { next.isEnabled }
        pause(); next.performClick(); AppJob.idle()
        HomeJobs.waitFor("address at the SOS server") { sent.isNotEmpty() }
        val address = JSONObject(sent.single())
        assertEquals(listOf("12", "3", "5"), listOf("flatNumber", "entranceNumber", "floor").map(address::getString))

        // The system reclaims a wizard on its address step; back to it, the SDK loads the request's state again.
        val reclaimed = Robolectric.buildActivity(SosServiceActivatorActivity::class.java, start).setup()
        HomeJobs.waitFor("address step") { reclaimed.get().findViewById<View>(ru.landedex.sossdk.R.id.et_address)?.isShown == true }
        val saved = Bundle().also { reclaimed.pause().stop().saveInstanceState(it) }
        reclaimed.get().finish(); reclaimed.destroy()
        val loaded = loads.get()
        val rebuilt = Robolectric.buildActivity(SosServiceActivatorActivity::class.java, start).setup(saved).get()
        val bar = DataBindingUtil.findBinding<SosSdkActivitySosServiceActivitorBinding>(rebuilt.findViewById<View>(ru.landedex.sossdk.R.id.coordinator))!!
        HomeJobs.waitFor("state loaded") { loads.get() > loaded && bar.model?.hasProgress?.value == false }
        AppJob.idle()
        assertEquals(1, rebuilt.supportFragmentManager.backStackEntryCount)
    }
}
