/*
 * Creates a new DraftSaveUseCase on every call, resolving its dependency from ConstantsHolder.
 */
package ru.telvolin.support_chat

object DraftSaveUseCaseProvider : () -> DraftSaveUseCase {

    override fun invoke(): DraftSaveUseCase = DraftSaveUseCase(ConstantsHolder.INSTANCE.resolve())
}
