package ru.telvolin.profile.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.data.model.PremiumInfo

/** The widget's user: [name] is the alias, [phone] the login. */
internal data class MtsProfileUser(
    val phone: String,
    val email: String?,
    val name: String,
    val premium: Boolean,
    val avatar: String?,
) {
    companion object {
        val EMPTY = MtsProfileUser("", null, "", false, null)
    }
}

/** The user's premium subscription as the widget shows it. */
internal data class MtsProfileCashback(val premiumInfo: PremiumInfo?) {
    companion object {
        val EMPTY = MtsProfileCashback(null)
    }
}

/**
 * What the widget's view model knows: [loading] while the user is fetched, [retry] while cashback
 * is fetched, [completed] while premium is fetched.
 */
internal data class MtsProfileViewState(
    val user: MtsProfileUser? = null,
    val premium: MtsProfileCashback? = null,
    val cashback: CashbackInfo? = null,
    val error: Throwable? = null,
    val loading: Boolean = false,
    val retry: Boolean = false,
    val completed: Boolean = false,
)

/** A failed request, for the app's error handler. */
internal data class MtsProfileErrorState(val errorType: ErrorType?, val errorMessage: String?)

/** What the widget's state renderers draw. */
internal data class MtsProfileUiState(
    val premiumInfo: PremiumInfo? = null,
    val isPremiumLoading: Boolean = false,
    val isWidgetScrolledInternal: Boolean = false,
)

internal enum class WidgetStateKind { DEFAULT, PREMIUM }

internal interface WidgetConfiguratorListener {
    fun onPremiumClick()
    fun onCashbackClick()
}

/** Reloads the widget when another part of the app broadcasts the refresh action. */
internal class RefreshReceiver(private val view: MtsProfileView) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        view.refresh()
    }
}
