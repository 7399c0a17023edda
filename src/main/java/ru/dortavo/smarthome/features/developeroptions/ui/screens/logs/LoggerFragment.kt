/*
 * Shows the logger screen, whose three cells share, clear or open the latest log file through an
 * injected FileLogger. injectDependencies fills fileLogger from the developer options screen
 * component, which must happen before any click reaches it. The listeners are attached in
 * onViewCreated, after the base class has set up the view.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.logs

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.logger.data.file.FileLogger
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentLoggerBinding

class LoggerFragment : BaseFragment<LoggerViewModel>(LoggerViewModel::class, R.layout.fragment_logger) {
    @Inject
    lateinit var fileLogger: FileLogger
    private val binding: FragmentLoggerBinding by viewBinding(FragmentLoggerBinding::class.java)

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // requireContext is called when the click happens, while the fragment is attached, not
            // when the listener is set.
            cellLoggerShare.setOnClickListener { fileLogger.shareLogs(requireContext()) }
            cellLoggerClear.setOnClickListener { fileLogger.clearLogs() }
            cellLoggerView.setOnClickListener { fileLogger.openLatestLogFile(requireContext()) }
        }
    }
}
