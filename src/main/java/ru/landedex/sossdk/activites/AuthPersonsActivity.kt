/*
 * Shows the list of authorized persons and acts as the Moxy view for its presenter. The presenter
 * is built from the intent input, hands a view model to init for data binding, and calls back into
 * this activity to open screens, dialogs, toasts and haptic ticks. Results return two ways: the
 * activity-result launcher for the single-person screen, and the event collector keyed by
 * REQ_REMOVE for the remove dialog. Both are forwarded to the presenter. The view model's
 * edit-mode value toggles the back callback and the toolbar MotionLayout state. The binding
 * adapter at the end keeps a MotionLayout in the matching state across attach and detach.
 */
package ru.landedex.sossdk.activites

import android.graphics.Rect
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.BindingAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.setupEdgeToEdgeWithImeAnim
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.awaitRootInsets
import com.briletec.ui.utils.string
import com.briletec.utils.getDp
import com.briletec.utils.launchHere
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityAuthPersonsBinding
import ru.landedex.sossdk.fragments.RemoveAuthPersonFragment
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonOut
import ru.landedex.sossdk.presenters.AuthPersonsPresenter
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.utils.startDrag
import ru.landedex.sossdk.utils.invalidateItemDecorationsWhenItemsChanged
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.AuthPersonCellViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonsInfoViewModel
import ru.landedex.sossdk.viewmodels.AuthPersonsViewModel
import ru.landedex.sossdk.views.AuthPersonsView
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.model.ButtonStatesModel

internal class AuthPersonsActivity : BaseActivity<SosSdkActivityAuthPersonsBinding>(R.layout.sos_sdk_activity_auth_persons), AuthPersonsView {

    companion object {
        /**
         * Serves as both the dialog's fragment tag and its request code, so the collector can find
         * and dismiss the same dialog whose events it receives.
         */
        private const val REQ_REMOVE = "REQ_REMOVE"
        private const val TAG_CRITICAL_ERROR = "TAG_CRITICAL_ERROR"
        private const val TAG_ERROR = "TAG_ERROR"
        private const val TAG_MESSAGE = "TAG_MESSAGE"
    }

    /**
     * The presenter is created through the moxyPresenter delegate, with its input parsed from the
     * launching intent.
     */
    private val presenter by moxyPresenter { AuthPersonsPresenter(AuthPersonsIn.fromIntent(intent)) }

    /**
     * Registered as a property so registration happens before the activity starts, as
     * registerForActivityResult requires. A null output, or a result of any other type, falls to
     * the empty else branch.
     */
    private val authPersonLauncher = registerForActivityResult(AuthPersonContract()) { output ->
        when (val result = output?.result) {
            is AuthPersonResult.Removed -> presenter.onItemRemoved(result.authPersonId)
            is AuthPersonResult.Created -> {
                presenter.onItemCreated(result)
                // A new or edited row can change which row is last, so decorations are recomputed
                // to move the bottom gap onto the current last row.
                binding.rvItems.invalidateItemDecorations()
            }
            is AuthPersonResult.Edited -> {
                presenter.onItemEdited(result)
                binding.rvItems.invalidateItemDecorations()
            }
            else -> {}
        }
    }

