package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemArchiveProgressBinding

/** The spinner at the end of the archive event list while the next page loads. */
class LoadNewItemsProgressUi : BindableItem<ItemArchiveProgressBinding>() {

    override fun initializeViewBinding(view: View): ItemArchiveProgressBinding = ItemArchiveProgressBinding.bind(view)

    override fun bind(viewBinding: ItemArchiveProgressBinding, position: Int) = Unit

    override fun getLayout(): Int = R.layout.item_archive_progress

}
