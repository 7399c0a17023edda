/*
 * Shows a camera subscription trial screen whose content lives in a modal bottom sheet inside a
 * child fragment container. The sheet is sized from measured views and window insets. Each
 * view-model state, collected from start, rebinds the button, description, terms and close views.
 * After the promo image's next pre-draw, each state also adds the sheet if the container is empty
 * and sets its heights. Every click handler removes the sheet before calling the view model, and
 * the sheet's slide offset drives the dim view's alpha.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.getBehaviour
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.views.setInProgress
import ru.dortavo.smarthome.databinding.FragmentTryCameraSubscriptionBinding
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.dortavo.smarthome.features.enablementplatform.ui.EnablementPlatformScreens
import ru.dortavo.smarthome.features.security.settings.utils.getWindowHeight

internal class TryCameraSubscriptionFragment : BaseFragment<TryCameraSubscriptionViewModel>(
    viewModelClass = TryCameraSubscriptionViewModel::class,
    layoutId = R.layout.fragment_try_camera_subscription
) {

    private val binding by viewBinding(viewBindingClass = FragmentTryCameraSubscriptionBinding::class.java)

    override fun injectDependencies() {
        EnablementPlatformComponentHolder.screenComponent.inject(this)
    }

    /**
     * The candidate view loses its vertical padding. The top inset goes to the close button, and
     * the bottom inset plus 12 dp goes to the bottom container. Returning CONSUMED keeps these
     * insets from being dispatched further down the hierarchy.
     */
    override fun offsetViewByInsets(candidate: View, insetsType: Int) {
        ViewCompat.setOnApplyWindowInsetsListener(candidate) { view, windowInsets ->
            val insets = windowInsets.getInsets(insetsType)
            view.updatePadding(top = 0, bottom = 0)
            binding.ibTryCameraSubscriptionClose.updatePadding(top = insets.top)
            binding.llTryCameraSubscriptionBottomContainer.updatePadding(
                bottom = insets.bottom + 12.fromDpToPx()
            )
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.collectOnStart(viewModel.state) { viewState ->
            OneShotPreDrawListener.add(binding.ivTryCameraSubscriptionPromo) {
                val promoBottom = binding.ivTryCameraSubscriptionPromo.bottom
                // The close button's top padding, set by the inset listener, plus its top margin
                // when its layout params carry margins, otherwise 0.
                val closeTop = binding.ibTryCameraSubscriptionClose.paddingTop +
                        ((binding.ibTryCameraSubscriptionClose.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

                // System bar heights are added only on API 34 and lower. For example, a 2200 px
                // window with bars of 80 and 48 gives 2328.
                val windowHeight = requireContext().getWindowHeight() + getSystemBarsInsetsIfNeeded()
                // With windowHeight 2328, promo bottom 900 and a gesture inset of 0, the sheet
                // peeks at 1428 px, the space below the promo. The max height leaves the close
                // button's top offset free above the sheet.
                showBottomSheet(
                    screenType = viewState.screenType,
                    bottomSheetPeekHeight = windowHeight - promoBottom + getSystemGesturesInsetsIfNeeded(),
                    bottomSheetMaxHeight = windowHeight - closeTop
                )
            }
            binding.btnTryCameraSubscription.apply {
                text = viewState.buttonText
                setInProgress(viewState.isButtonInProgress)
                // The sheet is removed before the view model reacts, and likewise in the handlers
                // below.
                setOnSingleClickListener {
                    removeBottomSheet()
                    viewModel.onConfirm()
                }
            }
            binding.tvTryCameraSubscriptionDescription.apply {
                // A null description hides the text view.
                isVisible = viewState.buttonDescription != null
                text = viewState.buttonDescription
            }
            binding.tvTryCameraSubscriptionTermsHint.apply {
                isVisible = viewState.showTerms
                setOnSingleClickListener {
                    removeBottomSheet()
                    viewModel.navigateToConditions()
                }
            }
            binding.tvTryCameraSubscriptionTerms.apply {
                isVisible = viewState.showTerms
                setOnSingleClickListener {
                    removeBottomSheet()
                    viewModel.navigateToConditions()
                }
            }
            binding.ibTryCameraSubscriptionClose.apply {
                isVisible = viewState.isCrossVisible
                setOnSingleClickListener {
                    removeBottomSheet()
                    viewModel.onCloseClick()
                }

            }
        }
    }

    /**
     * Returns early when the container holds no sheet. Otherwise it removes the sheet with a
     * closing transition through an asynchronous commit.
     */
    private fun removeBottomSheet() {
        val fragment = binding.fcvTryCameraSubscription.getFragment<MTSModalPageBottomSheetFragment<*>>() ?: return
        childFragmentManager.beginTransaction()
            .remove(fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .commit()
    }

    /**
     * Sums the top and bottom system-bar insets on API 34 and lower. Returns 0 on later versions
     * or when the view has no root insets yet.
     */
    private fun getSystemBarsInsetsIfNeeded(): Int {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val windowInsets = ViewCompat.getRootWindowInsets(requireView()) ?: return 0
            val topOffset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val bottomOffset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            topOffset + bottomOffset
        } else 0
    }

    /**
     * Only the top system-gesture inset, under the same version and null rules.
     */
    private fun getSystemGesturesInsetsIfNeeded(): Int {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val windowInsets = ViewCompat.getRootWindowInsets(requireView()) ?: return 0
            windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures()).top
        } else 0
    }

    /**
     * A new sheet fragment is built on every call but added only when the container is empty. The
     * first sheet therefore keeps its original screen type and max-height arguments, while the
     * behaviour's heights are reset on every call.
     */
    private fun showBottomSheet(
        screenType: TryCameraSubscriptionType,
        bottomSheetPeekHeight: Int,
        bottomSheetMaxHeight: Int
    ) {
        val fragment = MTSModalPageBottomSheetFragment(
            content = EnablementPlatformScreens
                .TryCameraSubscriptionContent(
                    EnablementPlatformScreens
                        .TryCameraSubscriptionContent
                        .Args(screenType, bottomSheetMaxHeight)
                )
                .fragment
        )
        // commitNow() attaches the fragment before the behaviour is configured below, so a later
        // call finds it in the container and adds no second sheet.
        if (binding.fcvTryCameraSubscription.getFragment<MTSModalPageBottomSheetFragment<*>>() == null) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.fcv_try_camera_subscription, fragment)
                .commitNow()
        }

        binding.fcvTryCameraSubscription.getBehaviour().also { behaviour ->
            behaviour.peekHeight = bottomSheetPeekHeight
            behaviour.maxHeight = bottomSheetMaxHeight
            behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The slide offset runs from -1 (hidden) through 0 (collapsed) to 1
                    // (expanded). Clamping keeps the dim transparent at or below the peek height
                    // and opaque when the sheet is expanded.
                    binding.viewTryCameraSubscriptionDim.alpha = slideOffset.coerceIn(0f, 1f)
                }
            })
        }
    }
}
