/*
 * Turns each video player action into a flow of next player states and pushes that flow into a
 * given collector. The choice is made against one snapshot of the view model's current state, so
 * the same action can lead to different states, or to a single null, depending on where playback
 * stands. Simple transitions are built here with flowOf. Seeking, resuming, rewinding, restarting
 * and loading are handed to helper methods on the view model. Those calls pass constructor
 * references such as ::Paused or ::Resumed, so the helpers rebuild the state in the same play
 * mode. A null emission marks an action that does not apply in the current state.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Active
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Active.Beginning
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Active.Finished
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Active.Paused
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Active.Resumed
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Closed
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Error
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Loading
import timber.log.Timber

/**
 * Keeps the view model only to read its state and call its transition helpers; the class itself
 * holds no state between calls.
 */
public class ActionToStateFlow(private val model: VideoViewModel) {
    /**
     * Called once per incoming action; it suspends until every state of the chosen flow has been
     * emitted into the collector.
     */
    public suspend operator fun invoke(
        collector: FlowCollector<VideoViewModel.State?>,
        action: VideoViewModel.Action
    ) {
        Timber.d("DEBUG_VIDEO, action: $action")
        // Read once before branching, so every branch below judges the same snapshot; a null
        // snapshot fails every type check and leads to null, except for Load, HandlePlayerError
        // and Close.
        val current = model._state.value

        // Branches are tried top to bottom; actions carrying data are matched by type, the others
        // by equality.
        val flow = when {
            action is VideoViewModel.Action.Load -> {
                // Load, like HandlePlayerError below, replaces whatever state is current, taking
                // the uri from the action.
                flowOf(Loading(action.uri))
            }
            action is VideoViewModel.Action.HandlePlayerError -> {
                flowOf(Error(action.uri))
            }
            action is VideoViewModel.Action.HandleLoadComplete -> {
                when {
                    // Load completion only counts while Loading; the target state stored in
                    // Loading decides where playback lands.
                    current is Loading -> {
                        val targetState = current.targetState
                        when {
                            //check finish state
                            targetState is Active &&
                                    targetState.progressInMillis == targetState.totalMillis -> {
                                // This branch runs before the Resumed and Paused ones, so a target
                                // with progressInMillis 30000 and totalMillis 30000 becomes
                                // Finished whatever its play mode, instead of resuming at its end.
                                flowOf(Finished(targetState.uri, targetState.totalMillis))
                            }
                            targetState is Active.Resumed -> {
                                model.resumed(
                                    targetState,
                                    resume = targetState.overlayVisible,
                                    targetProgressInMillis = targetState.progressInMillis
                                )
                            }
                            // A paused target is emitted unchanged, without calling the view
                            // model.
                            targetState is Active.Paused -> flowOf(targetState)
                            else -> {
                                // With no Active target, playback starts at Beginning, with the
                                // total length taken from the completion action rather than from
                                // earlier state.
                                flowOf(Active.Beginning(current.uri, action.totalMillis))
                            }
                        }
                    }
                    else -> {
                        //unknown state
                        flowOf(null)
                    }
                }
            }

            //SEEK_PROGRESS
            action is VideoViewModel.Action.HandleSeekProgress -> {
                when {
                    // Already seeking: return to Resumed only when the seek's target state is
                    // Resumed; any other target, including none, ends in Paused. The fraction in
                    // action.value is turned into milliseconds against the current state.
                    current is Active.Seeking -> {
                        model.seeking(
                            modified = current,
                            targetProgressInMillis = model.fromFractionToMillis(current, action.value),
                            offset = if (current.targetState is Resumed) {
                                ::Resumed
                            } else {
                                ::Paused
                            }
                        )
                    }
                    // Starting a seek from Paused or Resumed keeps that play mode.
                    current is Active.Paused -> {
                        model.seeking(
                            modified = current,
                            targetProgressInMillis = model.fromFractionToMillis(current, action.value),
                            offset = ::Paused
                        )
                    }
                    current is Active.Resumed -> {
                        model.seeking(
                            modified = current,
                            targetProgressInMillis = model.fromFractionToMillis(current, action.value),
                            offset = ::Resumed
                        )
                    }
                    else -> {
                        //unknown state
                        flowOf(null)
                    }
                }
            }

            //SEEK_TO
            action is VideoViewModel.Action.SeekTo -> {
                // Unwraps a Seeking state to the state it will return to, or keeps the Seeking
                // state when that target is null; any other state is used as is.
                val seekableState = (current as? Active.Seeking)
                    ?.let { it.targetState ?: it }
                    ?: current
                when {
                    // Only the progress changes; the old state and its copy are both handed to
                    // load.
                    seekableState is Resumed -> model.load(
                        seekableState, seekableState.copy(
                            progressInMillis = model.fromFractionToMillis(seekableState, action.value)
                        )
                    )
                    seekableState is Paused -> model.load(
                        seekableState, seekableState.copy(
                            progressInMillis = model.fromFractionToMillis(seekableState, action.value)
                        )
                    )
                    else -> {
                        //unknown state
                        flowOf(null)
                    }
                }
            }

            //PLAY
            action == VideoViewModel.Action.Play -> {
                // Play applies only to Paused and Beginning; a Resumed or Finished state yields
                // null.
                when {
                    current is Paused -> {
                        model.resumed(current)
                    }
                    current is Beginning -> {
                        model.resumed(current)
                    }
                    else -> {
                        //invalid state
                        flowOf(null)
                    }
                }
            }

            //PAUSE
            action == VideoViewModel.Action.Pause -> {
                when {
                    current is Resumed -> {
                        // Pausing keeps position and length but always shows the overlay.
                        flowOf(
                            Paused(
                                current.uri,
                                progressInMillis = current.progressInMillis,
                                totalMillis = current.totalMillis,
                                overlayVisible = true
                            )
                        )
                    }
                    else -> {
                        //invalid state
                        flowOf(null)
                    }
                }
            }

            //REWIND_BACKWARDS
            action == VideoViewModel.Action.Rewind.Backwards -> {
                // Rewinding keeps the play mode by passing the matching constructor to the view
                // model's step helper.
                when {
                    current is Paused -> {
                        model.load(
                            current,
                            model.backwards(current, ::Paused)
                        )
                    }
                    current is Resumed -> {
                        model.load(
                            current,
                            model.backwards(current, ::Resumed)
                        )
                    }
                    else -> {
                        //invalid state
                        flowOf(null)
                    }
                }
            }

            //REWIND_FORWARD
            action == VideoViewModel.Action.Rewind.Forward -> {
                when {
                    current is Paused -> {
                        model.load(
                            current,
                            model.forward(current, ::Paused)
                        )
                    }
                    current is Resumed -> {
                        model.load(
                            current,
                            model.forward(current, ::Resumed)
                        )
                    }
                    else -> {
                        //invalid state
                        flowOf(null)
                    }
                }
            }

            action == VideoViewModel.Action.Restart -> {
                when {
                    //check finish state
                    current is Finished -> {
                        // Restart goes back to 0 ms in Resumed mode, and only from Finished.
                        model.load(
                            current, model.atProgress(
                                current, targetProgressInMillis = 0,
                                immediately = false,
                                offset = ::Resumed
                            )
                        )
                    }
                    else -> {
                        //invalid state
                        flowOf(null)
                    }
                }
            }

            action == VideoViewModel.Action.HandleEndReached -> {
                // Reaching the end finishes playback only while Resumed; in any other state the
                // single emitted value is null.
                flowOf(
                    if (current is Resumed) {
                        Finished(current.uri, current.totalMillis)
                    } else {
                        null
                    }
                )
            }

            action == VideoViewModel.Action.Close -> {
                // Close is accepted from any state, even a missing one, and names the screen from
                // onCloseScreen.
                flowOf(
                    Closed(
                        uri = current?.uri.orEmpty(),
                        screen = model.onCloseScreen
                    )
                )
            }

            else -> flowOf(null)
        }

        // emitAll forwards the chosen flow in order; every flowOf branch emits exactly one value,
        // which may be null.
        collector.emitAll(flow)
    }

}
