/*
 * Draws a layered SOS button from many positioned drawing objects and three Lottie animations, and
 * animates it between six states. Assigning `state` runs updateState, which starts each of eight
 * state processors toward SosStateDst.Start or End with a duration. Each processor is built with a
 * callback taking a fraction and a destination; these callbacks write the scale and alpha fields
 * or object properties that onDraw reads when it composes the layers under one global scale.
 * Object positions are lambdas chained from `stroke`, so they are worked out on each use from the
 * current size. Touch input only fires the super-long-click callbacks: onTouchEvent never assigns
 * `state` itself.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withSave
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.briletec.ui.utils.saveLayerAlphaCompat
import com.briletec.utils.launchHere
import com.briletec.utils.viewScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.controls.sos.SosButton.State.*
import ru.landedex.sossdk.controls.sos.stateprocessors.GlobalScaleSosStatProcessor
import ru.landedex.sossdk.controls.sos.stateprocessors.SimpleSosStateProcessor
import ru.landedex.sossdk.controls.sos.stateprocessors.SosStateDst
import ru.landedex.sossdk.ui.Matrix5x4Evaluator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SosButton constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Each value maps to one local function in updateState that sets where every processor heads
     * and how fast.
     */
    enum class State { Idle, Pressed, Progress, Success, Complete, Cancelled }

    /**
     * These four processors use their default interpolator. The ones below pass easing2's y value,
     * read when the lambda runs; easing2 is declared further down, so none of these lambdas may
     * run during construction before it is initialised.
     */
    private val progressAlphaSosStateProcessor = SimpleSosStateProcessor(onUpdate = ::interpolateProgressAlpha)
    private val progressSosStateProcessor = SimpleSosStateProcessor(onUpdate = ::interpolateProgress)
    private val bgAlphaSosStateProcessor = SimpleSosStateProcessor(onUpdate = ::interpolateBgAlpha)
    private val smallSosToLargeSosStateProcessor = SimpleSosStateProcessor(onUpdate = ::interpolateFromIdleToPressed)
    private val sosLabelToNoLabelStateProcessor = SimpleSosStateProcessor(
        interpolator = { easing2.interpolate(it).y },
        ::changeParamsSosLabelToNoLabel
    )
    private val normalToAlarmStateProcessor = SimpleSosStateProcessor(
        interpolator = { easing2.interpolate(it).y },
        ::changeParamsNormalToAlarm
    )
    /**
     * Unlike the others, this processor also gets a getter and a setter for globalScale, plus a
     * Boolean callback that zeroes checkmarkLottieAlpha whenever it receives false.
     */
    private val radToGreenLightStateProcessor = GlobalScaleSosStatProcessor(
        interpolator = { easing2.interpolate(it).y },
        ::globalScale,
        { globalScale = it },
        { if (!it) checkmarkLottieAlpha = 0f },
        ::changeParamsRedToGreen
    )
    private val colorToGrayStateProcessor = SimpleSosStateProcessor(
        interpolator = { easing2.interpolate(it).y },
        ::changeParamsColorToGray
    )

    /**
     * Anchor for most other positions: centred horizontally, with 40% of the free vertical space
     * above it. Example: view 400 wide and object 300 wide gives x = 50.
     */
    private val stroke = StrokeSosObject(context, ::invalidate).apply {
        x = { (getWidth() - objectWidth) * 0.5f }
        y = { (getHeight() - objectHeight) * 0.4f }
    }
    /**
     * Centred inside stroke's bounds; lightGreen below uses the same centring, so the two overlap
     * exactly.
     */
    private val light = LightSosObject(context, ::invalidate).apply {
        x = { stroke.x() + (stroke.objectWidth - objectWidth) * 0.5f }
        y = { stroke.y() + (stroke.objectHeight - objectHeight) * 0.5f }
    }
    private val lightGreen =
        LightGreenSosObject(context, ::invalidate).apply {
            x = { stroke.x() + (stroke.objectWidth - objectWidth) * 0.5f }
            y = { stroke.y() + (stroke.objectHeight - objectHeight) * 0.5f }
        }
    /**
     * Shares light's x (the 0f factor adds nothing) and sits 10% of light's height above it.
     */
    private val light2 = Light2SosObject(context, ::invalidate).apply {
        x = { light.x() + light.objectWidth * 0f }
        y = { light.y() - light.objectHeight * 0.1f }
    }
    private val ellipse = EllipseSosObject(context, ::invalidate).apply {
        x = { light.x() + (light.objectWidth - objectWidth) * 0.5f }
        y = { light.y() + (light.objectHeight - objectHeight) * 0.5f }
    }
    private val circle = CircleSosObject(context).apply {
        x = { light.x() + (light.objectWidth - objectWidth) * 0.5f }
        y = { light.y() + (light.objectHeight - objectHeight) * 0.5f }
    }
    /**
     * Takes circle's top-left corner, converted to Float; it redraws through a plain lambda
     * instead of a Context.
     */
    private val progress = ProgressSosObject { invalidate() }.apply {
        x = { circle.x().toFloat() }
        y = { circle.y().toFloat() }
    }
    private val button = ButtonSosObject(context).apply {
        x = { light.x() + (light.objectWidth - objectWidth) * 0.5f }
        y = { light.y() + (light.objectHeight - objectHeight) * 0.5f }
    }
    /**
     * Centred on the button's centre rather than on its top-left corner.
     */
    private val bg = BgSosObject(context).apply {
        x = { button.centerX - objectWidth / 2 }
        y = { button.centerY - objectHeight / 2 }
    }
    private val sos = SosSosObject(context).apply {
        x = { light.x() + (light.objectWidth - objectWidth) * 0.5f }
        y = { light.y() + (light.objectHeight - objectHeight) * 0.5f }
    }

    /**
     * Offset up and left by 20% of the button's size.
     */
    private val orange = OrangeSosObject(context, ::invalidate).apply {
        x = { button.x().toFloat() - button.objectWidth * 0.2f }
        y = { button.y().toFloat() - button.objectHeight * 0.2f }
    }
    /**
     * Its pivot follows the button's centre.
     */
    private val highlight = HighlightSosObject(context, ::invalidate).apply {
        x = { button.x() + button.objectWidth * 0.2f }
        y = { button.y() + button.objectWidth * 0.2f }
        pivotX = { button.centerX }
        pivotY = { button.centerY }
    }
    private val glow = GlowSosObject(context, ::invalidate).apply {
        x = { light.x() + (light.objectWidth - objectWidth) * 0.5f }
        y = { light.y() + (light.objectHeight - objectHeight) * 0.5f }
    }
    /**
     * Pinned to the left edge, 10% of stroke's height below stroke's top.
     */
    private val toner = TonerSosObject(context).apply {
        x = { 0f }
        y = { stroke.y() + stroke.objectHeight * 0.1f }
    }

    /**
     * The composition loads asynchronously in GlobalScope. After it arrives the view redraws, and
     * the loop starts at once only if the view is attached; otherwise onAttachedToWindow resumes
     * it, because the composition is then non-null.
     */
    private val alarmLottie = LottieDrawable().apply {
        GlobalScope.launchHere {
            enableMergePathsForKitKatAndAbove(true)
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            setComposition(
                LottieCompositionFactory
                    .fromRawRes(context, R.raw.sos_sdk_alarm_lottie).await()
            )
            invalidate()
            if (isAttachedToWindow) start()
        }
    }
    private val completeLottie = LottieDrawable().apply {
        GlobalScope.launchHere {
            enableMergePathsForKitKatAndAbove(true)
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            setComposition(
                LottieCompositionFactory
                    .fromRawRes(context, R.raw.sos_sdk_complete_lottie).await()
            )
            invalidate()
            if (isAttachedToWindow) start()
        }
    }
    /**
     * Not looped or started: its frame is driven by changeParamsRedToGreen, which sets its
     * progress.
     */
    private val checkmarkLottie = LottieDrawable().apply {
        GlobalScope.launchHere {
            enableMergePathsForKitKatAndAbove(true)
            setComposition(
                LottieCompositionFactory
                    .fromRawRes(context, R.raw.sos_sdk_checkmark_lottie).await()
            )
            invalidate()
        }
    }

    /**
     * Receives only layout, attach and detach calls. onDraw draws each object by name in its own
     * order, so changing this list does not change what is drawn or in what order.
     */
    private val allObjects = listOf(
        bg,
        stroke,
        light,
        light2,
        ellipse,
        orange,
        lightGreen,
        toner,
        highlight,
        glow,
        progress,
        circle,
        button,
        sos,
    )

    /**
     * Animated values written by the processor callbacks and read once per frame in onDraw. Each
     * alpha is turned into 0–255 for a layer. The starting values equal what the callbacks produce
     * at fraction 0, for example redLightAlpha 1 and greenLightAlpha 0.
     */
    private var ellipseScale = 1f
    private var orangeScale = 1f
    private var buttonScale = 1f
    private var sosScale = 1f
    private var sosAlpha = 1f
    private var greenLightAlpha = 0f
    private var redLightAlpha = 1f
    private var alarmLottieAlpha = 0f
    private var completeLottieAlpha = 0f
    private var checkmarkLottieAlpha = 0f
    private var grayExtraElementsAlpha = 1f
    private var progressAlpha = 0f

    private val easing1 = BezierFactory.sosEasing1()
    private val easing2 = BezierFactory.sosEasing2()

    /**
     * Every assignment restarts all processors, even when the value is unchanged.
     */
    var state: State = Idle
        set(value) {
            field = value
            updateState()
        }

    /**
     * Fired from onTouchEvent: start on press, cancel on release before the timer ends, and the
     * super-long click once the timer completes.
     */
    var onStartSuperLongClick: (() -> Unit)? = null
    var onCancelSuperLongClick: (() -> Unit)? = null
    var onSuperLongClick: (() -> Unit)? = null

    private var pressedJob: Job? = null

    /**
     * Used both as the press timer and as the progress fill duration in the Pressed state, so the
     * ring fills in step with the timer.
     */
    private val superLongClickMillis = 3000L

    /**
     * Objects receive the current view size. The looping Lottie drawables get this view as their
     * callback so their frame updates can reach it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        allObjects.forEach { it.onLayout(width.toFloat(), height.toFloat()) }
        alarmLottie.callback = this
        completeLottie.callback = this
    }

    /**
     * Scales each animation so its width fills the view width. Example: view 600 wide and
     * intrinsic width 300 gives a factor of 2.
     */
    private val alarmScaleFactor get() = width.toFloat() / alarmLottie.intrinsicWidth
    private val completeScaleFactor get() = width.toFloat() / completeLottie.intrinsicWidth
    private val checkmarkScaleFactor get() = width * 1f / checkmarkLottie.intrinsicWidth

    /**
     * Written through the red-to-green processor's setter and applied around the view centre in
     * onDraw.
     */
    private var globalScale = 1f

    /**
     * Paint order from bottom to top: alarm, complete, the red group, the gray extras, the green
     * group, the button, the checkmark, the SOS label, the progress ring. Each
     * saveLayerAlphaCompat runs inside withSave, so the matching restore closes that alpha layer.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val globalScale = globalScale

        val px = width * 0.5f
        val py = height * 0.5f
        canvas.withSave {
            scale(globalScale, globalScale, px, py)
            withSave {
                saveLayerAlphaCompat((alarmLottieAlpha * 255).toInt())
                // Places the scaled animation at 60% of the leftover height. Example: canvas 800
                // high, intrinsic 400, factor 1.5 gives 600, so 200 is left over and the offset is
                // 120.
                translate(0f, (canvas.height - alarmLottie.intrinsicHeight * alarmScaleFactor) * 0.6f)
                scale(alarmScaleFactor, alarmScaleFactor)
                alarmLottie.draw(canvas)
            }
            withSave {
                saveLayerAlphaCompat((completeLottieAlpha * 255).toInt())
                translate(0f, (canvas.height - completeLottie.intrinsicHeight * completeScaleFactor) * 0.6f)
                scale(completeScaleFactor, completeScaleFactor)
                completeLottie.draw(canvas)
            }
            withSave {
                saveLayerAlphaCompat((redLightAlpha * 255).toInt())
                bg.draw(canvas)
                stroke.draw(canvas)

                // A local copy so the whole group scales around the button centre by one value.
                val buttonScale = buttonScale
                withSave {
                    scale(buttonScale, buttonScale, button.centerX, button.centerY)
                    light.draw(canvas)
                    light2.draw(canvas)
                    circle.draw(canvas)
                }
            }

            // ellipse and orange share one layer whose alpha falls as the gray transition
            // advances.
            withSave {
                saveLayerAlphaCompat((grayExtraElementsAlpha * 255).toInt())
                val ellipseScale = ellipseScale
                withSave {
                    scale(ellipseScale, ellipseScale, button.centerX, button.centerY)
                    ellipse.draw(canvas)
                }

                val orangeScale = orangeScale
                withSave {
                    scale(orangeScale, orangeScale, button.centerX, button.centerY)
                    orange.draw(canvas)
                }
            }

            withSave {
                saveLayerAlphaCompat((greenLightAlpha * 255).toInt())
                lightGreen.draw(canvas)
                toner.draw(canvas)
                glow.draw(canvas)
                highlight.draw(canvas)
            }

            // The button drawable carries a constant base scale. At the Pressed end buttonScale is
            // 0.7567568, and times 2.775 that gives about 2.1.
            val buttonScale = buttonScale * INITIAL_SOS_BUTTON_SCALE
            withSave {
                scale(buttonScale, buttonScale, button.centerX, button.centerY)
                button.draw(canvas)
            }

            // Centred horizontally, with 45% of the leftover height above it.
            withSave {
                saveLayerAlphaCompat((checkmarkLottieAlpha * 255).toInt())
                translate(
                    (canvas.width - checkmarkLottie.intrinsicWidth * checkmarkScaleFactor) * 0.5f,
                    (canvas.height - checkmarkLottie.intrinsicHeight * checkmarkScaleFactor) * 0.45f
                )
                scale(checkmarkScaleFactor, checkmarkScaleFactor)
                checkmarkLottie.draw(canvas)
            }

            val sosScale = sosScale
            // The scale is applied before the layer is opened, so the label's layer is in scaled
            // space.
            withSave {
                scale(sosScale, sosScale, button.centerX, button.centerY)
                saveLayerAlphaCompat((sosAlpha * 255).toInt())
                sos.draw(canvas)
            }

            withSave {
                saveLayerAlphaCompat((progressAlpha * 255).toInt())
                progress.draw(canvas)
            }
        }
    }

    /**
     * Always returns true so the view keeps receiving the rest of the gesture. Moves are ignored.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                onStartSuperLongClick?.invoke()
                // Fires onSuperLongClick only if no release cancels the job within
                // superLongClickMillis.
                pressedJob = viewScope.launchHere {
                    delay(superLongClickMillis)
                    onSuperLongClick?.invoke()
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                // The cancel callback fires only while the timer is still running. A release after
                // it has fired reports nothing.
                pressedJob?.takeIf { it.isActive }?.let { onCancelSuperLongClick?.invoke() }
                pressedJob?.cancel()
                pressedJob = null
            }
        }
        return true
    }

    /**
     * Resumes the looping animations only once their compositions have loaded. Otherwise the
     * loading coroutine starts them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        allObjects.forEach(BaseSosObject::onAttach)
        if (alarmLottie.composition != null) alarmLottie.resumeAnimation()
        if (completeLottie.composition != null) completeLottie.resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        allObjects.forEach(BaseSosObject::onDetach)
        alarmLottie.pauseAnimation()
        completeLottie.pauseAnimation()
    }

    /**
     * Linear blends from 1 toward the pressed sizes. Example: fraction 0.5 gives buttonScale
     * 0.8783784 and sosScale 0.89.
     */
    private fun interpolateFromIdleToPressed(fraction: Float, dst: SosStateDst) {
        buttonScale = 1f - fraction + 0.7567568f * fraction
        sosScale = 1f - fraction + 0.78f * fraction

        orange.alphaToAlternativeFraction = fraction
    }

    private fun interpolateProgressAlpha(fraction: Float, dst: SosStateDst) {
        progressAlpha = fraction
    }

    private fun interpolateProgress(fraction: Float, dst: SosStateDst) {
        progress.value = fraction
    }

    private fun interpolateBgAlpha(fraction: Float, dst: SosStateDst) {
        bg.alpha = fraction
    }

    private fun changeParamsSosLabelToNoLabel(fraction: Float, dst: SosStateDst) {
        sosAlpha = 1f - fraction
    }

    private fun changeParamsNormalToAlarm(fraction: Float, dst: SosStateDst) {
        alarmLottieAlpha = fraction
        orange.alternativeAlpha = 1f - fraction
    }

    /**
     * While heading to End, the checkmark fades in four times faster than the rest: fraction 0.25
     * already gives alpha 1. Toward Start it stays 0, so the checkmark is hidden when the
     * transition reverses.
     */
    private fun changeParamsRedToGreen(fraction: Float, dst: SosStateDst) {
        completeLottieAlpha = fraction
        redLightAlpha = 1f - fraction
        checkmarkLottie.progress = fraction
        checkmarkLottieAlpha = (if (dst == SosStateDst.End) fraction * 4f else 0f).coerceIn(0f, 1f)
        greenLightAlpha = fraction
        button.setTintState(fraction)
    }

    /**
     * The evaluate result is not used. The blended values are read back from colorFilterMatrix,
     * the array the evaluator was built with. A new ColorMatrixColorFilter is made each call so
     * every drawable gets the current blend. With the gray matrix, pure red (1,0,0) becomes
     * (0.5,0.5,0.5).
     */
    private fun changeParamsColorToGray(fraction: Float, dst: SosStateDst) {
        matrixEvaluator.evaluate(fraction, colorFilterMatrixIdentity, colorFilterMatrixGrayColors)
        light2.drawable.colorFilter = ColorMatrixColorFilter(ColorMatrix(colorFilterMatrix))
        ellipse.drawable.colorFilter = ColorMatrixColorFilter(ColorMatrix(colorFilterMatrix))
        orange.drawable.colorFilter = ColorMatrixColorFilter(ColorMatrix(colorFilterMatrix))
        grayExtraElementsAlpha = 1f - fraction
    }

    /**
     * Each state sets a destination and a duration for all eight processors. Durations share the
     * unit of superLongClickMillis. Pressed fills progress over the full press time. Progress
     * fades the label out. Success runs the alarm transition. Complete runs red-to-green over
     * 1000. Cancelled runs the gray transition over 600.
     */
    private fun updateState() {
        fun setIdleState() {
            progressSosStateProcessor.start(200, SosStateDst.Start)
            progressAlphaSosStateProcessor.start(200, SosStateDst.Start)
            bgAlphaSosStateProcessor.start(200, SosStateDst.End)
            smallSosToLargeSosStateProcessor.start(200, SosStateDst.Start)
            sosLabelToNoLabelStateProcessor.start(600, SosStateDst.Start)
            normalToAlarmStateProcessor.start(600, SosStateDst.Start)
            radToGreenLightStateProcessor.start(600, SosStateDst.Start)
            colorToGrayStateProcessor.start(400, SosStateDst.Start)
        }

        fun setPressedState() {
            progressSosStateProcessor.start(superLongClickMillis, SosStateDst.End)
            progressAlphaSosStateProcessor.start(200, SosStateDst.End)
            bgAlphaSosStateProcessor.start(200, SosStateDst.End)
            smallSosToLargeSosStateProcessor.start(200, SosStateDst.End)
            sosLabelToNoLabelStateProcessor.start(200, SosStateDst.Start)
            normalToAlarmStateProcessor.start(600, SosStateDst.Start)
            radToGreenLightStateProcessor.start(200, SosStateDst.Start)
            colorToGrayStateProcessor.start(400, SosStateDst.Start)
        }

        fun setProgressState() {
            progressSosStateProcessor.start(200, SosStateDst.Start)
            progressAlphaSosStateProcessor.start(200, SosStateDst.Start)
            bgAlphaSosStateProcessor.start(200, SosStateDst.End)
            smallSosToLargeSosStateProcessor.start(200, SosStateDst.End)
            sosLabelToNoLabelStateProcessor.start(600, SosStateDst.End)
            normalToAlarmStateProcessor.start(600, SosStateDst.Start)
            radToGreenLightStateProcessor.start(200, SosStateDst.Start)
            colorToGrayStateProcessor.start(400, SosStateDst.Start)
        }

        fun setSuccessState() {
            progressSosStateProcessor.start(200, SosStateDst.Start)
            progressAlphaSosStateProcessor.start(200, SosStateDst.Start)
            bgAlphaSosStateProcessor.start(200, SosStateDst.Start)
            smallSosToLargeSosStateProcessor.start(200, SosStateDst.End)
            sosLabelToNoLabelStateProcessor.start(600, SosStateDst.Start)
            normalToAlarmStateProcessor.start(600, SosStateDst.End)
            radToGreenLightStateProcessor.start(200, SosStateDst.Start)
            colorToGrayStateProcessor.start(400, SosStateDst.Start)
        }

        fun setCompleteState() {
            progressSosStateProcessor.start(200, SosStateDst.Start)
            progressAlphaSosStateProcessor.start(200, SosStateDst.Start)
            bgAlphaSosStateProcessor.start(200, SosStateDst.Start)
            smallSosToLargeSosStateProcessor.start(200, SosStateDst.Start)
            sosLabelToNoLabelStateProcessor.start(600, SosStateDst.End)
            normalToAlarmStateProcessor.start(600, SosStateDst.Start)
            radToGreenLightStateProcessor.start(1000, SosStateDst.End)
            colorToGrayStateProcessor.start(400, SosStateDst.Start)
        }

        fun setCancelledState() {
            progressSosStateProcessor.start(200, SosStateDst.Start)
            progressAlphaSosStateProcessor.start(200, SosStateDst.Start)
            bgAlphaSosStateProcessor.start(200, SosStateDst.Start)
            smallSosToLargeSosStateProcessor.start(600, SosStateDst.Start)
            sosLabelToNoLabelStateProcessor.start(400, SosStateDst.Start)
            normalToAlarmStateProcessor.start(400, SosStateDst.Start)
            radToGreenLightStateProcessor.start(200, SosStateDst.Start)
            colorToGrayStateProcessor.start(600, SosStateDst.End)
        }

        when (state) {
            Idle -> setIdleState()
            Pressed -> setPressedState()
            Progress -> setProgressState()
            Success -> setSuccessState()
            Complete -> setCompleteState()
            Cancelled -> setCancelledState()
        }
    }

    /**
     * Starts as identity and is overwritten by matrixEvaluator. Like easing2, these fields are
     * initialised after the processors, so no processor callback may run during construction.
     */
    private val colorFilterMatrix = floatArrayOf(
        1f, 0f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f, 0f,
        0f, 0f, 1f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f
    )
    private val matrixEvaluator = Matrix5x4Evaluator(colorFilterMatrix)
    /**
     * ColorMatrix layout: 4 rows of 5, with the fifth column holding the offsets.
     */
    private val colorFilterMatrixIdentity = floatArrayOf(
        1f, 0f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f, 0f,
        0f, 0f, 1f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f
    )
    /**
     * Each colour channel becomes half of R+G+B, and alpha passes through unchanged.
     */
    private val colorFilterMatrixGrayColors = floatArrayOf(
        .5f, .5f, .5f, 0f, 0f,
        .5f, .5f, .5f, 0f, 0f,
        .5f, .5f, .5f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f
    )

    companion object {
        // Multiplied into buttonScale only for the button drawable.
        private const val INITIAL_SOS_BUTTON_SCALE = 2.775f
    }
}
