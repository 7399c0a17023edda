/*
 * Robolectric tests for the support chat module, each building its own objects: deeplink matching,
 * the dependency container, chat hosts, id token caching, appeals over a stubbed HTTP client, date
 * parsing and formatting, GIF frame counting, attachment names, availability checks, startup
 * config, drafts, Room-backed message stores, offline filtering, the network monitor, link spans
 * and view margins. Shared process state is limited to the Robolectric context, its preferences
 * and one system property that the host test restores in a finally block. Suspending code is
 * driven with runBlocking, so work launched in its scope finishes before the asserts run.
 */
package ru.telvolin.support_chat

import android.net.NetworkCapabilities
import android.net.Uri
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlin.reflect.typeOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl
import ru.telvolin.support_chat.publicapi.ChatDeeplinkHandler
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportChatRulesTest {

    @Test
    fun unreadDeeplinkIsHandledForAnySchemeOnly() {
        // Counts how often the open lambda runs; each handled link must call it once, and each
        // refused link not at all.
        var opened = 0
        // The scheme does not matter, but host support_chat and path unread must both match;
        // changing either one makes the handler return false.
        assertTrue(ChatDeeplinkHandler.handleDeeplink(Uri.parse("app://support_chat/unread")) { opened++ })
        assertTrue(ChatDeeplinkHandler.handleDeeplink(Uri.parse("other://support_chat/unread")) { opened++ })
        assertFalse(ChatDeeplinkHandler.handleDeeplink(Uri.parse("app://support_chat/read")) { opened++ })
        assertFalse(ChatDeeplinkHandler.handleDeeplink(Uri.parse("app://support/unread")) { opened++ })
        assertEquals(2, opened)
    }

    @Test
    fun containerKeepsTheFirstRegistrationAndRefusesUnknownTypes() {
        // Types are keyed by KType from typeOf; the first factory registered for a type stays in
        // place and a second registration throws.
        val container = DependencyContainer()
        container.register(typeOf<String>()) { "first" }
        try {
            container.register(typeOf<String>()) { "second" }
            fail("a second registration must throw")
        } catch (expected: Exception) {
        }
        assertEquals("first", container.resolve<String>(typeOf<String>()))
        // resolveOrNull gives null for an unregistered type, while resolve throws for the same
        // type.
        assertNull(container.resolveOrNull<Int>(typeOf<Int>()))
        try {
            container.resolve<Int>(typeOf<Int>())
            fail("an unregistered type must throw")
        } catch (expected: Exception) {
        }
    }

    @Test
    fun chatHostFollowsTheEnvironmentAndDefaultsToProduction() {
        // A null environment falls back to production, so both of the first two calls give the
        // same host.
        assertEquals("support.example", ChatUrlConfig(null).resolveUrl())
        assertEquals("support.example", ChatUrlConfig(ChatUrl.PROD).resolveUrl())
        assertEquals("stage.online-chat.example", ChatUrlConfig(ChatUrl.STAGE).resolveUrl())
        assertEquals("mock.online-chat.example", ChatUrlConfig(ChatUrl.MOCK).resolveUrl())
        assertEquals(ChatUrl.PROD.host, ChatUrlConfig(null).getHost())
        // The supportchat.host property overrides getHost for any environment; the finally block
        // clears it so later calls, and other tests, see the normal host again.
        System.setProperty("supportchat.host", "localhost")
        try {
            assertEquals("localhost", ChatUrlConfig(ChatUrl.STAGE).getHost())
        } finally {
            System.clearProperty("supportchat.host")
        }
        assertEquals("stage.online-chat.example", ChatUrlConfig(ChatUrl.STAGE).getHost())
    }

    @Test
    fun idTokenIsCachedUntilForcedAndDroppedWhenRefreshFails() {
        // Answers in order: t1, t2, then a failure; calls counts how many times the provider was
        // actually asked.
        val answers = ArrayDeque(listOf(Result.success("t1"), Result.success("t2"), Result.failure<String>(Exception())))
        var calls = 0
        val cache = IdTokenCache(ChatIdTokenProvider { calls++; answers.removeFirst() })
        assertEquals("t1", cache.getToken(forceRefresh = false))
        // Served from the cache, so the provider is not asked; only the two forced calls ask
        // again, giving 3 calls in all.
        assertEquals("t1", cache.getToken(forceRefresh = false))
        assertEquals("t2", cache.getToken(forceRefresh = true))
        // A failed forced refresh returns null and drops t2 instead of keeping the old token.
        assertNull(cache.getToken(forceRefresh = true))
        assertEquals(3, calls)
    }

    @Test
    fun closingAnAppealThatTheServerAnswersWithAnEmptyBodyIsAnError() {
        // Every request gets a 200 reply with an empty body and never reaches the network.
        val client = okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
        val api = AppealsNetworkApi(client, com.google.gson.Gson(), IdTokenCache(ChatIdTokenProvider { Result.success("t") }),
            ChatUrlConfig(null), "product", null)
        // An empty body on a successful reply must map to ChatResultError, not to a success.
        assertTrue(AppealsRepositoryImpl2(api, AppealMapper(ChatDateTimeHelper())).getByKeys("A-1001", "user") is ChatResultError)
    }

    @Test
    fun isoTimestampsParseInUtcWithOrWithoutMilliseconds() {
        val helper = ChatDateTimeHelper()
        // The fraction is optional: without .722 the same instant parses to 1726490329000, and
        // formatting writes three fraction digits and a Z.
        assertEquals(1726490329722L, helper.parseIsoTimestamp("2024-09-16T12:38:49.722Z"))
        assertEquals(1726490329000L, helper.parseIsoTimestamp("2024-09-16T12:38:49Z"))
        assertEquals("2024-09-16T12:38:49.722Z", helper.formatIsoUtc(1726490329722L))
    }

    @Test
    fun isoTimestampsWithMicrosecondsKeepTheirMilliseconds() {
        // Digits past milliseconds are dropped: .722123 still gives 722 ms.
        assertEquals(1726490329722L, ChatDateTimeHelper().parseIsoTimestamp("2024-09-16T12:38:49.722123Z"))
    }

    @Test
    fun aChatDateFromLateDecemberOfAnEarlierYearShowsThatYear() {
        // Built in the device's default time zone; because 2019 is not the current year, the
        // formatted date must end with the year.
        val lateDecember = java.util.Calendar.getInstance().apply { set(2019, java.util.Calendar.DECEMBER, 30, 12, 0) }.timeInMillis
        assertTrue(ChatDateTimeHelper().formatChatDate(lateDecember).endsWith(" 2019"))
    }

    @Test
    fun aGifCutOffInsideItsImageDataCountsAsNoGif() {
        // Header, 1x1 screen with no colour table, one image descriptor and its code size, then the data ends.
        val gif = "GIF89a".toByteArray() + byteArrayOf(1, 0, 1, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2)
        // Data that ends inside the image gives -1 rather than a partial frame count.
        assertEquals(-1, BitmapUtils.countGifFrames(java.io.BufferedInputStream(gif.inputStream())))
    }

    @Test
    fun attachmentNamesTurnHeicIntoJpegAndTypesFollowTheExtension() = kotlinx.coroutines.runBlocking {
        val files = ChatFileUtils(androidx.test.core.app.ApplicationProvider.getApplicationContext(), IoDispatcherProvider())
        // A HEIC name is lowercased and given a jpeg extension; other names keep their case and
        // extension.
        assertEquals("img_1.jpeg", files.getNormalizedFileName("file:///sdcard/IMG_1.HEIC"))
        assertEquals("Report.pdf", files.getNormalizedFileName("file:///sdcard/Report.pdf"))
        // Extensions come back lowercase, and type checks match PNG regardless of case.
        assertEquals("pdf", files.getFileExtension("file:///sdcard/Report.PDF"))
        assertTrue(files.checkFileTypeFromName("scan.PNG") { it == FileType.PNG })
        // An unknown extension, or no extension, gives false even with a predicate that accepts
        // every type.
        assertFalse(files.checkFileTypeFromName("setup.exe") { true })
        assertFalse(files.checkFileTypeFromName("noextension") { true })
    }

    /**
     * Records each config passed to syncChat; checkAvailability returns whatever the lambda
     * returns, and the lambda may throw.
     */
    private class FakeConfigApi(private val available: () -> Boolean) : ChatApi {
        override val defaultSupportConfig = ServiceConfigProvider()
        val synced = mutableListOf<SupportConfig>()
        override suspend fun sendRequest(serviceType: ServiceType): ServiceGroupKey? = null
        override suspend fun syncChat(config: SupportConfig) { synced += config }
        override suspend fun checkAvailability(): Boolean = available()
    }

    @Test
    fun availabilityCheckTellsTheListenerAndAFailedCheckCountsAsUnavailable() {
        val results = mutableListOf<Boolean>()
        val events = mutableListOf<ru.telvolin.support_chat.analytics.ChatMetricaEvent>()
        val metrica = MetricaEventSender(object : ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler {
            override fun onMetricaEvent(event: ru.telvolin.support_chat.analytics.ChatMetricaEvent) { events += event }
        })
        // Three runs: available, unavailable, and a check that throws.
        for (api in listOf(FakeConfigApi { true }, FakeConfigApi { false }, FakeConfigApi { throw IllegalStateException("offline") })) {
            val checker = ChatAvailabilityChecker(api, { results += it }, metrica)
            // The checker runs inside a ChatCoroutineScopeHolder over the runBlocking scope, so
            // runBlocking waits for anything it launches before the loop moves on.
            kotlinx.coroutines.runBlocking { with(checker) { ChatCoroutineScopeHolder(this@runBlocking).invoke() } }
        }
        // A thrown check is reported the same way as an unavailable chat, both to the listener and
        // as ChatNotAvailable to metrics.
        assertEquals(listOf(true, false, false), results)
        assertEquals(
            listOf(
                ru.telvolin.support_chat.analytics.ChatMetricaEvent.ChatAvailable,
                ru.telvolin.support_chat.analytics.ChatMetricaEvent.ChatNotAvailable,
                ru.telvolin.support_chat.analytics.ChatMetricaEvent.ChatNotAvailable
            ),
            events
        )
    }

    @Test
    fun initStoresTheHostConfigWhenGivenAndTheDefaultConfigOtherwise() = kotlinx.coroutines.runBlocking {
        val api = FakeConfigApi { true }
        // With no host config the default config is synced, with four services in this order.
        ConfigLaunchHandler(api, null, HostConfigMapper).applyDefaultConfig()
        val host = ru.telvolin.support_chat.publicapi.HostSupportConfig(
            listOf(
                ru.telvolin.support_chat.publicapi.HostSupportConfig.Service(
                    ru.telvolin.support_chat.publicapi.HostSupportConfig.ServiceName.CALLS,
                    ru.telvolin.support_chat.publicapi.HostSupportConfig.GroupWithFeatures(emptyList())
                )
            )
        )
        // A host config replaces the default entirely, so only CALLS is synced.
        ConfigLaunchHandler(api, host, HostConfigMapper).applyDefaultConfig()
        assertEquals(
            listOf(ServiceType.SUPPORT, ServiceType.CHAT, ServiceType.APPEALS, ServiceType.CALLS),
            api.synced[0].services.map { it.serviceName }
        )
        assertEquals(listOf(ServiceType.CALLS), api.synced[1].services.map { it.serviceName })
    }

    @Test
    fun chatDraftIsKeptPerUserAndAnEmptyTextClearsIt() = kotlinx.coroutines.runBlocking {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // Builds a fresh repository on each call, so every read goes through the stored draft
        // rather than one object's memory; drafts are kept per user id.
        fun drafts(user: String) = DraftRepository(
            DraftStorage(context, ru.telvolin.support_chat.publicapi.id.UserId(user), ChatDateTimeHelper()),
            IoDispatcherProvider()
        )
        drafts("u1").saveMessageDraft("hello")
        assertEquals("hello", drafts("u1").getDraft())
        assertNull(drafts("u2").getDraft())
        // Saving an empty text removes the draft instead of storing an empty one.
        drafts("u1").saveMessageDraft("")
        assertNull(drafts("u1").getDraft())
    }

    @Test
    fun messageStoresReadBackWhatTheySaved_deliveryStatusIncluded() = kotlinx.coroutines.runBlocking {
        // An in-memory database disappears when closed; main-thread queries are allowed because
        // runBlocking runs the repositories on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabaseImpl::class.java)
            .allowMainThreadQueries().build()
        val texts = ClientTextMessageRepository(ChatDatabaseWrapper(db), UserId("user"), null)
        // Each status is saved under its own name as id, so each round trip checks a separate row.
        for (status in listOf(MessageStatus.PENDING, MessageStatus.DELIVERED, MessageStatus.NOT_DELIVERED, MessageStatus.RETRYING)) {
            texts.save(TextMessage(status.name, null, 1L, true, "hi", status))
            assertEquals(status, texts.findById(status.name)?.status)
        }
        val store = ChatDatabaseWrapper(db)
        val operatorText = OperatorTextEvent("o1", "d1", 2L, true, MessageStatus.DELIVERED, Agent("a1", "https://a", "Anna"), "hello")
        OperatorTextMessageRepository(store, UserId("user"), null).run {
            saveMessage(operatorText)
            // The whole event, agent included, must read back equal to what was saved.
            assertEquals(operatorText, findMessage("o1"))
        }
        val file = FileMessage("f1", "d1", 3L, false, MessageStatus.NOT_DELIVERED, null, Attachment("u", "a.pdf", 10L), 100)
        OperatorFileMessageRepository(store, UserId("user"), null).run {
            insertFile(file)
            assertEquals(file.attachment, findById("f1")?.attachment)
        }
        val survey = Survey2("s1", 4L, true, MessageStatus.DELIVERED, QuestionType.NPS, "How?",
            listOf(AnswerOption("1", "good")), "2026-12-31", 1, 2)
        SurveyRepository(store, UserId("user"), null).run {
            saveSurvey(survey)
            assertEquals(survey.answers, getSurveyById("s1")?.answers)
        }
        db.close()
    }

    @Test
    fun offlineAnImageTapPassesOnlyAsAnUploadRetry() = kotlinx.coroutines.runBlocking {
        // Collects only the action half of each action-status pair that gets through.
        val passed = mutableListOf<AbstractBooleanCheck>()
        val filter = NoInternetFilterCollector(kotlinx.coroutines.flow.FlowCollector { passed += it.first })
        val open = OpenFileAction("m2", "a.png", true)
        // A retry passes even offline, an image open is dropped offline, and the same open passes
        // once on Wi-Fi.
        filter.emit(RetryUpload2("m1") to NetworkStatus.NO_INTERNET)
        filter.emit(open to NetworkStatus.NO_INTERNET)
        filter.emit(open to NetworkStatus.WI_FI)
        assertEquals(listOf(RetryUpload2("m1"), open), passed)
    }

    @Test
    fun aWorkingNetworkCountsAsOnlineAndALostOneAsOffline() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java)
        // Wi-Fi with internet and validated capabilities, attached to the active network before
        // the monitor is built.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        val monitor = NetworkStateMonitor(context)
        assertEquals(NetworkStatus.WI_FI, monitor.networkType.value)
        assertTrue(monitor.isOnline.value)
        // With no active network info, updateNetworkState is called by hand so the monitor reads
        // the state again.
        shadowOf(manager).setActiveNetworkInfo(null)
        monitor.updateNetworkState()
        assertEquals(NetworkStatus.NO_INTERNET, monitor.networkType.value)
        assertFalse(monitor.isOnline.value)
    }

    @Test
    fun anHtmlLinkWhoseTextHasParenthesesBecomesALink() {
        val view = android.widget.TextView(ApplicationProvider.getApplicationContext())
        // An anchor whose text has parentheses must keep that full text and get exactly one
        // UrlClickableSpan.
        MessageLinkifier(null).setLinkedText(view, "<a href=\"https://example.com/t\">Tariff (new)</a>", null, true)
        val text = view.text as android.text.Spanned
        assertEquals("Tariff (new)", text.toString())
        assertEquals(1, text.getSpans(0, text.length, UrlClickableSpan::class.java).size)
    }

    @Test
    fun settingMarginsOnAViewWithoutMarginParamsLeavesItUnchanged() {
        val view = android.view.View(ApplicationProvider.getApplicationContext())
        // A new View has no layout params; setMarginsDp must leave them null rather than create
        // some.
        view.setMarginsDp(left = 8)
        assertNull(view.layoutParams)
    }
}
