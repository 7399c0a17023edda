/*
 * Gives camera connection screens a shared layout. Subclasses supply a title resource and call the
 * binding extension helpers to fill in each part of the screen: a toolbar; a main info block with
 * a camera image, title and description; a content recycler; and a footer with up to three buttons
 * and an optional item list. A view is shown when its state or text is given and hidden when it is
 * null, so each configure call fully describes its part of the screen. Navigation is delegated to
 * the view model's router.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import kotlin.reflect.KClass
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.core.utils.android.views.applyBlur
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.invisible
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentBaseCameraConnectionBinding
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.terrakok.cicerone.android.support.SupportAppScreen
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * viewModelClass is passed to BaseFragment together with the single layout that every subclass
 * shares.
 */
abstract class BaseCameraConnectionFragment<VM : BaseCameraConnectionViewModel> constructor(
    viewModelClass: KClass<VM>
) : BaseFragment<VM>(viewModelClass, R.layout.fragment_base_camera_connection),
    OnBackPressedHandler {

    companion object {
        private const val LOCAL_FEATURE_TOGGLE_IMAGE_RESIZE_ENABLE: Boolean = false
    }

    /**
     * Every helper below is an extension on this binding type, so subclasses call them inside a
     * binding scope.
     */
    val binding by viewBinding(FragmentBaseCameraConnectionBinding::class.java)

    /**
     * Backs the content recycler once configureRecycler has attached it; showContent pushes items
     * into it.
     */
    val contentAdapter = GroupieAdapter()
    /**
     * Used only when configureControls receives extraContent.
     */
    protected val footerAdapter = GroupieAdapter()

    /**
     * Default toolbar title for configureToolbar.
     */
    protected abstract val titleRes: Int

    @CallSuper
    override fun onStart() {
        super.onStart()
    }

    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.configureToolbar(
        @StringRes title: Int = titleRes,
        popUpEnabled: Boolean = true
    ) {
        // With popUpEnabled false the back icon is hidden, but the click listener is still set.
        toolbar.title = getString(title)
        toolbar.backIconEnabled = popUpEnabled
        toolbar.setOnBackIconClickListener {
            // Goes through onBackPressed, so the toolbar arrow and the system back press both pop
            // one screen.
            onBackPressed()
        }
    }

    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.configureControls(
        primaryButtonState: ControlUi? = null,
        secondaryButtonState: ControlUi? = null,
        extraContent: FooterExtraContent? = null,
        ghostButtonState: ControlUi? = null,
        hasFooter: Boolean = true
    ) {
        Timber.d(primaryButtonState.toString())
        // A null state hides the button, so a button shown by an earlier call is hidden again if
        // the next call omits it.
        primaryButtonState?.let {
            configureButton(primaryButton, it)
        } ?: primaryButton.hide()

        secondaryButtonState?.let {
            configureButton(secondaryButton, it)
        } ?: secondaryButton.hide()

        ghostButtonState?.let {
            configureButton(ghostButton, it)
        } ?: ghostButton.hide()

        // With null extraContent the footer list is left untouched and keeps any earlier items.
        extraContent?.let { content ->
            footerContent.setAdapter(footerAdapter)

            // The decoration is added only on the first call, so offsets from later calls are
            // ignored; for example, with 16 first and 8 later, the footer keeps 16.
            if (footerContent.itemDecorationCount == 0) {

                footerContent.addItemDecoration(
                    SimpleItemDecoration(
                        horizontalOffset = content.offsets.horizontalOffset,
                        verticalOffset = content.offsets.verticalOffset,
                        firstItemTopOffset = content.offsets.firstItemTopOffset,
                        lastItemBottomOffset = content.offsets.lastItemBottomOffset
                    )
                )
            }

            footerAdapter.update(content.content)
        }

        // Waits for the footer's next layout to read its measured height. The listener removes
        // itself, so it fires once per configureControls call.
        footerContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)
                // Sets the content recycler's bottom padding to the footer height, for example 120
                // px of footer gives 120 px of padding, or 0 when hasFooter is false; left, top
                // and right padding are also reset to 0.
                this@configureControls.content.setPadding(
                    /* left = */ 0,
                    /* top = */ 0,
                    /* right = */ 0,
                    /* bottom = */ if (hasFooter) view.height else 0
                )
            }
        })
    }

    /**
     * Resolves the resource IDs to strings; a null ID becomes null text, which hides that view.
     */
    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.configureMainInfo(
        cameraViewType: CameraView.Type?,
        @StringRes titleRes: Int?,
        @StringRes descriptionRes: Int?,
        textAlign: TextAlignment,
        horizontalPadding: Int?
    ) = configureMainInfo(
        cameraViewType = cameraViewType,
        textAlign = textAlign,
        titleText = titleRes?.let { getString(it) },
        description = descriptionRes?.let { getString(it) },
        horizontalPadding = horizontalPadding
    )

    @CallSuper
    fun FragmentBaseCameraConnectionBinding.configureMainInfo(
        cameraViewType: CameraView.Type?,
        textAlign: TextAlignment,
        titleText: String?,
        description: String?,
        horizontalPadding: Int?
    ) {
        // Reads isInProgress only at this point, so a change in progress state shows up only after
        // configureMainInfo is called again.
        pb.isVisible = isInProgress()

        // The camera image is blurred against the fragment's root view; a null type makes it
        // invisible, so it keeps its space instead of collapsing.
        cameraViewType?.let { type ->
            ivMainInfo.run {
                setUpBlur(this@BaseCameraConnectionFragment.binding.root)
                show()
                this.type = type
            }
        } ?: ivMainInfo.invisible()

        titleText?.let {
            title.run {
                show()
                text = it
            }
        } ?: title.hide()

        // A blank description is hidden just like a null one, and alignment is applied only when
        // the text is shown.
        description?.takeIf { it.isNotBlank() }?.let { text ->
            this@configureMainInfo.description.run {
                show()
                this.text = text
                this.applyAlignment(textAlign)
            }
        } ?: this@configureMainInfo.description.hide()

        // A null padding leaves the current horizontal padding as it is; vertical padding is
        // always kept.
        horizontalPadding?.let { padding ->
            temp.run {
                setPadding(padding, paddingTop, padding, paddingBottom)
            }
        }
    }

    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.configureCircularGlow(
        isVisible: Boolean,
    ) {
        ivBatteryCameraBg.isVisible = isVisible
    }

    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.configureScreenBackground(
        bg: Int
    ) {
        ivCameraBackground.setImageResource(bg)
    }

    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.configureGeo(
        isVisible: Boolean
    ) {
        // The geo image and the camera image are mutually exclusive; the camera image becomes
        // invisible but keeps its space.
        ivGeo.isVisible = isVisible
        ivMainInfo.isInvisible = isVisible
    }

    /**
     * Subclasses override this to show the progress bar in configureMainInfo.
     */
    protected open fun isInProgress(): Boolean = false

    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.configureRecycler(
        itemDecoration: RecyclerView.ItemDecoration
    ) {
        content.setAdapter(contentAdapter)

        // As with the footer, only the first decoration is added; later ones are ignored.
        if (content.itemDecorationCount == 0) {
            content.addItemDecoration(itemDecoration)
        }
    }

    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.showRecyclerBackground() {
        content.setBackgroundResource(R.drawable.background_primary_elevated_20dp)
    }

    @CallSuper
    protected fun FragmentBaseCameraConnectionBinding.showContent(items: List<Group>) {
        // The adapter is updated asynchronously, so the recycler can become visible before the new
        // items are bound.
        contentAdapter.updateAsync(items)
        content.show()
    }

    @CallSuper
    protected fun onNavigationEvent(screen: SupportAppScreen) {
        viewModel.onNavigationEvent(screen)
    }

    /**
     * Called for each present button on every configureControls call, so the text, enabled state
     * and single-click listener are all replaced each time.
     */
    private fun configureButton(button: Button, state: ControlUi) {
        button.run {
            show()
            text = context.getString(state.text)
            isEnabled = state.enabled
            setOnSingleClickListener(state.listener)
        }
        Timber.d(button.isEnabled.toString())
    }

    override fun onBackPressed(): Boolean {
        // Always returns true, so the back press is consumed here after the router goes back one
        // screen.
        viewModel.router.back()
        return true
    }


    private fun isContentScrollable(): Boolean {
        // A direction of 1 checks downward scrolling and -1 checks upward, so this is true
        // whenever the content overflows the scroll view.
        return binding.scroll.canScrollVertically(1) || binding.scroll.canScrollVertically(-1)
    }

    /**
     * Uses a one-shot layout listener on temp that registers itself again after each layout. It
     * stops only when the content is scrollable, the fragment is resumed and
     * ivMainInfo.adjustResize returns true.
     */
    private fun checkScroll() {
        binding.temp.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)

                if (isContentScrollable() && isResumed) {
                    if (!binding.ivMainInfo.adjustResize()) {
                        checkScroll()
                    }
                } else {
                    checkScroll()
                }
            }
        })
    }

    /**
     * After the scroll view's first layout, the toolbar and footer are blurred against the
     * container, but only if the content can scroll.
     */
    private fun setupScrollView() {
        binding.scroll.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                if (isContentScrollable()) {
                    binding.toolbarBlur.applyBlur(binding.container)
                    binding.footerContainer.applyBlur(binding.container)
                }
            }
        })
    }

}
