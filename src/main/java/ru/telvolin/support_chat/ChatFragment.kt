/*
 * Runs the support chat screen. When attached it builds the message adapter and view model. It
 * binds the chat layout to the view model's state and event flows, and turns taps, picker results
 * and permission replies into view model calls. User actions go out through click and touch
 * handlers that launch view model coroutines. State comes back through flows collected for the
 * view's lifetime and drawn by helper objects that receive this fragment. The attach menu and the
 * camera preview report back as fragment results under fixed keys, which onFragmentResult decodes,
 * and the pending camera photo Uri survives recreation through the saved state registry.
 */
package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import ru.telvolin.design.BackgroundState
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.findMTSModalCard
import ru.telvolin.profile.utils.setThrottledClickListener
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru_telvolin.chat_domain.R

/**
 * The fragment is its own FragmentResultListener, so one onFragmentResult receives both the camera
 * preview bundles and the attach menu bundles registered in onCreate.
 */
class ChatFragment : BindingFragment<ChatBinding>(), FragmentResultListener {

    private val dateTimeHelper by lazy { ChatDateTimeHelper() }
    private val imageLoader by lazy(ChatImageLoaderFactory)
    private val chatCustomizer by lazy { ChatCustomizerProvider() as ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer? }
    private val chatUiConfig by lazy { MessageLinkifier(chatLogger) }
    internal val chatLogger by lazy(ChatLoggerProvider)
    internal val userNickname by lazy(UserNicknameProvider)
    /**
     * This is held as a Lazy rather than a delegate, so callers read it through .value.
     * onPermissionResult uses it to track first-time grants and denials for each permission set.
     */
    internal val permissionChecker = lazy { ConstantsHolder.resolve<AppSettings>() }

    lateinit var adapter: ChatAdapter
    lateinit var viewModel: ChatViewModel

    private val viewModelFactory by lazy { ConstantsHolder.resolve<ChatViewModelFactory>() }
    internal val chatProvider = lazy(ChatConfigResolver)
    private val networkMonitor by lazy { ConstantsHolder.resolve<NetworkStateMonitor>() }
    /**
     * Resolved with resolveOrNull, so it may be null; in that case both the register call in
     * onViewCreated and the unregister call in onDestroyView are skipped.
     */
    private val receiverRegistrar by lazy { ConstantsHolder.resolveOrNull<ChatEventReceiverRegistrar>() }
    /**
     * Written into the saved state bundle by saveState and read back in onCreate, so a photo Uri
     * chosen before the fragment is recreated is still known afterwards.
     */
    var photoUri: Uri? = null
    var isFirstLoad = true
    var isScrolling = false
    var isPhotoPending = false

    /** Whether the input panel is shown with the history (a chat feature; ChatEventHandler sets it). */
    var shouldScrollToEnd = true

    /**
     * Binds a view that onCreateView has already inflated; it never inflates anything itself.
     */
    private val viewBinder: (View) -> ChatBinding = ChatBinding::bind

    val resourceProvider = lazy(ContextHolderProvider(this))

    /**
     * Added to the message input in setupClickListeners and removed in onDestroyView, so each view
     * instance carries it once. onFocusChanged also calls it directly.
     */
    val inputTextWatcher = ChatInputTextWatcher(this)

    val recyclerTouchListener = ChatListTouchListener(this)

