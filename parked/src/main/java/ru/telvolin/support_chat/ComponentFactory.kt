package ru.telvolin.support_chat

object ComponentFactory : () -> ComponentHolder {

    /**
     * Builds a new ComponentHolder on every call, so nothing is shared.
     */
    override fun invoke(): ComponentHolder = ComponentHolder()
}
