/*
 * Hosts the app's main tabbed flow: a bottom navigation bar drives which child screen is shown in
 * the fcv_main container. A bar selection, or the initial tab from Args, goes through
 * selectNavigationBarItem, which asks the tabs config factory for an event and a screen. The event
 * sets the highlighted bar item and is passed to the view model, and the screen's fragment is
 * shown or added while the previously visible child is hidden, so tab fragments stay alive between
 * switches. The root background follows the selected tab, back presses go to the visible child,
 * and view model polling runs only between onResume and onPause.
 */
package ru.dortavo.smarthome.app

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.mainflow.tab.MainFlowTabEvents
import ru.dortavo.smarthome.app.mainflow.tab.MainFlowTabsConfigFactory
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.navigation.bottom.NavigationBarItem
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.utils.android.arguments.ArgumentWrapper
import ru.dortavo.smarthome.core.utils.android.arguments.BundleExtractorDelegate
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.databinding.FragmentMainFlowBinding
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.terrakok.cicerone.android.support.SupportAppScreen

class MainFlowFragment :
    BaseFragment<MainFlowViewModel>(
        viewModelClass = MainFlowViewModel::class,
        layoutId = R.layout.fragment_main_flow,
    ),
    OnBackPressedHandler,
    FlowLifecycleBinder,
    BackgroundHandler {

    /**
     * Sets the root background to any resource a caller passes, replacing whatever setBackground
     * chose for the current tab.
     */
    override fun handle(resId: Int) {
        binding.root.setBackgroundResource(resId)
    }

    @Inject
    lateinit var bottomNavigationManager: BottomNavigationManager

    @Inject
    lateinit var mainTabConfigFactory: MainFlowTabsConfigFactory

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var featureToggle: FeatureToggle

    @Inject
    lateinit var devicesApi: Provider<DevicesApi>

    // Args are stored in the fragment's bundle inside an ArgumentWrapper
    private val args: Args by BundleExtractorDelegate { thisRef: Fragment ->
        val wrapper = thisRef.arguments?.get("argument_wrapper") as? ArgumentWrapper<*>
            ?: throw IllegalArgumentException("Argument wrapper not found")
        // The unchecked cast fails with ClassCastException if the wrapper holds something other
        // than Args; a missing bundle or key fails earlier with IllegalArgumentException.
        wrapper.argument as Args
    }

    private val binding: FragmentMainFlowBinding by viewBinding(FragmentMainFlowBinding::class.java)

    override fun injectDependencies() {
        SmartHomeApp.getActivityComponent().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // With the listener set to null, the bar falls back to the view's default window-insets
        // handling.
        ViewCompat.setOnApplyWindowInsetsListener(binding.navView, null)
        super.onViewCreated(view, savedInstanceState)
        // The bar setup runs on a later message-loop pass, which is why initBottomNavigationView
        // first checks isAdded.
        view.post {
            initBottomNavigationView()
        }
        // Child fragments are restored by the FragmentManager after recreation, so the initial tab
        // from args is applied only on a fresh start.
        if (childFragmentManager.fragments.isEmpty()) {
            selectNavigationBarItem(args.initialTab)
        }
    }

    /**
     * Returns false when no child is visible or the visible child does not handle back presses
     * itself.
     */
    override fun onBackPressed(): Boolean {
        return childFragmentManager.fragments.firstOrNull { it.isVisible }
            ?.let { (it as? OnBackPressedHandler)?.onBackPressed() } ?: false
    }

    private val navBarListener =
        NavigationBarView.OnItemSelectedListener { item ->
            if (item.itemId != binding.navView.selectedItemId) {
                // The new tab id is passed explicitly because selectedItemId still holds the
                // previous item while this listener runs.
                setBackground(binding, item.itemId)
                when (item.itemId) {
                    R.id.home -> {
                        selectNavigationBarItem(NavigationBarItem.Home())
                    }

                    R.id.solutions -> {
                        selectNavigationBarItem(NavigationBarItem.Solutions())
                    }

                    R.id.devices -> {
                        selectNavigationBarItem(NavigationBarItem.Devices)
                    }

                    R.id.profile -> {
                        selectNavigationBarItem(NavigationBarItem.Profile)
                    }
                }
            }
            // Returning true, even on reselection, keeps the tapped item shown as selected.
            true
        }

    private fun initBottomNavigationView() {
        if (!isAdded) return
        with(binding) {
            navView.setOnItemSelectedListener(navBarListener)

            // When the flow emits true, a top-end badge is put on the profile item; when it emits
            // false, the badge is removed.
            bottomNavigationManager.getProfileBadgeState().collectOnStart { hasNew ->
                if (hasNew) {
                    navView.getOrCreateBadge(R.id.profile).apply {
                        badgeGravity = BadgeDrawable.TOP_END
                        backgroundColor = binding.context.getColor(R.color.mts_red)
                    }
                } else {
                    navView.removeBadge(R.id.profile)
                }
            }
            setBackground(binding)
        }
    }

    /**
     * The listener is detached first because onTabEvent assigns selectedItemId, which would
     * otherwise fire navBarListener and call back into this method. The highlighted item comes
     * from the config's event, so it need not match the item passed in.
     */
    private fun selectNavigationBarItem(item: NavigationBarItem) {
        binding.navView.setOnItemSelectedListener(null)
        mainTabConfigFactory.create(item).let {
            onTabEvent(it.event)
            changeScreen(it.screen)
            viewModel.onTabEvent(it.event)
        }
        binding.navView.setOnItemSelectedListener(navBarListener)
    }

    private fun onTabEvent(event: MainFlowTabEvents) {
        when (event) {
            MainFlowTabEvents.GO_TO_SOLUTIONS -> R.id.solutions
            MainFlowTabEvents.GO_TO_DEVICES -> R.id.devices
            MainFlowTabEvents.GO_TO_PROFILE -> R.id.profile
            MainFlowTabEvents.GO_TO_HOME -> R.id.home
        }.let {
            binding.navView.selectedItemId = it
        }
    }

    private fun setBackground(
        binding: FragmentMainFlowBinding,
        tabId: Int = binding.navView.selectedItemId,
    ) {
        // Home leaves the background as it was, so after a switch from devices to home the blurred
        // picture stays.
        when (tabId) {
            R.id.devices -> binding.root.setBackgroundResource(R.drawable.pic_home_background_blur)
            R.id.home -> {
                // background is left unchanged
            }
            else ->
                binding.root.setBackgroundColor(
                    binding.context.getColor(R.color.background_primary),
                )
        }
    }

    private fun changeScreen(screen: SupportAppScreen) {
        // Only the first visible child counts as current; it is hidden once the target screen is
        // shown.
        val currentVisibleFragment = childFragmentManager.fragments.firstOrNull { it.isVisible }
        val newFragment: Fragment? = childFragmentManager.findFragmentByTag(screen.screenKey)

        // the screen's fragment is already the visible one
        if (newFragment != null && newFragment == currentVisibleFragment) return

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        if (newFragment != null) {
            transaction.show(newFragment)
        } else {
            // A screen without an existing fragment under its key must supply one here, or the
            // non-null assertion throws.
            val fragment = screen.fragment!!
            transaction.add(R.id.fcv_main, fragment, screen.screenKey)
        }

        if (currentVisibleFragment != null) {
            transaction.hide(currentVisibleFragment)
        }
        // commit schedules the transaction rather than running it at once, so
        // childFragmentManager.fragments may not reflect it immediately afterwards.
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Poll watching starts on each resume and is undone in onPause, so it is active only while
        // the fragment is resumed.
        viewModel.watchPollEvents()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelPollsTimer()
        viewModel.unregisterPollEventsObserver()
    }

    /**
     * Serializable so it can be carried in the fragment arguments inside the ArgumentWrapper.
     */
    data class Args(
        val initialTab: NavigationBarItem,
    ) : Serializable
}
