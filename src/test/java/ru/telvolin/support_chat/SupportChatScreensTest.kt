/*
 * Drives the support chat's fragments and repository under Robolectric against the SDK that init
 * builds, and checks results through view models, views and the analytics events the SDK reports.
 * JUnit makes a new instance for every test, so each test gets a new activity and a new init.
 * tearDown undoes both the SDK dependencies and the host property. The await helper only polls, so
 * the assertions after it decide pass or fail.
 */
package ru.telvolin.support_chat

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.AppVersion
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.UserLog
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource

// The chat's screens as its own router builds them, on an SDK set up as the app sets it up; no chat server answers.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportChatScreensTest {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the activity
     * exists before init uses its context and cache directory.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Filled by the metrica handler set in init and counted by the tests while they poll; the list
     * is synchronized so that appends and reads do not interleave.
     */
    private val events = java.util.Collections.synchronizedList(mutableListOf<ChatMetricaEvent>())

    init {
        System.setProperty("supportchat.host", "localhost")
        SupportSdk.Setup(activity.applicationContext, UserId("user"), ChatIdTokenProvider { Result.success("token") }, "product")
            .appVersion(AppVersion("1.0"))
            .metricaEventHandler(object : SupportMetricaEventHandler {
                override fun onMetricaEvent(event: ChatMetricaEvent) { events += event }
            })
            .userLogDatasource(object : UserLogDataSource {
                override fun get() = UserLog("log", java.io.File(activity.cacheDir, "log.zip"))
            })
            .launchAppeals().init()
    }

    @After
    fun tearDown() {
        SupportSdk.clearDependencies()
        // System properties are JVM-wide, so the host would otherwise carry over into later test
        // classes.
        System.clearProperty("supportchat.host")
    }

    /**
     * Checks the condition every 50 ms for up to 4000 ms and returns quietly on timeout, so a
     * condition that never holds ends after about 80 rounds. Between checks it runs the main
     * looper's queued tasks, which Robolectric does not run while the test thread sleeps.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 4000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun appealsOpenedFromTheSupportHomeLoad_andARetryAfterTheirErrorLoadsOnce() {
        val appeals = FromHomeFragmentLambda(true)()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, appeals).commitNow()
        fun failures() = events.count { it == ChatMetricaEvent.ShowAppealsFailure }
        await { failures() == 1 }
        assertTrue("${appeals.viewModel.state.value}", appeals.viewModel.state.value is FailedState)
        appeals.binding.contentView.findViewById<android.view.View>(ru_telvolin.chat_domain.R.id.retryButton)!!.performClick()
        // This waits the full 4000 ms unless a third failure arrives, so the check below also
        // catches a retry that loads more than once in that window.
        await { failures() > 2 }
        assertEquals(2, failures())
    }

    @Test
    fun aTypedMessageIsStoredAndMarkedUndeliveredWhenTheServerFails() {
        val chat = ChatFragmentFactory(null)()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        await { chat.binding.genericErrorView.visibility == android.view.View.VISIBLE }
        chat.binding.messageInput.setText("hello")
        chat.binding.sendBtn.performClick()
        // Each call takes one snapshot: runBlocking waits for the flow's first emission, and only
        // client text messages are kept, as text–status pairs.
        fun stored() = kotlinx.coroutines.runBlocking { chat.viewModel.watchMessagesUseCase.observeMessages().first() }
            .filterIsInstance<ClientTextMessageItem>().map { it.text to it.status }
        await { stored().isNotEmpty() && stored().all { it.second == MessageStatus.NOT_DELIVERED } }
        assertEquals(listOf("hello" to MessageStatus.NOT_DELIVERED), stored())
        // The input is emptied after sending, even though delivery failed.
        assertEquals("", chat.binding.messageInput.text.toString())
    }

    @Test
    fun theChatWatchesWhetherAnOperatorIsConnected() {
        val repository = ConstantsHolder.get<ChatRepository>()
        val operatorStatus = ChatRepositoryAction(repository).watch()
        assertEquals(false, operatorStatus.value)
        repository.chatNetworkSource.connect()
        // There is no await here, so the value must already be true when connect() returns.
        assertEquals(true, operatorStatus.value)
    }

    @Test
    fun aNewInitAfterClearDependenciesStillChecksTheChatAvailability() {
        // This undoes this test's init so that the setup below starts from empty dependencies.
        // tearDown clears them again afterwards.
        SupportSdk.clearDependencies()
        val results = java.util.Collections.synchronizedList(mutableListOf<Boolean>())
        SupportSdk.Setup(activity.applicationContext, UserId("user"), ChatIdTokenProvider { Result.success("token") }, "product")
            .appVersion(AppVersion("1.0")).chatAvailableListener { results += it }.init()
        await { results.isNotEmpty() }
        assertEquals(1, results.size)
    }
}