    /**
     * Starts disabled and is enabled only while edit mode is on, so back leaves editing instead of
     * closing the screen.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            presenter.cancelEditing()
        }
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // The same 12 dp is added to the add button's bottom margin and to the last row's bottom
        // offset, so the list end clears the button.
        val btnAddExtraMargin = 12.getDp()
        window.setupEdgeToEdgeWithImeAnim(
            binding.content,
            binding.appbar,
            binding.rvItems,
            onInsetsChanged = { insets: WindowInsetsCompat, _: Boolean ->
                binding.btnAdd.updateLayoutParams<MarginLayoutParams> {
                    // For example, a 48 px navigation bar gives a bottom margin of 48 px plus 12
                    // dp, which lifts the button above the bar.
                    bottomMargin = insets.navigationBars().bottom + btnAddExtraMargin
                }
                insets
            },
        )

        // The remove dialog is dismissed on every event for this key, before the event is parsed.
        // An event that does not parse into an output is then ignored.
        collectEvents({ event ->
            (supportFragmentManager.findFragmentByTag(REQ_REMOVE) as? DialogFragment)?.dismissAllowingStateLoss()
            val output = RemoveAuthPersonOut.fromEvent(event) ?: return@collectEvents
            when (output.result) {
                RemoveAuthPersonOut.Result.Removed -> presenter.onItemRemoved(output.authPersonId)
                RemoveAuthPersonOut.Result.Failure -> showError()
                else -> {}
            }
        }, REQ_REMOVE)

        // Each row view model type is mapped to its own item layout.
        binding.rvItems.adapter = Adapter {
            Holder<AuthPersonsInfoViewModel>(R.layout.sos_sdk_item_auth_persons_info)
            Holder<AuthPersonCellViewModel>(R.layout.sos_sdk_item_auth_person_cell)
        }
        binding.rvItems.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // A view that is being removed can report -1 here, and so can an empty adapter for
                // the last position. The lastItemPos >= 0 check keeps these from matching.
                val position = parent.getChildAdapterPosition(view)
                val lastItemPos = (parent.adapter?.itemCount ?: 0) - 1
                if (position == lastItemPos && lastItemPos >= 0) {
                    val btnAddHeight = binding.btnAdd.height
                    val marginTop =
                        binding.btnAdd.layoutParams.let { lps ->
                            (lps as? MarginLayoutParams)?.topMargin ?: 0
                        }
                    // For example, a 56 px button with an 8 px top margin and a 12 dp extra margin
                    // gives 64 px plus 12 dp of space below the last row. The list can then scroll
                    // past the floating add button.
                    outRect.set(0, 0, 0, btnAddExtraMargin + btnAddHeight + marginTop)
                    return
                }
                // The rect is cleared for every other row, so it never carries an offset over from
                // an earlier pass.
                outRect.setEmpty()
            }
        })
        // The callback is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun init(viewModel: AuthPersonsViewModel) {
        binding.viewModel = viewModel
        // The binding is applied at once, so views hold the view model's data before observers
        // below react.
        binding.executePendingBindings()

        // Bottom offsets are recomputed whenever the list changes, keeping the gap on the current
        // last row.
        binding.rvItems.invalidateItemDecorationsWhenItemsChanged(viewModel.items)
        viewModel.isInEditMode.observeAndGetCurrent(lifecycleScope) { isEditMode ->
            backCallback.isEnabled = isEditMode
            // The toolbar animates over 300 ms between the edit and view constraint sets.
            binding.motionToolbar.transitionToState(
                if (isEditMode) R.id.edit else R.id.view,
                300
            )
        }
    }

    override fun showAuthPerson(input: AuthPersonIn) {
        authPersonLauncher.launch(input)
    }

    override fun startDrag(index: Int) {
        binding.rvItems.startDrag(index)
    }

    override fun showRemoveItemDialog(input: RemoveAuthPersonIn) {
        // The request code is overridden to REQ_REMOVE, so the dialog's result events reach the
        // collector in onCreate under the tag it looks up.
        MTSModalPage.Builder()
            .apply {
                fragment(
                    RemoveAuthPersonFragment.newInstance(
                        input.copy(reqCode = REQ_REMOVE)
                    )
                )
            }.build()
            .show(supportFragmentManager, REQ_REMOVE)
    }

    override fun showRemoveError() {
        // Shown as a toast over the root view, not as a dialog, so the list stays usable.
        MTSToast.ErrorToastBuilder(binding.root)
            .apply { message(cString(R.string.sos_sdk_remove_last_auth_person_error)) }
            .build()
            .show()
    }

    override fun tick() {
        binding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }

    /**
     * Both the button and the cancel action route through the back dispatcher. While edit mode is
     * on, that press goes to backCallback, not to closing the screen.
     */
    override fun showCriticalError() {
        val builder = MTSModalCard.Builder()
        builder.drawable(drawable(R.drawable.sos_sdk_image_has_no_connection))
        builder.title(string(R.string.sos_sdk_unexpected_error))
        builder.message(string(R.string.sos_sdk_not_found))
        builder.buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
        builder.primaryButtonText(string(R.string.sos_sdk_understood))
        builder.primaryButtonClickListener { onBackPressedDispatcher.onBackPressed() }
        builder.cancelAction { onBackPressedDispatcher.onBackPressed() }
        val dialog: SimpleMTSModalCard = builder.build() as SimpleMTSModalCard
        dialog.show(supportFragmentManager, TAG_CRITICAL_ERROR)
    }

