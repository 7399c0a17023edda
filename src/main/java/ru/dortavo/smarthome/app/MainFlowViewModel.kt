/*
 * The main tab flow's view model: on creation it preloads device category images, saves the poll
 * counter and then initializes the polls repository with the current account number. Tab
 * selections are sent to analytics and switch the polls countdown timer on or off. One poll
 * observer is registered through watchPollEvents and removed through unregisterPollEventsObserver.
 * It opens the polls screen when a permanent poll arrives and only logs other events. Both calls
 * pass the same pollObserver field, so unregistering removes exactly the observer that was
 * registered.
 */
package ru.dortavo.smarthome.app

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.smarthome.app.mainflow.tab.MainFlowTabEvents
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase
import ru.dortavo.smarthome.features.polls.PollsScreen
import ru.dortavo.smarthome.features.polls.domain.PollsRepository
import ru.dortavo.smarthome.features.polls.utils.PollsCountDownTimer
import timber.log.Timber

class MainFlowViewModel @Inject constructor(
    imagePreloader: DeviceImagePreloader,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val pollsRepository: PollsRepository,
    private val countDownTimer: PollsCountDownTimer,
    private val getCurrentAccountMsisdnWithCountryCodeUseCase: GetCurrentAccountMsisdnWithCountryCodeUseCase,
) : BaseViewModel() {

    /**
     * Kept as a field so registration and removal use one instance. Only Permanent events lead to
     * navigation; Delayed, Empty and Failed are just logged.
     */
    private val pollObserver = object : PollEventObserver {
        override fun onEvent(event: PollEvent) {
            when (event) {
                is PollEvent.Permanent -> {
                    Timber.d("received poll ${event.poll}")
                    showPollsScreen(event.poll.url)
                }
                is PollEvent.Delayed -> Timber.d("received poll ${event.poll}")
                is PollEvent.Empty -> Timber.d("empty poll")
                is PollEvent.Failed -> Timber.d("receive falied ${event.reason}")
            }
        }
    }

    /**
     * Runs once per view model instance, and the counter is saved before the repository is
     * initialized with the account number.
     */
    init {
        imagePreloader.preloadDeviceCategoryImages()
        savePollCounter()
        initTnpsSdk()
    }

    fun updatePollsTimerState(newState: Boolean) {
        countDownTimer.updatePollsTimerState(newState)
    }

    fun cancelPollsTimer() {
        countDownTimer.cancel()
    }

    /**
     * Runs the timer's onResume in a coroutine tied to viewModelScope, so it is cancelled when the
     * view model is cleared; returns that Job.
     */
    fun onResume() = viewModelScope.launch {
        countDownTimer.onResume()
    }

    fun watchPollEvents() {
        pollsRepository.watchPollEvents(pollObserver)
    }

    fun unregisterPollEventsObserver() {
        pollsRepository.unregisterPollEventsObserver(pollObserver)
    }

    /**
     * Example: GO_TO_PROFILE tracks the profile tap and stops the timer with false, while
     * GO_TO_HOME tracks the home tap and passes true.
     */
    fun onTabEvent(event: MainFlowTabEvents) {
        when (event) {
            MainFlowTabEvents.GO_TO_SOLUTIONS -> trackEventSolutionsSelected()
            MainFlowTabEvents.GO_TO_DEVICES -> trackDevicesSelected()
            MainFlowTabEvents.GO_TO_PROFILE -> trackProfileSelected()
            MainFlowTabEvents.GO_TO_HOME -> trackEventHomeSelected()
        }
        // The polls timer runs only while the devices or home tab is shown
        updatePollsTimerState(
            listOf(
                MainFlowTabEvents.GO_TO_DEVICES,
                MainFlowTabEvents.GO_TO_HOME,
            ).contains(event)
        )
    }

    /**
     * The four track methods share "cross", "tabbar_tap" and a null fourth argument, and differ
     * only in the tab-specific strings.
     */
    fun trackEventHomeSelected() {
        analyticsEventTracker.trackEvent(
            "cross",
            "dom",
            "tabbar_tap",
            null,
            "cross-tap-dom",
            "/moi_dom",
        )
    }

    fun trackEventSolutionsSelected() {
        analyticsEventTracker.trackEvent(
            "cross",
            "resheniya",
            "tabbar_tap",
            null,
            "cross-tap-resheniya",
            "/resheniya",
        )
    }

    fun trackDevicesSelected() {
        analyticsEventTracker.trackEvent(
            "cross",
            "ustroistva",
            "tabbar_tap",
            null,
            "cross-tap-ustroistva",
            "/ustroistva",
        )
    }

    fun trackProfileSelected() {
        analyticsEventTracker.trackEvent(
            "cross",
            "profile",
            "tabbar_tap",
            null,
            "cross-tap-profile",
            "/profile",
        )
    }

    /**
     * Reads the current account number with country code and passes it to the repository's
     * initialize.
     */
    private fun initTnpsSdk() {
        val msisdn = getCurrentAccountMsisdnWithCountryCodeUseCase()
        pollsRepository.initialize(msisdn)
    }

    private fun savePollCounter() {
        pollsRepository.savePollCounter()
    }

    /**
     * Started with the base class's launch rather than viewModelScope directly; the observer
     * ignores the returned Job.
     */
    private fun showPollsScreen(url: String): Job = launch {
        router.navigateTo(PollsScreen.PollsScreen(url))
    }
}
