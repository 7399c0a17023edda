/*
 * Drives the two-page guests onboarding. When arguments arrive, it marks the onboarding as shown.
 * It then reads the location id, and whether to open the guests list afterwards, from the
 * Parcelable stored under "data". _state holds the current page. Next moves FIRST to SECOND and
 * then finishes, and back moves SECOND to FIRST or leaves. Finishing either replaces this screen
 * with the guests list or goes back. obtainArguments must run before a finish that opens the
 * guests list, because that path reads the lateinit locationId.
 */
package ru.dortavo.smarthome.features.location.screens.guestsonboarding

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.location.screens.LocationScreens

class GuestsOnboardingViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) : BaseViewModel() {

    /**
     * Set only in obtainArguments; read only by closeScreen when needOpenGuests is true.
     */
    private lateinit var locationId: String
    /**
     * Defaults to false, so a close before arguments are read simply goes back.
     */
    private var needOpenGuests: Boolean = false

    private val _state = MutableStateFlow(ScreenInfo.FIRST)

    val state = _state as Flow<ScreenInfo>

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // The flag is cleared before the bundle is checked, so even a missing or malformed
        // argument that throws below still stops the onboarding from showing again.
        onboardingRepository.setShouldShowOnboarding(
            FeaturesPreferencesStore.FeaturePreferenceKey.ONBOARDING_GUESTS,
            shouldShow = false
        )
        // A null bundle throws IllegalArgumentException here.
        requireNotNull(arguments)
        // API 33 and above use the typed overload; older versions use the untyped one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", LocationScreens.GuestsOnboarding.Args::class.java)
        } else {
            arguments.getParcelable("data")
        }
        // A missing "data" entry throws on !!, and a Parcelable of another type throws
        // ClassCastException.
        val args = parcelable!! as LocationScreens.GuestsOnboarding.Args
        needOpenGuests = args.needOpenGuests
        locationId = args.locationId
    }

    fun onNextClick() {
        when (_state.value) {
            ScreenInfo.FIRST -> showScreen(ScreenInfo.SECOND)
            ScreenInfo.SECOND -> closeScreen()
        }
    }

    fun onBackClick() {
        when (_state.value) {
            // else covers SECOND, the only other page.
            ScreenInfo.FIRST -> router.back()
            else -> showScreen(ScreenInfo.FIRST)
        }
    }

    fun onCloseClick() {
        closeScreen()
    }

    private fun closeScreen() {
        if (needOpenGuests) {
            // The guests screen replaces the onboarding screen instead of leaving it to return to.
            router.replaceScreen(LocationScreens.Guests(locationId))
        } else {
            router.back()
        }
    }

    private fun showScreen(screen: ScreenInfo) {
        _state.value = screen
    }

    /**
     * Holds each page's string and drawable resource ids; the handlers step through FIRST then
     * SECOND.
     */
    enum class ScreenInfo(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes val actionText: Int,
        @DrawableRes val icon: Int
    ) {
        FIRST(
            title = R.string.guests_onboarding_first_title,
            description = R.string.guests_onboarding_first_description,
            actionText = R.string.guests_onboarding_first_action_text,
            icon = R.drawable.pic_guests_onboarding_1
        ),
        SECOND(
            title = R.string.guests_onboarding_second_title,
            description = R.string.guests_onboarding_second_description,
            actionText = R.string.guests_onboarding_second_action_text,
            icon = R.drawable.pic_guests_onboarding_2
        )
    }
}