    override fun showError() {
        // The click listener captures this variable before it is assigned. The assignment happens
        // before the dialog is shown, so a click always sees the built dialog.
        var dialog: DialogFragment? = null
        val builder = MTSModalCard.Builder()
        builder.drawable(drawable(R.drawable.sos_sdk_image_has_no_connection))
        builder.title(string(R.string.sos_sdk_unexpected_error))
        builder.message(string(R.string.sos_sdk_not_found))
        builder.buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
        builder.primaryButtonText(string(R.string.sos_sdk_understood))
        builder.primaryButtonClickListener { dialog?.dismissAllowingStateLoss() }
        dialog = builder.build()
        (dialog as SimpleMTSModalCard).show(supportFragmentManager, TAG_ERROR)
    }

    override fun showMessage(title: String, message: String) {
        // Same capture pattern as showError, but with the caller's title and message and no image.
        var dialog: DialogFragment? = null
        val builder = MTSModalCard.Builder()
        builder.title(title)
        builder.message(message)
        builder.buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
        builder.primaryButtonText(string(R.string.sos_sdk_understood))
        builder.primaryButtonClickListener {
            dialog?.dismissAllowingStateLoss()
        }
        dialog = builder.build()
        (dialog as SimpleMTSModalCard).show(supportFragmentManager, TAG_MESSAGE)
    }

    override fun showSuccessMessage(message: String) {
        // The toast is built inside a lifecycleScope coroutine, which binds its display to this
        // activity's lifecycle.
        lifecycleScope.launchHere {
            MTSToast.SuccessToastBuilder(binding.root)
                .apply {
                    message(message)
                    // Keep the toast above the edit button and the navigation bar
                    marginBottom(binding.btnEdit.height + binding.btnEdit.awaitRootInsets().navigationBars().bottom)
                }
                .build()
                .show()
        }
    }
}

/**
 * The binding adapter stores two view tags: the last attach time in milliseconds, and the attach
 * listener currently installed.
 */
@BindingAdapter("bind:motionLayout_isInEditMode")
fun MotionLayout.setMotionLayoutEditMode(isInEditMode: Boolean) {
    val key = R.string.sos_sdk_motion_layout_is_in_edit_mode_attach_time
    // Animate only when the view has been attached for more than 100 ms, otherwise jump to the state
    val toStateTransitionDuration = (getTag(key) as? Long)
        ?.let {
            // For example, a view attached 50 ms ago jumps in 1 ms, and one attached 500 ms ago
            // animates over 300 ms. A missing tag also gives 1 ms.
            val isAttachTimePassed = (System.currentTimeMillis() - it) > 100
            if (isAttachTimePassed) 300 else 1
        }
        ?: 1

    // A detached view is skipped here. The attach listener applies the state once the view is
    // attached.
    if (isAttachedToWindow) {
        transitionToState(if (isInEditMode) R.id.edit else R.id.view, toStateTransitionDuration)
    }

    val attachStateChangeListenerKey = R.string.sos_sdk_motion_layout_is_in_edit_mode_attach_state_change_listener
    val attachStateChangeListener = getTag(attachStateChangeListenerKey) as? View.OnAttachStateChangeListener

    // The previous listener is removed so repeated bindings do not stack listeners that each hold
    // an older isInEditMode value.
    attachStateChangeListener?.let(this::removeOnAttachStateChangeListener)
    val newAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(itemView: View) {
            // Each attach restarts the 100 ms window, so a binding change right after reattaching
            // jumps instead of animating.
            setTag(key, System.currentTimeMillis())
            // The state is applied in a posted call after attach, with a 1 ms duration so it
            // appears without a visible animation.
            post { transitionToState(if (isInEditMode) R.id.edit else R.id.view, 1) }
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }

    addOnAttachStateChangeListener(newAttachStateChangeListener)
    // The listener is stored so the next call for this view can find and remove it.
    setTag(attachStateChangeListenerKey, newAttachStateChangeListener)
}
