/*
 * Shows a camera-connection info screen whose content comes entirely from a Parcelable Details
 * object in the fragment arguments. onViewCreated reads the camera type and the Details, then
 * configures the toolbar, the main text, the background and a single action button. If an image
 * URL is given, it loads that image into the camera view. The button hands the Details and camera
 * type to the view model's onRetryClick, which navigates according to RetryStrategy. The same
 * Details flag that shows the back icon also decides whether back presses reach the base handler.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

abstract class AbstractCameraInfoFragment<VM : AbstractCameraInfoViewModel>(
    viewModelClass: KClass<VM>
) : BaseCameraConnectionFragment<VM>(viewModelClass) {

    @Inject
    lateinit var imageLoader: ImageLoader

    override val titleRes: Int get() = R.string.add_camera_title

    // Back navigation is consumed unless the details allow a back icon
    private var canGoBack: Boolean = false

    /**
     * canGoBack is set only in onViewCreated, so until then it stays false and back presses are
     * swallowed.
     */
    override fun onBackPressed(): Boolean {
        return if (canGoBack) {
            super.onBackPressed()
        } else {
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cameraType = CameraType.fromString(arguments?.getString("ARG_CAMERA_TYPE"))

        val details: Details? = arguments?.run {
            // On API 33+ the class-typed getParcelable overload is used; older versions fall back
            // to the deprecated untyped call, hence the suppression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(DETAILS_ARG, Details::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(DETAILS_ARG)
            }
        }
        // Missing arguments and a missing details entry both give null here, so the screen fails
        // with IllegalArgumentException instead of rendering partially.
        requireNotNull(details) { "Details not specified" }

        canGoBack = details.backIconVisible

        val binding = binding
        binding.configureToolbar(details.toolbarRes, details.backIconVisible)
        // Only a StringText description that carries its own textAlign changes the alignment;
        // otherwise text is centred. Title and description resolve a ResText through getString and
        // use a StringText value as-is.
        binding.configureMainInfo(
            details.cameraViewType,
            details.description.let {
                when (it) {
                    is Details.Text.StringText -> it.textAlign ?: TextAlignment.Center
                    else -> TextAlignment.Center
                }
            },
            details.titleText.run {
                when (this) {
                    is Details.Text.ResText -> getString(resourceId)
                    is Details.Text.StringText -> value
                }
            },
            details.description.run {
                when (this) {
                    is Details.Text.ResText -> getString(resourceId)
                    is Details.Text.StringText -> value
                }
            },
            null
        )

        binding.configureScreenBackground(details.background)

        // Entire and Wifi pass the button as the first control argument, while None and Home pass
        // it as the second. In both cases the label and click handling are the same.
        when (details.retryStrategy) {
            Details.RetryStrategy.Entire, Details.RetryStrategy.Wifi -> binding.configureControls(
                ControlUi(
                    text = details.buttonLabelRes,
                    listener = {
                        viewModel.onRetryClick(details, cameraType)
                    }
                ),
                null,
                null,
                hasFooter = true
            )
            Details.RetryStrategy.None, Details.RetryStrategy.Home -> binding.configureControls(
                null,
                ControlUi(
                    text = details.buttonLabelRes,
                    listener = {
                        viewModel.onRetryClick(details, cameraType)
                    }
                ),
                null,
                null,
                true
            )
        }

        // The main info view is re-bound as a ViewCameraBinding only when imageUrl is non-null.
        // Because the interface default is null, subclasses opt in by overriding it.
        details.imageUrl?.let {
            ViewCameraBinding.bind(binding.ivMainInfo).ivCamera.let { target ->
                imageLoader.with(target).load(it).into(target)
            }
        }
    }

    interface Details: Parcelable {

        val cameraViewType: CameraView.Type

        val background: Int

        val backIconVisible: Boolean

        @get:StringRes
        val toolbarRes: Int

        val buttonLabelRes: Int

        val titleText: Text

        val description: Text

        val retryStrategy: RetryStrategy

        val imageUrl: String? get() = null

        /**
         * A Text is either a literal string with optional alignment or a string resource id that
         * is resolved when the view is created.
         */
        sealed interface Text: Parcelable {

            companion object {

                /**
                 * Precedence is value, then resource id, then an empty StringText. For example,
                 * createInstance(value = "Hi", defaultValue = id) gives StringText("Hi", null),
                 * and createInstance(defaultValue = id) gives ResText(id).
                 */
                fun createInstance(
                    value: String? = null,
                    defaultValue: Int? = null,
                    textAlign: TextAlignment? = null,
                ): Text {
                    return when {
                        value != null -> StringText(
                            value = value,
                            textAlign = textAlign
                        )
                        defaultValue != null -> {
                            ResText(defaultValue)
                        }
                        else -> StringText(
                            value = "",
                            textAlign = null
                        )
                    }
                }

                /**
                 * This overload always yields a StringText, using value, else defaultValue, else
                 * an empty string. textAlign is kept even when the fallback is used.
                 */
                fun createInstance(
                    value: String? = null,
                    textAlign: TextAlignment? = null,
                    defaultValue: String?
                ): Text {
                    return StringText(
                        value = value ?: (defaultValue ?: ""),
                        textAlign = textAlign
                    )
                }
            }

            @Parcelize
            data class StringText internal constructor(
                val value: String,
                val textAlign: TextAlignment?
            ): Text

            @Parcelize
            data class ResText internal constructor(
                @StringRes
                val resourceId: Int
            ) : Text
        }

        /**
         * Each value selects both the button placement in onViewCreated and the destination in
         * onRetryClick.
         */
        @Parcelize
        enum class RetryStrategy: Parcelable {
            Entire,
            Wifi,
            None,
            Home
        }
    }
}
