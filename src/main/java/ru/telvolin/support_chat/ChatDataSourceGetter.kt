/*
 * Function object that returns owner.infoProvider.value at call time, so the data source is read
 * only when invoked.
 */
package ru.telvolin.support_chat

class ChatDataSourceGetter(
    private val owner: LazyDependencies
) : () -> ChatDataSource {

    override fun invoke(): ChatDataSource = owner.infoProvider.value
}
