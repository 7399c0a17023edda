package ru.telvolin.push.unc.domain

import ru.telvolin.push.data.model.AppTheme

/** What the notification centre's page needs: its address and the user's tokens. */
data class UncProfile(
    val startUrl: String,
    val accessToken: String,
    val idToken: String,
    val theme: AppTheme,
)

/** The notification centre's screen states, in the order a setup goes through them. */
sealed class UncState {
    object LoadSkeleton : UncState()
    object ShowSkeleton : UncState()
    data class Profile(val uncProfile: UncProfile) : UncState()
    object NoTokens : UncState()
    object ShowPage : UncState()
    object ShowLoginPage : UncState()
    data class LoadLink(val uri: String) : UncState()
    object ShowLink : UncState()
    object ShowLinkProgress : UncState()
    object HideLinkProgress : UncState()
}
