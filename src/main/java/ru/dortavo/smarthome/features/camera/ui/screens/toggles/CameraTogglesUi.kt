/*
 * Turns a camera and its settings into a Groupie row with two switches, fixing and notification,
 * plus a preview, titles and a status icon. Switch states are not stored in the item: each bind
 * asks getFixingState and getNotificationState for them and keeps the answers in lastFixingState
 * and lastNotificationState. The diff methods compare against those cached values to choose
 * between skipping the row, a switch-only rebind marked by TOGGLES_PAYLOAD_MARKER, and a full
 * rebind. When a switch is tapped, the matching callback runs and the switch is redrawn from the
 * state lambda, so it shows what the lambda reports rather than the raw tap. Zentarix cameras get
 * the opposite switch order, other sizes and titles, and a status icon.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import androidx.annotation.StringRes
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.Switch
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemCameraTogglesBinding
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader
import ru.dortavo.smarthome.features.camera.utils.isEventsDetectionSubtitleVisible

/**
 * Branch order matters. Motion and sound without human gives motion_and_sound. Human and sound
 * gives human_and_sound whatever motion is. Motion without human, and so without sound, gives
 * motion_fixing. Motion and human without sound falls through to human_fixing. Sound alone gives
 * sound_fixing, and no flags give null.
 */
@get:StringRes
val CameraWithSettings.fixingSubtitle: Int?
    get() = when {
        settings.enableMotionDetectionOnArming
                && settings.enableSoundDetectionOnArming
                && !settings.enableHumanDetectionOnArming
        -> R.string.motion_and_sound_fixing

        settings.enableHumanDetectionOnArming
                && settings.enableSoundDetectionOnArming
        -> R.string.human_and_sound_fixing

        settings.enableMotionDetectionOnArming
                && !settings.enableHumanDetectionOnArming
        -> R.string.motion_fixing

        settings.enableHumanDetectionOnArming -> R.string.human_fixing
        settings.enableSoundDetectionOnArming -> R.string.sound_fixing
        else -> null
    }

/**
 * subtitle defaults to the item's fixingSubtitle computed at construction. getChangePayload
 * compares it, so passing another value changes when a full rebind happens.
 */
