/*
 * Renders an event-selection state on the archive screen. First it sets autorotation and player
 * visibility. Next it fills the time and timezone labels reached through withOrientation. Last, it
 * drives the player view for the specific state. Unselected means going live: the player is hidden
 * and the activity is locked to portrait.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import ru.dortavo.smarthome.databinding.FragmentArchiveBinding
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.EventSelectedState

class EventSelectedStateHandler(
    private val fragment: ArchiveFragment,
    private val binding: FragmentArchiveBinding
) : suspend (EventSelectedState) -> Unit {

    override suspend fun invoke(state: EventSelectedState) {
        // Only Unselected counts as going live; every other state keeps the player visible and
        // autorotation enabled.
        val isGoLive = state is EventSelectedState.Unselected

        if (!isGoLive) {
            fragment.enableScreenAutorotation()
        } else {
            fragment.disableScreenAutorotation()
            fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding.playerView.visibility = if (!isGoLive) View.VISIBLE else View.GONE

        // The labels and calendar reached here may be null, and the safe calls skip any that are
        // missing.
        fragment.withOrientation { it.run {
            val eventTime = state.eventTime
            val eventTimezone = state.eventTimezone

            tvEventTime?.text = eventTime
            // Null or empty text hides its label; for example, a null timezone leaves only the
            // time visible.
            tvEventTime?.visibility = if (eventTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvEventTimezone?.text = eventTimezone
            tvEventTimezone?.visibility = if (eventTimezone.isNullOrEmpty()) View.GONE else View.VISIBLE

            if (state is EventSelectedState.NotFound || state is EventSelectedState.Failed) {
                calendarArchive?.visibility = View.GONE
            }
        } }
        when {
            state is EventSelectedState.Data -> {
                binding.playerView.setVideoData(videoData = state.data)
            }

            state is EventSelectedState.Expired -> {
                binding.playerView.showVideoUnavailable()
            }

            state is EventSelectedState.Failed -> {
                // Retry goes back to the view model with the clip id only when the state allows
                // it; otherwise null is passed as the callback.
                binding.playerView.showError(
                    onRetryClick = if (state.isRetryAvailable) {
                        { fragment.viewModel.onVideoDataLoadError(state.clipPublicId) }
                    } else {
                        null
                    }
                )
            }

            state is EventSelectedState.InProgress -> {
                binding.playerView.showLoading()
            }

            isGoLive -> {
                // Bring screen back to vertical orientation before go live.
                if (fragment.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    fragment.changeOrientation()
                }
            }

            state is EventSelectedState.NotFound -> {
                binding.playerView.showVideoIsForming(
                    onLiveViewClick = { fragment.viewModel.goToLive() }
                )
            }
        }
    }
}
