/*
 * Implements a profile widget that inflates its layout into itself and acts as its own
 * LifecycleOwner. It shows either a signed-in user (name, phone or email, avatar, plus a premium
 * or default state) or a login block. On attach it registers broadcast receivers, observes a view
 * model shared through the host activity, hooks fragment and activity callbacks, requests the
 * profile and moves its lifecycle to RESUMED; detach undoes all of this and moves to DESTROYED.
 * Loaded data flows from stateLiveData into setUserData and renderUiState. Errors go to the host's
 * OnErrorHandler when one is set, and the view type survives instance-state saving.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import ru.telvolin.design.MTSSnackbar
import ru.telvolin.profile.ProfileDependencies
import ru.telvolin.profile.R
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.core.http.exception.HttpException
import ru.telvolin.profile.core.metrica.AnalyticsGroup
import ru.telvolin.profile.core.metrica.EventAction
import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventGroup
import ru.telvolin.profile.core.metrica.EventSource
import ru.telvolin.profile.core.metrica.MetricaEvent
import ru.telvolin.profile.core.receiver.ConnectivityReceiver
import ru.telvolin.profile.data.model.PremiumInfo
import ru.telvolin.profile.databinding.MtsProfileViewMtsProfileBinding
import ru.telvolin.profile.ui.premium.PremiumFragment
import ru.telvolin.profile.utils.loadAvatar
import ru.telvolin.profile.utils.SdkLogger
import ru.telvolin.profile.utils.ThemedContext
import ru.telvolin.profile.utils.findActivity
import ru.telvolin.profile.utils.setThrottledClickListener
import ru.telvolin.profile.view.state.WidgetConfigurator
import kotlin.properties.Delegates

/**
 * FrameLayout receives originContext wrapped in ThemedContext, so every use of `context` in this
 * class refers to that wrapper.
 */
