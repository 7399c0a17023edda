/*
 * Exercises SDK state held in global objects: the server mode in SosSdkSettings, which HostHolder
 * reads when building URLs, and the callback in SosSdkAnalytics. These objects outlive each test
 * instance. The @After hook therefore puts the mode back to Dev and releases the callback, so no
 * test sees another test's settings.
 */
package ru.landedex.sossdk

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsCallback
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.server.SosSdkSettings
import ru.landedex.sossdk.server.requests.HostHolder
import ru.landedex.sossdk.utils.HackyMap

class SosServerAndAnalyticsTest {

    @After
    fun reset() {
        SosSdkSettings.mode = SosSdkSettings.Mode.Dev
        SosSdkAnalytics.release()
    }

    @Test
    fun requestPathsFollowTheSelectedServerAndKeepAbsoluteUrls() {
        // In Dev mode, a relative path is appended to the dev server's base URL.
        assertEquals("https://test.sossdk.example/api/v11/objects", HostHolder("objects").toString())
        SosSdkSettings.mode = SosSdkSettings.Mode.Custom("http://127.0.0.1:8080/api/v11/")
        assertEquals("http://127.0.0.1:8080/api/v11/objects", HostHolder("objects").toString())
        // A value that is already a full URL is kept as it is, not put under the custom base.
        assertEquals("https://cdn.example/a.png", HostHolder("https://cdn.example/a.png").toString())
    }

    @Test
    fun eventsCarryTheScreenAndTheLowercaseEnumValues() {
        val screen = SosSdkAnalyticsEvent.Screen("sos", "nastroiki")
        // The event id is given as a string; the category, action and interaction type come from
        // enums.
        val event = screen.asEvent("nastroiki_sos-tap-nazad", EventCategory.NastroikiSos, EventAction.ElementTap, "nazad", InteractionType.Interactions)
        // The screen's parts are joined under a leading slash.
        assertEquals("/sos/nastroiki", event.screenName)
        assertEquals("nastroiki_sos", event.eventCategory)
        // Enum values come out lowercase, with words joined by underscores: ElementTap becomes
        // element_tap.
        assertEquals("element_tap", event.eventAction)
        assertEquals("interactions", event.interactionType)
        // No button location was given, so it stays null.
        assertNull(event.buttonLocation)
    }

    @Test
    fun onlyTheLatestAnalyticsCallbackReceivesEvents() {
        val got = mutableListOf<String>()
        fun callback(tag: String) = object : SosSdkAnalyticsCallback {
            override fun onReceiveScreenEvent(event: SosSdkAnalyticsEvent.Screen) { got += "$tag:${event.screenName}" }
            override fun onReceiveEvent(event: SosSdkAnalyticsEvent.Event) {}
        }
        SosSdkAnalytics.init(callback("a"))
        // A second init replaces the first callback instead of adding to it.
        SosSdkAnalytics.init(callback("b"))
        SosSdkAnalytics.callback?.onReceiveScreenEvent(SosSdkAnalyticsEvent.Screen("/sos"))
        SosSdkAnalytics.release()
        // After release the callback is null, so the safe call drops the /gone event.
        SosSdkAnalytics.callback?.onReceiveScreenEvent(SosSdkAnalyticsEvent.Screen("/gone"))
        assertEquals(listOf("b:/sos"), got)
    }

    @Test
    fun multipartParamsKeepEveryFilePartInOrder() {
        // Pairs that repeat a key stay separate entries, in insertion order, unlike in an ordinary
        // map.
        val params = HackyMap(listOf("files" to "a.jpg", "files" to "b.jpg", "data" to "{}"))
        assertEquals(listOf("files", "files", "data"), params.entries.map { it.key })
        // A lookup by a repeated key returns the first value.
        assertEquals("a.jpg", params["files"])
        // size counts all three pairs.
        assertEquals(3, params.size)
    }
}
