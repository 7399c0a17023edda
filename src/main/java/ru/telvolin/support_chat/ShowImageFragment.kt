/*
 * Shows a full-screen zoomable image whose URI and file name arrive as a fragment result, and
 * offers to save it once storage-write permission is granted. onCreate registers the result
 * listener that fills viewModel.imageUri and pendingFilePath. onViewCreated builds the binding by
 * hand, wires the nav bar, and collects viewModel.state and viewModel.events for the view's
 * lifetime. A menu tap starts the permission request: a grant launches uploadFile, and a rationale
 * result shows a modal card whose primary button opens app settings. The binding is valid only
 * between onViewCreated and onDestroyView.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import com.ortiz.touchview.TouchImageView
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.NavBar
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.findMTSModalCard
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru_telvolin.chat_domain.R

/**
 * Full-screen image preview screen.
 *
 * Responsibilities:
 * - Accept the selected image URI from the Fragment Result API.
 * - Show the image in a zoomable/pannable [TouchImageView].
 * - Show top navigation bar and back navigation.
 * - Request storage write permission, with a rationale dialog when required.
 */
class ShowImageFragment : Fragment(R.layout.chat_sdk_show_image_fragment) {
    private var _binding: ImageViewerBinding? = null
    /**
     * Reading this before onViewCreated or after onDestroyView throws instead of returning null.
     */
    private val binding: ImageViewerBinding
        get() = _binding ?: throw IllegalArgumentException("Binding mustn't be null")

    /**
     * Scoped to this fragment's own viewModelStore, and built through FragmentViewModelFactory
     * with this fragment.
     */
    internal val viewModel: ChatFileViewModel by createViewModelLazy(
        ChatFileViewModel::class,
        { viewModelStore },
        factoryProducer = { FragmentViewModelFactory(this) }
    )

    /** The SDK's factory of ChatFileViewModel (read by FragmentViewModelFactory). */
    internal val permissionLazy = lazy { ConstantsHolder.resolve<ChatFileViewModelFactory>() }

    /**
     * ChatImageLoaderFactory itself serves as the lazy initializer and runs once, on first access.
     */
    internal val imageLoader by lazy(ChatImageLoaderFactory)

    /**
     * Not cached: every read calls ChatServiceProvider() again and casts the result, which throws
     * if the result is not a PermissionManager.
     */
    private val permissionManager: PermissionManager get() = ChatServiceProvider() as PermissionManager

    /**
     * A null result from the provider means the default back icon is kept.
     */
    private val customizer: ChatCustomizer? by lazy {
        ChatCustomizerProvider() as ChatCustomizer?
    }

    /**
     * Created as a property initializer, so it exists from construction onward; the manager is
     * supplied through a lambda and read when needed, not at this point.
     */
    internal val permissionLauncher =
        createPermissionLauncher(this, { permissionManager }, PermissionSet.STORAGE_WRITE) {
            when (it) {
                PermissionResult.GRANTED -> { viewModel.launch { viewModel.uploadFile() } }

                // A plain denial is ignored with no message.
                PermissionResult.DENIED -> {}

                // The rationale text is formatted with the app's label; the card's primary button
                // goes to onCloseClick.
                PermissionResult.RATIONALE_REQUIRED -> {
                    onPermissionRationale(getString(R.string.chat_sdk_rationale_title_need_download_permission),
                        getString(
                            R.string.chat_sdk_rationale_need_download_permission, requireContext().getAppLabel()
                        )
                    ) { onCloseClick(it) }
                }

                else -> {}
            }
        }

    internal var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment as lifecycle owner; a bundle missing either the URL or the
        // filename is ignored and leaves earlier values in place.
        parentFragmentManager.setFragmentResultListener(
            "chat_sdk_show_image_request", this
        ) { _, bundle ->
            val uri = bundle.getString("chat_sdk_show_image_url")

            if (uri != null) {
                val filename = bundle.getString("chat_sdk_show_image_filename")

                if (filename != null) {
                    // The URI and the pending path are only ever updated together.
                    viewModel.imageUri.value = CacheUri(uri)
                    viewModel.pendingFilePath = filename
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are required by the layout
        val imageView = ViewBindings.findChildViewById<TouchImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.image))
            )
        val navBar = ViewBindings.findChildViewById<NavBar>(view, R.id.navbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.navbar))
            )
        // Assumes the root view is a LinearLayoutCompat; any other root throws ClassCastException.
        _binding = ImageViewerBinding(
            view as LinearLayoutCompat,
            imageView,
            navBar,
        )

        OverlayPaddingController(view, viewLifecycleOwner, null)

        binding.navBar.setOnBackIconClickListener { requireActivity().onBackPressed() }
        // Any menu item starts the storage-write permission request; a grant then leads to
        // uploadFile.
        binding.navBar.setOnMenuItemClickListener { permissionLauncher.launch(Unit) }
        customizer?.backIcon?.let { binding.navBar.backIcon = it }

        // State updates are handed to AttachmentImageLoader only while the view lifecycle is
        // active.
        collectFlowInViewLifecycle(viewModel.state, AttachmentImageLoader(this))

        // Save results and the settings request come as events (ChatFileViewModel.events); the
        // loading/retry events this block once handled are produced by nothing in the SDK.
        collectFlowInViewLifecycle(viewModel.events) { event ->
            if (event is ChatSettingsProvider) ImageDownloadEventHandler(this)(event)
        }

        // Only on recreation: if a rationale card is found, its primary and cancel LiveData are
        // observed again with handlers bound to this fragment instance.
        if (savedInstanceState != null) {
            val card = findMTSModalCard() as SimpleMTSModalCard?

            card?.primaryButtonLiveData
                ?.observe(viewLifecycleOwner, Observer(RationaleButtonClickHandler(this, card)))

            card?.cancelButtonLiveData
                ?.observe(viewLifecycleOwner, Observer(RationaleDialogClickListener(this, card)))
        }
    }

    private fun onPermissionRationale(
        title: String, subtitle: String, onCloseClick: (View) -> Unit
    ) {
        // The subtitle is parsed as HTML and then flattened to plain text with toString.
        MTSModalCard.Builder()
            .title(title)
            .message(HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            .primaryButtonText(
                getString(R.string.chat_sdk_rationale_go_to_settings_button)
            )
            .cancelButtonText(getString(R.string.chat_sdk_rationale_not_now_button))
            .primaryButtonClickListener(onCloseClick)
            .cancelButtonClickListener(::onCancelClick)
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    /**
     * The card is dismissed before the view model opens app settings.
     */
    private fun onCloseClick(view: View) {
        dismissMTSModalCard()

        viewModel.launch { viewModel.openAppSettings() }
    }

    private fun onCancelClick(view: View) {
        dismissMTSModalCard()
    }

    /**
     * Uses the same getter, so it also throws outside the view lifecycle.
     */
    internal fun requireBinding() = binding

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept; a snackbar that is still showing is dismissed
        // as well.
        _binding = null
        snackbar?.takeIf { it.isShown }?.dismiss()
    }

}
