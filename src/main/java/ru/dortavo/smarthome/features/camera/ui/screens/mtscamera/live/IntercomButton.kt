/*
 * Custom LinearLayout button that switches its look across three intercom states and, while
 * STARTED, draws a mic icon followed by a scrolling row of thirteen level bars. Setting
 * intercomState updates backgrounds and child visibility, and on STARTED launches a main-thread
 * loop on the view tree's lifecycle scope. Every 100 ms that loop shifts the latest bar into the
 * row and redraws. setSoundLevel feeds readings that pick the bar height, and with
 * isFakeSoundLevel on the loop feeds itself random values. The scope is only taken in
 * onAttachedToWindow, so a STARTED state set before attach starts no loop.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.ViewIntercomButtonBinding
import kotlin.random.Random

const val INTERCOM_UPDATE_UI_PERIOD_MS = 100L
/**
 * Minimum spread (max minus min) across the recent raw readings for a reading to count as sound
 * rather than noise.
 */
private const val NOISE_LEVEL_DELTA = 200
/**
 * Exclusive upper bound for the random readings generated when isFakeSoundLevel is true.
 */
private const val NOISE_LEVEL_FAKE_MAX = 1000

class IntercomButton @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    enum class IntercomState {
        LOADING, STARTED, STOPPED
    }

    /**
     * When true, each loop tick also feeds a random reading through setSoundLevel.
     */
    var isFakeSoundLevel = true

    var intercomState: IntercomState = IntercomState.STOPPED
        set(value) {
            // Assigning the same state again is ignored, so the loop is not relaunched and
            // backgrounds are not reset.
            if (field == value) return
            field = value
            setBackgroundResource(
                when (value) {
                    IntercomState.STARTED -> R.color.mts_red
                    else -> R.color.background_overlay
                }
            )
            // Must follow the field assignment, because toggleSoundIndication reads intercomState
            // to choose visibilities and start the loop.
            toggleSoundIndication()
        }

    private val micSize = 16.fromDpToPx()
    private val micMargin = 8.fromDpToPx()
    private val levelWidth = 2.fromDpToPx()
    private val levelMargin = micSize + micMargin
    /**
     * Horizontal step between bars: a 3 dp gap plus the 2 dp bar width.
     */
    private val levelOffset = 3.fromDpToPx() + levelWidth

    private var width = 0
    private var height = 0
    private var levelDelta = 0
    private var maxSoundLevel = 0

    /**
     * Null until attached, and also null if the view tree has no lifecycle owner, in which case
     * STARTED launches nothing.
     */
    private var updateScope: LifecycleCoroutineScope? = null
    private var updateJob: Job? = null
    private val binding: ViewIntercomButtonBinding = ViewIntercomButtonBinding.inflate(LayoutInflater.from(context), this)

    private val micDrawable =
        ContextCompat.getDrawable(context, R.drawable.ic_mts_camera_live_mic)!!.apply {
            bounds = Rect(0, 0, micSize, micSize).apply {
                offset(micMargin, 0)
            }
        }

    private val level0Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_mts_camera_live_mic_level_0)!!.apply {
            bounds = Rect(0, 0, levelWidth, levelWidth).apply {
                offset(levelMargin, 0)
            }
        }

    private val level1Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_mts_camera_live_mic_level_1)!!.apply {
            bounds = Rect(0, 0, levelWidth, 10.fromDpToPx()).apply {
                offset(levelMargin, 0)
            }
        }

    private val level2Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_mts_camera_live_mic_level_2)!!.apply {
            bounds = Rect(0, 0, levelWidth, 20.fromDpToPx()).apply {
                offset(levelMargin, 0)
            }
        }

    /**
     * Bar chosen by the latest reading; the loop copies it into levels on each tick.
     */
    private var currentLevelDrawable = level0Drawable

    private val levelsCount = 13
    /**
     * Row of the last 13 bars drawn, newest at index 0; it starts as all flat bars.
     */
    private val levels: MutableList<Drawable> = MutableList(levelsCount) { level0Drawable }
    /**
     * Sliding windows of the last 13 raw readings and of the same readings after noise gating,
     * newest first.
     */
    private val soundLevels: MutableList<Int> = MutableList(levelsCount) { 0 }
    private val soundLevelsAboveNoise: MutableList<Int> = MutableList(levelsCount) { 0 }

    /**
     * Pushes a reading into both windows and picks a bar by comparing it with the loudest gated
     * reading in the window. Example: a gated maximum of 900 gives levelSize 300, so an input of
     * 250 picks level0, 500 picks level1 and 700 picks level2. In a quiet window, levelSize and
     * input are both 0 and level0 is chosen.
     */
    fun setSoundLevel(level: Int) {
        soundLevels.add(0, level)
        soundLevels.popLast()
        levelDelta = soundLevels.max() - soundLevels.min()

        // A reading passes only if the raw window varies by more than 200, so a steady level, loud
        // or not, is treated as noise and shows a flat bar.
        val input =
            if (levelDelta > NOISE_LEVEL_DELTA) level
            else 0

        soundLevelsAboveNoise.add(0, input)
        soundLevelsAboveNoise.popLast()

        maxSoundLevel = soundLevelsAboveNoise.max()
        val levelSize = maxSoundLevel / 3

        currentLevelDrawable = when {
            input <= levelSize -> level0Drawable
            input <= levelSize * 2 -> level1Drawable
            else -> level2Drawable
        }
    }

    /**
     * Runs while STARTED: commits the current bar, redraws, optionally generates a fake reading,
     * then waits 100 ms; leaving STARTED ends it after the current wait.
     */
    private val updateFun: suspend CoroutineScope.() -> Unit = {
        while (intercomState == IntercomState.STARTED) {
            levels.add(0, currentLevelDrawable)
            levels.popLast()

            invalidate()

            if (isFakeSoundLevel)
                setSoundLevel(Random.nextInt(0, NOISE_LEVEL_FAKE_MAX))

            // Only the delay runs on IO; the body resumes on the main dispatcher it was launched
            // with, where invalidate and the state reads happen.
            withContext(Dispatchers.IO) {
                delay(INTERCOM_UPDATE_UI_PERIOD_MS)
            }
        }
    }

    init {
        setBackgroundResource(R.drawable.background_intercom_button_off)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun toggleEnabledState(isEnabled: Boolean) {
        setEnabled(isEnabled)
        alpha = if (isEnabled) ALPHA_ENABLED else ALPHA_DISABLED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The update job is cancelled along with this owner's lifecycle.
        updateScope = this@IntercomButton.findViewTreeLifecycleOwner()?.lifecycleScope
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        // Centering depends on the measured height, so it is redone on every size change.
        updateBounds()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (intercomState == IntercomState.STARTED) {
            drawSoundIndication(canvas)
        }
    }

    /**
     * Each bar is shifted right by levelOffset times its index plus one, on top of levelMargin,
     * and save/restore keeps the shifts from piling up. With a 5 dp step, the newest bar sits at
     * levelMargin + 5 dp and the oldest at levelMargin + 65 dp.
     */
    private fun drawSoundIndication(canvas: Canvas) {
        micDrawable.draw(canvas)

        levels.forEachIndexed { idx, drawable ->
            canvas.save()
            canvas.translate((levelOffset * (idx + 1)).toFloat(), 0f)
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    private fun toggleSoundIndication() {
        binding.tvIntercomButton.visibility =
            if (intercomState == IntercomState.STOPPED) View.VISIBLE else View.INVISIBLE

        binding.pbLoading.visibility =
            if (intercomState == IntercomState.LOADING) View.VISIBLE else View.INVISIBLE

        binding.root.setBackgroundResource(
            if (intercomState == IntercomState.STARTED) R.drawable.background_intercom_button_on
            else R.drawable.background_intercom_button_off
        )

        // An earlier job is cancelled first so only one loop ticks at a time. Other states just
        // redraw, which clears the bars because onDraw skips them.
        if (intercomState == IntercomState.STARTED) {
            updateJob?.cancel()
            updateJob = updateScope?.launch(Dispatchers.Main, block = updateFun)
        } else
            invalidate()
    }

    private fun updateBounds() {
        arrayOf(
            level0Drawable,
            level1Drawable,
            level2Drawable,
            micDrawable
        ).forEach { drawable ->
            drawable.positionCenterVertically()
        }
    }

    /**
     * Keeps the horizontal position and height and moves only the vertical span; a 20 px bar in a
     * 40 px view gets top 10 and bottom 30.
     */
    private fun Drawable.positionCenterVertically() {
        val oldBounds = Rect(bounds)
        val oldHeight = oldBounds.height()
        oldBounds.top = (height - oldHeight) / 2
        oldBounds.bottom = oldBounds.top + oldHeight
        bounds = oldBounds
    }

    /**
     * Drops the last element, so each window stays at 13 entries after an insert at index 0; it
     * throws on an empty list.
     */
    private fun <T> MutableList<T>.popLast(): T = removeAt(size - 1)

    private companion object {
        private const val ALPHA_DISABLED: Float = 0.5F
        private const val ALPHA_ENABLED: Float = 1F
    }

}