public class MtsProfileView @JvmOverloads constructor(
    originContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ThemedContext(originContext), attrs, defStyleAttr), LifecycleOwner {

    /**
     * Перечисление доступных типов отображения виджета
     *
     * @property AVATAR Стандартный вид виджета
     * @property NAVIGATION Вид виджета с навигацией
     */
    public enum class ViewType {
        AVATAR,
        NAVIGATION;

        /**
         * fromOrdinal maps any ordinal outside entries, such as -1 or 5, to AVATAR, so a bad XML
         * attribute or saved value falls back to the default look.
         */
        public companion object {

            /**
             * Возвращает тип по его порядковому номеру, по умолчанию [AVATAR]
             */
            internal fun fromOrdinal(ordinal: Int): ViewType =
                entries.find { it.ordinal == ordinal } ?: AVATAR
        }
    }

    /**
     * Интерфейс обработчика ошибок
     */
    public fun interface OnErrorHandler {

        /**
         * Обрабатывает ошибку
         *
         * @param errorType тип ошибки
         * @param details   сообщение об ошибке
         */
        public fun onError(errorType: ErrorType, details: String)
    }

    /**
     * Интерфейс обработчика кликов
     */
    public interface Listener {

        /**
         * Called from a tap on btnLogin throttled to 1000 ms; with no listener set, the tap is
         * only logged.
         */
        public fun onLoginClick()

        /** The back arrow; hosts that show no back arrow need not handle it. */
        public fun onBackClick() {}

        /**
         * Called after the profile-click metric has been tracked; with no listener set, the tap is
         * only logged.
         */
        public fun onProfileClick()
    }

    /**
     * Connectivity checks from this component gate registerReceivers, refresh and
     * showPremiumScreen.
     */
    private val networkComponent = ProfileDependencies.networkChecker.value

    /**
     * Inflated with attachToParent true, so the layout is already a child of this view when init
     * runs.
     */
    private val binding = MtsProfileViewMtsProfileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This view's own lifecycle; it bounds the LiveData observers set up in observeViewModel.
     */
    internal val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Lazy, so the activity is first looked up on attach. ViewModelProvider is keyed by the
     * activity, so all widgets in one activity share one view model, and the cast throws if the
     * host is not an AppCompatActivity.
     */
    internal val viewModel: MtsProfileViewModel by lazy {
        val activity = findActivity() as AppCompatActivity
        ViewModelProvider(
            activity,
            MtsProfileViewModelFactory(
                ProfileDependencies.getExecutor(),
                ProfileDependencies.profileRepositoryHandler.value,
                ProfileDependencies.cashbackRepository.value,
                ProfileDependencies.premiumRepository.value
            )
        )[MtsProfileViewModel::class.java]
    }

    /**
     * Null until setListener is called; each click handler reads it at tap time.
     */
    private var listener: Listener? = null

    /**
     * When set, errors are passed here, HTTP errors no longer switch to the login block, and
     * offline premium taps skip the snackbar.
     */
    private var errorHandler: OnErrorHandler? = null

    /**
     * notNull throws on any read before assignment, so renderUiState may only run after init
     * assigns this.
     */
    private var widgetConfigurator by Delegates.notNull<WidgetConfigurator>()

    /**
     * Текущий тип виджета
     */
    private var viewType: ViewType = ViewType.AVATAR

    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow.
     */
    private var refreshReceiver: RefreshReceiver? = null

    /**
     * Created only if the device is offline at attach time; its callback calls refresh once
     * connectivity reports true.
     */
    private var cashbackReceiver: ConnectivityReceiver? = null

    override val lifecycle: Lifecycle = lifecycleRegistry

    /**
     * Registered on the activity's fragment manager at attach and removed at detach.
     */
    private val fragmentLifecycleCallbacks = FragmentDestroyListener(this)

    /**
     * Added to the activity lifecycle at attach and removed at detach.
     */
    private val activityLifecycleObserver = LifecycleStateObserver(this)

    init {
        // attrs is null when the view is built in code, so viewType stays AVATAR and visibility is
        // left as inflated until setViewType is called.
        if (attrs != null) {
            setupAttributes(attrs)
        }

        // Both containers stay hidden until stateLiveData delivers either a user or an HTTP error.
        binding.accountContainer.isVisible = false
        binding.authContainer.isVisible = false

        setupClickListeners()

        // Must be assigned before the renderUiState call below.
        widgetConfigurator =
            WidgetConfigurator(
                context,
                object : WidgetConfiguratorListener {
                    override fun onPremiumClick() {
                        showPremiumScreen()
                    }

                    override fun onCashbackClick() {
                        handleCashbackClick()
                    }
                }
            )

        // Renders an empty MtsProfileUiState so a widget state is visible before any data arrives.
        renderUiState(MtsProfileUiState())

        // The element-show metric is tracked once for each constructed view.
        ProfileDependencies.getMetricaSettings()
            .track(
                MetricaEvent(
                    EventGroup.WIDGET,
                    EventCategory.WIDGET,
                    EventAction.ELEMENT_SHOW,
                    "vidzhet",
                    EventSource.MAIN,
                    AnalyticsGroup.NON_INTERACTIONS
                )
            )
    }

    /**
     * Picks the top and bottom text lines by a fixed fallback order. Example: alias blank, phone
     * "+7 900", email "a@b" selects the second branch, so userName shows the phone and the lower
     * line shows the email.
     */
    private fun setUserData(it: MtsProfileUser) {
        with(binding) {
            accountContainer.isVisible = true
            authContainer.isVisible = false

            val alias = it.name.trim()
            // Despite its name, `name` holds the trimmed email, or "" when the email is null.
            val name = it.email?.trim().orEmpty()
            val phone = it.phone.trim()

            phoneTextView.isVisible = true
            userName.isVisible = true

            // Branches are checked in order. If the alias is present, the lower line shows the
            // phone or else the email. Otherwise, a phone alone hides the lower line. The last two
            // branches cover the cases with no alias and no phone.
            when {
                alias.isNotEmpty() -> {
                    phoneTextView.text = if (phone.isNotEmpty()) phone else name
                    userName.text = alias
                }

                phone.isNotEmpty() && name.isNotEmpty() -> {
                    phoneTextView.text = name
                    userName.text = phone
                }

                phone.isNotEmpty() -> {
                    phoneTextView.isVisible = false
                    userName.text = phone
                }

                // Reached only when all three values are blank; the else branch then covers "email
                // only".
                alias.isEmpty() && phone.isEmpty() && name.isEmpty() -> {
                    phoneTextView.isVisible = false
                    userName.text = context.getString(R.string.mts_profile_empty_alias)
                }

                else -> {
                    phoneTextView.isVisible = false
                    userName.text = name
                }
            }
            val avatarUrl = it.avatar
            // A null or empty URL shows the bundled default avatar instead of loading.
            if (avatarUrl.isNullOrEmpty()) {
                avatarView.setAvatarPlaceholder(
                    AppCompatResources.getDrawable(
                        avatarView.context,
                        R.drawable.mts_profile_ic_avatar_default
                    )
                )
            } else {
                avatarView.loadAvatar(avatarUrl, null)
            }
        }
    }

    private fun setupAttributes(attrs: AttributeSet) {
        // `use` recycles the TypedArray. Any throwable while reading is only logged, keeping
        // whatever viewType was already set.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MtsProfileView, 0, 0
        ).use { style ->
            try {
                val type = style.getInt(
                    R.styleable.MtsProfileView_mtsProfileViewType,
                    ViewType.AVATAR.ordinal
                )
                viewType = ViewType.fromOrdinal(type)

                val title = style.getString(R.styleable.MtsProfileView_mtsProfileTitle)
                if (title == null) {
                    context.getString(R.string.mts_profile_profile_title)
                }
            } catch (th: Throwable) {
                SdkLogger.e("MtsProfileView", "error on setupAttributes", th)
            }
        }

        // Runs even when attribute parsing failed, applying the current viewType.
        updateViewVisibility()
    }

    /**
     * Регистрирует все необходимые BroadcastReceiver для обработки событий
     */
    private fun registerReceivers() {
        // Only the offline case gets a connectivity receiver, so an online attach relies on the
        // fetch below.
        if (!networkComponent.isConnected()) {
            cashbackReceiver = ConnectivityReceiver(networkComponent) {
                if (it) {
                    refresh()
                }
            }
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            ContextCompat.registerReceiver(
                context,
                cashbackReceiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }

        // Any broadcast with the REFRESH action reaches a RefreshReceiver built around this view.
        refreshReceiver = RefreshReceiver(this).also { receiver ->
            val filter = IntentFilter().apply {
                addAction("ru.telvolin.profile.view.MtsProfileView.REFRESH")
            }
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
    }

    /**
     * Обновляет видимость элементов интерфейса в зависимости от типа представления
     */
    private fun updateViewVisibility() {
        binding.viewDefault.isVisible = viewType == ViewType.AVATAR
        // Navigation visibility is always the opposite of the default block.
        binding.viewNavigation.isVisible = !binding.viewDefault.isVisible
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        registerReceivers()
        // Observers are added while CREATED, so they stay inactive until the move to RESUMED at
        // the end of this method, after the fetch has been requested.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        observeViewModel()

        (findActivity() as? AppCompatActivity)?.let {
            it.supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentLifecycleCallbacks,
                false
            )
            // Adds the activity observer; the matching fragment callbacks were registered just
            // above.
            it.lifecycle.addObserver(activityLifecycleObserver)
        }
        // Requests the profile through the shared view model; results arrive through stateLiveData
        // and errorLiveData.
        viewModel.fetchProfile(true, true)
        // Passing through STARTED activates the observers, which then receive the latest value.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregister all receivers
        cashbackReceiver?.let {
            // Unregisters the connectivity receiver and clears the field, so a later attach can
            // create a new one.
            context.unregisterReceiver(cashbackReceiver)
            cashbackReceiver = null
        }

        refreshReceiver?.let {
            context.unregisterReceiver(it)
            refreshReceiver = null
        }

        (findActivity() as? AppCompatActivity)?.let {
            it.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                fragmentLifecycleCallbacks
            )
            it.lifecycle.removeObserver(activityLifecycleObserver)
        }

        // DESTROYED removes the LiveData observers bound to this owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(
            if (state is Bundle) {
                // getInt returns 0 for a missing key, which restores AVATAR.
                val viewType = state.getInt("viewType")
                this.viewType = ViewType.fromOrdinal(viewType)
                // The unwrapped super state is passed to FrameLayout.
                state.getParcelable<Parcelable>("superState")
            } else {
                state
            }
        )
        updateViewVisibility()
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putInt("viewType", viewType.ordinal)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    private fun renderUiState(uiState: MtsProfileUiState) {
        val configurator = widgetConfigurator
        val binding = binding

        // PREMIUM needs isPremium true and a status other than NO_SUBSCRIPTION. Example: isPremium
        // true with NO_SUBSCRIPTION, or a null premiumInfo, gives DEFAULT.
        val stateKind = when {
            uiState.premiumInfo?.isPremium == true &&
                uiState.premiumInfo?.subscriptionStatus != PremiumInfo.SubscriptionStatus.NO_SUBSCRIPTION -> {
                WidgetStateKind.PREMIUM
            }

            else -> WidgetStateKind.DEFAULT
        }

        // An unconfigured kind falls back to DEFAULT; if neither exists, this throws
        // IllegalStateException.
        val state = configurator.states[stateKind]
            ?: configurator.states[WidgetStateKind.DEFAULT]
            ?: error("Can't create widget state $stateKind")

        state.render(uiState, binding)
    }

    private fun setupClickListeners() {
        with(binding) {
            // Repeat taps within 1000 ms are dropped.
            profileContainer.setThrottledClickListener(1000L) {
                trackProfileClick()
                // The elvis operator logs only when the listener is null.
                listener?.onProfileClick() ?: Log.d(
                    VIEW_NAME,
                    "Can't handle onProfileClick action"
                )
            }

            btnLogin.setThrottledClickListener(1000L) {
                listener?.onLoginClick() ?: Log.d(VIEW_NAME, "Can't handle onLoginClick action")
            }

            // No log is written here, matching the optional default onBackClick.
            ivBackWide.setThrottledClickListener(1000L) {
                listener?.onBackClick()
            }

        }
    }

    private fun handleCashbackClick() {
        trackPremium()

        // Resolves the activity's supportFragmentManager; a host that is not an AppCompatActivity
        // is logged and ignored.
        val fragmentManager = getFragmentManager()
        if (fragmentManager == null) {
            SdkLogger.e(VIEW_NAME, "handleCashbackClick can't find fragment manager", null)
            return
        }
        // If cashbackSdk is null, the tap only records the premium metric.
        ProfileDependencies.cashbackSdk?.openCashbackEcoModule(fragmentManager)
    }

    private fun showPremiumScreen() {
        trackPremium()

        val screen = PremiumFragment()
        val hasConnection = networkComponent.isConnected()
        // When offline, the network error goes to errorHandler if one is set, otherwise to a
        // snackbar; nothing is opened.
        if (!hasConnection) {
            errorHandler
                ?.onError(ErrorType.Network, context.getString(R.string.mts_profile_error_network))
                ?: MTSSnackbar.ErrorSnackbarBuilder(binding.root)
                    .message(context.getString(R.string.mts_profile_error_network))
                    .duration(4)
                    .build()
                    .show()
            return
        }

        // A host that is not an AppCompatActivity silently gets nothing.
        val activity = findActivity() as? AppCompatActivity ?: return

        // Wraps PremiumFragment in a bottom sheet titled via the "arg_title" argument.
        val offerFragment = BottomSheetContainer().apply {
            arguments = Bundle().apply {
                putString("arg_title", "Premium")
            }
            setFragment(screen)
        }
        offerFragment.show(
            activity.supportFragmentManager,
            "BottomSheetContainer"
        )
    }

    public companion object {

        private const val VIEW_NAME = "MtsProfileView"
    }

    /**
     * Устанавливает обработчик кликов
     *
     * @param listener обработчик кликов
     */
    public fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Устанавливает обработчик ошибок
     *
     * @param handler обработчик ошибок
     */
    public fun setOnErrorHandler(handler: OnErrorHandler) {
        this.errorHandler = handler
    }

    /**
     * Устанавливает тип виджета
     *
     * @param viewType тип виджета
     */
    public fun setViewType(viewType: ViewType) {
        this.viewType = viewType
        // Applies the new type immediately; it is also kept across instance-state restores.
        updateViewVisibility()
    }

    /**
     * Обновляет данные профиля
     */
    public fun refresh() {
        // Offline calls are ignored; the connectivity receiver set up on an offline attach calls
        // this again once online.
        if (networkComponent.isConnected()) {
            viewModel.refreshProfile(true, true)
        }
    }

    private fun getFragmentManager(): FragmentManager? {
        return (findActivity() as? AppCompatActivity)?.supportFragmentManager
    }

    private fun observeViewModel() {
        // distinctUntilChanged suppresses an error equal to the previous one.
        viewModel.errorLiveData.distinctUntilChanged().observe(this) {
            // Without a handler, errors are dropped here; stateLiveData still reacts to HTTP
            // errors.
            val errorHandler = errorHandler ?: return@observe
            val type = it.errorType ?: ErrorType.Unknown
            // Missing fields become ErrorType.Unknown and an empty message.
            val message = it.errorMessage ?: ""

            errorHandler.onError(type, message)
        }

        viewModel.stateLiveData.observe(this) {
            // The spinner shows when there is no error and either the user is still loading or
            // loading has completed with no premium data. Example: loading true and user null
            // shows it; the same condition then skips rendering.
            binding.mainProgress.isVisible =
                (it.error == null && ((it.loading && it.user == null) || (it.completed && it.premium == null)))
            if (it.error == null && ((it.loading && it.user == null) || (it.completed && it.premium == null))) {
                return@observe
            }
            // With no handler, an HTTP error shows the login block; with a handler, the view stays
            // as it is.
            if (it.error is HttpException) {
                if (errorHandler == null) {
                    binding.accountContainer.isVisible = false
                    binding.authContainer.isVisible = true
                }
                return@observe
            }
            // Other errors, or a state without a user, leave the current UI unchanged.
            val user = it.user ?: return@observe

            setUserData(user)
            // isPremiumLoading is taken from the completed flag.
            renderUiState(
                MtsProfileUiState(
                    premiumInfo = it.premium?.premiumInfo,
                    isPremiumLoading = it.completed
                )
            )
        }
    }

    /**
     * Tracked before the listener is notified of a profile tap.
     */
    private fun trackProfileClick() {
        ProfileDependencies.getMetricaSettings()
            .track(
                MetricaEvent(
                    EventGroup.WIDGET,
                    EventCategory.WIDGET,
                    EventAction.ELEMENT_CLICK,
                    "perehod_v_profil",
                    EventSource.MAIN,
                    AnalyticsGroup.INTERACTIONS
                )
            )
    }

    /**
     * Shared by the premium and cashback taps, and tracked before the connectivity and fragment
     * manager checks.
     */
    private fun trackPremium() {
        ProfileDependencies.getMetricaSettings().track(
            MetricaEvent(
                EventGroup.WIDGET,
                EventCategory.WIDGET,
                EventAction.ELEMENT_CLICK,
                "premium",
                EventSource.MAIN,
                AnalyticsGroup.INTERACTIONS
            )
        )
    }
}
