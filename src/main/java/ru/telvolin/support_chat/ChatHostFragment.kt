/*
 * Hosts the support chat screens in its own child fragment manager, with dependencies pulled
 * lazily from provider objects. onAttach creates the HostViewModel. onCreate picks the first
 * screen and builds the lateinit ChatNavigator, so later callbacks rely on that order.
 * onViewCreated adapts the activity window, hands back presses to the navigator's back stack
 * tracker and collects its destinations.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem
import ru_telvolin.chat_domain.R

abstract class ChatHostFragment : Fragment(R.layout.chat_sdk_fragment_host) {

    private val initialScreen by lazy(InitialScreenItemProvider)
    private val hostSupportConfig by lazy(HostSupportConfigProvider)
    private val screenRouter by lazy(ChatConfigResolver)
    private val chatCustomizer by lazy(ChatCustomizerTypeProvider)

    private val viewModelFactory by lazy(ViewModelFactoryProvider)
    private lateinit var navigator: ChatNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This only creates the HostViewModel in this fragment's store; the returned instance is
        // not kept.
        ViewModelProvider(this, viewModelFactory).get<HostViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A start screen is chosen only on first creation. After recreation null is passed, and
        // the child fragment manager keeps the screens it restored.
        val startScreen: ScreenFragmentFactory? = if (savedInstanceState == null) {
            when {
                // A non-null host support config always starts at HOME, whatever initialScreen
                // says.
                hostSupportConfig != null -> ScreenFragmentFactory("HOME", ::ChatHomeFragment)
                else -> when (initialScreen) {
                    InitialScreenItem.Chat -> {
                        // A missing or non-Appeal argument gives null and a key ending in _online.
                        // An appeal with id 42 gives a key ending in _42, so each appeal gets its
                        // own screen key.
                        val params = ((arguments?.get("HostFragment:extra_actions")) as? Appeal)
                        ScreenFragmentFactory(
                            screenKey = "${ChatScreenNames.CHAT}_${params?.id ?: "online"}",
                            factory = ChatFragmentFactory(params)
                        )
                    }
                    InitialScreenItem.Faq -> ScreenFragmentFactory("FAQ", ::FaqFragment)
                    InitialScreenItem.Appeals -> ScreenFragmentFactory(
                        "APPEALS",
                        AppealsOrChatFragment(false)
                    )
                    is InitialScreenItem.Calls -> ScreenFragmentFactory(
                        "CALLS",
                        PhoneCellsFactory(
                            (initialScreen as InitialScreenItem.Calls).phones,
                            requireContext()
                        )
                    )
                    null -> ScreenFragmentFactory("HOME", ::ChatHomeFragment)
                }
            }
        } else null
        navigator = ChatNavigator(
            router = screenRouter,
            fragmentFactory = startScreen,
            fragmentManager = childFragmentManager,
            containerId = R.id.support_container,
            customizer = chatCustomizer
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window

        window.morphToSoftInputMode(viewLifecycleOwner)
        window.applyStatusBarStyle(viewLifecycleOwner)
        window.applyNavigationBarStyle(viewLifecycleOwner)

        val navigator = navigator
        val lifecycleOwner = viewLifecycleOwner
        // Registering with the view lifecycle owner removes the callback once the view is
        // destroyed.
        findOnBackPressedDispatcher().addCallback(
            lifecycleOwner,
            navigator.backStackTracker
        )

        // Collection runs in the view's scope, so it is cancelled together with the view.
        lifecycleOwner.lifecycleScope.launch {
            navigator.destinationFlow(lifecycleOwner)
        }
    }

    private companion object {
        private fun Window.morphToSoftInputMode(lifecycleOwner: LifecycleOwner) {
            // Only a DESTROYED owner fails this check. Its ON_DESTROY would never arrive, so the
            // mode could not be restored.
            if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return

            val oldSoftInputMode = attributes.softInputMode
            val currentMode = oldSoftInputMode and SOFT_INPUT_MASK_ADJUST
            val isBuildAEflex = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            // && binds tighter than ||, so UNSPECIFIED and PAN are always replaced, NOTHING only
            // below Android R, and RESIZE is kept. For example, PAN below R becomes RESIZE, while
            // NOTHING on R or later stays.
            if (currentMode == SOFT_INPUT_ADJUST_UNSPECIFIED ||
                currentMode == SOFT_INPUT_ADJUST_PAN ||
                currentMode == SOFT_INPUT_ADJUST_NOTHING &&
                !isBuildAEflex
            ) {
                // The infix and/or apply left to right: the adjust bits are cleared and the other
                // bits, such as state flags, are kept. Then NOTHING is set on R or later, and
                // RESIZE below it.
                val newSoftInputMode = oldSoftInputMode and SOFT_INPUT_MASK_ADJUST.inv() or
                        if (isBuildAEflex) SOFT_INPUT_ADJUST_NOTHING else SOFT_INPUT_ADJUST_RESIZE
                setSoftInputMode(newSoftInputMode)
                // Restores the original mode once the owner is destroyed
                lifecycleOwner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) setSoftInputMode(oldSoftInputMode)
                    }
                )
            }
        }
    }
}
