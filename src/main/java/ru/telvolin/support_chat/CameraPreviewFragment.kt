/*
 * Shows a photo for preview, where the user can add a comment and send it, retake it or close the
 * screen. The photo uri comes either from restored saved state or from an "image_request" fragment
 * result, and is handed to the view model, whose photoUriFlow fills the image view. Retake events
 * from the view model launch the camera contract. Results go to the parent under resultKey: a
 * selection with preview_closed false after a save, or only preview_closed true on close. Both
 * uris survive recreation through the saved-state registry.
 */
package ru.telvolin.support_chat

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru_telvolin.chat_domain.R

class CameraPreviewFragment : Fragment(R.layout.chat_sdk_camera_preview_fragment) {

    /**
     * requireArguments throws when the fragment has no arguments at all; a missing RESULT_KEY
     * alone falls back to DEFAULT_RESULT_KEY.
     */
    internal val resultKey: String by lazy {
        requireArguments().getString(CameraPreviewProvider.RESULT_KEY) ?: DEFAULT_RESULT_KEY
    }

    /**
     * The factory is taken from the SDK's container on first access of viewModel.
     */
    internal val viewModel: PhotoAttachViewModel by viewModels { ConstantsHolder.resolve<PhotoAttachViewModelFactory>() }

    /**
     * Non-null only between onViewCreated and onDestroyView, so every requireNotNull on it must
     * run inside that window.
     */
    internal var binding: CameraPreviewBinding? = null

    internal val sessionLazy = lazy(ChatLoggerProvider)
    private val customizer: Lazy<ChatCustomizer?> = lazy { ChatCustomizerProvider() as ChatCustomizer? }
    internal val networkLazy = lazy { ConstantsHolder.resolve<NetworkStateMonitor>() }

    /**
     * A non-null value at onCreate means the "image_request" listener is not registered, because
     * the photo is already known.
     */
    internal var currentPhotoUri: Uri? = null
    internal var nextPhotoUri: Uri? = null

    /**
     * Registered as a field initializer so registration happens before the fragment reaches
     * STARTED, as the activity result API requires.
     */
    internal val pickImageLauncher = registerForActivityResult(CameraCaptureContract(), CameraResultCallback(this))

    /**
     * Enabled from the start so system back runs close(), which disables it again before
     * re-dispatching, so that dispatch does not loop back here.
     */
    internal val backCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            close()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateRegistry.run {
            // The provider runs at each state save, so the Bundle always holds the latest uris;
            // the key matches the one consumed below.
            registerSavedStateProvider("CameraPreviewFragment:saved_state") {
                saveState()
            }
            // Null on a fresh start, leaving both uris null.
            consumeRestoredStateForKey("CameraPreviewFragment:saved_state")?.also { state ->
                currentPhotoUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        state.getParcelable("CameraPreviewFragment:saved_state:currentPhotoUri", Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        state.getParcelable("CameraPreviewFragment:saved_state:currentPhotoUri")
                    }
                nextPhotoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    state.getParcelable("CameraPreviewFragment:saved_state:nextPhotoUri", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    state.getParcelable("CameraPreviewFragment:saved_state:nextPhotoUri")
                }
            }
        }

