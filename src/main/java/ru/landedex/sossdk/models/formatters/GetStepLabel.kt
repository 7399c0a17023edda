/*
 * Builds a step label from a string template, filling in the visible step number and the count of
 * steps outside the skip list.
 */
package ru.landedex.sossdk.models.formatters

import com.briletec.ui.utils.string
import ru.landedex.sossdk.R
import ru.landedex.sossdk.models.sos.SosActivatorStep

internal class GetStepLabel(
    private val getUserFriendlyStepNumber: GetUserFriendlyStepNumber = GetUserFriendlyStepNumber(),
) {
    operator fun invoke(currentStep: SosActivatorStep, allSteps: List<SosActivatorStep>): String {
        // SMS verification gets an empty label; every other step is formatted.
        if (currentStep == SosActivatorStep.SMS_VERIFICATION) return ""
        return string(
            R.string.sos_sdk_step_template,
            getUserFriendlyStepNumber(
                currentStep,
                allSteps
            ),
            allSteps.filter { it !in getUserFriendlyStepNumber.skipStepsVisual }.size
        )
    }
}
