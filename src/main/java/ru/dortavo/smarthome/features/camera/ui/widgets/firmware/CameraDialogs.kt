/*
 * Builds and shows modal cards about camera firmware updates and battery state on the given
 * activity. Each function starts a fresh MTSModalCard.Builder and fills in the title, message,
 * optional icon and button texts from string resources. It then wires the click listeners, builds
 * the card and shows it through supportFragmentManager under the shared MTSModalCard.TAG. Callers
 * supply the actions for the start-update and retry buttons, while the other listeners only call
 * dismissMTSModalCard. Only the success card runs in the activity's lifecycleScope, so it can
 * close itself after a fixed delay.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.firmware

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R

/**
 * Time in milliseconds that the success card stays up before it is closed: 2_000L is two seconds,
 * passed to delay.
 */
private const val CAMERA_UPDATE_DIALOG_DISMISS_DELAY = 2_000L

fun showCameraUpdateDialog(
    activity: AppCompatActivity,
    primaryButtonClickAction: () -> Unit,
) {
    MTSModalCard.Builder().apply {
        title(activity.getString(R.string.camera_update_take_few_minutes))
        message(activity.getString(R.string.camera_update_dont_turn_off_power))
        primaryButtonText(activity.getString(R.string.begin))
        // This listener only runs the caller's action and does not call dismissMTSModalCard, so
        // the card is not closed here when the update starts.
        primaryButtonClickListener {
            primaryButtonClickAction()
        }
        cancelButtonText(activity.getString(R.string.default_error_negative_text))
        // Cancel just dismisses, and the caller gets no callback.
        cancelButtonClickListener {
            activity.dismissMTSModalCard()
        }
    }
        .build()
        .show(activity.supportFragmentManager, MTSModalCard.TAG)
}

fun showCameraUpdateSuccessDialog(activity: AppCompatActivity, cameraName: String) {
    // The card runs in lifecycleScope so the delay below suspends instead of blocking. If the
    // activity is destroyed before the two seconds pass, the scope cancels the delay.
    activity.lifecycleScope.launch {
        MTSModalCard.Builder().apply {
            title(activity.getString(R.string.camera_update_success))
            message(
                activity.getString(
                    R.string.camera_update_name,
                    cameraName
                )
            )
            drawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.img_success_deprecated
                )
            )
            primaryButtonText(activity.getString(R.string.camera_update_okay))
            primaryButtonClickListener {
                activity.dismissMTSModalCard()
            }
            // A cancel action is set alongside the primary listener, so both ways of leaving the
            // card go through dismissMTSModalCard.
            cancelAction {
                activity.dismissMTSModalCard()
            }
        }
            .build()
            .show(activity.supportFragmentManager, MTSModalCard.TAG)

        delay(CAMERA_UPDATE_DIALOG_DISMISS_DELAY)
        // This runs after the delay even if the user already tapped the button, in which case
        // dismissMTSModalCard is called a second time.
        activity.dismissMTSModalCard()
    }
}

fun showCameraUpdateErrorDialog(
    activity: AppCompatActivity,
    cameraName: String,
    primaryButtonClickAction: () -> Unit,
) {
    MTSModalCard.Builder().apply {
        title(activity.getString(R.string.camera_update_error))
        message(activity.getString(R.string.camera_update_name, cameraName))
        drawable(ContextCompat.getDrawable(activity, R.drawable.ic_camera_update_error))
        primaryButtonText(activity.getString(R.string.repeat))
        primaryButtonClickListener {
            // The card is dismissed before the retry action runs, so it is already closed when the
            // caller starts the update again.
            activity.dismissMTSModalCard()
            primaryButtonClickAction()
        }
        cancelButtonText(activity.getString(R.string.common_later))
        cancelButtonClickListener {
            activity.dismissMTSModalCard()
        }
    }
        .build()
        .show(activity.supportFragmentManager, MTSModalCard.TAG)
}

/**
 * The low and full battery cards differ only in title and icon, and both show the bare camera name
 * as the message with a single button.
 */
fun showCameraBatteryLowDialog(activity: AppCompatActivity, cameraName: String) {
    MTSModalCard.Builder().apply {
        title(activity.getString(R.string.device_low_battery))
        message(cameraName)
        drawable(ContextCompat.getDrawable(activity, R.drawable.ic_mts_modal_card_warning))
        primaryButtonText(activity.getString(R.string.understood))
        primaryButtonClickListener {
            activity.dismissMTSModalCard()
        }
    }
        .build()
        .show(activity.supportFragmentManager, MTSModalCard.TAG)
}

fun showCameraBatteryFullDialog(activity: AppCompatActivity, cameraName: String) {
    MTSModalCard.Builder().apply {
        title(activity.getString(R.string.device_full_battery))
        message(cameraName)
        drawable(ContextCompat.getDrawable(activity, R.drawable.ic_mts_modal_card_success))
        primaryButtonText(activity.getString(R.string.understood))
        primaryButtonClickListener {
            activity.dismissMTSModalCard()
        }
    }
        .build()
        .show(activity.supportFragmentManager, MTSModalCard.TAG)
}
