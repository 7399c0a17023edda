package ru.telvolin.sso.view

/**
 * Провайдер [AuthFormHolder] для формы.
 *
 * Создаёт и возвращает [AuthFormHolder].
 */
class AuthViewModelProvider(private val form: SSOAuthForm) : () -> Any? {

    override fun invoke(): Any {
        // Each call builds a new AuthFormHolder; nothing is cached here.
        return AuthFormHolder(form)
    }
}
