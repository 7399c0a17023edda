/*
 * Shows the support appeals list screen. onCreate starts the view model's state emission and
 * registers a back-press callback that also sends a metrics event. onViewCreated sets up the nav
 * bar, the recycler with its adapter and scroll listener, and three flow collections: adapter
 * events go to navigation, view model state goes to AppealsStateHandler, and view model events go
 * to AppealsEventsCollector. Taps in the error block come back through onErrorTitle, which asks
 * the view model to reload.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import ru.telvolin.design.NavBar
import ru.telvolin.support_chat.publicapi.UserNickname
import ru_telvolin.chat_domain.R

class AppealsFragment : BindingFragment<AppealsBinding>(), ChatMarkerInterface {

    /**
     * Resolved from ConstantsHolder only on first access, not at construction.
     */
    internal val objectLazy = lazy { ConstantsHolder.resolve<AppealsViewModelFactory>() }

    override val bindingInflater: (View) -> AppealsBinding = AppealsBinding::bind

    /**
     * Scoped to this fragment's viewModelStore, so it outlives view recreation;
     * ViewModelFactory(this) builds it.
     */
    internal val viewModel: AppealsViewModel by createViewModelLazy(
        AppealsViewModel::class,
        { viewModelStore },
        factoryProducer = { ViewModelFactory(this) },
    )

    /**
     * Адаптер списка обращений (LazyThreadSafetyMode = NONE)
     */
    internal val adapter: AppealAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AppealAdapter()
    }

    /**
     * ChatConfigResolver serves as the lazy initializer, so it runs at most once, on first read of
     * value.
     */
    internal val placeholderLazy = lazy(ChatConfigResolver)

    /**
     * Null when ConstantsHolder has no UserNickname; the nav bar subtitle is then left untouched.
     */
    private val userNickname: UserNickname? by lazy { ConstantsHolder.resolveOrNull<UserNickname>() }

    /**
     * True when the support home opened the screen (from_home); a failed load then also offers the chat.
     */
    internal val loadedFlag = lazy { arguments?.getBoolean("from_home") ?: false }

    /**
     * Разметка создаётся через inflater фрагмента
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return layoutInflater.inflate(R.layout.chat_sdk_appeals_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OverlayPaddingController(view, viewLifecycleOwner, null)
        val navBar: NavBar = binding.navBar
        navBar.title = getString(R.string.chat_sdk_appeals_title)
        userNickname?.name?.let { name: String ->
            navBar.subtitle = name
        }
        binding.contentView.clickListener = this

        // Adapter click events are handed to AppealNavigationHandler, which receives this
        // fragment.
        collectFlowInViewLifecycle(adapter.eventsFlow, AppealNavigationHandler(this))

        with(binding.appealsRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified name is needed: inside with(recycler), a bare adapter is
            // RecyclerView's own property. This line is also the first read, so it creates the
            // lazy AppealAdapter.
            adapter = this@AppealsFragment.adapter
            addOnScrollListener(AppealsScrollListener(this@AppealsFragment))
        }

        // The delegate is read once and the local value is reused for both collections below.
        val viewModel = viewModel
        collectFlowInViewLifecycle(viewModel.state, AppealsStateHandler(this))
        collectFlowInViewLifecycle(viewModel.events, AppealsEventsCollector(this))
        binding.navBar.setOnBackIconClickListener(ActivityBackPressAction(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so state emission starts before the view begins
        // collecting viewModel.state.
        viewModel.launchInViewModel { StateEmitLambda(viewModel)() }
        // The trailing Unit fixes the lambda type to () -> Unit, whatever launchInViewModel
        // returns.
        val extraOnBackPressed = { viewModel.launchInViewModel { BackPressedMetricaSender(viewModel).sendBackPressed() }; Unit }
        // Registered with this fragment as owner; the callback receives extraOnBackPressed so the
        // metrics event goes out on back press.
        findOnBackPressedDispatcher().addCallback(this, BackPressedCallback(this, extraOnBackPressed))
    }

    /**
     * Обработка нажатия в блоке ошибки с заголовком [title]
     */
    fun onErrorTitle(title: String) {
        // The reload tap is reported only for the generic error title. onSelectCategoryClick then
        // loads again for either error.
        if (title == getString(R.string.chat_sdk_generic_error_title)) viewModel.launchInViewModel {
            // The check compares against the localized string, so the title passed in must match
            // it exactly.
            reloadAppealsTap(viewModel)
        }
        viewModel.onSelectCategoryClick()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
