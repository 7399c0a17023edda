/*
 * Runs a developer debug screen that writes each state emitted by DebugInfoViewModel into its
 * cells, switches and text fields. It sends taps, switch toggles and VPN IP edits back to the view
 * model as calls. The isMtsVpnIpShown flag is shared between onViewCreated, which clears it before
 * collecting state, and initProperties, which sets it after the first fill.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.info

import android.os.Bundle
import android.view.View

import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentDebugInfoBinding
import ru.telvolin.design.extensions.setOnSingleClickListener

class DebugInfoFragment : BaseFragment<DebugInfoViewModel>(
    viewModelClass = DebugInfoViewModel::class,
    layoutId = R.layout.fragment_debug_info
) {

    private val binding by viewBinding(FragmentDebugInfoBinding::class.java)

    /**
     * Stays true for the rest of the view's life once initProperties has written the IP.
     * onViewCreated sets it back to false so that a new view takes the IP from its first state.
     */
    private var isMtsVpnIpShown = false

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        tvEnvironment.onLabelClick {
            viewModel.openEnvironmentChange()
        }

        cellSwitchLeakCanary.setOnCheckedChangeListener(listener = {
            viewModel.changeLeakCanaryState(isEnabled = it)
        })
        cellSwitchChucker.setOnCheckedChangeListener(listener = {
            viewModel.changeChuckerState(isEnabled = it)
        })

        cellLogger.setOnClickListener {
            viewModel.openLogger()
        }
        cellFeatureToggles.setOnClickListener {
            viewModel.openFeatureToggles()
        }

        // Each emitted state rewrites every field and switch on the screen, except the VPN IP
        // field, which is filled once per view so that the user's edits are kept.
        isMtsVpnIpShown = false
        collectOnStart(viewModel.state) { initProperties(properties = it) }

        cellUiKit.setOnSingleClickListener {
            viewModel.openUiKit()
        }

        etMtsVpnIp.doAfterTextChanged {
            // If the text is null, the lambda returns without calling the view model. A cleared
            // field still sends an empty string, since its text becomes "".
            viewModel.changeMtsCheckoutIp(ip = it?.toString() ?: return@doAfterTextChanged)
        }

    }

    private fun initProperties(properties: DebugInfoUi) {
        with(binding) {

            cellSmarthomeHost.setSubtitle(
                value = formBackendDescription(data = properties.backendHostData)
            )
            cellSwitchLeakCanary.setSwitchChecked(isChecked = properties.isLeakCanaryEnabled)
            cellSwitchChucker.setSwitchChecked(isChecked = properties.isChuckerEnabled)
            // orEmpty turns a null value into empty text, so a missing value also clears whatever
            // the previous state had put in the field.
            etGuid.text = properties.guid.orEmpty()
            etAccessToken.text = properties.accessToken.orEmpty()
            etLandedexToken.text = properties.landedexToken.orEmpty()
            etLocationId.text = properties.locationId.orEmpty()
            etSsoIdToken.text = properties.ssoIdToken.orEmpty()
            etPushToken.text = properties.pushToken.orEmpty()
            // After the first fill, later states do not touch this field, even when
            // mtsSdkCheckoutIp changes.
            if (!isMtsVpnIpShown) {
                etMtsVpnIp.text = properties.mtsSdkCheckoutIp
                isMtsVpnIpShown = true
            }
            etAppConfigFileVersion.text = properties.remoteConfigVersion.value

            // These flags are set again on every state. Only the VPN IP field can be edited; all
            // the others are display-only.
            etGuid.isEnabled = false
            etAccessToken.isEnabled = false
            etLocationId.isEnabled = false
            etLandedexToken.isEnabled = false
            etSsoIdToken.isEnabled = false
            etPushToken.isEnabled = false
            etMtsVpnIp.isEnabled = true
            etAppConfigFileVersion.isEnabled = false
        }
    }

    /**
     * Picks a format string for each listed host and passes url as its argument. For example,
     * BackendHost.stage yields the stage string filled with data.url. Any host not listed falls to
     * else and shows only the bare url.
     */
    private fun formBackendDescription(data: BackendHostData): String {

        val url = data.url
        return when (data.host) {
            BackendHost.prod -> getString(R.string.for_developers_prod, url)
            BackendHost.stage -> getString(R.string.for_developers_stage, url)
            BackendHost.dev02 -> getString(R.string.for_developers_dev02, url)
            BackendHost.test -> getString(R.string.for_developers_test, url)
            BackendHost.int -> getString(R.string.for_developers_int, url)
            else -> url
        }
    }
}
