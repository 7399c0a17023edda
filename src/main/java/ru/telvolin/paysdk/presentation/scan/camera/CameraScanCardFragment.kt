/*
 * Runs the camera card-scan screen. On the first resume it asks for camera permission through the
 * activity's result registry. A grant starts the card reader on the preview view; a refusal shows
 * the permission group with a settings button. The reader callback hands the result map to the
 * view model only when both "number" and "expiry_date" are present, then stops recognition; it
 * also sets the torch button's visibility and look. isPermissionGranted caches the answer, opening
 * settings clears it, onPause stops recognition and onDestroyView unregisters the launcher.
 */
package ru.telvolin.paysdk.presentation.scan.camera

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.cameracardreader.MTSCameraCardReader
import ru.telvolin.cameracardreader.MTSCameraCardReaderCallback
import ru.telvolin.cameracardreader.MTSCameraCardReaderView
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.ext.drawable
import ru.telvolin.paysdkuikit.ext.drawable
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.granat.button.ButtonTypeState
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast

/**
 * Фрагмент для сканирования банковской карты через камеру.
 *
 * Позволяет пользователю сканировать данные банковской карты (номер и срок действия).
 * Использует ActivityResultRegistry для запроса разрешения камере у пользователя.
 */

internal class CameraScanCardFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_scan_camera) {

    private val mtsCameraCardReader = MTSCameraCardReader()
    /**
     * Null means the permission has not been asked yet, or openSettings has reset it. onResume
     * asks again only while this is null; otherwise it reuses the cached value through updateUI.
     */
    private var isPermissionGranted: Boolean? = null

