/*
 * Builds the display state for a screen that offers a camera subscription, using arguments passed
 * in a Bundle. The arguments are read once, their subscription type chooses the title, the promo
 * text and whether the subscription name is shown, and the result is published as a single State.
 * Until the arguments are read, nothing is emitted, so collectors see no value before
 * obtainArguments runs.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.TextUtil
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.dortavo.smarthome.features.enablementplatform.ui.EnablementPlatformScreens

/**
 * Delegating ResourcesProvider lets getString, getQuantityString and getColor be called directly
 * inside this class.
 */
class TryCameraSubscriptionContentViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    data class State(
        val title: CharSequence,
        val promoText: String?,
        val subscriptionName: String?,
        val isSubscriptionNameVisible: Boolean,
        val screenType: TryCameraSubscriptionType,
        val screenHeight: Int,
    )

    /**
     * Stays null until obtainArguments stores a State; the public flow drops nulls, so it emits
     * nothing before then.
     */
    private val _state = MutableStateFlow<State?>(null)
    val state: Flow<State> = _state.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        /**
         * With a null bundle the state remains null and the state flow never emits.
         */
        arguments ?: return
        // The typed getParcelable overload exists only on API 33+
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(
                "data",
                EnablementPlatformScreens.TryCameraSubscriptionContent.Args::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("data")
        }
        /**
         * If the "data" entry is missing this throws a NullPointerException, and if it holds
         * another Parcelable type it throws a ClassCastException.
         */
        val args = parcelable!! as EnablementPlatformScreens.TryCameraSubscriptionContent.Args
        _state.value = State(
            title = when (val type = args.type) {
                is TryCameraSubscriptionType.ThirtyDaysTrial -> getThirtyDaysText(
                    days = type.trialDaysCount ?: 0,
                )

                is TryCameraSubscriptionType.TrialFinished -> SpannableString(
                    getString(R.string.subscription_try_camera),
                )

                is TryCameraSubscriptionType.Convergent -> SpannableString(
                    getString(R.string.camera_settings_convergent_tariff_title),
                )

                is TryCameraSubscriptionType.NonConvergent -> SpannableString(
                    getString(R.string.subscription_try_camera),
                )
            },
            promoText = when (val type = args.type) {
                is TryCameraSubscriptionType.ThirtyDaysTrial -> getString(
                    R.string.thirty_days_trial_promo,
                )

                is TryCameraSubscriptionType.TrialFinished -> getString(
                    R.string.thirty_days_trial_finished_promo,
                )

                is TryCameraSubscriptionType.Convergent -> null

                is TryCameraSubscriptionType.NonConvergent -> getString(
                    R.string.camera_present_description,
                )
            },
            subscriptionName = (args.type as? TryCameraSubscriptionType.ThirtyDaysTrial)?.run {
                // Only ThirtyDaysTrial supplies a name; every other type gets null here.
                subscriptionName
            },
            isSubscriptionNameVisible = args.type !is TryCameraSubscriptionType.Convergent,
            screenType = args.type,
            screenHeight = args.maxHeight,
        )
    }

    /**
     * For days = 30, the number 30 selects the plural form and is also its format argument; that
     * phrase is inserted into the title, and the full text, the phrase and the brand colour go to
     * TextUtil.colorText.
     */
    private fun getThirtyDaysText(days: Int): SpannableString {
        val daysText = getQuantityString(R.plurals.days, days, days)
        val text = getString(R.string.thirty_days_trial_title, daysText)
        return TextUtil.colorText(text, daysText, getColor(R.color.brand))
    }
}
