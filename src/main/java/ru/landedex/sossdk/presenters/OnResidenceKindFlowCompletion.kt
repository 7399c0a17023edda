/*
 * Stops the residence kind progress on the view state when that flow completes.
 */
package ru.landedex.sossdk.presenters

internal fun SosServiceActivatorPresenter.onResidenceKindFlowCompletion(e: Throwable?) {
    viewState.stopResidenceKindProgress()
}
