/*
 * Runs a CameraX back-camera preview with image analysis and feeds the frames to an IdEngine
 * session that reads card text fields. initCameraX stores the view parts, configCamera binds the
 * camera on the main executor, and initializeEngine then starts a worker loop and, as a separate
 * task, engine setup. Frames pass from the analyzer thread to the worker through two semaphores
 * and volatile fields, so only one frame is processed at a time and frames that arrive meanwhile
 * are dropped. Results go to the main thread, where the expiry_date and number fields reach the
 * callback and the overlay; stopRecognition ends the loop and unbinds the camera.
 */
package ru.telvolin.cameracardreader.internal

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.smartengines.common.Image
import com.smartengines.common.Rectangle
import com.smartengines.id.IdEngine
import com.smartengines.id.IdResult
import com.smartengines.id.IdSession
import com.smartengines.id.IdSessionSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import ru.telvolin.cameracardreader.MTSCameraCardReaderCallback
import ru.telvolin.cameracardreader.MTSCameraCardReaderDraw
import ru.telvolin.cameracardreader.MTSCameraCardReaderView
import ru.telvolin.cameracardreader.executors.SmartIDReaderExecutors

internal class SmartIDReaderCameraX {

    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var context: Context
    private lateinit var previewView: PreviewView
    private lateinit var smartIDReaderCallback: MTSCameraCardReaderCallback
    private var smartDraw: MTSCameraCardReaderDraw? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var processCameraProvider: ProcessCameraProvider? = null
    /**
     * Time in milliseconds of the last result that held at least one wanted field; publishProgress
     * compares it with RECOGNITION_DELAY.
     */
    private var lastRecognizedTime: Long = 0
    /**
     * Last torch state reported to the callback, so torchState fires only on a change; since it
     * starts false, a first observed OFF is not reported.
     */
    private var isTorchOn = false

    /**
     * setSmartIDReaderCallback must be called first, because the lateinit callback is used by the
     * camera listener and the error paths, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    fun initCameraX(lifecycleOwner: LifecycleOwner, mtsCameraCardReaderView: MTSCameraCardReaderView) {
        this.lifecycleOwner = lifecycleOwner
        this.context = mtsCameraCardReaderView.context
        this.previewView = mtsCameraCardReaderView.cameraPreview
        this.smartDraw = mtsCameraCardReaderView.cameraDraw
        configCamera()
    }

    fun setSmartIDReaderCallback(smartIDReaderCallback: MTSCameraCardReaderCallback) {
        this.smartIDReaderCallback = smartIDReaderCallback
    }

    private fun configCamera() {
        // stopRecognition shuts this executor down, so it is recreated here to let the camera be
        // configured again after a stop.
        if (!::cameraExecutor.isInitialized || cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
        // The listener runs on the main executor once the provider future completes, so binding
        // happens after configCamera returns and after initializeEngine has already started.
        cameraProviderFuture.addListener({
            processCameraProvider = cameraProviderFuture.get()

            preview = Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }

            val imageAnalyzer = ImageAnalysis.Builder().build()

            imageAnalyzer.setAnalyzer(
                cameraExecutor,
                CameraXImageAnalyzer { byteArray, width, height, imageRotation ->
                    if (frameWaiting != null) {
                        // tryAcquire does not block: the single permit is free only while the
                        // worker is idle, so otherwise the frame is dropped and the analyzer
                        // thread moves on.
                        if (frameWaiting!!.tryAcquire()) {
                            if (!stopRecognition) {
                                data = byteArray
                                imageHeight = height
                                imageWidth = width
                                angle = imageRotation
                                frameReady?.release()
                            }
                        }
                    }
                }
            )

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // unbindAll removes use cases bound by an earlier call so that a repeated
                // configCamera can bind again.
                processCameraProvider?.unbindAll()

                camera = processCameraProvider?.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageAnalyzer
                )

                val hasTorch = camera?.cameraInfo?.hasFlashUnit() ?: false
                smartIDReaderCallback.presenceTorch(hasTorch)
                observeTorchState()
            } catch (e: Exception) {
                // Failures while binding or querying the camera are passed to the callback instead
                // of being thrown on the main thread.
                smartIDReaderCallback.error(e)
            }
        }, ContextCompat.getMainExecutor(context))

        initializeEngine()
    }

    fun torchON() {
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            camera?.cameraControl?.enableTorch(true)
        }
    }

    fun torchOFF() {
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            camera?.cameraControl?.enableTorch(false)
        }
    }

    private fun observeTorchState() {
        camera?.cameraInfo?.torchState?.observe(lifecycleOwner) { torchState ->
            val isOn = torchState == TorchState.ON
            if (isTorchOn != isOn) {
                isTorchOn = isOn
                smartIDReaderCallback.torchState(isTorchOn)
            }
        }
    }

    //SmartIDEngine
    companion object {
        private const val ASSETS_CONFIG_FOLDER_NAME = "data"
        private const val SMART_ENGINE_SIGNATURE = "YOUR_SMART_ENGINE_SIGNATURE"
        private const val DOCUMENT_MASK_CARD = "card.*"
        private const val RECOGNITION_DELAY = 1000
        private const val ENGINE_JNI_LIBRARY = "jniidengine"
    }

    /**
     * Written by the analyzer thread and read by the worker, with the handoff ordered by
     * frameReady.
     */
    @Volatile
    private var data: ByteArray? = null

