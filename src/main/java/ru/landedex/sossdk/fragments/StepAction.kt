/*
 * Closed set of navigation or error actions that a step sends to whatever hosts it.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.sos.SosActivatorStep

sealed class StepAction {
    data object PerformNext : StepAction()
    data object PerformBack : StepAction()
    /**
     * Carries the step to go back to.
     */
    class PerformBackTo(val step: SosActivatorStep) : StepAction()
    class ShowError(val msg: String) : StepAction()
}
