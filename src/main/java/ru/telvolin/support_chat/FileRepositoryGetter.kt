/*
 * Returns chatComponents.value from the dependencies on every call.
 */
package ru.telvolin.support_chat

class FileRepositoryGetter(private val viewModel: LazyDependencies) : () -> FileRepository {

    override fun invoke(): FileRepository = viewModel.chatComponents.value
}
