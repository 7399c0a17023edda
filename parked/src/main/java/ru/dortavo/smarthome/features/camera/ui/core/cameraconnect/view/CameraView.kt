package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import kotlin.math.min

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val views = ViewCameraBinding.inflate(LayoutInflater.from(context), this)

    private var sizeCalculationStep = FIRST_STEP

    var type: Type? = null
        set(value) {
            field = value

            views.ivCamera.setImageResource(
                value?.image ?: NO_IMAGE
            )

            // Resource id 0 clears the background image on every type change.
            views.ivBackground.setImageResource(NO_IMAGE)
            views.svOverlay.apply {
                icon = value?.overlay?.icon
                underlay = (
                    when (value?.overlay?.underlay) {
                        Type.Underlay.Error -> R.drawable.ic_add_camera_underlay_error
                        else -> R.drawable.ic_add_camera_underlay_default
                    }
                )
                isVisible = value?.overlay != null
            }
        }

    /**
     * @return is Camera View display size calculated for image to show
     */
    fun adjustResize(): Boolean {
        // Height drops by 100 px per call, capped at width / WIDTH_RATIO: 500, 400, 300, then a
        // flat MIN_VIEW_SIZE_PX (200) from step 4 on.
        val sizeStep = (SIZE_RECALCULATE_MAX_STEP_COUNT - sizeCalculationStep) * SIZE_RECALCULATE_STEP_AMOUNT
        var resultHeightValue = MIN_VIEW_SIZE_PX
        val heightWithStep = MIN_VIEW_SIZE_PX + sizeStep
        // maxHeight should be equal to maxWidth with respect to WIDTH_RATIO
        val maxHeight = (width / WIDTH_RATIO).toInt()
        if (heightWithStep > MIN_VIEW_SIZE_PX) {
            resultHeightValue = min(heightWithStep, maxHeight)
        }
        val resultWidthValue = (resultHeightValue * WIDTH_RATIO).toInt()
        val newWavesIconValue = (resultHeightValue * WAVES_HEIGHT_RATIO).toInt()

        // Assigning layoutParams back, rather than only mutating them, requests a new layout pass.
        views.cameraViewRoot.layoutParams = (views.cameraViewRoot.layoutParams as LayoutParams)
            .also {
                it.height = resultHeightValue
                it.width = resultWidthValue
            }

        views.ivBackground.layoutParams = views.ivBackground.layoutParams
            .also {
                it.height = newWavesIconValue
                it.width = newWavesIconValue
            }

        // Pre-increment makes this true from the fourth call on. The counter is never reset, so
        // later calls keep the 200 px size.
        return ++sizeCalculationStep > SIZE_RECALCULATE_MAX_STEP_COUNT
    }

    fun setUpBlur(root: ViewGroup) {
        views.svOverlay.setRootView(root)
    }

    @Parcelize
    data class Type(
        val image: Int = R.drawable.img_camera_connection_turned_off,
        val overlay: Overlay? = null

    ) : Parcelable {

        @Parcelize
        data class Overlay(
            val icon: Int,
            val underlay: Underlay = Underlay.Default
        ) : Parcelable

        enum class Underlay {
            Error,
            Default
        }
    }

    private companion object {
        /** 0.94 - width ratio (94/100) **/
        private const val WIDTH_RATIO = 0.94f

        /** 0.69 - height ratio (69/100) **/
        private const val WAVES_HEIGHT_RATIO = 0.69f

        private const val MIN_VIEW_SIZE_PX = 200
        private const val SIZE_RECALCULATE_MAX_STEP_COUNT = 4
        private const val SIZE_RECALCULATE_STEP_AMOUNT = 100
        private const val FIRST_STEP = 1
        private const val NO_IMAGE = 0
    }
}
