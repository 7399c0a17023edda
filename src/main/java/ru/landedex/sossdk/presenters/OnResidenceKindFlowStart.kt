/*
 * Starts the residence kind progress on the view state when that flow begins.
 */
package ru.landedex.sossdk.presenters

internal fun SosServiceActivatorPresenter.onResidenceKindFlowStart() {
    viewState.startResidenceKindProgress()
}
