/*
 * Supplies AuthViewModel to the profile fragment's view model provider, filling it from
 * ProfileDependencies and the fragment's application context.
 */
package ru.telvolin.profile.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.profile.ProfileDependencies

internal class ProfileViewModelFactory(
    private val fragment: ProfileFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts AuthViewModel or any of its supertypes, such as ViewModel itself, and any other
        // class reaches the throw below. requireContext throws if the fragment is detached when
        // this runs.
        if (modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            return AuthViewModel(
                executor = ProfileDependencies.getExecutor(),
                idTokenProvider = ProfileDependencies.getIdTokenProvider(),
                accessTokenSource = ProfileDependencies.getAccessTokenSource(),
                context = fragment.requireContext().applicationContext,
            ) as T
        }
        throw IllegalArgumentException("Unexpected model class: $modelClass")
    }

}
