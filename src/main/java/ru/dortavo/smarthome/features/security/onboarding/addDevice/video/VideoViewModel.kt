/*
 * Runs a video player screen as a state machine. UI events enter as Actions through handleAction
 * into a shared flow. A single collector, started in init, turns each action and the current state
 * into a flow of States and writes them to _state, which the screen observes through state.
 * Because flatMapLatest cancels the previous action's flow when a new action arrives, long-running
 * flows such as the progress ticker and the overlay auto-hide timer last only until the next
 * action. Surface clicks skip that cancellation and are read directly by the overlay flow.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.security.onboarding.addDevice.model.resolveSecurityAddDeviceToast
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Active.Paused
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel.State.Active.Resumed

/**
 * rewindMillis is the step of one rewind in either direction, overlayDisplayMillis is how long a
 * shown overlay stays before hiding, and progressUpdateIntervalMillis is both the tick period and
 * the rounding unit of the progress flow; it must be non-zero, because progress divides by it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class VideoViewModel(
    private val rewindMillis: Long,
    internal val overlayDisplayMillis: Long,
    private val progressUpdateIntervalMillis: Long,
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
    private val snackbarEventsEmitter: SnackbarEventsEmitter,
) : BaseViewModel() {

    /**
     * Inputs to the reducer in init; every action except HandleSurfaceClicked replaces whatever
     * flow the previous action started.
     */
    sealed interface Action {

        /**
         * Действия перемотки.
         */
        sealed interface Rewind : Action {
            object Backwards : Rewind

            object Forward : Rewind
        }

        /**
         * Плеер полностью загрузил видео.
         *
         * @param progressInMillis Текущая проигрываемая позиция в миллисекундах.
         * @param totalMillis Общая длительность в миллисекундах.
         */
        class HandleLoadComplete(
            val progressInMillis: Long,
            val totalMillis: Long,
        ) : Action

        /**
         * Загрузить видео по указанному адресу.
         */
        data class Load(val uri: String) : Action

        /**
         * Плеер воспроизвел видео и дошел до конца.
         */
        object HandleEndReached : Action

        /**
         * Плеер выбросил ошибку при воспроизведении видео.
         */
        data class HandlePlayerError(val uri: String) : Action

        /**
         * Начать воспроизведение видео с указанной позиции.
         */
        data class SeekTo(val value: Float) : Action

        /**
         * Пользователь потянул слайдер времени видео.
         */
        data class HandleSeekProgress(val value: Float) : Action

        /**
         * Нажатие на поверхность видео.
         */
        object HandleSurfaceClicked : Action

        /**
         * Пользователь нажал на кнопку "Перезапустить".
         */
        object Restart : Action

        /**
         * Пользователь нажал на кнопку "Паузы".
         */
        object Pause : Action

        /**
         * Пользователь нажал на кнопку "Проиграть".
         */
        object Play : Action

        /**
         * Закрытие экрана.
         */
        object Close : Action
    }

    /**
     * Loading and Seeking carry a targetState that becomes the real state later: Loading's target
     * is applied on HandleLoadComplete, Seeking's is applied on SeekTo.
     */
    sealed interface State {

        val uri: String

        /**
         * Отображается ли панель элементов управления проигрывателем.
         */
        val overlayVisible: Boolean

        /**
         * Видео начинает загрузку.
         */
        data class Loading(
            override val uri: String,
            val targetState: State? = null,
        ) : State {
            override val overlayVisible: Boolean = false
        }

        /**
         * Параметры видео.
         */
        sealed interface Active : State {

            override val uri: String

            /**
             * Текущая позиция проигрывания видео в мс.
             */
            val progressInMillis: Long

            /**
             * Длительность видео в мс.
             */
            val totalMillis: Long

            /**
             * Доля просмотренного видео.
             */
            val progress: Float
                get() = progressInMillis.toFloat() / totalMillis

            /**
             * Видео проигрывается.
             */
            data class Resumed(
                override val uri: String,
                override val progressInMillis: Long,
                override val totalMillis: Long,
                override val overlayVisible: Boolean,
            ) : Active

            /**
             * Видео на паузе.
             */
            data class Paused(
                override val uri: String,
                override val progressInMillis: Long,
                override val totalMillis: Long,
                override val overlayVisible: Boolean,
            ) : Active

            /**
             * Видео начинает воспроизводиться сначала.
             */
            data class Beginning(
                override val uri: String,
                override val totalMillis: Long,
            ) : Active {
                /**
                 * Because Beginning starts at 0 with the overlay shown, after reloading it resumes
                 * from 0 and hides the overlay once overlayDisplayMillis has passed.
                 */
                override val progressInMillis: Long = Active.BEGINNING_MILLIS

                override val overlayVisible: Boolean = true
            }

            /**
             * Видео дошло до конца.
             */
            data class Finished(
                override val uri: String,
                override val totalMillis: Long,
            ) : Active {
                /**
                 * Progress is pinned to the full length, so progress evaluates to 1 here whenever
                 * totalMillis is non-zero.
                 */
                override val progressInMillis: Long = totalMillis

                override val overlayVisible: Boolean = true
            }

            /**
             * Перемотка видео
             */
            data class Seeking(
                override val uri: String,
                override val progressInMillis: Long,
                override val totalMillis: Long,
                val targetState: State,
                val progressLabel: String,
            ) : Active {

                /**
                 * The overlay stays shown while dragging; the visibility to return to is kept in
                 * targetState.
                 */
                override val overlayVisible: Boolean = true
            }

            companion object {
                const val BEGINNING_MILLIS: Long = 0L
            }
        }

        /**
         * Экран закрывается.
         */
        data class Closed(
            override val uri: String,
            val onCloseScreen: AppScreen,
        ) : State {
            override val overlayVisible: Boolean = false
        }

        /**
         * Ошибка при воспроизведении видео.
         */
        data class Error(
            override val uri: String,
        ) : State {
            override val overlayVisible: Boolean = false
        }
    }

    private val formatProgress = FormatProgress()

    /**
     * With no replay, an action emitted while nothing collects is dropped; the init collector and
     * each live overlayVisible flow are its subscribers.
     */
    internal val _actions = MutableSharedFlow<Action>()

    /**
     * Null until the first completed load; state filters it out, and reducer branches that see
     * null emit null, which filterNotNull drops, so _state keeps its value.
     */
    internal val _state = MutableStateFlow<State?>(null)
    val state: Flow<State> = _state.asStateFlow().filterNotNull()

    init {
        // Each action is reduced against the state at the moment it arrives, and every state the
        // resulting flow emits is written to _state until the next action cancels that flow.
        launch {
            _actions
                // Нажатия на поверхность обрабатываются в overlayVisible, чтобы не прерывать текущее состояние.
                .filter { it !is Action.HandleSurfaceClicked }
                .flatMapLatest<Action, State?> { action ->
                    val currentState = _state.value
                    // A Resumed state must rebuild its ticker, because flatMapLatest has just
                    // cancelled the old one; re-emitting the same value would freeze progress at
                    // currentState.progressInMillis.
                    val unchanged: Flow<State?> = if (currentState is State.Active.Resumed) {
                        currentState.resumed(initiallyOverlayVisible = currentState.overlayVisible)
                    } else {
                        flowOf(currentState)
                    }
                    when (action) {
                        is Action.Load -> flowOf(State.Loading(action.uri))
                        is Action.HandleLoadComplete -> when (val targetState = (currentState as? State.Loading)?.targetState) {
                            is State.Active.Paused -> flowOf(targetState)
                            is State.Active -> targetState.resumed(initiallyOverlayVisible = targetState.overlayVisible)
                            else -> if (currentState == null) {
                                // With no state there is nothing to complete; the null is dropped
                                // below.
                                flowOf(null)
                            } else {
                                // A load with no pending target, such as the first Load, plays
                                // from the position the player reports, with the overlay shown.
                                State.Active.Resumed(
                                    currentState.uri,
                                    action.progressInMillis,
                                    action.totalMillis,
                                    true,
                                ).resumed(initiallyOverlayVisible = true)
                            }
                        }
                        is Action.HandlePlayerError -> flowOf(State.Error(action.uri))
                        // Only an Active state can finish; Loading, Closed and Error stay as they
                        // are.
                        Action.HandleEndReached -> if (currentState is State.Active) {
                            flowOf(State.Active.Finished(currentState.uri, currentState.totalMillis))
                        } else {
                            unchanged
                        }
                        // With a state present, onCloseScreen is read here, so Close must follow
                        // obtainArguments or the lateinit read throws and catch turns it into
                        // Error.
                        Action.Close -> flowOf(currentState?.let { State.Closed(it.uri, onCloseScreen) })
                        // An Active state reloads with a Beginning target; Loading, Closed and
                        // Error reload with no target, so HandleLoadComplete then starts from the
                        // player's reported position.
                        Action.Restart -> when (currentState) {
                            is State.Active -> currentState.load(
                                State.Active.Beginning(currentState.uri, currentState.totalMillis),
                            )
                            null -> flowOf(null)
                            else -> flowOf(State.Loading(currentState.uri))
                        }
                        // Pausing freezes at the last tick's value and forces the overlay on.
                        Action.Pause -> if (currentState is State.Active.Resumed) {
                            flowOf(currentState.atProgress(currentState.progressInMillis, true, ::Paused))
                        } else {
                            unchanged
                        }
                        // Play on Finished replays from 0 through Loading, while on Paused it
                        // resumes directly without reloading.
                        Action.Play -> when (currentState) {
                            is State.Active.Paused -> currentState.resumed(
                                initiallyOverlayVisible = currentState.overlayVisible,
                            )
                            is State.Active.Finished -> currentState.load(
                                State.Active.Beginning(currentState.uri, currentState.totalMillis),
                            )
                            else -> unchanged
                        }
                        // Every rewind goes through Loading, so a Resumed ticker restarts only
                        // after HandleLoadComplete; from Finished it lands in Paused, e.g. total
                        // 60000 and rewindMillis 10000 give Paused at 50000.
                        Action.Rewind.Backwards -> when (currentState) {
                            is State.Active.Resumed -> currentState.load(currentState.backwards(::Resumed))
                            is State.Active.Paused -> currentState.load(currentState.backwards(::Paused))
                            is State.Active.Finished -> currentState.load(currentState.backwards(::Paused))
                            else -> unchanged
                        }
                        // There is no Finished branch, so a finished video stays Finished.
                        Action.Rewind.Forward -> when (currentState) {
                            is State.Active.Resumed -> currentState.load(currentState.forward(::Resumed))
                            is State.Active.Paused -> currentState.load(currentState.forward(::Paused))
                            else -> unchanged
                        }
                        is Action.HandleSeekProgress -> when (currentState) {
                            is State.Active.Resumed -> currentState.seeking(
                                currentState.fromFractionToMillis(action.value),
                                ::Resumed,
                            )
                            is State.Active.Seeking -> if (currentState.targetState is State.Active.Resumed) {
                                // Further drags keep the kind of target chosen when dragging
                                // began: Resumed if playback was running, Paused if it was Paused,
                                // Beginning or Finished. A fraction maps to millis by truncation,
                                // e.g. 0.25 of 60000 is 15000, labelled 00:15.
                                currentState.seeking(currentState.fromFractionToMillis(action.value), ::Resumed)
                            } else {
                                currentState.seeking(currentState.fromFractionToMillis(action.value), ::Paused)
                            }
                            is State.Active -> currentState.seeking(
                                currentState.fromFractionToMillis(action.value),
                                ::Paused,
                            )
                            else -> unchanged
                        }
                        is Action.SeekTo -> when (currentState) {
                            is State.Active.Seeking -> {
                                // When the slider is released, a running video reloads as Resumed
                                // at the new spot with its target's overlay; anything else reloads
                                // as Paused with the overlay shown.
                                val progressInMillis = currentState.fromFractionToMillis(action.value)
                                if (currentState.targetState is State.Active.Resumed) {
                                    currentState.load(
                                        currentState.atProgress(
                                            progressInMillis,
                                            currentState.targetState.overlayVisible,
                                            ::Resumed,
                                        ),
                                    )
                                } else {
                                    currentState.load(currentState.atProgress(progressInMillis, true, ::Paused))
                                }
                            }
                            is State.Active.Resumed -> currentState.load(
                                currentState.atProgress(
                                    currentState.fromFractionToMillis(action.value),
                                    currentState.overlayVisible,
                                    ::Resumed,
                                ),
                            )
                            is State.Active -> currentState.load(
                                currentState.atProgress(currentState.fromFractionToMillis(action.value), true, ::Paused),
                            )
                            else -> unchanged
                        }
                        // The filter above drops these actions, so this branch only keeps the when
                        // exhaustive.
                        Action.HandleSurfaceClicked -> unchanged
                    }
                }
                .catch { emit(_state.value?.let { State.Error(it.uri) }) }
                .filterNotNull()
                .collect { _state.value = it }
        }
    }

    /**
     * Arguments must be non-null and contain an Args under "data"; requireNotNull and !! throw
     * otherwise.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        requireNotNull(arguments)
        // From API 33 the typed overload is used; older levels fall back to the untyped call.
        val parcelable: Args? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("data")
        }
        val args = parcelable!!
        // These fields are set before Load is dispatched, so Close and showAddDeviceToast see real
        // values afterwards.
        onCloseScreen = args.onCloseScreen
        deviceType = args.deviceType
        handleAction(Action.Load(uri = args.uri))
    }

    // region Reduce
    private fun State.Active.fromFractionToMillis(value: Float): Long =
        (totalMillis * value).toLong()

    /**
     * Combines overlay visibility and progress into Resumed states. Both inputs start with an
     * onStart value, so the first state appears at once, and another follows on every tick or
     * visibility change. The overlay flow listens to _actions and does not complete, so this flow
     * lasts until the next action cancels it.
     */
    private fun State.Active.resumed(
        initiallyOverlayVisible: Boolean = false,
        initialProgressMillis: Long? = null,
    ): Flow<State.Active.Resumed> = combine(
        overlayVisible(initiallyOverlayVisible),
        progress(initialProgressMillis),
    ) { visible, progressInMillis ->
        State.Active.Resumed(
            uri = uri,
            progressInMillis = progressInMillis,
            totalMillis = totalMillis,
            overlayVisible = visible,
        )
    }

    /**
     * Each surface click flips the visibility currently in _state, so clicking while the overlay
     * is shown hides it at once and cancels the pending timer through flatMapLatest.
     */
    private fun State.Active.overlayVisible(
        initiallyOverlayVisible: Boolean = overlayVisible,
    ): Flow<Boolean> = _actions
        .filterIsInstance<Action.HandleSurfaceClicked>()
        .mapNotNull { _state.value?.overlayVisible?.not() }
        .onStart { emit(initiallyOverlayVisible) }
        .flatMapLatest { visible ->
            // Показанный оверлей скрывается через overlayDisplayMillis.
            if (visible) {
                // A shown overlay hides itself after overlayDisplayMillis unless another click
                // replaces this flow first.
                flow {
                    emit(true)
                    delay(overlayDisplayMillis)
                    emit(false)
                }
            } else {
                flowOf(false)
            }
        }

    /**
     * Emits the start position at once, then multiples of the interval from floor(start/interval)
     * to floor(total/interval), each after one interval's delay. For example, start 0, interval
     * 1000 and total 3500 give 0 at once, then 0, 1000, 2000 and 3000, after which the flow
     * completes.
     */
    private fun State.Active.progress(initialProgressMillis: Long?): Flow<Long> {
        val startMillis = initialProgressMillis ?: progressInMillis
        return LongRange(
            start = startMillis / progressUpdateIntervalMillis,
            endInclusive = totalMillis / progressUpdateIntervalMillis,
        )
            .map { it * progressUpdateIntervalMillis }
            .asFlow()
            .onEach { delay(progressUpdateIntervalMillis) }
            .onStart { emit(startMillis) }
    }

    /**
     * Clamped at 0, e.g. 4000 with rewindMillis 10000 becomes 0; uri, length and overlay are kept.
     */
    private fun <T : State.Active> State.Active.backwards(
        factory: (String, Long, Long, Boolean) -> T,
    ): T = factory(
        uri,
        maxOf(0L, progressInMillis - rewindMillis),
        totalMillis,
        overlayVisible,
    )

    /**
     * Clamped at totalMillis, e.g. 55000 + 10000 on a 60000 video becomes 60000.
     */
    private fun <T : State.Active> State.Active.forward(
        factory: (String, Long, Long, Boolean) -> T,
    ): T = factory(
        uri,
        minOf(totalMillis, progressInMillis + rewindMillis),
        totalMillis,
        overlayVisible,
    )

    /**
     * Same uri and length, but the caller chooses the position, overlay and which Active subtype
     * to build.
     */
    private fun <T : State.Active> State.Active.atProgress(
        progressInMillis: Long,
        overlayVisible: Boolean,
        factory: (String, Long, Long, Boolean) -> T,
    ): T = factory(uri, progressInMillis, totalMillis, overlayVisible)

    /**
     * The target takes the receiver's own overlayVisible. A Seeking receiver's overlay is true, so
     * from the second drag on, the target carries a visible overlay.
     */
    private fun <T : State.Active> State.Active.seeking(
        seekProgressValue: Long,
        factory: (String, Long, Long, Boolean) -> T,
    ): Flow<State.Active.Seeking> = flowOf(
        State.Active.Seeking(
            uri = uri,
            progressInMillis = seekProgressValue,
            totalMillis = totalMillis,
            targetState = factory(uri, seekProgressValue, totalMillis, overlayVisible),
            progressLabel = formatProgress(progressInMillis = seekProgressValue),
        ),
    )

    /**
     * Any State can be the receiver; only its uri is carried into Loading.
     */
    private fun State.load(targetState: State): Flow<State.Loading> =
        flowOf(State.Loading(uri = uri, targetState = targetState))
    // endregion

    internal class FormatProgress {
        // Minutes wrap at 60, e.g. 3_725_000 ms is 62 minutes 5 seconds and is printed as 02:05.
        operator fun invoke(progressInMillis: Long): String {
            return PROGRESS_LABEL_FORMATTER.format(
                progressInMillis / 60_000L % 60L,
                progressInMillis / 1_000L % 60L,
            )
        }

        private companion object {
            /**
             * The milliseconds are split into minutes of the hour and seconds, and only those two
             * fields are printed.
             */
            const val PROGRESS_LABEL_FORMATTER = "%1\$02d:%2\$02d"
        }
    }

    /**
     * Emits from a new coroutine, so the call returns at once; emit suspends there until every
     * current subscriber has received the action.
     */
    fun handleAction(action: Action) {
        launch {
            _actions.emit(action)
        }
    }

    /**
     * Stays -1 until obtainArguments sets it; showAddDeviceToast looks it up.
     */
    var deviceType: Int = -1

    /**
     * Set in obtainArguments and read when Close is reduced.
     */
    internal lateinit var onCloseScreen: AppScreen

    @Parcelize
    class Args(
        val deviceType: Int,
        val uri: String,
        val onCloseScreen: AppScreen,
    ) : Parcelable

    /**
     * The device type and toast are resolved on the calling thread; only the emission runs in a
     * coroutine.
     */
    fun showAddDeviceToast() {
        val commonType = devicesRepository.getCommonType(deviceType)

        val deviceToast: SnackbarUi = resourcesProvider.resolveSecurityAddDeviceToast(
            commonType,
        )

        launch {
            snackbarEventsEmitter.emitSnackbar(deviceToast)
        }
    }
}
