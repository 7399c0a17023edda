/*
 * Maps each WidgetStateKind to a WidgetState that sets the premium progress, the badge and the
 * click handlers on the widget's binding from an MtsProfileUiState. The caller picks an entry of
 * states and calls render with the current state and binding. Both looks show the progress while
 * premium loads and send cashback taps to the listener.
 */
package ru.telvolin.profile.view.state

import android.content.Context
import androidx.core.view.isVisible
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.MtsProfileViewMtsProfileBinding
import ru.telvolin.profile.view.MtsProfileUiState
import ru.telvolin.profile.view.WidgetConfiguratorListener
import ru.telvolin.profile.view.WidgetStateKind

/** Draws one look of the widget. */
internal fun interface WidgetState {
    fun render(uiState: MtsProfileUiState, binding: MtsProfileViewMtsProfileBinding)
}

/** The widget's looks: plain, and premium (badge with the subscription's name, opens its screen). */
internal class WidgetConfigurator(private val context: Context, private val listener: WidgetConfiguratorListener) {

    /**
     * Built once per configurator. Click listeners are set again on every render.
     */
    val states: Map<WidgetStateKind, WidgetState> = mapOf(
        WidgetStateKind.DEFAULT to WidgetState { uiState, binding ->
            binding.premiumProgress.isVisible = uiState.isPremiumLoading
            // Hidden here so that switching back from premium to the default look removes the
            // badge.
            binding.premiumBadge.isVisible = false
            binding.cashbackButton.setOnClickListener { listener.onCashbackClick() }
        },
        WidgetStateKind.PREMIUM to WidgetState { uiState, binding ->
            binding.premiumProgress.isVisible = uiState.isPremiumLoading
            binding.premiumBadge.isVisible = true
            // A null or empty subscription name falls back to the premium string resource.
            binding.premiumBadge.text = uiState.premiumInfo?.name?.takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.mts_profile_premium)
            binding.premiumBadge.setOnClickListener { listener.onPremiumClick() }
            binding.cashbackButton.setOnClickListener { listener.onCashbackClick() }
        },
    )
}
