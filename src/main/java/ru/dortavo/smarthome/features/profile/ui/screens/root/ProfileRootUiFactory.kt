/*
 * Builds the ordered list of Groupie rows for the profile root screen: an account header, the
 * caller's location rows, settings and information sections, an optional developer section and an
 * exit row. Each row holds a click lambda that navigates through the Router, and several of them
 * also record an analytics event. Work that suspends is launched in the scope given to create, so
 * logout and exit-dialog preparation follow the caller's lifetime. The only state kept between
 * calls is the exit-dialog job, which blocks repeated exit taps while it is active.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.groupie.LayoutUi
import ru.dortavo.smarthome.core.ui.groupie.model.IconAndArrowUi
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.asyncWithTimeoutOrNull
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import ru.dortavo.smarthome.features.profile.ui.screens.ProfileScreens
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents

/**
 * Limit in milliseconds on waiting for the current account's number before the exit dialog is
 * shown without it.
 */
private const val TAKE_NUMBER_ON_EXIT_TIMEOUT = 500L

/**
 * Matches the fixed rows added without the developer section: header, two headings, five menu rows
 * and the exit row; the two developer rows make the list grow past this capacity.
 */
private const val DEFAULT_ITEMS_COUNT = 9

/**
 * String lookups through getString go to the injected ResourcesProvider by delegation.
 */
class ProfileRootUiFactory @Inject constructor(
  private val router: Router,
  private val authApi: AuthApi,
  private val analyticsEventTracker: AnalyticsEventTracker,
  resources: ResourcesProvider,
  private val externalScreens: ProfileDependencies.ExternalScreens,
  private val appConfig: AppConfig,
  private val identityTokenRepository: IdentityTokenRepository
) : ResourcesProvider by resources {
  /**
   * Shared by every list this instance creates, so a tap on an exit row from any of them is
   * ignored while the last launched job is still active.
   */
  private var logoutDialogJob: Job? = null

  fun create(
    scope: CoroutineScope,
    locations: List<Group>,
    isNetworkAvailable: Boolean,
    onAllServicesClicked: () -> Unit
  ): List<Group> {
    // With three location groups the list starts with room for twelve elements.
    val items = ArrayList<Group>(DEFAULT_ITEMS_COUNT + locations.size)
    // Login replaces the navigation stack with the auth start screen through newRootScreen, while
    // logout runs as a coroutine in the caller's scope.
    items += ProfileUi(
      isNetworkAvailable = isNetworkAvailable,
      onProfileClick = {
        router.navigateTo(ProfileScreens.Profile)
        analyticsEventTracker.trackEvent(
          "profile", "mts_id", "element_tap", null, "profile-tap-mts_id", "/profile"
        )
      },
      onLoginClick = { router.newRootScreen(authApi.startScreen) },
      logout = { scope.launch { authApi.logout() } }
    )
    // Location rows follow the header in the order the caller passed them.
    items += locations
    items += HeadingUi(getString(R.string.settings))
    items += IconAndArrowUi(
      iconId = R.drawable.ic_profile_size_24_style_outline,
      text = getString(R.string.account_crud_title),
      onClick = {
        router.navigateTo(ProfileScreens.AccountCrud)
      }
    )
    items += IconAndArrowUi(
      iconId = R.drawable.ic_ruble_circle_size_24_style_fill,
      text = getString(R.string.profile_subscriptions_centre),
      onClick = {
        analyticsEventTracker.trackEvent(
          event = SosAnalyticsEvents.TAP_PROFILE_CENTR_PODPISOK
        )
        router.navigateTo(ProfileScreens.Subscriptions)
      }
    )
    items += HeadingUi(getString(R.string.information))
    items += IconAndArrowUi(
      iconId = R.drawable.ic_help,
      text = getString(R.string.help_reference),
      onClick = {
        router.navigateTo(externalScreens.mtsHelpScreen())
        analyticsEventTracker.trackEvent(
          "profile", "podderzhka", "menu_tap", null, "profile-tap-podderzhka", "/profile"
        )
      }
    )
    items += IconAndArrowUi(
      iconId = R.drawable.ic_info_round_corners,
      text = getString(R.string.about_title),
      onClick = {
        router.navigateTo(ProfileScreens.About)
        analyticsEventTracker.trackEvent(
          "profile", "o_prilozhenii", "element_tap", null, "profile-tap-o_prilozhenii", "/profile/o_prilozhenii"
        )
      }
    )
    items += IconAndArrowUi(
      iconId = R.drawable.ic_all_products_size_24_style_fill,
      text = getString(R.string.profile_all_services),
      onClick = {
        onAllServicesClicked.invoke()
      }
    )
    // The heading and developer-options row are added only when the config enables the development
    // screen.
    if (appConfig.isDevelopmentScreenEnabled) {
      items += HeadingUi(getString(R.string.for_developers_debug))

      items += IconAndArrowUi(
        iconId = R.drawable.ic_for_developers,
        text = getString(R.string.for_developers),
        onClick = {
          router.navigateTo(externalScreens.developerOptionsScreen())
        }
      )
    }
    items += LayoutUi(
      R.layout.item_profile_exit,
      onClick = {
        // Taps are ignored while the exit dialog is still being prepared
        if (logoutDialogJob?.isActive != true) {
          // The job is stored before the tap event below is tracked, because launch returns at
          // once and the dialog only appears after the number lookup finishes.
          logoutDialogJob = scope.launch {
            // A null result, when there is no account, no number or the 500 ms lookup gives up,
            // passes an empty argument to the message; otherwise the number is passed with a
            // leading space.
            val msisdn = asyncWithTimeoutOrNull(
              TAKE_NUMBER_ON_EXIT_TIMEOUT.toDuration(DurationUnit.MILLISECONDS)
            ) {
              identityTokenRepository.getCurrentAccount()?.msisdn
            }
            // The stay action only records an event, while the exit action launches logout in the
            // same scope and then records its own event.
            router.navigateTo(
              SimpleModalScreen(
                title = getString(R.string.profile_exit_dialog_title),
                message = getString(
                  R.string.profile_exit_dialog_msg,
                  if (msisdn == null) "" else " $msisdn"
                ),
                primaryAction = ActionUi(
                  title = getString(R.string.action_stay),
                  onClick = {
                    analyticsEventTracker.trackEvent(
                      "profile", "ostatsya", "button_tap", "popup", "profile-tap-ostatsya-podtverdit", "/profile",
                      eventContext = "podtverdit"
                    )
                  }
                ),
                secondaryAction = ActionUi(
                  title = getString(R.string.action_exit),
                  onClick = {
                    scope.launch { authApi.logout() }
                    analyticsEventTracker.trackEvent(
                      "profile", "viyti", "button_tap", "popup", "profile-tap-viyti-podtverdit", "/profile",
                      eventContext = "podtverdit"
                    )
                  }
                )
              )
            )
          }

          // This event is tracked on the same tap that starts the job, so it is recorded even when
          // the dialog is never shown because the scope is cancelled first.
          analyticsEventTracker.trackEvent(
            "profile", "viyti_iz_akkaunta", "element_tap", null, "profile-tap-viyti_iz_akkaunta", "/profile"
          )
        }
      }
    )
    // Callers get a new list on each call, with fresh click lambdas bound to the scope and
    // callback they passed in.
    return items
  }
}
