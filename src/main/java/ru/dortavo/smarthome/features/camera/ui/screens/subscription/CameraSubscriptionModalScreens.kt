/*
 * Builds SimpleModalScreen models for three subscription dialogs: a payment failure notice, an
 * active-trial notice and a resume-subscription offer. Each builder resolves its texts through
 * ResourcesProvider and wraps caller-supplied callbacks in ActionUi, so the caller owns all
 * navigation and side effects. Date arguments pass through formatDayMonth, and a null result from
 * it becomes an empty string in the message.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.subscription

import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.model.ButtonStatesModel
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.profile.utils.formatDayMonth

/**
 * The secondary callback also serves as onDismiss, so closing the dialog without pressing a button
 * runs the same code as the acknowledging button.
 */
fun paymentErrorModalScreen(
    resources: ResourcesProvider,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
): SimpleModalScreen {
    return SimpleModalScreen(
        title = resources.getString(R.string.profile_manage_subscription_failed_to_register),
        message = resources.getString(R.string.profile_manage_subscription_try_again_in_settings),
        primaryAction = ActionUi(
            title = resources.getString(R.string.help_reference),
            onClick = primaryAction,
        ),
        secondaryAction = ActionUi(
            title = resources.getString(R.string.understood),
            onClick = secondaryAction,
        ),
        onDismiss = secondaryAction,
    )
}

/**
 * Shows a single button; buttonStatesModel gives it the secondary style.
 */
fun activeTrialModalScreen(
    resources: ResourcesProvider,
    paidPeriodTo: String,
    onClick: () -> Unit,
): SimpleModalScreen {
    // orEmpty turns a null from formatDayMonth into an empty string, so the message then has a
    // blank where the date would go.
    val dateStr = formatDayMonth(paidPeriodTo).orEmpty()
    return SimpleModalScreen(
        title = resources.getString(R.string.trial_active_modal_title),
        message = resources.getString(R.string.trial_active_modal_message, dateStr),
        primaryAction = ActionUi(
            title = resources.getString(R.string.fine),
            onClick = onClick,
        ),
        buttonStatesModel = ButtonStatesModel(
            primaryButtonState = ButtonTypeState.SECONDARY
        ),
    )
}

/**
 * The message format takes two arguments in this order: subscription name first, then the
 * formatted date; cancelAction is passed as a default ActionUi instead of being left unset.
 */
fun createResumeSubscriptionModalScreen(
    resources: ResourcesProvider,
    paidPeriodTo: String,
    subscriptionName: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) = SimpleModalScreen(
    title = resources.getString(R.string.trial_no_active_modal_title),
    message = resources.getString(
        R.string.trial_no_active_modal_message,
        subscriptionName,
        formatDayMonth(paidPeriodTo).orEmpty(),
    ),
    primaryAction = ActionUi(
        title = resources.getString(R.string.trial_no_active_primary_button),
        onClick = onPrimaryClick,
    ),
    secondaryAction = ActionUi(
        title = resources.getString(R.string.later),
        onClick = onSecondaryClick,
    ),
    cancelAction = ActionUi(),
)