data class CameraTogglesUi(
    val item: CameraWithSettings,
    val isSingleMode: Boolean,
    val getFixingState: (CameraWithSettings) -> SwitchState,
    val getNotificationState: (CameraWithSettings) -> SwitchState,
    val onFixingSwitch: (CameraWithSettings, Int) -> Unit,
    val onNotificationSwitch: (CameraWithSettings, Int) -> Unit,
    val subtitle: Int? = item.fixingSubtitle,
    private val cameraPreviewLoader: CameraPreviewLoader
) : BindableItem<ItemCameraTogglesBinding>() {

    /**
     * Both are null until the first bind. Because the state lambdas return a non-null SwitchState,
     * hasSameContentAs reports a change for an item that has never been bound.
     */
    private var lastFixingState: SwitchState? = null
    private var lastNotificationState: SwitchState? = null

    /**
     * Each clear removes every earlier constraint of that view before the new links are made, so
     * swapping the order leaves no stale links. With isNotificationFirst true, notification sits
     * at the parent top, the divider goes under it, and fixing fills from the divider bottom to
     * the parent bottom. With it false, notification sits at the parent bottom, the divider goes
     * above it, and fixing fills from the parent top to the divider top.
     */
    private fun changeOrder(binding: ItemCameraTogglesBinding, isNotificationFirst: Boolean) {
        ConstraintSet().run {
            clone(binding.root)

            clear(R.id.s_fixing)
            connect(R.id.s_fixing, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(
                R.id.s_fixing,
                ConstraintSet.TOP,
                if (isNotificationFirst) R.id.divider else ConstraintSet.PARENT_ID,
                if (isNotificationFirst) ConstraintSet.BOTTOM else ConstraintSet.TOP
            )
            connect(
                R.id.s_fixing,
                ConstraintSet.BOTTOM,
                if (isNotificationFirst) ConstraintSet.PARENT_ID else R.id.divider,
                if (isNotificationFirst) ConstraintSet.BOTTOM else ConstraintSet.TOP
            )
            constrainHeight(R.id.s_fixing, ConstraintSet.WRAP_CONTENT)
            constrainWidth(R.id.s_fixing, ConstraintSet.WRAP_CONTENT)

            clear(R.id.divider)
            connect(
                R.id.divider,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                DIVIDER_MARGIN.fromDpToPx()
            )
            connect(
                R.id.divider,
                if (isNotificationFirst) ConstraintSet.TOP else ConstraintSet.BOTTOM,
                R.id.s_notification,
                if (isNotificationFirst) ConstraintSet.BOTTOM else ConstraintSet.TOP
            )
            connect(
                R.id.divider,
                ConstraintSet.START,
                R.id.iv_preview,
                ConstraintSet.END,
                DIVIDER_MARGIN.fromDpToPx()
            )
            constrainHeight(R.id.divider, DIVIDER_HEIGHT.fromDpToPx())

            clear(R.id.s_notification)
            connect(R.id.s_notification, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(
                R.id.s_notification,
                if (isNotificationFirst) ConstraintSet.TOP else ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                if (isNotificationFirst) ConstraintSet.TOP else ConstraintSet.BOTTOM
            )
            constrainHeight(R.id.s_notification, ConstraintSet.WRAP_CONTENT)
            constrainWidth(R.id.s_notification, ConstraintSet.WRAP_CONTENT)

            applyTo(binding.root)
        }

        // Set after applyTo so the divider always ends with this alpha, whatever the constraint
        // set applied.
        binding.divider.alpha = DIVIDER_ALPHA
    }

    /**
     * Switches are always rebound; preview and titles only when the payload is not the toggles marker
     * */
    override fun ItemCameraTogglesBinding.bindItem(position: Int, payloads: List<Any>) {
        val binding = this
        // Runs on every bind because views are reused; Zentarix cameras put notifications on top
        // and fixing below the divider.
        changeOrder(binding, CameraType.isZentarixCamera(item.type))
        bindFixingState(binding, position)
        bindNotificationState(binding, position)
        // The marker comes from getChangePayload only when nothing but switch state changed. In
        // that case the preview, titles and sizes from the earlier bind stay as they are.
        if (payloads.contains(TOGGLES_PAYLOAD_MARKER)) return
        bindStableInfo(binding)
        bindPreview(binding)
        bindTitles(binding)
    }

    /**
     * Specify how every binding must be initialized
     * */
    override fun initializeViewBinding(view: View): ItemCameraTogglesBinding {
        return ItemCameraTogglesBinding.bind(view)
    }


    override fun getLayout(): Int {
        return R.layout.item_camera_toggles
    }

    /**
     * Rows match by camera id, so a changed camera is updated in place rather than removed and
     * re-inserted.
     */
    override fun isSameAs(other: Item<*>) = other is CameraTogglesUi
            && other.item.id == item.id

    /**
     * This item's state lambdas are asked about the other item's camera and compared with the
     * states this item last bound. An outside switch-state change therefore counts as new content
     * even when CameraWithSettings is equal.
     */
    override fun hasSameContentAs(other: Item<*>) = other is CameraTogglesUi
            && other.item == item
            && getFixingState(other.item) == lastFixingState
            && getNotificationState(other.item) == lastNotificationState

    /**
     * The cast assumes Groupie only asks for a payload when isSameAs matched, which requires a
     * CameraTogglesUi. Any change to preview, subtitle, name, online state or firmware updating
     * gives null, meaning a full rebind. Otherwise a changed switch state gives the marker.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        (newItem as CameraTogglesUi).let {
            if (item.preview != newItem.item.preview
                || subtitle != newItem.subtitle
                || item.name != newItem.item.name
                || item.isOnline != newItem.item.isOnline
                || item.isFirmwareUpdating != newItem.item.isFirmwareUpdating
            ) return null
            return if (lastFixingState != getFixingState(newItem.item)
                || lastNotificationState != getNotificationState(newItem.item)
            ) TOGGLES_PAYLOAD_MARKER
            else null
        }
    }

    /**
     * Stable info is bound when the view holder is created, with the values of the item that
     * creates it; full binds bind it again for the bound item.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemCameraTogglesBinding> {
        // Stable info is applied here as well as on full binds, so a new holder has its size and
        // background before its first bind.
        val holder = super.createViewHolder(itemView)
        val binding = holder.binding
        bindStableInfo(binding)
        return holder
    }

    /**
     * Content that doesn't change and no need to a few times rebind
     * */
    private fun bindStableInfo(binding: ItemCameraTogglesBinding) {
        val isEventsDetectionSubtitleVisible = item.isEventsDetectionSubtitleVisible()
        // Single mode hides the preview and uses the popup height, extended when the events
        // detection subtitle is shown. Otherwise the preview is sized, with taller dimensions for
        // Zentarix cameras.
        val height = if (isSingleMode) {
            binding.vBackground.show()
            binding.rbvBackgroundBlur.show()
            binding.ivPreview.hide()
            binding.getContext().resources.getDimension(
                if (isEventsDetectionSubtitleVisible) R.dimen.camera_widget_popup_extended_height
                else R.dimen.camera_widget_popup_height)
        } else {
            binding.vBackground.hide()
            binding.rbvBackgroundBlur.hide()
            binding.root.backgroundTintList =
                ColorStateList.valueOf(binding.getContext().getColor(R.color.background_primary_elevated))

            val width = binding.getContext().resources.getDimension(R.dimen.camera_widget_popup_image_width).toInt()
            val imageHeight = binding.getContext().resources.getDimension(
                if (CameraType.isZentarixCamera(item.type)) R.dimen.camera_widget_popup_image_max_height
                else R.dimen.camera_widget_popup_image_height
            ).toInt()

            // Width and height are applied only when the preview's params are ConstraintLayout
            // params; otherwise the preview keeps its size.
            binding.ivPreview.updateLayoutParams<ViewGroup.LayoutParams> {
                (this as? ConstraintLayout.LayoutParams)?.let {
                    it.width = width
                    it.height = imageHeight
                }
            }
            binding.ivPreview.show()
            binding.getContext().resources.getDimension(
                if (CameraType.isZentarixCamera(item.type)) R.dimen.camera_widget_popup_max_height
                else R.dimen.camera_widget_popup_extended_height)
        }

        // The root's layout params are replaced with match-parent width and the height chosen
        // above. Single mode therefore fills the popup with the same height the popup was given.
        binding.root.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height.toInt())
    }

    private fun bindTitles(binding: ItemCameraTogglesBinding) {
        binding.root.findViewById<TextView>(R.id.tv_name).text = item.name
        // Zentarix cameras use a fixed events detection title and a fixed hint subtitle, shown
        // only when isEventsDetectionSubtitleVisible. Other cameras use the fixing title and the
        // subtitle resource, hidden when subtitle is null.
        if (CameraType.isZentarixCamera(item.type)) {
            binding.tvFixingTitle.text = binding.getContext().getString(R.string.camera_settings_events_detection)
            binding
                .tvFixingSubtitle
                .visibility = if (item.isEventsDetectionSubtitleVisible()) View.VISIBLE else View.GONE
            binding
                .tvFixingSubtitle
                .text = binding.getContext().getString(R.string.camera_settings_turn_on_in_settings)
        } else {
            binding.tvFixingTitle.text = binding.getContext().getString(R.string.fixing)
            subtitle
                ?.let { binding.getContext().getString(it) }
                .let {
                    binding.tvFixingSubtitle.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.tvFixingSubtitle.text = it
                }
        }
        // Titles are greyed only for Zentarix cameras that are offline or updating firmware. Other
        // camera types always use the primary text color.
        applyTitlesColor(
            binding,
            CameraType.isZentarixCamera(item.type) && !(item.isOnline && !item.isFirmwareUpdating)
        )
    }

    private fun applyTitlesColor(binding: ItemCameraTogglesBinding, isDisabled: Boolean) {
        listOf(binding.tvFixingTitle, binding.tvNotifications).forEach {
            it.setTextColor(
                binding.root.context.getColor(
                    if (isDisabled) R.color.text_tertiary
                    else R.color.text_primary
                )
            )
        }
    }

    /**
     * Single mode hides the preview in bindStableInfo, so neither the preview nor the status icon
     * is bound there.
     */
    private fun bindPreview(binding: ItemCameraTogglesBinding) {
        if (!isSingleMode) {
            // && binds tighter than ||: the preview loads for any non-Zentarix camera, and for
            // Zentarix cameras only when online and not updating. Blur applies to Zentarix only.
            if (item.isOnline && !item.isFirmwareUpdating || !CameraType.isZentarixCamera(item.type))
                cameraPreviewLoader.load(
                    camera = item,
                    target = binding.ivPreview,
                    needPlaceholder = false,
                ) {}
            else binding.ivPreview.setImageResource(R.drawable.pic_placeholder_blurred)
            bindState(binding)
        }
    }

    /**
     * Firmware updating is checked before offline, so an offline camera that is updating shows the
     * update icon. Non-Zentarix cameras never show the icon.
     */
    private fun bindState(binding: ItemCameraTogglesBinding) {
        binding.ivCameraToggleStatus.let {
            when {
                !CameraType.isZentarixCamera(item.type) -> {
                    it.isVisible = false
                }
                item.isFirmwareUpdating -> {
                    it.isVisible = true
                    it.setImageDrawable(
                        ContextCompat.getDrawable(it.context, R.drawable.ic_update_size_24_style_outline)
                    )
                    it.imageTintList =
                        ColorStateList.valueOf(it.context.getColor(R.color.icon_primary))
                }
                !item.isOnline -> {
                    it.isVisible = true
                    it.setImageDrawable(
                        ContextCompat.getDrawable(it.context, R.drawable.ic_wifi_off_size_24_style_outline)
                    )
                    it.imageTintList = ColorStateList.valueOf(it.context.getColor(R.color.accent_warning_inverted))
                }
                else -> it.isVisible = false
            }
        }
    }

    /**
     * Bind change state of fixing switch with locking of listener during state change
     * */
    private fun bindFixingState(binding: ItemCameraTogglesBinding, position: Int) {
        // The listener reports the tap, then rebinds the switch from getFixingState and passes
        // itself back in so it stays attached. The item and position it sends are the ones
        // captured at this bind.
        val onCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switch: CompoundButton, isChecked: Boolean) {
                onFixingSwitch(item, position)
                bindFixingState(binding, this)
            }
        }

        bindFixingState(binding, onCheckedChangeListener)
    }

    /**
     * Bind change state of notification switch with locking of listener during state change
     * */
    private fun bindNotificationState(binding: ItemCameraTogglesBinding, position: Int) {
        val onCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switch: CompoundButton, isChecked: Boolean) {
                onNotificationSwitch(item, position)
                bindNotificationState(binding, this)
            }
        }

        bindNotificationState(binding, onCheckedChangeListener)
    }

    /**
     * The listener is removed while the state is applied, so setting isChecked does not fire
     * onFixingSwitch again and start a loop. The state is recorded in lastFixingState before it is
     * drawn.
     */
    private fun bindFixingState(
        binding: ItemCameraTogglesBinding,
        onCheckedChangeListener: (CompoundButton.OnCheckedChangeListener)
    ) {
        binding.sFixing.setOnCheckedChangeListener(null)
        (getFixingState(item))
            .also { lastFixingState = it }
            .bindSwitchState(binding.sFixing, binding.progressFixing)

        binding.sFixing.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    private fun bindNotificationState(
        binding: ItemCameraTogglesBinding,
        onCheckedChangeListener: (CompoundButton.OnCheckedChangeListener)
    ) {
        // Same listener handling as the fixing switch, recording into lastNotificationState.
        binding.sNotification.setOnCheckedChangeListener(null)
        (getNotificationState(item))
            .also { lastNotificationState = it }
            .bindSwitchState(binding.sNotification, binding.progressNotification)

        binding.sNotification.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * While a change is in progress, a bias of 1 places the progress view at the end when the
     * switch is checked and 0 places it at the start, and the thumb is tinted white. Otherwise the
     * progress view is hidden and a null tint lets the switch style choose its thumb color.
     */
    private fun SwitchState.bindSwitchState(switch: Switch, progress: View) {
        switch.isEnabled = isEnabled
        switch.isChecked = isChecked

        if (isInProgress) {
            progress.updateLayoutParams<ConstraintLayout.LayoutParams> {
                horizontalBias = if (switch.isChecked) 1F else 0F
            }

            progress.show()
            switch.thumbTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            progress.hide()
            switch.thumbTintList = null
        }
    }

    companion object {
        private const val DIVIDER_MARGIN = 16
        private const val DIVIDER_HEIGHT = 1
        private const val DIVIDER_ALPHA = 0.08F

        /**
         * This is public so the payload value can be recognized outside the item, and bindItem
         * compares against it with contains.
         */
        const val TOGGLES_PAYLOAD_MARKER = 1
    }
}
