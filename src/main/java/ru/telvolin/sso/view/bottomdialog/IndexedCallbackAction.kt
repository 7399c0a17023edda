package ru.telvolin.sso.view.bottomdialog

/**
 * Fixes one index so that each call asks config to delete that index.
 */
internal class IndexedCallbackAction(
    private val config: NestedRecyclerAdapter,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        config.onDelete(index)
    }
}
