/*
 * Returns the config's logDataSource each time it is invoked.
 */
package ru.telvolin.support_chat

class ViewModelFieldGetter(private val viewModel: SupportChatConfig) : () -> Any? {

    override fun invoke(): Any? {
        return viewModel.logDataSource
    }
}
