/*
 * Returns the fragment's lazily built dependency, forcing it on first call and casting it to
 * AppealViewModelFactory.
 */
package ru.telvolin.support_chat

class AppealViewModelFactoryGetter(val holder: AppealInfoFragment) : () -> AppealViewModelFactory {

    override fun invoke(): AppealViewModelFactory {
        return holder.lazyDependency.value as  AppealViewModelFactory
    }
}
