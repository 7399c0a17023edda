/*
 * Drives a recycler screen through four exclusive states: content, empty, error and progress. Each
 * show method makes exactly one of the recycler, empty screen or progress view visible and hides
 * the other two, and every state except content clears the adapter. Empty and error models come
 * from supplied functions called at the moment the state is shown, and the secondary constructors
 * build the error model from a retry action.
 */
package ru.dortavo.smarthome.core.ui.content

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import ru.telvolin.design.EmptyScreen
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handleNullable
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import timber.log.Timber

open class RecyclerListContentHandler(
    override val lifecycleOwner: LifecycleOwner,
    private val adapter: GroupAdapter<*>,
    private val recycler: RecyclerView,
    private val emptyView: EmptyScreen,
    private val progressView: View,
    private val getEmptyModel: () -> EmptyScreenUi?,
    private val getErrorModel: (throwable: Throwable) -> EmptyScreenUi
) : ContentHandler<List<Group>> {
    /**
     * The content goes through updateAsync, so the list may finish updating after the views have
     * already switched.
     */
    override fun showContent(isInProgress: Boolean, content: List<Group>) {
        recycler.show()

        adapter.updateAsync(content)
        emptyView.hide()
        progressView.hide()
    }

    override fun showEmpty() {
        // The model function runs on each call, so a changed empty model shows up the next time
        // the state is entered.
        emptyView.handleNullable(getEmptyModel())

        adapter.clear()
        progressView.hide()
        recycler.hide()
    }

    override fun showError(error: Throwable) {
        // The error is logged before the error screen is built from it.
        Timber.e(error)

        emptyView.handleNullable(getErrorModel(error))

        adapter.clear()

        recycler.hide()
        progressView.hide()
    }

    override fun showProgress() {
        // Clearing here means the next showContent starts from an empty adapter.
        adapter.clear()

        recycler.hide()
        emptyView.hide()
        progressView.show()
    }

    /**
     * The error model is rebuilt from recycler.context on every showError, with errorAction as the
     * retry button.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        adapter: GroupAdapter<*>,
        recycler: RecyclerView,
        emptyView: EmptyScreen,
        progressView: View,
        getEmptyModel: () -> EmptyScreenUi?,
        errorAction: () -> Unit
    ) : this(
        lifecycleOwner,
        adapter,
        recycler,
        emptyView,
        progressView,
        getEmptyModel,
        getErrorModel = { defaultErrorModel(recycler.context, errorAction) }
    )

    /**
     * The fixed empty model, null by default, is wrapped in a lambda to fit the primary
     * constructor.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        adapter: GroupAdapter<*>,
        recycler: RecyclerView,
        emptyView: EmptyScreen,
        progressView: View,
        emptyModel: EmptyScreenUi? = null,
        errorAction: () -> Unit
    ) : this(
        lifecycleOwner,
        adapter,
        recycler,
        emptyView,
        progressView,
        { emptyModel },
        getErrorModel = { defaultErrorModel(recycler.context, errorAction) }
    )

    companion object {
        // Wraps the action in an ActionUi titled with the reload string, then delegates to the
        // ActionUi overload.
        fun defaultErrorModel(context: Context, action: () -> Unit) =
            defaultErrorModel(
                context,
                ActionUi(
                    onClick = action,
                    title = context.getString(R.string.something_went_wrong_reload)
                )
            )

        // A null action is passed through as a null primaryAction.
        fun defaultErrorModel(context: Context, action: ActionUi?) = EmptyScreenUi(
            title = context.getString(R.string.something_went_wrong_title),
            text = context.getString(R.string.something_went_wrong_description),
            image = R.drawable.ic_default_error,
            primaryAction = action
        )
    }
}
