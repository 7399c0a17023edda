/*
 * Builds a Resumed state from an Active one, keeping its uri and total length but taking position
 * and playing flag from the caller.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

private fun resumedState(
    state: VideoViewModel.State.Active,
    currentIsPlaying: Boolean,
    currentTime: Long,
): VideoViewModel.State.Active.Resumed = VideoViewModel.State.Active.Resumed(
    state.uri,
    currentTime,
    state.totalMillis,
    currentIsPlaying,
)