    /**
     * Kept only so onDestroyView can unregister it. It is registered on the activity's registry,
     * which is not tied to this fragment's lifecycle, so it is released by hand.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    private val cardReaderCallback = object : MTSCameraCardReaderCallback {
        override fun recognizedData(result: Map<String, String>) {
            // Partial results are ignored. onCardScanned reads both keys with getValue, which
            // throws on a missing key, so both must be present before it is called.
            if (result.containsKey("number") && result.containsKey("expiry_date")) {
                PaySdkUiKitToast.SuccessToastBuilder(requireContext()).message(
                    message = getString(R.string.pay_sdk_mts_pay_fragment_scan_nfc_scan_complete)
                ).build().show()
                viewModel.onCardScanned(result)
                // Stops the reader as soon as a complete result has been passed on.
                mtsCameraCardReader.stopRecognition()
            }
        }

        override fun presenceTorch(isPresence: Boolean) {
            // Hides the torch button when the reader reports that no torch is available.
            buttonTorch.isVisible = isPresence
        }

        override fun torchState(isTorchOn: Boolean) {
            // Stored so the button click knows whether to call torchOFF or torchON. The button is
            // redrawn only from this report, not from the click itself.
            isCameraTorchOn = isTorchOn
            if (isTorchOn) {
                // Torch on: the on icon, the PRIMARY_ALTERNATIVE style and the "turn off" text.
                // The else branch sets the off icon, ALWAYS_WHITE and the "turn on" text.
                buttonTorch.setLeftDrawable(drawable(requireContext(), R.drawable.pay_sdk_mts_pay_ic_torch_on))
                buttonTorch.setTypeState(ButtonTypeState.PRIMARY_ALTERNATIVE)
                buttonTorch.text = getString(R.string.pay_sdk_mts_pay_fragment_scan_camera_torch_off)
            } else {
                buttonTorch.setLeftDrawable(drawable(requireContext(), R.drawable.pay_sdk_mts_pay_ic_torch_off))
                buttonTorch.setTypeState(ButtonTypeState.ALWAYS_WHITE)
                buttonTorch.text = getString(R.string.pay_sdk_mts_pay_fragment_scan_camera_torch_on)
            }
        }

        override fun error(exception: Exception) {
            // Nothing to do
        }
    }

    private lateinit var viewModel: CameraScanCardFragmentViewModel

    private lateinit var cameraPreview: MTSCameraCardReaderView
    private lateinit var cameraGroup: Group
    private lateinit var cameraPermissionGroup: Group
    private lateinit var buttonSettings: PaySdkUiKitButton
    private lateinit var buttonTorch: PaySdkUiKitButton
    private lateinit var buttonBack: PaySdkUiKitButton

    private var isCameraTorchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            CameraScanCardFragmentViewModelInjection.provideCameraScanCardFragmentViewModelFactory()
        )[CameraScanCardFragmentViewModelImpl::class.java]
        // addObserver needs the concrete object, so the interface-typed field is cast back to the
        // implementation class requested just above.
        lifecycle.addObserver(viewModel as CameraScanCardFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraPreview = view.findViewById(R.id.paySdkMtsPayCameraView)
        cameraGroup = view.findViewById(R.id.paySdkMtsPayCameraViewGroup)
        cameraPermissionGroup = view.findViewById(R.id.paySdkMtsPayCameraPermissionGroup)

        buttonSettings = view.findViewById(R.id.paySdkMtsPayButtonOpenCameraPermission)
        buttonTorch = view.findViewById(R.id.paySdkMtsPayTorchButton)
        buttonBack = view.findViewById(R.id.paySdkMtsPayCameraReturnButton)

        initButtons()
    }

    override fun screenMode(): MTSPayScreenMode = MTSPayScreenMode.TOP

    private fun initButtons(){
        buttonSettings.setOnSingleClickListener {
            openSettings()
        }
        buttonBack.setOnSingleClickListener {
            viewModel.onBackPressed()
        }
        buttonTorch.setOnSingleClickListener {
            // Toggles based on the last state reported through torchState, not on a local flip.
            if (isCameraTorchOn) mtsCameraCardReader.torchOFF()
            else mtsCameraCardReader.torchON()
        }
    }

    override fun onResume() {
        super.onResume()
        // A cached answer only redraws, which restarts recognition when granted. For example,
        // after a refusal false is cached, so the next resume shows the permission group without
        // asking again. When the value is null, a new request is registered and launched.
        isPermissionGranted?.let {
            updateUI(it)
        } ?: run {
            startRecognition()
        }
    }

    override fun onPause() {
        // Recognition is stopped on every pause. The next onResume starts it again through
        // updateUI once permission is known to be granted.
        mtsCameraCardReader.stopRecognition()
        super.onPause()
    }

    override fun onDestroyView() {
        permissionLauncher?.unregister()
        permissionLauncher = null
        super.onDestroyView()
    }

    /**
     * Открытие настроек приложения для предоставления разрешений.
     */
    private fun openSettings() {
        // Cleared so that coming back from settings makes onResume ask again and pick up whatever
        // the user changed there.
        isPermissionGranted = null
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireActivity().packageName)
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    /**
     * Обновляет UI в зависимости от предоставлены ли разрешения.
     *
     * @param isPermissionGranted Результат запроса разрешений.
     */
    private fun updateUI(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            // The reader is bound to the view's lifecycle owner and draws into cameraPreview, so
            // it can only be called after onViewCreated.
            mtsCameraCardReader.startRecognition(viewLifecycleOwner, cardReaderCallback, cameraPreview)
            cameraPermissionGroup.isVisible = false
            cameraGroup.isVisible = true
        } else {
            cameraPermissionGroup.isVisible = true
            cameraGroup.isVisible = false
        }
    }


    private fun startRecognition() {
        // The result callback first caches the answer for later resumes, then applies it to the
        // UI.
        val requestPermissionLauncher =
            requireActivity().activityResultRegistry.register(
                PERMISSIONS_CAMERA_KEY,
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                isPermissionGranted = isGranted
                updateUI(isGranted)
            }
        permissionLauncher = requestPermissionLauncher
        requestPermissionLauncher.launch(
            Manifest.permission.CAMERA
        )
    }


    companion object {
        private const val PERMISSIONS_CAMERA_KEY = "PERMISSION_CAMERA_KEY"
        @JvmStatic
        fun newInstance(): Fragment = CameraScanCardFragment()
    }
}
