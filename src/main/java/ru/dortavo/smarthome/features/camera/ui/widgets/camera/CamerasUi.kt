/*
 * Shows several cameras as one widget tile holding a nested grid that does not scroll.
 * createViewHolder builds the inner GroupieAdapter and a two-span horizontal GridLayoutManager
 * whose span lookup widens the first items when fewer than four are shown. It also adds a
 * decoration that cuts divider strips between cells. Each bind pushes up to four
 * CameraInsideWidgetUi items into that adapter, which diffs them by id and content. Each inner
 * item loads its preview, then swaps the name for cameraWidgetText and shows an update or offline
 * icon.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.alpha
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.toDp
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.databinding.ItemCameraInsideWidgetBinding
import ru.dortavo.smarthome.databinding.ItemMultipleCamerasBinding
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

private const val SPAN_COUNT = 2
private const val MAX_VISIBLE_CAMERAS = SPAN_COUNT * SPAN_COUNT

/**
 * Alpha of the background behind widget content
 */
private const val WIDGET_BACKGROUND_ALPHA = 0.6f

/**
 * Alpha of the overlay on camera image
 */
private const val CAMERA_BACKGROUND_ALPHA = 0.25f

data class CamerasUi(
	private val items: List<CameraWithSettings>,
	private val onSettingsClick: (List<CameraWithSettings>) -> Unit,
	private val onClick: (CameraWithSettings) -> Unit,
	private val cameraPreviewLoader: CameraPreviewLoader,
) : BindableItem<ItemMultipleCamerasBinding>() {

	override fun getLayout(): Int = R.layout.item_multiple_cameras

	override fun initializeViewBinding(view: View): ItemMultipleCamerasBinding {
		return ItemMultipleCamerasBinding.bind(view)
	}

	override fun ItemMultipleCamerasBinding.bindItem(position: Int, payloads: List<Any>) {
		// The settings tap passes the whole list, not only the cameras shown.
		ivSettings.setOnSingleClickListener { onSettingsClick(items) }
		(rvCameras.adapter as? GroupieAdapter)?.update(items.take(CAMERAS_LIMIT).map {
			CameraInsideWidgetUi(
				item = it,
				onClick = onClick,
				cameraPreviewLoader = cameraPreviewLoader
			)
		})
	}

	override fun createViewHolder(itemView: View): GroupieViewHolder<ItemMultipleCamerasBinding> {
		val holder = super.createViewHolder(itemView)
		with(holder.binding.rvCameras) {
			val dataAdapter = GroupieAdapter()
			adapter = dataAdapter
			val gridManager = createLayoutManager(context).apply {
				spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
					// Spans are rows here because the grid is horizontal. With three cameras, item
					// 0 fills the left column and items 1 and 2 stack on the right; with two, each
					// fills a column; with four, each takes one cell. itemCount is read at layout
					// time, so this follows the latest update.
					override fun getSpanSize(position: Int): Int {
						// With fewer cameras the first items take both spans
						return when {
							position == 0 && dataAdapter.itemCount < 4 -> 2
							position == 1 && dataAdapter.itemCount < 3 -> 2
							else -> 1
						}
					}
				}
			}
			layoutManager = gridManager
			addItemDecoration(InsideSpacingDecoration())
		}

		holder.binding.rbvSettings.clipToOutline = true

		holder.binding.root.backgroundTintList = ColorStateList.valueOf(
			itemView.context.getColor(R.color.background_primary).alpha(WIDGET_BACKGROUND_ALPHA)
		)

		return holder
	}

	private fun createLayoutManager(context: Context): GridLayoutManager {
		return object : GridLayoutManager(context, SPAN_COUNT, RecyclerView.HORIZONTAL, false) {

			/**
			 * Forces each cell to half the inner width on every layout pass; a 400-pixel list with
			 * no padding gives 200-pixel cells.
			 */
			override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
				lp.width = (width - paddingStart - paddingEnd) / SPAN_COUNT
				return super.checkLayoutParams(lp)
			}

			// Don't scroll inside widget
			override fun canScrollHorizontally(): Boolean = false
		}
	}

	/**
	 * Same tile only when the ordered id lists match, so reordering or adding a camera makes a new
	 * item.
	 */
	override fun isSameAs(other: Item<*>): Boolean {
		return other is CamerasUi &&
				items.map { it.id } == other.items.map { it.id }
	}

	/**
	 * Order-insensitive: both lists are sorted by id before the element-wise comparison.
	 */
	override fun hasSameContentAs(other: Item<*>): Boolean {
		return other is CamerasUi &&
				other.items.size == items.size &&
				other.items.sortedBy { it.id } == items.sortedBy { it.id }
	}

	/**
	 * Always a payload, so a content change rebinds this holder in place and the inner adapter
	 * diffs the new list.
	 */
	override fun getChangePayload(newItem: Item<*>): Any = Unit

	private data class CameraInsideWidgetUi(
		val item: CameraWithSettings,
		val onClick: (CameraWithSettings) -> Unit,
		private val cameraPreviewLoader: CameraPreviewLoader,
	) : BindableItem<ItemCameraInsideWidgetBinding>(), Camera by item {

		override fun getLayout(): Int = R.layout.item_camera_inside_widget

		override fun isSameAs(other: Item<*>): Boolean {
			return other is CameraInsideWidgetUi && other.id == id
		}

		/**
		 * A change to any of these, such as the armed state, triggers a rebind; a battery change
		 * alone does not.
		 */
		override fun hasSameContentAs(other: Item<*>): Boolean {
			return other is CameraInsideWidgetUi &&
					other.isOnline == isOnline &&
					other.isArmed == isArmed &&
					other.preview == preview &&
					other.name == name &&
					other.isFirmwareUpdating == isFirmwareUpdating &&
					other.item.isAnyDetectionOn() == item.isAnyDetectionOn()
		}

		/**
		 * Unit, meaning a partial bind, when preview, online state, name and update state match,
		 * otherwise null. A camera that was only armed gets Unit, so bindItem refreshes the arming
		 * icon and spinner, then returns early.
		 */
		override fun getChangePayload(newItem: Item<*>): Any? {
			newItem as Camera
			return if (
				preview != newItem.preview ||
				isOnline != newItem.isOnline ||
				name != newItem.name ||
				isFirmwareUpdating != newItem.isFirmwareUpdating
			) null else Unit
		}

		override fun initializeViewBinding(view: View): ItemCameraInsideWidgetBinding {
			return ItemCameraInsideWidgetBinding.bind(view)
		}

		override fun ItemCameraInsideWidgetBinding.bindItem(position: Int, payloads: List<Any>) {
			val isArmingVisible = if (CameraType.isZentarixCamera(item.type)) {
				item.isAnyDetectionOn()
			} else {
				item.isArmed
			}
			ivArming.isVisible = isArmingVisible && item.isOnline && item.isFirmwareUpdating.not()
			progress.isVisible = payloads.isNotEmpty().not() &&
					item.isFirmwareUpdating.not() &&
					CameraType.isZentarixCamera(item.type).not()
			// A partial bind stops here, leaving text, listeners and preview as they were.
			if (payloads.isNotEmpty()) return

			// Shows the name until onLoadFinished replaces it with cameraWidgetText.
			tvInfo.text = if (payloads.isEmpty()) item.name else item.cameraWidgetText
			ivCameraBattery.setBatteryView(item)
			root.setOnSingleClickListener {
				onClick(item)
			}

			// Offline Zentarix cameras get the placeholder and finish at once.
			if (item.isOnline.not() && CameraType.isZentarixCamera(item.type)) {
				cameraPreviewLoader.load(ivPreview, R.drawable.pic_placeholder_blurred)
				onLoadFinished(this@bindItem)
			} else {
				cameraPreviewLoader.load(item, ivPreview, needPlaceholder = false) {
					onLoadFinished(this@bindItem)
				}
			}
		}

		override fun createViewHolder(itemView: View): GroupieViewHolder<ItemCameraInsideWidgetBinding> {
			return super.createViewHolder(itemView).apply {
				itemView.setBackgroundColor(itemView.context.getColor(R.color.background_secondary).alpha(CAMERA_BACKGROUND_ALPHA))
			}
		}

		/**
		 * An update wins over offline: an offline camera mid-update shows the update icon, and an
		 * online camera that is not updating hides the status icon.
		 */
		private fun onLoadFinished(binding: ItemCameraInsideWidgetBinding) {
			binding.tvInfo.text = item.cameraWidgetText
			binding.progress.hide()
			if (item.isFirmwareUpdating) {
				binding.ivCameraStatus.isVisible = true
				binding.ivCameraStatus.setImageDrawable(ContextCompat.getDrawable(binding.context, R.drawable.ic_update_size_24_style_outline))
				binding.ivCameraStatus.imageTintList = ColorStateList.valueOf(binding.context.getColor(R.color.icon_primary))
				return
			}
			if (item.isOnline.not()) {
				binding.ivCameraStatus.isVisible = true
				binding.ivCameraStatus.setImageDrawable(ContextCompat.getDrawable(binding.context, R.drawable.ic_wifi_off_size_24_style_outline))
				binding.ivCameraStatus.imageTintList =
					ColorStateList.valueOf(binding.context.getColor(R.color.accent_warning_inverted))
				return
			}
			binding.ivCameraStatus.isVisible = false
		}
	}

	/**
	 * Adds inside dividers between the cameras
	 */
	private class InsideSpacingDecoration : RecyclerView.ItemDecoration() {

		private val divider = 2.toDp

		private val path = Path()

		/**
		 * The path is rewound and rebuilt from the current size on each draw. A centred vertical
		 * strip is always added: with a width of 400 and a divider of 4 it runs from 198 to 202.
		 * Three items add a horizontal strip across the right column only, and four across the
		 * full width, matching the span layout.
		 */
		override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
			super.onDraw(c, parent, state)
			path.rewind()
			val leftDividerPosition = (parent.width - divider).toFloat() / 2
			val horizontalDividerPosition = (parent.height - divider).toFloat() / 2
			path.addRect(
				leftDividerPosition,
				0F,
				leftDividerPosition + divider,
				parent.height.toFloat(),
				Path.Direction.CCW
			)
			// Without a layout manager the method returns before clipping, so no strip is cut.
			val layoutManager = parent.layoutManager ?: return
			when (layoutManager.itemCount) {
				3 -> {
					path.addRect(
						leftDividerPosition,
						horizontalDividerPosition,
						parent.width.toFloat(),
						horizontalDividerPosition + divider,
						Path.Direction.CCW
					)
				}
				4 -> {
					path.addRect(
						0F,
						horizontalDividerPosition,
						parent.width.toFloat(),
						horizontalDividerPosition + divider,
						Path.Direction.CCW
					)
				}
				else -> {
					// Add nothings
				}
			}

			// Clip all divided area from view
			c.clipPath(path, Region.Op.DIFFERENCE)
		}
	}

	/**
	 * CAMERAS_LIMIT is four and caps how many cameras bindItem passes to the inner grid.
	 */
	companion object {
		private const val SPAN_COUNT = 2
		private const val CAMERAS_LIMIT = SPAN_COUNT * 2
	}
}