    @Volatile
    private var imageHeight = 0

    @Volatile
    private var imageWidth = 0

    private var engine: IdEngine? = null
    private var sessionSettings: IdSessionSettings? = null
    private var session: IdSession? = null
    private var frameReady: Semaphore? = null
    private var frameWaiting: Semaphore? = null
    /**
     * Only text fields with these keys are copied into recognizedData.
     */
    private val parseKeys = setOf("expiry_date", "number")
    private val recognizedData = mutableMapOf<String, String>()

    @Volatile
    private var stopRecognition = false

    @Volatile
    private var engineConfigured = false

    @Volatile
    private var angle = -1

    private fun startRecognitionCard() {
        try {
            // frameWaiting starts with one permit so the first frame can be taken, and frameReady
            // starts with none so the worker blocks until a frame is stored.
            frameWaiting = Semaphore(1, true)
            frameReady = Semaphore(0, true)
            stopRecognition = false
            SmartIDReaderExecutors.smartIDExecutor().execute {
                while (!stopRecognition) {
                    // Until engine setup sets engineConfigured, the loop does not take frames.
                    if (engineConfigured) {
                        try {
                            frameReady?.acquire()
                            // stopRecognition releases frameReady to wake this acquire, and this
                            // check stops the worker from processing the cleared data.
                            if (stopRecognition) break
                            val yuvImage = Image.FromYUVBuffer(data, imageWidth, imageHeight)
                            // For example, angle 0 with a 640x480 frame becomes angle 180 and
                            // Rotate90(2); angle 90 with 640x480 swaps to width 480 and height 640
                            // and uses Rotate90(1).
                            val isLandscape = angle == 0 && imageWidth > imageHeight
                            if (isLandscape) angle = 180

                            val swapDimensions = (angle == 90 || angle == 270)
                            val width = if (swapDimensions) imageHeight else imageWidth
                            val height = if (swapDimensions) imageWidth else imageHeight

                            yuvImage.Rotate90(angle / 90)

                            // The crop rectangle is requested in rotated coordinates, which is why
                            // the swapped width and height are passed.
                            val cropRectangle: Rectangle? = smartDraw?.getCropRectangle(width, height)

                            // Fall back to the full frame when the cropped frame yields no result
                            val idResult = cropRectangle?.let {
                                session?.Process(yuvImage.CloneCroppedShallow(it))
                            } ?: session?.Process(yuvImage)

                            // When there is a result, frameWaiting is released only at the end of
                            // publishProgress on the main thread, so the next frame waits for the
                            // UI update and the session reset.
                            if (idResult != null) {
                                SmartIDReaderExecutors.mainThreadExecutor().execute {
                                    publishProgress(idResult)
                                }
                            } else {
                                frameWaiting?.release()
                            }
                        } catch (e: Exception) {
                            // Releasing here lets the analyzer hand in the next frame after a
                            // failed frame.
                            frameWaiting?.release()
                            SmartIDReaderExecutors.mainThreadExecutor().execute {
                                smartIDReaderCallback.error(e)
                            }
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
            // Catches runtime exceptions raised while creating the semaphores or submitting the
            // loop to the executor.
            smartIDReaderCallback.error(e)
        }
    }

    /**
     * Both semaphores are released after the flags are set, so a worker blocked on either one
     * wakes, sees stopRecognition and leaves the loop.
     */
    fun stopRecognition() {
        stopRecognition = true
        data = null
        engineConfigured = false
        frameWaiting?.release()
        frameReady?.release()
        smartDraw?.invalidate()
        processCameraProvider?.unbindAll()
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
    }

    /**
     * The native library is loaded before IdEngine.Create. Any Exception or Throwable, including
     * linkage errors, is rethrown as an Exception with one fixed message, which initializeEngine
     * passes to the callback. session stays null if SpawnSession returns null.
     */
    private fun configureEngine(bundleData: ByteArray) {
        try {
            System.loadLibrary(ENGINE_JNI_LIBRARY)
            engine = IdEngine.Create(bundleData, true)
            if (engine != null) {
                sessionSettings = engine!!.CreateSessionSettings()
                if (sessionSettings != null) {
                    // Defining enabled document types
                    sessionSettings!!.RemoveEnabledDocumentTypes("*")
                    sessionSettings!!.SetCurrentMode("default")
                    val documentMasks = listOf(DOCUMENT_MASK_CARD)
                    for (mask in documentMasks) {
                        sessionSettings!!.AddEnabledDocumentTypes(mask)
                    }

                    // Setting engine session options
                    val options = mapOf(
                        "common.sessionTimeout" to "15.0",
                        "common.extractTemplateImages" to "true",
                        "common.currentDate" to SimpleDateFormat("dd.MM.yyyy", Locale.US).format(
                            Date()
                        )
                    )
                    for (option in options) {
                        sessionSettings!!.SetOption(option.key, option.value)
                    }

                    // Spawning engine session
                    engine!!.SpawnSession(sessionSettings, SMART_ENGINE_SIGNATURE)?.let {
                        session = it
                    }
                }
            }
        } catch (e: Exception) {
            throw Exception("No configuration bundle found!")
        } catch (e: Throwable) {
            throw Exception("No configuration bundle found!")
        }
    }

    /**
     * Runs on the main thread and uses only the first result.
     */
    private fun publishProgress(vararg res: IdResult) {
        val idResult = res[0]

        // Get text data for display
        recognizedData.clear()
        // Walks the text fields with the engine's iterator until it equals TextFieldsEnd, copying
        // the first string value of each wanted key.
        var it = idResult.TextFieldsBegin()
        while (!it.Equals(idResult.TextFieldsEnd())) {
            if (parseKeys.contains(it.GetKey())) {
                recognizedData[it.GetKey()] = it.GetValue().GetValue().GetFirstString().GetCStr()
            }

            it.Advance()
        }
        // With a match at t=5000, an empty result at t=5800 leaves the overlay unchanged, while an
        // empty result at t=6100 exceeds 1000 ms and turns matching off.
        if (recognizedData.isEmpty() && System.currentTimeMillis() - lastRecognizedTime > RECOGNITION_DELAY) {
            smartDraw?.showMatching(false)
        } else if (recognizedData.isNotEmpty()) {
            lastRecognizedTime = System.currentTimeMillis()
            smartDraw?.showMatching(true)
        }
        smartDraw?.invalidate()
        smartIDReaderCallback.recognizedData(recognizedData)

        // reset session
        session?.Reset()
        frameWaiting?.release()
    }

    /**
     * Starts the worker loop, then submits engine setup to the same executor; the loop does not
     * take frames until setup sets engineConfigured.
     */
    private fun initializeEngine() {
        startRecognitionCard()

        // Thread for checks IdEngine init
        SmartIDReaderExecutors.smartIDExecutor().execute {
            try {
                configureEngine(context.getSEBundle(ASSETS_CONFIG_FOLDER_NAME))
                // Set only after configureEngine returns without throwing; the field is volatile
                // so the worker loop sees the change.
                engineConfigured = true
            } catch (
                e: Exception,
            ) {
                SmartIDReaderExecutors.mainThreadExecutor().execute {
                    smartIDReaderCallback.error(e)
                }
            }
        }
    }
}
