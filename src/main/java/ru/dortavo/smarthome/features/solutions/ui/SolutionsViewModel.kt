/*
 * Holds the state of the solutions web page as StateFlows for the fragment to collect.
 * obtainArguments reads the Args from the "data" bundle key and seeds the URL and button flags.
 * The fragment then reports the current link and scroll position back, and the routing methods act
 * through the inherited router. obtainArguments must run before refresh, because refresh reads a
 * lateinit field that only obtainArguments sets.
 */
package ru.dortavo.smarthome.features.solutions.ui

import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.screens.ExternalBrowser
import ru.dortavo.smarthome.features.solutions.SolutionsDependencies

class SolutionsViewModel @Inject constructor(
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val externalScreens: SolutionsDependencies.ExternalScreens
) : BaseViewModel() {

    /**
     * Starts with the default URL so collectors get a value before obtainArguments runs;
     * obtainArguments then overwrites it.
     */
    private val _urlFlow = MutableStateFlow("https://iot.example/solutions")
    private val _isNeedShowCloseButton = MutableStateFlow(false)
    private val _isNeedAcceptButton = MutableStateFlow(false)

    private val _scrollPosition = MutableStateFlow(0)

    /**
     * Keeps the starting URL. saveCurrentLink does not change it, so refresh always returns to the
     * first page. Reading it before obtainArguments throws UninitializedPropertyAccessException.
     */
    private lateinit var url: String

    val urlFlow: Flow<String> get() = _urlFlow

    val scrollPosition: Flow<Int> get() = _scrollPosition

    val isNeedShowCloseButton: Flow<Boolean> get() = _isNeedShowCloseButton

    val isNeedAcceptButton: Flow<Boolean> get() = _isNeedAcceptButton

    override fun obtainArguments(arguments: Bundle?) {
        // The typed getParcelable overload is only available from API 33
        val args = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("data", SolutionsScreens.SolutionsScreen.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<SolutionsScreens.SolutionsScreen.Args>("data")
            }
        } else {
            null
        }
        // A null bundle, a missing Args object and a null url all fall back to the default. For
        // example, Args(url = null) loads the same page as no arguments at all.
        url = args?.url ?: "https://iot.example/solutions"
        _urlFlow.value = url
        _isNeedShowCloseButton.value = args?.isNeedShowCloseButton ?: false
        _isNeedAcceptButton.value = args?.isNeedAcceptButton ?: false
    }

    /**
     * Only records the link the page navigated to. url stays unchanged, so refresh still goes back
     * to the starting page.
     */
    fun saveCurrentLink(url: String) {
        _urlFlow.value = url
    }

    fun saveScrollPosition(position: Int) {
        _scrollPosition.value = position
    }

    /**
     * StateFlow skips a value equal to its current one. If the page never left the starting URL,
     * this assignment emits nothing and collectors do not reload.
     */
    fun refresh() {
        _urlFlow.value = url
    }

    fun openPdf(url: String) {
        router.navigateTo(externalScreens.pdfScreen(url))
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/resheniya")
    }

    fun onCloseClicked() {
        router.back()
    }

    fun navigateToExternalBrowser(url: String) {
        router.navigateTo(ExternalBrowser(url))
    }

    fun accept() {
        setOkResult()
    }
}
