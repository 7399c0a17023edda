/*
 * Converts SOS widget tap actions to and from Android Bundles, and maps an SOS status with its
 * location into the state the app widget shows. A single action is stored under two keys. A list
 * is stored under one string-list key, with each entry's location id and action name joined by a
 * separator. toAction and toActions read back exactly what the toBundle overloads write, so the
 * keys, separator and enum names must stay in step. toAppWidgetState takes the first matching
 * branch, so branch order decides the result.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget.content

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.os.bundleOf
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.push.data.PushAction
import ru.dortavo.smarthome.features.sos.R
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

/**
 * Delegating to ResourcesProvider lets the getString calls in toAppWidgetState go through the
 * injected provider.
 */
class SosWidgetMapper(
    private val resourcesProvider: ResourcesProvider
) : ResourcesProvider by resourcesProvider {

    /**
     * The enum is stored by name, and toAction restores it with valueOf, so the stored name must
     * match a current constant.
     */
    fun toBundle(action: PushAction.SosWidgetTapAction): Bundle {
        return bundleOf(
            KEY_LOCATION_ID to action.locationId,
            KEY_SOS_WIDGET_ACTION to action.action.name
        )
    }

    fun toAction(bundle: Bundle): PushAction.SosWidgetTapAction? {
        // Returns null when the action key is missing, and locationId may also come back null. An
        // unknown action name makes valueOf throw IllegalArgumentException instead of returning
        // null.
        val widgetActionString = bundle.getString(KEY_SOS_WIDGET_ACTION) ?: return null
        return PushAction.SosWidgetTapAction(
            locationId = bundle.getString(KEY_LOCATION_ID),
            action = PushAction.SosWidgetAction.valueOf(widgetActionString)
        )
    }

    fun toBundle(actions: List<PushAction.SosWidgetTapAction>): Bundle {
        // Each entry becomes "locationId_;_ACTION". A null locationId is interpolated as the text
        // "null", so it is written as "null_;_PRESALE".
        return bundleOf(KEY_LOCATION_ACTION_LIST to actions.map { "${it.locationId}$LOCATION_ACTION_SEPARATOR${it.action.name}" })
    }

    fun toActions(bundle: Bundle): List<PushAction.SosWidgetTapAction> {
        return bundle.getStringArrayList(KEY_LOCATION_ACTION_LIST)
            ?.map {
                val split = it.split(LOCATION_ACTION_SEPARATOR)
                // Turns the text "null" written by toBundle back into a null locationId. Any other
                // text is kept as the id.
                val locationId = split[0].takeIf { it != null.toString() }
                // Each entry must contain the separator. Without it, split returns one piece and
                // index 1 throws.
                val action = split[1]
                PushAction.SosWidgetTapAction(
                    locationId = locationId,
                    action = PushAction.SosWidgetAction.valueOf(action)
                )
            }
            ?: emptyList()
    }

    /**
     * A null pair and a pair holding a null status are different cases. The first gives the
     * PRESALE state, the second gives ACTIVATE.
     */
    fun toAppWidgetState(sosDetail: Pair<SosStatus, Location?>?): SosAppWidgetState {
        val sosStatus = sosDetail?.first
        val location = sosDetail?.second

        // Branches run top to bottom. For example, INIT with sos SERVICE_NOT_AVAILABLE skips the
        // INIT branch, because that status is removed from the processing set, and it misses both
        // ACTIVE branches. With payment PAYMENT_WAITING it then becomes an Error with action
        // PAYMENT_WAITING.
        return when {
            // отображение по умолчанию
            sosDetail == null -> SosAppWidgetState.Active(
                tapAction = PushAction.SosWidgetTapAction(
                    action = PushAction.SosWidgetAction.PRESALE
                ),
                isServiceActive = false,
                text = getString(R.string.sos_widget_draw_up)
            )

            // статуса нет либо подписка отклонена или прекращена
            sosStatus == null || listOf(
                UserSubscription.Status.REJECTED,
                UserSubscription.Status.TERMINATED
            ).contains(sosStatus.subscription) -> SosAppWidgetState.Active(
                tapAction = PushAction.SosWidgetTapAction(
                    locationId = sosStatus?.scopeId,
                    action = PushAction.SosWidgetAction.ACTIVATE
                ),
                isServiceActive = false,
                text = getString(R.string.sos_widget_draw_up)
            )

            // статус сос подписки "инициализация" и нет ошибки сервиса
            sosStatus?.subscription == UserSubscription.Status.INIT &&
                    UserSubscription.Sos.subscriptionProcessingStatuses
                        .toMutableSet()
                        .minus(UserSubscription.Sos.Status.SERVICE_NOT_AVAILABLE)
                        .contains(sosStatus.sos) -> SosAppWidgetState.Active(
                tapAction = PushAction.SosWidgetTapAction(
                    locationId = sosStatus.scopeId,
                    action = PushAction.SosWidgetAction.CHANGE_LOCATION
                ),
                isServiceActive = false,
                text = getString(R.string.sos_widget_drawing_up)
            )

            // статус подписки на sos локацию активен && сос подписка и не аларм сервиса
            sosStatus?.subscription == UserSubscription.Status.ACTIVE &&
                    sosStatus.sos != UserSubscription.Sos.Status.ALARM_ACCEPTED -> {
                // Every ACTIVE subscription is handled by this branch or the next one. Because of
                // that, the payment branch below only sees subscriptions that are not ACTIVE.
                SosAppWidgetState.Active(
                    tapAction = PushAction.SosWidgetTapAction(
                        locationId = sosStatus.scopeId,
                        action = PushAction.SosWidgetAction.OPEN_CALL_FORCES
                    ),
                    isServiceActive = true,
                    text = location?.name ?: getString(R.string.sos_widget_default_location_name)
                )
            }

            // статус подписки на sos локацию активен && сос подписка и аларм сервиса
            sosStatus?.subscription == UserSubscription.Status.ACTIVE &&
                    sosStatus.sos == UserSubscription.Sos.Status.ALARM_ACCEPTED -> {
                // The Alarm state carries only a tap action and has no text.
                SosAppWidgetState.Alarm(
                    tapAction = PushAction.SosWidgetTapAction(
                        locationId = sosStatus.scopeId,
                        action = PushAction.SosWidgetAction.OPEN_CALL_FORCES
                    )
                )
            }

            // приостановка подписки либо статус оплаты
            sosStatus?.subscription == UserSubscription.Status.SUSPENDED ||
                    listOf(
                        UserSubscription.PaymentStatus.PAYMENT_REQUIRED,
                        UserSubscription.PaymentStatus.PAYMENT_WAITING,
                        UserSubscription.PaymentStatus.COMPLETED
                    ).contains(sosStatus?.payment) -> {
                // The order here mirrors the outer condition, and SUSPENDED is checked first. For
                // example, SUSPENDED with PAYMENT_REQUIRED maps to SUBSCRIPTION, not
                // PAYMENT_REQUIRED.
                val actionType = when {
                    sosStatus?.subscription == UserSubscription.Status.SUSPENDED -> PushAction.SosWidgetAction.SUBSCRIPTION
                    sosStatus?.payment == UserSubscription.PaymentStatus.PAYMENT_REQUIRED -> PushAction.SosWidgetAction.PAYMENT_REQUIRED
                    sosStatus?.payment == UserSubscription.PaymentStatus.PAYMENT_WAITING -> PushAction.SosWidgetAction.PAYMENT_WAITING
                    sosStatus?.payment == UserSubscription.PaymentStatus.COMPLETED -> PushAction.SosWidgetAction.PAYMENT_COMPLETED
                    else -> TODO("Not implemented branch")
                }

                // needDescription is false for these known subscription and payment states. It is
                // true only for the generic fallback below.
                SosAppWidgetState.Error(
                    needDescription = false,
                    tapAction = PushAction.SosWidgetTapAction(
                        locationId = sosStatus?.scopeId,
                        action = actionType
                    )
                )
            }

            // отображаем сообщение об ошибке по умолчанию
            else -> SosAppWidgetState.Error(
                needDescription = true,
                tapAction = PushAction.SosWidgetTapAction(
                    action = PushAction.SosWidgetAction.OPEN_APP
                )
            )
        }
    }

    /**
     * These keys and the separator are shared by the writers and readers, and both sides must use
     * the same values.
     */
    companion object {
        private const val KEY_LOCATION_ID = "KEY_LOCATION_ID"
        private const val KEY_SOS_WIDGET_ACTION = "KEY_SOS_WIDGET_ACTION"

        private const val KEY_LOCATION_ACTION_LIST = "KEY_LOCATION_ACTION_LIST"
        /**
         * The separator must not appear inside a location id. Otherwise toActions reads the wrong
         * pieces at index 0 and index 1.
         */
        private const val LOCATION_ACTION_SEPARATOR = "_;_"
    }
}
