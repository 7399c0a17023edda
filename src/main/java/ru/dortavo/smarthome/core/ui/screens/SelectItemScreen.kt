/*
 * Opens a modal page that lists selectable items and reports the user's choice through a callback.
 * getFragment packs the items and a ResultReceiver into parcelable Args for the selection
 * fragment. The receiver reads the chosen SelectableItem from the result bundle under the "data"
 * key and passes it to onItemSelected. The title is applied only when one is given.
 */
package ru.dortavo.smarthome.core.ui.screens

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.ResultReceiver

import kotlinx.parcelize.Parcelize

import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSModalPageFragment
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen

class SelectItemScreen(
    private val items: List<SelectableItem>,
    private val title: String? = null,
    private val onItemSelected: (SelectableItem) -> Unit
) : AppScreen() {
    override fun getFragment(): MTSModalPageFragment {
        val builder = MTSModalPage.Builder()
        val fragment = SimpleModalSelectFragment().withData(
            Args(
                items = items,
                resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        // A null bundle or a missing item is ignored, and the callback is not
                        // invoked.
                        resultData?.let { data ->
                            val selectableItem: SelectableItem? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                @Suppress("DEPRECATION")
                                data.getParcelable("data")
                            } else {
                                data.getParcelable("data", SelectableItem::class.java)
                            }

                            selectableItem?.let {
                                onItemSelected(it)
                            }
                        }
                    }
                }
            )
        )

        return builder
            .fragment(fragment)
            .apply {
                if (title != null) {
                    title(title)
                }
            }
            .isHandleVisible(true)
            .forceTitle(true)
            .showCloseIcon(true)
            .build()
    }

    @Parcelize
    data class Args(
        val items: List<SelectableItem>,
        val resultReceiver: ResultReceiver
    ) : Parcelable
}
