/*
 * Supplies the factory that builds the camera scan page's view model. The view model gets a
 * scan-card use case over the SDK's shared data repository, plus the SDK's analytics use case.
 * Both are read from MTSPaySdk.instance when create runs, so the SDK has to be set up before this
 * view model is first requested.
 */
package ru.telvolin.paysdk.presentation.scan.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCaseImpl

internal class CameraScanCardFragmentViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CameraScanCardFragmentViewModelImpl::class.java)) {
            return CameraScanCardFragmentViewModelImpl(
                ScanCardFragmentUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
                MTSPaySdk.instance.analyticsUseCase,
            ) as T
        }
        // Any other class, even another ViewModel, is rejected.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}

internal object CameraScanCardFragmentViewModelInjection {
    fun provideCameraScanCardFragmentViewModelFactory() = CameraScanCardFragmentViewModelFactory()
}
