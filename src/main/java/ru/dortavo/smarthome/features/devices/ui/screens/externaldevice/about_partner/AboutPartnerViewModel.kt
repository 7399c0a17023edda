/*
 * Drives a screen about one partner integration: it works out which partner to show from the
 * navigation arguments, then watches the shared partner content holder and turns the matching
 * entry into UI state with setup steps and supported device categories. obtainArguments must run
 * before contentFlow is collected, because getCachedData reads partnerId and, for deep links,
 * partnerName. The partner fields that the actions use are lateinit and are set only when a state
 * contains a matching entry. Calling reSyncDevices or linkPartner before that throws.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.groupie.LayoutUi
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoryUi
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens.AboutPartner.AboutPartnerArgs
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.content.AboutPartnerItem
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.content.AboutPartnerUi
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.profile.ui.screens.root.HeadingUi

class AboutPartnerViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val imageLoader: ImageLoader,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val additionalSyncExternalDevicesUseCase: AdditionalSyncExternalDevicesUseCase,
    private val additionalSyncPartnerDevicesNavigator: AdditionalSyncPartnerDevicesNavigator,
    private val partnerContentHolder: PartnerContentHolder,
    private val appConfig: AppConfig,
    private val externalAppLinkNavigator: ExternalAppLinkNavigator,
) : BaseViewModel(),
    ResourcesProvider by resourcesProvider {
    /**
     * Starts as the argument id, or empty for a deep link. It is replaced by the matched entry's
     * id, so later emissions match by id rather than by name.
     */
    private lateinit var partnerId: String
    private lateinit var partnerName: String
    private lateinit var partnerApp: PartnerInfo.AppMeta
    private lateinit var partnerLink: String

    /**
     * Holds the single coroutine that collects holder state. It lets several subscribers share one
     * collector.
     */
    private var trackJob: Job? = null
    /**
     * Null means no scroll request is stored, and false means the scroll is done or was not asked
     * for. If a value is already stored when arguments arrive again, the takeIf yields null, which
     * getCachedData treats as false.
     */
    private var scrollToSupportedDevices: Boolean? = null

    private val _contentFlow = MutableStateFlow(AboutPartnerUi())
    val contentFlow: Flow<AboutPartnerUi>
        get() = _contentFlow
            .onSubscription {
                // onSubscription runs once for each subscriber. A new collector starts only when
                // none exists or the previous one has finished.
                if (trackJob == null || trackJob?.isActive == false) {
                    trackJob = viewModelScope.launch { getCachedData() }
                }
            }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val bundle = requireNotNull(arguments)
        // API 33 and above use the typed getParcelable overload, and older versions fall back to
        // the untyped one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", AboutPartnerArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        // This throws if the bundle has no "data" entry or holds another Parcelable type.
        val args = parcelable!! as AboutPartnerArgs
        when (args) {
            is AboutPartnerArgs.DefaultArgs -> {
                partnerId = args.partnerId
                // The scroll request is taken only when none has been stored yet
                scrollToSupportedDevices = args.scrollToSupportedDevices.takeIf { scrollToSupportedDevices == null }
            }

            is AboutPartnerArgs.DeepLinkArgs -> {
                // An empty id makes getCachedData look the partner up by name instead of by id.
                partnerId = EMPTY_PARTNER_ID
                partnerName = args.name
            }
        }
    }

    fun reSyncDevices() {
        // getOrThrow turns a failed use-case result into an exception, so the onFailure handler
        // shows the error. partnerApp must already be set from a matched entry.
        launchSuspendCatching(onFailure = { showError(resourcesProvider) }) {
            additionalSyncPartnerDevicesNavigator.proceedOnResult(
                additionalSyncExternalDevicesUseCase(partnerId).getOrThrow(),
                partnerApp.name,
                partnerApp.appName,
                partnerApp.deepLink,
                partnerApp.link,
                partnerId,
            )
        }
    }

    fun linkPartner() {
        router.navigateTo(
            ExternalDeviceScreens.BindingAccount(
                link = partnerLink,
                partnerId = partnerId,
                partnerApp = partnerApp,
            ),
        )
    }

    /**
     * If there is no current location, the elvis return leaves the method and nothing is
     * navigated.
     */
    fun deletePartner() {
        router.navigateTo(
            ExternalDeviceScreens.PartnerUnbindAccount(
                partnerId = partnerId,
                locationId = locationsRepository.currentLocationId ?: return,
            ),
        )
    }

    /**
     * The UI calls this after it has scrolled. Clearing the field as well stops later holder
     * emissions from asking for the scroll again.
     */
    fun initialScrollEventComplete() {
        scrollToSupportedDevices = false
        setContent(_contentFlow.value.copy(shouldPerformInitialScroll = false))
    }

    /**
     * Results are not returned here; they arrive through the holder state collected in
     * getCachedData.
     */
    fun sync() {
        partnerContentHolder.sync()
    }

    private fun setContent(content: AboutPartnerUi) {
        _contentFlow.value = content
    }

    private suspend fun getCachedData() {
        // collectLatest drops the work for an older state as soon as a newer one is emitted.
        partnerContentHolder.state.collectLatest { state ->
            val partnerInfo = if (partnerId.isEmpty()) {
                // This is a case-insensitive substring match, and the first hit wins. For example,
                // partnerName "abc" matches the commercial name "ABC Home".
                state.content?.find { it.commercialName.contains(partnerName, true) }
            } else {
                state.content?.find { it.id == partnerId }
            }
            if (partnerInfo != null) {
                partnerId = partnerInfo.id
                // A missing authorization link becomes an empty string, which is then passed to
                // the binding screen.
                partnerLink = partnerInfo.authorizationLink.orEmpty()
                partnerApp = partnerInfo.app
                val context = buildItems(
                    isLinkedPartner = partnerInfo.isLinked,
                    instruction = partnerInfo.instruction,
                    link = partnerInfo.app.link,
                    eshopLink = partnerInfo.eshopLink,
                    supportedDeviceTypes = partnerInfo.supportedDeviceTypes,
                )
                // buildItems always adds this heading, so the index is never -1 here. For an
                // unlinked partner with three steps, the heading sits at index 5: heading 0, steps
                // 1 to 3, support row 4.
                val sectionIndex = context.indexOfFirst { it is HeadingUi && it.sectionTag == SUPPORTED_DEVICES_SECTION_TAG }
                setContent(
                    _contentFlow.value.copy(
                        isLoading = false,
                        icon = appConfig.formStaticContentUrl(partnerInfo.icon),
                        name = partnerInfo.commercialName,
                        isLinkedPartner = partnerInfo.isLinked,
                        items = context,
                        supportedDevicesSectionIndex = sectionIndex,
                        shouldPerformInitialScroll = scrollToSupportedDevices ?: false,
                        isError = false,
                    ),
                )
            } else {
                // When no entry matches, the screen keeps loading while the holder is in progress
                // and shows an error once it finishes. Earlier content fields stay as they were.
                setContent(
                    _contentFlow.value.copy(
                        isLoading = state.isInProgress,
                        isError = !state.isInProgress,
                    ),
                )
            }
        }
    }

    private fun buildItems(
        isLinkedPartner: Boolean,
        instruction: String,
        link: String,
        eshopLink: String?,
        supportedDeviceTypes: List<PartnerInfo.Device>,
    ): List<Item<out GroupieViewHolder>> = buildList {
        // Setup instructions and the support row appear only for partners that are not yet linked.
        if (!isLinkedPartner) {
            add(
                HeadingUi(
                    title = getString(R.string.about_partner_how_to_setup),
                ),
            )
            addAll(
                getHowToSetupItems(
                    instruction = instruction,
                    link = link,
                ),
            )
            // The support row's click opens the help screen from the external screens dependency.
            add(
                LayoutUi(R.layout.item_support) {
                    router.navigateTo(externalScreens.helpScreen())
                },
            )
        }
        add(
            HeadingUi(
                getString(R.string.about_partner_supported_devices),
                sectionTag = SUPPORTED_DEVICES_SECTION_TAG,
            ),
        )
        // Each supported device produces one category row. The arrow shows only for a non-empty
        // eshop link. A null link makes the click do nothing, but an empty string is still passed
        // to openUri.
        supportedDeviceTypes.forEach { device ->
            add(
                DeviceCategoryUi(
                    deviceType = device.type,
                    name = device.title,
                    icon = device.icon?.let { appConfig.formStaticContentUrl(it) },
                    isNeedShowArrow = eshopLink.isNullOrEmpty().not(),
                    onClick = {
                        eshopLink?.let {
                            externalAppLinkNavigator.openUri(it)
                        }
                    },
                    imageLoader = imageLoader,
                ),
            )
        }
    }

    private fun getHowToSetupItems(
        instruction: String,
        link: String,
    ): List<AboutPartnerItem> {
        // The split uses the literal two-character text "/n", not a newline. In a step that
        // contains an anchor tag, every "link" substring is replaced, so "Open <a href=link>" gets
        // the app link.
        val steps = instruction.split("/n").map { source ->
            if (source.contains(regex)) {
                source.replace("link", link)
            } else {
                source
            }
        }
        // Step numbers start at 1, so "A/nB" gives steps "1" and "2". An empty instruction still
        // gives one step with an empty description.
        return steps.mapIndexed { index, step ->
            AboutPartnerItem(
                description = step,
                step = (index + 1).toString(),
            )
        }
    }

    companion object {
        private const val EMPTY_PARTNER_ID = ""
        private const val SUPPORTED_DEVICES_SECTION_TAG = "SUPPORTED_DEVICES_SECTION_TAG"
        /**
         * The pattern is greedy and runs to the last ">" in a step. It is used only as a contains
         * test that decides whether to substitute the link.
         */
        val regex = "<a href=.*>".toRegex()
    }
}
