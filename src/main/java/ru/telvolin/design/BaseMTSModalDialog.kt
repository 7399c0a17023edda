/*
 * Shows a bottom-sheet dialog fragment that opens fully expanded and puts either a blurred layer
 * or a dim behind itself, then restores the status bar when it closes. backgroundState and
 * needStatusBarAnimation are read while the dialog and its view are built, so they must be set
 * before then. Nothing here assigns rootLayout, title or message, so the code that uses them does
 * nothing until they are set. onCreateDialog prepares the blur and keeps the sheet expanded,
 * onViewCreated saves the status bar color and starts the dim, and onDestroyView undoes both. A
 * fragment-scoped view model stores the saved color and the dim flag, and nested dialogs read that
 * flag on each other.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.Ref
import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.extensions.convertToBitmap
import ru.telvolin.design.extensions.createCorners
import ru.telvolin.design.extensions.hideDim
import ru.telvolin.design.extensions.isDarkTheme
import ru.telvolin.design.extensions.setupBlur
import ru.telvolin.design.extensions.showDim
import ru.telvolin.design.utils.toDp
import ru.telvolin.design.modaldialog.R

/**
 * Базовая логика работы с ModalDialog.
 */
open class BaseMTSModalDialog : BottomSheetDialogFragment() {

    /**
     * Внутренний [BlurView]
     */
    var rootBlur: BlurView? = null

    /**
     * Внутренний затемняющий [View], который добавляется в родителя [rootLayout] и затемняет диалог.
     */
    var internalDim: View? = null

    /**
     * Корневой layout [ModalDialog]-а.
     */
    var rootLayout: LinearLayout? = null

    /**
     * Заголовок [ModalDialog]-а.
     */
    var title: TextView? = null

    /**
     * Сообщение [ModalDialog]-а.
     */
    var message: TextView? = null

    /**
     * Текущий [BackgroundState].
     */
    open var backgroundState = BackgroundState.DIM

    /**
     * Определяет нужно ли анимировать цвет статус бара.
     */
    open var needStatusBarAnimation = true

    /**
     * Assigned only in onViewCreated, so showDimForModalDialog, hideDimForModalDialog,
     * isInternalDimEnabled and setExitStatusBarColor throw if they are called earlier.
     */
    private lateinit var viewModel: BaseMTSModalDialogViewModel

