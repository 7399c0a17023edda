package ru.dortavo.smarthome.features.security.settings.holder

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import ru.telvolin.design.Button
import ru.telvolin.design.EmptyScreen
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handleNullable
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.security.settings.model.ListWithConfirm
import ru.dortavo.smarthome.features.security.settings.utils.updateState
import timber.log.Timber
import android.view.View

/**
 * @property lifecycleOwner observers will be attached with this owner
 * @property adapter receives the list content
 * @property recycler show when content available; hidden when error or empty
 * @property emptyView show when empty
 * @property progressView show when in progress
 * @property confirmView show when content available
 * @property emptyModel show when empty
 * @property getErrorModel used to get model according to error
 */
internal class RecyclerWithConfirmContentHandler(
    override val lifecycleOwner: LifecycleOwner,
    private val adapter: GroupAdapter<*>,
    private val recycler: RecyclerView,
    private val emptyView: EmptyScreen,
    private val progressView: View,
    private val confirmView: Button,
    private val emptyModel: EmptyScreenUi? = null,
    private val getErrorModel: (Throwable) -> EmptyScreenUi
) : ContentHandler<ListWithConfirm> {
    /**
     * Every error maps to the same default model, with errorAction as its callback; the Throwable
     * itself is ignored.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        adapter: GroupAdapter<*>,
        recycler: RecyclerView,
        emptyView: EmptyScreen,
        progressView: View,
        confirmView: Button,
        emptyModel: EmptyScreenUi? = null,
        errorAction: () -> Unit
    ) : this(
        lifecycleOwner,
        adapter,
        recycler,
        emptyView,
        progressView,
        confirmView,
        emptyModel,
        { _ -> RecyclerListContentHandler.defaultErrorModel(recycler.context, errorAction) }
    )

    override fun showContent(isInProgress: Boolean, content: ListWithConfirm) {
        recycler.show()
        // The list diff runs asynchronously, so items may appear after the button state below has
        // already changed.
        adapter.updateAsync(content.listContent)
        confirmView.updateState(content.confirmButtonState)
        confirmView.show()
        emptyView.hide()
        progressView.hide()
    }

    /**
     * Of the four views, only emptyView may remain visible in this state.
     */
    override fun showEmpty() {
        emptyView.handleNullable(emptyModel)
        progressView.hide()
        recycler.hide()
        confirmView.hide()
    }

    override fun showError(error: Throwable) {
        Timber.e(error)
        // A new error model is built on every call, so it can differ per Throwable.
        emptyView.handleNullable(getErrorModel(error))
        recycler.hide()
        confirmView.hide()
        progressView.hide()
    }

    /**
     * Progress replaces all other views rather than overlaying the current list.
     */
    override fun showProgress() {
        recycler.hide()
        emptyView.hide()
        confirmView.hide()
        progressView.show()
    }


}