    /**
     * Every launcher is registered in a field initializer, which runs when the fragment is
     * constructed. The Activity Result API requires registration before the fragment is created.
     */
    val cameraLauncher = registerForActivityResult(CameraCaptureContract(), CameraPhotoResultCallback(this))

    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onFilePickerResult(result)
    }

    /**
     * The notification permission reply is passed to ignorePermissionResult, which does nothing;
     * only the request itself matters.
     */
    val notificationPermissionRequest = registerPermissionRequest(
        NotificationRationaleHandler(this),
        PermissionSet.NOTIFICATIONS,
        ::ignorePermissionResult,
    )

    /**
     * Camera permission replies go to onPermissionResult, which may open a settings dialog or
     * notify the view model.
     */
    val cameraPermissionRequest = registerPermissionRequest(
        CameraRationaleHandler(this),
        PermissionSet.CAMERA,
        ::onPermissionResult,
    )

    /**
     * The picker returns a list of Uris, which is empty when the user closes it without choosing
     * anything; onMediaPicked handles that case.
     */
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
    ) { uris ->
        onMediaPicked(uris)
    }

    val attachmentPicker by lazy(AttachmentPickerInitializer(this))

    /** The toast shown after a message is copied (ChatEventHandler). */
    val lazyStateHolder = lazy { CopiedMessageToast(this) }

    override val bindingInflater: (View) -> ChatBinding = viewBinder

    /**
     * The adapter and view model are created before super.onAttach, so both exist before onCreate
     * passes viewModel to the back-press callback. A new adapter is built on every attach.
     */
    override fun onAttach(context: Context) {
        adapter = ChatAdapter(
            dateTimeHelper,
            imageLoader,
            chatCustomizer,
            chatUiConfig,
            chatLogger,
        )

        // Scoped to this fragment through the provider, so the same ChatViewModel is returned
        // across configuration changes for as long as the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChatViewModel::class.java]
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.chat_sdk_fragment, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is registered under this key once per fragment instance; registering the
        // same key twice on one registry throws.
        savedStateRegistry.registerSavedStateProvider("ChatFragment:saved_state", this::saveState)

        // Returns null on a fresh start or when no Uri was saved, in which case photoUri stays
        // null.
        photoUri = savedStateRegistry.consumeRestoredStateForKey("ChatFragment:saved_state")
            ?.getParcelableCompat<Uri>("ChatFragment:saved_state:photoUri")

        // The camera preview reports through the parent fragment manager. Passing this as the
        // lifecycle owner means the listener is dropped when the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "ChatFragment:camera_preview_result",
            this,
            this,
        )

        // The attach menu page is shown on the activity's fragment manager in showModalPage, so
        // its result must be listened for there. If activity is null, no listener is set.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "ChatFragment:modal_action_result",
            this,
            this,
        )

        // The permission is asked for only on first creation, not after recreation, and only on
        // API 33 and above, where posting notifications is a runtime permission.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionRequest.launch(Unit)
        }

        // The callback is tied to this fragment's lifecycle, so the dispatcher calls it only while
        // the fragment is started and removes it when the fragment is destroyed.
        val backCallback = BackPressedCallback(this, OnBackPressedFunction(viewModel))
        findOnBackPressedDispatcher().addCallback(this, backCallback)
    }

    /**
     * The watcher is removed because setupClickListeners adds it again on the next onViewCreated;
     * without this, one input would carry stacked watchers across view recreation.
     */
    override fun onDestroyView() {
        binding.messageInput.removeTextChangedListener(inputTextWatcher)
        ScreenUtils.hideKeyboard(activity)

        // This unregistration pairs with the register call in onViewCreated. Any exception is
        // logged as a warning so that view teardown still reaches super.onDestroyView.
        try {
            receiverRegistrar?.let { registrar ->
                registrar.unregister(requireContext())
            }
        } catch (e: Exception) {
            chatLogger?.w(e)
        }

        super.onDestroyView()
    }

    /**
     * Any result first dismisses the open modal page, then the request key decides how the bundle
     * is read.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        dismissMTSModalPage()
        // Camera preview result: any text message is sent first, and then each attached image is
        // sent in its own view model coroutine. If the preview was closed, the attach menu opens
        // again.
        if (requestKey == "ChatFragment:camera_preview_result") {
            val selectionResult = result.getParcelableCompat<AttachmentSelectionResult>(
                "CameraPreviewFragment:selection_result",
            )
            selectionResult?.let { selection ->
                chatLogger?.d(
                    message = "Attachment result from CameraPreview is gotten ${selection.attachments}",
                    tag = "ChatFragment",
                )
                with(viewModel) {
                    selection.message?.let { sendTextMessageOrFail(it) }
                    selection.attachments.forEach { uri ->
                        launchInViewModel { sendImageFromCamera(uri.toString()) }
                    }
                }
            }

            // getBoolean returns false when the key is missing, so the menu reopens only when the
            // preview explicitly set this flag.
            if (result.getBoolean("CameraPreviewFragment:preview_closed")) {
                showAttachMenu()
            }
        } else if (requestKey == "ChatFragment:modal_action_result") {
            // The first key present in the bundle wins, so a bundle holding several action keys
            // runs only the earliest branch in this order.
            when {
                result.getString("ChatModalActionFragment:open_camera") != null -> {
                    with(viewModel) {
                        launchInViewModel { CameraTapEventEmitter(this@with).emit() }
                    }
                }
                result.getString("ChatModalActionFragment:open_gallery") != null -> {
                    with(viewModel) {
                        launchInViewModel { sendFromGalleryTap(this@with) }
                    }
                }
                result.getString("ChatModalActionFragment:open_files") != null -> {
                    with(viewModel) {
                        launchInViewModel(SendFromFilesTapLambda(this@with))
                    }
                }
                // Retry and delete need a message id. If it is missing, nothing happens. If
                // is_image is missing it reads as false.
                result.getString("ChatModalActionFragment:retry_send_file") != null -> {
                    val messageId = result.getString("ChatModalActionFragment:message_id")
                    val isImage =
                        result.getBoolean("ChatModalActionFragment:is_image")
                    messageId?.let {
                        with(viewModel) {
                            launchInViewModel { RetrySendingFileCoroutine(this@with, isImage, messageId).run() }
                        }
                    }
                }
                result.getString("ChatModalActionFragment:delete_file") != null -> {
                    val messageId = result.getString("ChatModalActionFragment:message_id")
                    val isImage =
                        result.getBoolean("ChatModalActionFragment:is_image")
                    messageId?.let {
                        with(viewModel) {
                            launchInViewModel { FileDeleteFlowLambda(this@with, isImage, messageId)() }
                        }
                    }
                }
            }
        }
    }

    /**
     * The chat starts on every onStart. The flag is true when app notifications are disabled and
     * false when there is no context.
     */
    override fun onStart() {
        super.onStart()
        viewModel.startChat(
            context?.let { !NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false,
        )
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Converts 8 and 12 to pixels for the current density and passes them as the top and
        // bottom padding the insets listener applies.
        val topInset = resources.toPx(8)
        val bottomInset = resources.toPx(12)
        OverlayPaddingController(view, viewLifecycleOwner, InsetsPaddingListener(topInset, bottomInset, this))

        // The customizer's background and back icon replace the layout defaults only when they are
        // non-null.
        val backgroundDrawable = chatCustomizer?.chatBackground
        if (backgroundDrawable != null) {
            binding.chatContainer.background = backgroundDrawable
        }

        val backIconDrawable = chatCustomizer?.backIcon
        if (backIconDrawable != null) {
            binding.navBar.backIcon = backIconDrawable
        }

        // Only ChatError states are rendered here; the other values of chatUiState are consumed by
        // the collectors launched further down.
        collectFlowInViewLifecycle(viewModel.chatUiState) { if (it is ChatError) ChatStateRenderer(this)(it) }
        collectFlowInViewLifecycle(viewModel.reloginStatusFlow, ReloginStatusObserver(this))
        collectFlowInViewLifecycle(viewModel.statusFlow, ChatStatusObserver(this))
        collectFlowInViewLifecycle(viewModel.sendingStatusFlow, SendButtonVisibilityListener(this))
        collectFlowInViewLifecycle(viewModel.inputBlockedStateFlow, InputStateBinder(this))
        collectFlowInViewLifecycle(viewModel.emptyViewStateFlow, EmptyViewObserver(this))
        // The input state is the view model's draft text.
        collectFlowInViewLifecycle(
            viewModel.draftTextShared
                .onStart {
                    // The send button stays disabled from the moment collection starts until the
                    // first draft value arrives and InputTextSync applies it.
                    binding.sendBtn.isEnabled = false
                },
        ) { InputTextSync(this)(InputUiState(it.text)) }
        collectFlowInViewLifecycle(viewModel.visibleStateFlow, VisibleStateObserver(this))

        // This flow is collected with a direct launch on the view lifecycle scope, so
        // ChatExceptionHandler receives its failures. Only MessageListener events reach
        // ChatEventHandler, and collection is cancelled when the view is destroyed.
        val serviceEventsFlow = viewModel.oneShotEventsShared
        val onCollect = ChatEventHandler(this)
        viewLifecycleOwner.lifecycleScope.launch(ChatExceptionHandler) {
            serviceEventsFlow.collect { if (it is MessageListener) onCollect(it) }
        }

        collectFlowInViewLifecycle(viewModel.scrollButtonStateFlow, ScrollButtonVisibilityHandler(this))
        collectFlowInViewLifecycle(viewModel.ticketStateShared, AppealInfoUpdater(this))
        // The toolbar back icon goes through the dispatcher, so it triggers the same callback as a
        // system back press.
        binding.navBar.setOnBackIconClickListener { findOnBackPressedDispatcher().onBackPressed() }

        val chatVisible = viewModel.chatUiState
        val scrollEventFlow = viewModel.scrollEventFlow
        // The fragment's adapter is named explicitly because, inside apply, adapter would refer to
        // the RecyclerView's own property.
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@ChatFragment.adapter
            setOnTouchListener(recyclerTouchListener)
        }

        // The same decoration instance is also passed to ChatScrollListener, so the scroll
        // handling and the date headers work with one object.
        val dividerDecoration = DateHeaderDecoration(
            context,
            adapter,
            binding.recyclerView,
            R.dimen.chat_sdk_header_bottom_margin,
            R.dimen.chat_sdk_header_top_margin,
        )

        binding.recyclerView.addItemDecoration(dividerDecoration)

        val chatScrollListener = ChatScrollListener(
            layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager,
            decorator = dividerDecoration,
            onHistoryEnding = OnHistoryEndingListener(this),
            onLastVisiblePositionChange = ViewModelStateUpdater(this),
            onLastCompletelyVisiblePositionChange = CounterStateUpdater(this),
        )

        // A fresh BooleanRef is passed in as a mutable flag that CollectFlowCoroutine keeps for
        // itself while it watches chatVisible.
        launchInViewLifecycle { CollectFlowCoroutine(chatVisible, Ref.BooleanRef(), this@ChatFragment, chatScrollListener).start() }
        launchInViewLifecycle(ScrollEventTask(scrollEventFlow, chatVisible, this))

        // When the list uses a SimpleItemAnimator, change animations are turned off, so an updated
        // item is redrawn in place without a crossfade, and moves take 150 ms. Any other animator
        // is left as it is.
        val animator = binding.recyclerView.itemAnimator as? SimpleItemAnimator
        animator?.let {
            it.supportsChangeAnimations = false
            it.moveDuration = 150
        }

        setupClickListeners()

        // Registration failures are logged rather than thrown, so a failing registrar does not
        // stop the view from being set up.
        try {
            receiverRegistrar?.register(requireContext())
        } catch (e: Exception) {
            chatLogger?.w(e)
        }

        // The adapter's clicks go to their handlers (camera, gallery and file requests come back
        // through the view model's one-shot events to ChatEventHandler). The message list and the
        // image/document clicks are collected while the view is started.
        collectFlowInViewLifecycle(adapter.clickEventFlow, ItemSelectionHandler(this))
        collectFlowInViewLifecycle(adapter.copyEventFlow, CopiedMessageHandler(this))
        collectFlowInViewLifecycle(adapter.linkClicksFlow, OpenUrlHandler(this))
        collectFlowInViewLifecycle(adapter.surveyClickFlow) { if (it is SurveyAction) ClickEventHandler(this)(it) }
        collectFlowInViewLifecycle(adapter.botButtonClickFlow) {
            if (it is BotButtonData) viewModel.launchInViewModel { SendMessageCoroutine(viewModel, it).run() }
        }
        launchInViewLifecycle { FlowCollector2(this@ChatFragment, viewModel.historyEventsShared, viewModel.chatUiState).collect() }
        launchInViewLifecycle { ViewCollector(this@ChatFragment).collect() }
        launchInViewLifecycle { LifecycleCollector(this@ChatFragment).collect() }
        launchInViewLifecycle { CollectViewStateLambda(this@ChatFragment)() }
        // File validation and upload errors (unsupported type, too big, ...) come as view model
        // UI events; FileErrorStateHandler shows their dialogs.
        collectFlowInViewLifecycle(viewModel.uiEventsShared) { if (it is EventSink) FileErrorStateHandler(this)(it) }

        // After recreation, a modal card that is still showing is looked up and its button
        // LiveData is observed again with the new view lifecycle. Its taps are then routed by the
        // button's text.
        if (savedInstanceState != null) {
            val card = findMTSModalCard() as SimpleMTSModalCard?
            card?.primaryButtonLiveData?.let { liveData ->
                val primaryButtonHandler = PrimaryButtonTextListener(this, card)
                // Each emission passes the button's current text to the handler. A null button
                // turns into the string "null", which is why toString is used here.
                liveData.observe(viewLifecycleOwner) { primaryButtonHandler(card.primaryButton?.text.toString()) }
            }
            card?.secondaryButtonLiveData?.let { liveData ->
                val secondaryButtonHandler = SecondaryButtonTextHandler(this, card)
                liveData.observe(viewLifecycleOwner) { secondaryButtonHandler(card.secondaryButton?.text.toString()) }
            }
            card?.cancelButtonLiveData?.let { liveData ->
                liveData.observe(viewLifecycleOwner) { onRationaleButtonClick(card.cancelButton?.text.toString()) }
            }
        }
    }

    fun currentNickname(): String? = userNickname?.name

    /**
     * Инициализация слушателей кнопок
     */
    private fun setupClickListeners() {
        // Runs once per onViewCreated, so every listener here is bound to the current view's
        // widgets.
        with(binding) {
            sendBtn.setOnSingleClickListener { onSendClick() }
            // Attach taps are throttled to at most one every 700 ms, so a quick double tap cannot
            // open two attach menus.
            attachBtn.setThrottledClickListener(700L, ViewClickHandler(this@ChatFragment))
            resolvedButton.isEnabled = true
            resolvedButton.setOnSingleClickListener { onResolvedButtonClick() }
            messageInput.apply {
                addTextChangedListener(inputTextWatcher)
                setOnFocusChangeListener(
                    View.OnFocusChangeListener { _, hasFocus ->
                        onFocusChanged(hasFocus)
                    },
                )
                setOnTouchListener(::onInputTouch)
            }
            scrollButton.setOnSingleClickListener { onScrollButtonClick() }

            // The count and the last click time live in Ref holders captured by the listener, so
            // they persist between taps on the navbar stub. Taps are compared against a 500 ms
            // window.
            val clickInterval = 500.milliseconds
            val clickCount = Ref.IntRef()
            val lastClickTime = Ref.LongRef()
            navbarStub.setOnClickListener(
                TapCounterClickListener(lastClickTime, clickInterval, clickCount, this@ChatFragment),
            )

            idTokenErrorItem.actionButton.setOnSingleClickListener { onReloginClick() }
            errorLayout.retryButton.setOnSingleClickListener { onRetryClick() }
            errorLayout.retryButton.setMarginsDp(bottom = 24)
            loadErrorLayout.retryButton.setOnSingleClickListener { onRetryErrorClick() }
        }
    }

    /**
     * The tap event is launched even when the draft is empty. Only a non-empty draft is sent, and
     * the input field is cleared in both cases.
     */
    private fun onSendClick() {
        viewModel.launchInViewModel { SendMessageTapEvent(viewModel)() }
        // The text is read from the view model's draft rather than from the EditText, and it is
        // read before the field is cleared below.
        val input = viewModel.draftTextShared.value.text
        if (input.isNotEmpty()) {
            viewModel.sendTextMessageOrFail(input)
        }
        binding.messageInput.text.clear()
    }

    /**
     * This only has an effect when the ticket status is RESOLVED; then resolveRatePassed is set to
     * true. For any other status the tap is ignored.
     */
    private fun onResolvedButtonClick() {
        with(viewModel) {
            if (ticketStateShared.value.status == AppealStatus.RESOLVED) {
                resolveRatePassed.update { true }
            }
        }
    }

    private fun onScrollButtonClick() {
        viewModel.launchInViewModel { EmitEventCoroutine(viewModel).run() }
        viewModel.launchInViewModel { ScrollToLastMessageEventLambda(viewModel)() }
    }

    /**
     * When the field gains focus, the watcher is re-run with the current text so that state
     * derived from it is refreshed. Losing focus does nothing.
     */
    private fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            inputTextWatcher.afterTextChanged(binding.messageInput.text)
        }
    }

    /**
     * Tracks one event per tap, on ACTION_UP only. Returning false lets the EditText still handle
     * the touch, so the cursor and keyboard behave as usual.
     */
    private fun onInputTouch(
        @Suppress("UNUSED_PARAMETER") view: View,
        event: MotionEvent,
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            viewModel.launchInViewModel { TextFieldTapTrack(viewModel).track() }
        }
        return false
    }

    /**
     * tryEmit does not suspend. The relogin call is skipped when reloginHandler is null.
     */
    private fun onReloginClick() {
        with(viewModel) {
            reloginButtonPressed.tryEmit(true)
            reloginHandler?.relogin()
        }
    }

    /**
     * After the input is reset, the chat is started again with the same notification-disabled flag
     * that onStart computes.
     */
    private fun onRetryClick() {
        viewModel.launchInViewModel { ResetInputJob(viewModel).invoke() }
        viewModel.startChat(
            context?.let { !NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false,
        )
    }

    /**
     * Both steps run in one coroutine, so the tap is reported before the view model starts again.
     */
    private fun onRetryErrorClick() {
        viewModel.launchInViewModel {
            reloadChatTap(viewModel)
            ViewModelStartLambda(viewModel).start()
        }
    }

    /**
     * Does nothing when no SimpleMTSModalCard is showing or when it has no primary button.
     */
    private fun highlightPrimaryButton() {
        (findMTSModalCard() as SimpleMTSModalCard?)?.primaryButton?.setTypeState(ButtonTypeState.PRIMARY)
    }

    /**
     * Shows a card with a single agree button that dismisses it. Its text matches a branch in
     * onRationaleButtonClick, so the card still closes after recreation.
     */
    fun showMessageDialog(dialogTitle: String, dialogMessage: String) {
        MTSModalCard.Builder()
            .title(dialogTitle)
            .message(dialogMessage)
            .primaryButtonText(getString(R.string.chat_sdk_dialog_agree))
            .primaryButtonClickListener {
                dismissMTSModalCard()
            }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)

        // The highlight is posted 50 ms later on the main thread instead of running right after
        // show, when the card fragment may not yet be findable.
        if (chatCustomizer?.isStatePrimaryForModalCardPrimaryButton == true) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    highlightPrimaryButton()
                }, 50,
            )
        }
    }

    /**
     * Maps the camera permission reply to view model calls. Only GRANTED ends in
     * cameraPermissionResultHandled; any other enum value falls to else and is ignored.
     */
    private fun onPermissionResult(result: PermissionResult) {
        when (result) {
            // The grant event is sent and marked only the first time the camera permission is
            // granted. Later grants skip it but still notify the view model.
            PermissionResult.GRANTED -> {
                if (permissionChecker.value.isGrantedFirstTime(PermissionSet.CAMERA)) {
                    viewModel.launchInViewModel { SendCameraPermissionTapEvent(viewModel)() }
                    permissionChecker.value.markGrantedFirstTime(PermissionSet.CAMERA)
                }
                viewModel.cameraPermissionResultHandled()
            }
            // A partial grant reaches the view model only the first time it happens; later partial
            // grants do nothing.
            PermissionResult.PARTIALLY_GRANTED -> {
                if (permissionChecker.value.isDeniedFirstTime(PermissionSet.CAMERA)) {
                    viewModel.cameraPermissionPartial()
                    permissionChecker.value.markDeniedFirstTime(PermissionSet.CAMERA)
                }
            }
            // On denial, a settings dialog is shown under the camera title. The confirm and
            // dismiss handlers later compare against that title to decide on analytics.
            PermissionResult.DENIED -> {
                val dialogTitle = getString(R.string.chat_sdk_rationale_title_need_camera_permission)
                val dialogMessage = getString(R.string.chat_sdk_rationale_need_camera_permission)
                showPermissionDialog(dialogTitle, dialogMessage)
                viewModel.launchInViewModel { ShowCameraPermissionMetric(viewModel).show() }
            }
            else -> Unit
        }
    }

    private fun ignorePermissionResult(@Suppress("UNUSED_PARAMETER") it: PermissionResult) {
    }

    /**
     * Focus is cleared from the input before the page opens. The three actions appear in this
     * order: camera, gallery, files.
     */
    fun showAttachMenu() {
        binding.messageInput.clearFocus()
        showModalPage(
            title = getString(R.string.chat_sdk_attach_action_sheet_title),
            buttons = listOf(
                ChatModalActionItem(
                    title = resourceProvider.value.context.getString(R.string.chat_sdk_attach_from_camera),
                    leftCellContentData = ActionIcon(
                        CellLeftContentType.ICON,
                        R.drawable.chat_sdk_ic_chat_attachment_photo,
                    ),
                ),
                ChatModalActionItem(
                    title = resourceProvider.value.context.getString(R.string.chat_sdk_attach_from_gallery),
                    leftCellContentData = ActionIcon(
                        CellLeftContentType.ICON,
                        R.drawable.chat_sdk_ic_chat_attachment_gallery,
                    ),
                ),
                ChatModalActionItem(
                    title = resourceProvider.value.context.getString(R.string.chat_sdk_attach_file),
                    leftCellContentData = ActionIcon(
                        CellLeftContentType.ICON,
                        R.drawable.chat_sdk_ic_chat_attachment_files,
                    ),
                ),
            ),
        )
    }

    /**
     * Nothing is shown when the fragment has no activity. The page's fragment is given the result
     * key that onCreate listens for on the same fragment manager, so the user's choice comes back
     * to onFragmentResult.
     */
    fun showModalPage(
        title: String,
        buttons: List<ChatModalActionItem>,
    ) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            MTSModalPage.Builder().let { card ->
                // Set up the bottom sheet content
                val bottomSheetFragment = AttachmentModalActionFragment()
                // The buttons are copied into an ArrayList because putParcelableArrayList accepts
                // only that type.
                val bundle = Bundle().apply {
                    putParcelableArrayList("buttons", ArrayList(buttons))
                    putString("ChatModalActionFragment:result_key", "ChatFragment:modal_action_result")
                }
                bottomSheetFragment.arguments = bundle

                // Configure, build and show the bottom sheet
                card.fragment(bottomSheetFragment)
                    .title(title)
                    .showCloseIcon(true)
                    .backgroundState(BackgroundState.DIM)
                    .build()
                    .show(fragmentManager, MTSModalPage.TAG)
            }
        }
    }

    /**
     * The HTML message is parsed and turned back into a plain string, so tags are removed and any
     * styling is dropped. The title is passed to both click handlers so they can recognise the
     * camera dialog.
     */
    fun showPermissionDialog(
        dialogTitle: String,
        dialogMessage: String,
    ) {
        MTSModalCard.Builder()
            .title(dialogTitle)
            .message(HtmlCompat.fromHtml(dialogMessage, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            .primaryButtonText(getString(R.string.chat_sdk_rationale_go_to_settings_button))
            .cancelButtonText(getString(R.string.chat_sdk_rationale_not_now_button))
            .primaryButtonClickListener {
                onCameraRationaleConfirmClick(dialogTitle)
            }
            .cancelButtonClickListener {
                onCameraRationaleDismissClick(dialogTitle)
            }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    /**
     * Analytics is tracked only when the dialog carries the camera title. In every case the card
     * is dismissed and an open-settings event is emitted.
     */
    private fun onCameraRationaleConfirmClick(dialogTitle: String) {
        dismissMTSModalCard()

        if (dialogTitle == getString(R.string.chat_sdk_rationale_title_need_camera_permission)) {
            viewModel.launchInViewModel(trackCameraPermissionDialog(viewModel))
        }
        viewModel.oneShotEvents.tryEmit(OpenAppSettingsEvent)
    }

    private fun onCameraRationaleDismissClick(dialogTitle: String) {
        if (dialogTitle == getString(R.string.chat_sdk_rationale_title_need_camera_permission)) {
            viewModel.launchInViewModel { DenyCameraPermissionAnalytics(viewModel) }
        }

        dismissMTSModalCard()
    }

    /**
     * Buttons on a restored card are matched by their displayed text against the localized
     * strings. Text that matches none of them, or a null value, does nothing.
     */
    fun onRationaleButtonClick(buttonText: CharSequence?) {
        when (buttonText?.toString()) {
            getString(R.string.chat_sdk_rationale_go_to_settings_button) -> {
                viewModel.oneShotEvents.tryEmit(OpenAppSettingsEvent)
                dismissMTSModalCard()
            }
            getString(R.string.chat_sdk_rationale_not_now_button),
            getString(R.string.chat_sdk_dialog_agree),
            -> {
                dismissMTSModalCard()
            }
        }
    }

    /**
     * OK opens the chosen files. CANCELED reopens the attach menu. Any other result code is
     * ignored.
     */
    fun onFilePickerResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                dismissMTSModalPage()
                // A multiple selection arrives in clipData. For example, picking 3 files gives
                // itemCount 3, items without a Uri are skipped, and one collectStatuses call gets
                // the rest. A single file arrives in data. If both are null, nothing is sent.
                if (result.data?.clipData != null) {
                    val uris = mutableListOf<Uri>()
                    for (i in 0 until (result.data?.clipData?.itemCount ?: 0)) {
                        result.data?.clipData?.getItemAt(i)?.uri?.let(uris::add)
                    }
                    viewModel.launchInViewModel { collectStatuses(uris.map { ContentUri(it.toString()) }, viewModel) }
                } else {
                    result.data?.data?.let { uri ->
                        viewModel.launchInViewModel { collectStatuses(listOf(ContentUri(uri.toString())), viewModel) }
                    }
                }
            }
            Activity.RESULT_CANCELED -> showAttachMenu()
            else -> Unit
        }
    }

    /**
     * On API 33 and above the type-safe overload is used with the reified class. Older versions
     * fall back to the deprecated untyped getter.
     */
    private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }

    /**
     * Only photoUri is persisted. A null value is stored as null, and onCreate then restores null.
     */
    private fun saveState(): Bundle = bundleOf(
        "ChatFragment:saved_state:photoUri" to photoUri,
    )

    /**
     * The message lists every FileType value joined with ", " as the allowed types.
     */
    fun showFileTypeError(fileType: String) {
        showMessageDialog(
            getString(R.string.chat_sdk_title_file_error),
            getString(
                R.string.chat_sdk_message_file_extension_error,
                fileType,
                FileType.values().joinToString(),
            ),
        )
    }

    /**
     * The title and message use plural strings only when more than one file is listed; zero or one
     * file uses the single-file wording.
     */
    fun showFilesTypeError(outdatedFiles: List<String>) {
        // Strips the brackets from the list's toString. For example, "[a.txt, b.exe]" becomes
        // "a.txt, b.exe", and an empty list gives "".
        val outdatedFilesString = outdatedFiles.toString().substring(1, outdatedFiles.toString().lastIndex)

        showMessageDialog(
            if (outdatedFiles.size > 1) {
                getString(R.string.chat_sdk_title_multiple_files_error)
            } else {
                getString(R.string.chat_sdk_title_file_error)
            },
            if (outdatedFiles.size > 1) {
                getString(
                    R.string.chat_sdk_message_multiple_files_extension_error,
                    outdatedFilesString,
                    FileType.values().joinToString(),
                )
            } else {
                getString(
                    R.string.chat_sdk_message_file_extension_error,
                    outdatedFilesString,
                    FileType.values().joinToString(),
                )
            },
        )
    }

    /**
     * An empty list means the media picker closed without a choice, so the attach menu opens
     * again. Otherwise the Uris are validated as content Uris.
     */
    private fun onMediaPicked(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            viewModel.launchInViewModel { ValidateAttachmentsAction(uris.map { ContentUri(it.toString()) }, viewModel)() }
        } else {
            showAttachMenu()
        }
    }
}