    /**
     * [LiveData] с action который вызывается при отмене диалогового окна.
     */
    val cancelActionLiveData: MutableLiveData<(() -> Unit)?> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the dialog is
        // created without it.
        setStyle(STYLE_NO_TITLE, R.style.MTS_ModalDialog_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The cast works because BottomSheetDialogFragment builds a BottomSheetDialog.
        return (dialog as BottomSheetDialog).apply {
            // A mutable holder, so the show listener and the sheet callback share the last slide
            // offset; it starts at 0f.
            val dehydrate = Ref.FloatRef()

            if (backgroundState == BackgroundState.BLUR) {
                // rootBlur is only set here, so backgroundState must already be BLUR when the
                // dialog is built, or neither blur animation runs.
                rootBlur = activity?.setupBlur()
            }

            // добавляем поведение для BottomSheet, чтобы пользователь 1 раз "проскроллив" полностью его не смог уменьшить ("закрепление" на весь экран)
            setOnShowListener {
                // The !! throws if the sheet container is missing once the dialog is shown.
                val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Runs on each show, after the sheet is set to expanded.
                startBlurAnimationIfNeed()

                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // slideOffset runs from 0 to 1 between collapsed and expanded and is
                        // negative below collapsed. A sheet dragged to 0.3 and released settles at
                        // 0, so it snaps back to expanded. Only a last offset below 0, moving
                        // toward hidden, lets the collapsed state stay.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED && dehydrate.element >= 0f) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        dehydrate.element = slideOffset
                    }
                })
            }
        }
    }

    /**
     * Анимация блюра и аналогичная анимация для статус бара. Метод для переиспользования. Запускаем только тогда, когда включен Blur.
     */
    fun startBlurAnimationIfNeed() {
        // Returns quietly with no activity window or no blur, so dim mode never gets here past
        // this line.
        val window = activity?.window ?: return
        val rootBlurVal = rootBlur ?: return
        // Blur is turned on even when needStatusBarAnimation is false, but only the animator below
        // changes the view's alpha.
        rootBlurVal.setBlurEnabled(true)
        if (needStatusBarAnimation) {
            ValueAnimator.ofInt(0, 0xFF)
                .apply {
                    addUpdateListener {
                        // Maps 0..255 to alpha 0..1; for example 128 gives about 0.5.
                        rootBlurVal.alpha = (it.animatedValue as Int).toFloat() / 0xFF
                    }

                    doOnStart {
                        // Light status bar icons are asked for when the theme is not dark.
                        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                            !rootBlurVal.context.isDarkTheme()
                    }

                    duration = 400
                }.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expanded again here because the view can be created before the show listener runs.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

        dialog?.window?.setWindowAnimations(R.style.MTS_ModalDialog_Animation)

        // Цвет статус бара хранится во viewModel, чтобы вернуть его при закрытии диалога.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(BaseMTSModalDialogViewModel::class.java)

        // Keeps a color saved earlier in the same view model, but a restore from saved state reads
        // the current activity color again.
        if (viewModel.statusBarColor == null || savedInstanceState != null) {
            viewModel.statusBarColor = activity?.window?.statusBarColor
        }

        // The internal dim is only used in DIM mode, so in BLUR mode no dim view is created.
        if (backgroundState == BackgroundState.DIM) {
            initInternalDim()
        }
    }

    override fun onDestroyView() {
        // Dim and blur are removed before super tears down the view.
        removeInternalDim()
        disableBlurIfNeed()
        super.onDestroyView()
    }

    /**
     * Метод, который инициализирует [internalDim].
     */
    private fun initInternalDim() {
        // Waits for rootLayout's first layout so its height is known, and removes itself so it
        // runs once. If rootLayout is null, no dim view is ever made.
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Guards against adding a second dim view if one already exists.
                if (internalDim == null) {
                    val dim = View(context).apply {
                        // Starts hidden and fully transparent; showDimForModalDialog makes it
                        // visible.
                        visibility = View.GONE
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            rootLayout?.height ?: 0
                        )
                        background = ContextCompat.getDrawable(context, R.drawable.bg_mts_modal_dialog_dim)
                        alpha = 0f
                    }
                    internalDim = dim
                    (rootLayout?.parent as ViewGroup).addView(internalDim)

                    // Shows the dim again if the view model says it was on, for example after the
                    // view is recreated.
                    if (viewModel.isInternalDimEnabled) {
                        showDimForModalDialog()
                    }
                }
            }
        })

        // Размещение internalDim для ситуации когда scrim, параметры модального диалога,
        // задаются для окна всего приложения.
        when (val parent = parentFragment) {
            is BaseMTSModalDialog -> {
                // For a dialog nested inside another one, the dim goes onto the parent's layer
                // instead of the window.
                if (!parent.isInternalDimEnabled()) {
                    // Если у родителя затемнение не включено, то слой показывается на родителе.
                    parent.showDimForModalDialog()
                } else {
                    // Иначе слой показывается на предыдущем дочернем диалоге.
                    parent.childFragmentManager.fragments.getOrNull(parent.childFragmentManager.fragments.size - 2)
                        ?.let {
                            if (it is BaseMTSModalDialog) {
                                it.showDimForModalDialog()
                            }
                        }
                }
            }

            else -> {
                // The activity-level dim is only used when the window's own dim is off and no blur
                // was set up.
                if (isSystemDimDisabled()) {
                    if (rootBlur == null) {
                        activity?.let {
                            it.showDim(needStatusBarAnimation)
                        }
                    }
                }
            }
        }
    }

    /**
     * Метод, который удаляет затемняющий [View].
     */
    private fun removeInternalDim() {
        when (val parent = parentFragment) {
            is BaseMTSModalDialog -> {
                // Looks at the last child fragment of the parent and hides its dim, or the
                // parent's own dim if that child is another kind of fragment.
                parent.childFragmentManager.fragments.lastOrNull()
                    ?.let { fragment ->
                        if (fragment is BaseMTSModalDialog) {
                            fragment.hideDimForModalDialog()
                        } else {
                            parent.hideDimForModalDialog()
                        }
                    }
            }

            else -> {
                // In BLUR mode disableBlurIfNeed handles the status bar, so the activity dim is
                // left alone.
                if (backgroundState != BackgroundState.BLUR) {
                    if (isSystemDimDisabled()) {
                        activity?.let {
                            // setExitStatusBarColor can replace this value; background_primary is
                            // used only when no color was saved.
                            val color = viewModel.statusBarColor
                                ?: ContextCompat.getColor(requireContext(), R.color.background_primary)
                            it.hideDim(color, needStatusBarAnimation)
                        }
                    }
                }
            }
        }
    }

    /**
     * Метод, которые определяет, отключена ли возможность системой затухать окно bottomSheet?
     */
    private fun isSystemDimDisabled(): Boolean {
        // A missing dialog or window counts as 0f.
        val dimAttribute = dialog?.window?.attributes?.dimAmount ?: 0f
        // Both 0 and 1 count as off; a value like 0.6 means the system dim is on.
        return dimAttribute == 0f || dimAttribute == 1f
    }

    /**
     * Устанавливаем фон для диалога.
     * @param background [Drawable] который будет установлен для [rootLayout]
     */
    open fun setBackground(background: Drawable?) {
        // This listener is never removed, so on every layout of rootLayout the bitmap is rebuilt
        // at the current size with 32 dp corners. A null background leaves the old one in place.
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener {
            if (background != null) {
                val bitmap = background.convertToBitmap(
                    rootLayout?.width ?: 0,
                    rootLayout?.height ?: 0
                )
                    .createCorners(32.toDp)

                rootLayout?.background = BitmapDrawable(resources, bitmap)
            }
        }
    }

    /**
     * Устанавливает текст заголовка.
     * @param viewModel [BaseMTSModalDialogViewModel].
     * @param text текст заголовка.
     */
    open fun <T : BaseMTSModalDialogViewModel> setTitle(viewModel: T, text: String) {
        // A title stored in the view model wins over text, and the view is hidden when the result
        // is empty; a null title with text "" hides it.
        title?.text = viewModel.title ?: text
        title?.isVisible = !title?.text.isNullOrEmpty()
    }

    /**
     * Устанавливает текст сообщения.
     * @param viewModel [BaseMTSModalDialogViewModel].
     * @param text текст сообщения.
     */
    open fun <T : BaseMTSModalDialogViewModel> setMessage(viewModel: T, text: String) {
        // Same rule as setTitle: the view model's message wins over text, and an empty result
        // hides the view.
        message?.text = viewModel.message ?: text
        message?.isVisible = !message?.text.isNullOrEmpty()
    }

    /**
     * Метод, который показывает затемняющий [View] под диалогом.
     */
    open fun showDimForModalDialog() {
        internalDim?.showDim()
        // The flag is kept in the view model so initInternalDim can show the dim again after the
        // view is recreated.
        viewModel.isInternalDimEnabled = true
    }

    /**
     * Метод, который убирает затемняющий [View] при закрытии диалога.
     */
    open fun hideDimForModalDialog() {
        internalDim?.hideDim()
        // Clearing the flag makes a nested dialog show its dim on this dialog again.
        viewModel.isInternalDimEnabled = false
    }

    /**
     * Метод, который отвечает за проверку включен или выключен затемняющий [View] под диалогом.
     */
    open fun isInternalDimEnabled(): Boolean = viewModel.isInternalDimEnabled

    /**
     * Метод, который устанавливает цвет статус бара при выходе из диалога.
     */
    fun setExitStatusBarColor(color: Int) {
        // removeInternalDim reads this color on close, so it takes effect when called after
        // onViewCreated.
        viewModel.statusBarColor = color
    }

    /**
     * Корректный способ скрытия BlurView.
     */
    private fun disableBlurIfNeed() {
        val blurView = rootBlur ?: return // Если мы не использовали blur, то и ничего убирать не требуется.

        // Reverse of the start animation, 255 down to 0 over 400 ms.
        val animator = ValueAnimator.ofInt(0xFF, 0x00)
            .apply {
                addUpdateListener {
                    blurView.alpha = (it.animatedValue as Int).toFloat() / 0xFF
                }

                if (needStatusBarAnimation) {
                    // The status bar is touched only when the flag is set, but the fade and the
                    // final disable always run.
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            activity?.window?.let { window ->
                                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                                    !blurView.context.isDarkTheme()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) = Unit

                        override fun onAnimationCancel(animation: Animator) = Unit

                        override fun onAnimationRepeat(animation: Animator) = Unit
                    })
                }

                doOnEnd {
                    // Blur is only turned off once the fade has finished, so the layer doesn't
                    // drop out while it is still visible.
                    blurView.setBlurEnabled(false)
                }

                duration = 400
            }

        animator.start()
    }

}
