/*
 * Maps a step to its 1-based position among the shown steps; a skipped step takes the position of
 * the nearest shown step before it.
 */
package ru.landedex.sossdk.models.formatters

import ru.landedex.sossdk.models.sos.SosActivatorStep

internal class GetUserFriendlyStepNumber {
    val skipStepsVisual = listOf(
        SosActivatorStep.LEGAL_ADDRESS,
        SosActivatorStep.VERIFYING_DOCS,
        SosActivatorStep.VERIFYING_DOCS_ERROR,
    )

    operator fun invoke(
        currentStep: SosActivatorStep,
        allSteps: List<SosActivatorStep>,
    ): Int {
        var curStep: SosActivatorStep? = currentStep
        // Walks back until a shown step is reached; e.g. in [ADDRESS, LEGAL_ADDRESS,
        // VERIFYING_DOCS], VERIFYING_DOCS falls back to ADDRESS and gets 1.
        while (curStep in skipStepsVisual && curStep != SosActivatorStep.ADDRESS) {
            curStep = allSteps.getOrNull(allSteps.indexOf(curStep) - 1)
            // Если шаг не найден
            if (curStep == null) return currentStep.ordinal
        }
        // A shown step absent from allSteps yields 0.
        return allSteps
            .filter { it !in skipStepsVisual }
            .indexOf(curStep) + 1
    }
}