        // A restored photo goes straight to the view model; otherwise the fragment waits for the
        // parent's "image_request" result, with the listener bound to this fragment's lifecycle.
        currentPhotoUri?.let(viewModel::setPhotoUri) ?: run {
            parentFragmentManager.setFragmentResultListener(
                "image_request",
                this
            ) { requestKey, bundle -> onImageResult(requestKey, bundle) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CameraPreviewBinding.bind(view)

        OverlayPaddingController(view, viewLifecycleOwner, null)

        bindListeners()

        // The default back icon stays unless a customizer exists and supplies one.
        customizer.value?.backIcon?.let {
            requireNotNull(binding) { "Binding mustn't be null" }.navBar.backIcon = it
        }

        collectFlowInViewLifecycle(viewModel.photoUriFlow, ::bindPhotoUri)

        collectFlowInViewLifecycle(viewModel.eventsFlow, ::handleEvents)

        // A saved photo (taken once from its holder) goes to the chat with a non-back close, and
        // the activity finishes.
        viewModel.pendingPhotosFlow.onEach { holder ->
            if (holder != null) SingleEventConsumer<AttachmentSelectionResult> { result ->
                parentFragmentManager.setFragmentResult(
                    resultKey,
                    bundleOf(
                        "CameraPreviewFragment:selection_result" to result,
                        "CameraPreviewFragment:preview_closed" to false,
                    )
                )
                // The result is set before finishing, so the parent gets it even as the activity
                // closes.
                activity?.finish()
            }(holder)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A saving error (a string resource, taken once) is shown in a snackbar.
        viewModel.loadingStateFlow.onEach { holder ->
            if (holder != null) SingleEventConsumer(ErrorSnackbarFunction(this))(holder)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Handling button back
        val dispatcher = findOnBackPressedDispatcher()
        // Bound to viewLifecycleOwner, so the callback is removed with the view and added again
        // when the view is recreated.
        dispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so a destroyed view is not kept alive by the fragment.
        binding = null
    }

    /**
     * Keys must match those read in onCreate; null uris are stored as null.
     */
    private fun saveState(): Bundle {
        return bundleOf(
            "CameraPreviewFragment:saved_state:currentPhotoUri" to currentPhotoUri,
            "CameraPreviewFragment:saved_state:nextPhotoUri" to nextPhotoUri
        )
    }

    private fun onImageResult(requestKey: String, bundle: Bundle) {
        // Storing the uri in currentPhotoUri keeps it across recreation, so onCreate later skips
        // waiting for the result.
        val uri = Uri.parse(bundle.getString("image_uri"))
        currentPhotoUri = uri
        viewModel.setPhotoUri(uri!!)
    }

    internal fun close() {
        // Order matters: pending photos are cleared, the parent is told, then the callback is
        // disabled so the back press below reaches the next handler instead of this one.
        viewModel.safeLaunch { viewModel.clearPendingPhotos() }

        parentFragmentManager.setFragmentResult(
            resultKey, bundleOf("CameraPreviewFragment:preview_closed" to true)
        )
        backCallback.isEnabled = false
        findOnBackPressedDispatcher().onBackPressed()
    }

    private fun bindPhotoUri(uri: Uri?) {
        // A null uri, as after clearPhotoUri during a retake, leaves the shown image unchanged.
        uri?.let {
            requireNotNull(binding) { "Binding mustn't be null" }.photo.setImageURI(it)
        }
    }

    /** A retake's prepared file (UriAttachment2) opens the camera on it. */
    private fun handleEvents(event: Any) {
        // Any other event type is ignored; nextPhotoUri keeps the camera target across recreation
        // while the camera is open.
        if (event is UriAttachment2) {
            viewModel.clearPhotoUri()
            nextPhotoUri = event.uri
            pickImageLauncher.launch(event.uri)
        }
    }

    private fun bindListeners() {
        val bindingValue = requireNotNull(binding) { "Binding mustn't be null" }
        // The listeners capture this binding instance; they are set again on each new view.
        bindingValue.send.setOnClickListener { onSendClick(bindingValue, it) }
        bindingValue.navBar.setOnBackIconClickListener { onBackClick() }
        bindingValue.navBar.setOnMenuItemClickListener { onRepeatClick() }
    }

    private fun onSendClick(binding: CameraPreviewBinding, @Suppress("UNUSED_PARAMETER") view: View) {
        val comment = binding.input.text.toString()
        // Nothing to send until a photo has been selected.
        val uri = viewModel.selectedPhotoUri.value ?: return
        // An empty comment is still uploaded with the photo.
        viewModel.uploadPhoto(uri, comment)
    }

    private fun onBackClick() {
        close()
    }

    /** A retake first prepares a new file; its uri comes back through the view model's events. */
    private fun onRepeatClick() {
        // Launched in the view model's scope, so preparation is not cancelled by this view's
        // lifecycle.
        viewModel.safeLaunch { SupportLinkEmitter(viewModel).emit() }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
