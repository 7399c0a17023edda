package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

// Если какого-то поля не будет в JSON, Gson присвоит null
data class ConnectionInfoRemote(
    @SerializedName("device_type") val deviceType: Int,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("preparing") val stepPreparing: ConnectionStepRemote?,
    @SerializedName("story1") val storyNeedSmartRemote: ConnectionStepRemote?,
    @SerializedName("step0") val stepInstruction: ConnectionStepRemote?,
    @SerializedName("step1") val stepPrepare: ConnectionStepRemote,
    @SerializedName("step2") val stepCheckDevice: ConnectionStepRemote?,
    @SerializedName("step3") val stepNoSuchDevice: ConnectionStepRemote?,
    @SerializedName("step4") val stepConnectivityAccess: ConnectionStepRemote?,
    @SerializedName("connect") val stepConnect: ConnectionStepRemote?,
    @SerializedName("connected") val stepConnected: ConnectionStepRemote?,
    @SerializedName("congrats") val stepCongrats: ConnectionStepRemote,
    @SerializedName("fail_android") val stepError: ConnectionStepRemote?,
    @SerializedName("wifi_search") val stepWifiSearch: ConnectionStepRemote?,
    @SerializedName("wifi_connecting") val stepWifiConnecting: ConnectionStepRemote?,
    @SerializedName("connecting") val stepConnecting: ConnectionStepRemote?,

    @SerializedName("help0") val help0Instruction: ConnectionStepRemote?,
    @SerializedName("help1") val help1Instruction: ConnectionStepRemote?,
    @SerializedName("help2") val help2Instruction: ConnectionStepRemote?,
    @SerializedName("help3") val help3Instruction: ConnectionStepRemote?,
    @SerializedName("help4") val help4Instruction: ConnectionStepRemote?,
    @SerializedName("help5") val help5Instruction: ConnectionStepRemote?,
    @SerializedName("help6") val help6Instruction: ConnectionStepRemote?,

    @SerializedName("firmware_updating") val firmwareUpdating: ConnectionStepRemote?,

    @SerializedName("error0") val error0: ConnectionStepRemote?,
    @SerializedName("error1") val error1: ConnectionStepRemote?,
    @SerializedName("error2") val error2: ConnectionStepRemote?,
    @SerializedName("error3") val error3: ConnectionStepRemote?,

    @SerializedName("ble_search") val stepBleSearch: ConnectionStepRemote?,
    @SerializedName("manual_input") val stepManualInput: ConnectionStepRemote?,
    @SerializedName("step_mic") val stepMicrophone: ConnectionStepRemote?,
    @SerializedName("help") val stepHelp: ConnectionStepRemote?,
    @SerializedName("device_search") val stepDeviceSearch: ConnectionStepRemote?,
    @SerializedName("device_list") val stepDeviceList: ConnectionStepRemote?,
    @SerializedName("connect_fail") val stepConnectFail: ConnectionStepRemote?,
    @SerializedName("bound_fail1") val stepBoundHomeFail: ConnectionStepRemote?,
    @SerializedName("bound_fail2") val stepBoundOtherHomeFail: ConnectionStepRemote?,
    @SerializedName("step_geo1") val stepGeoPermission: ConnectionStepRemote?,
    @SerializedName("step_geo2") val stepGeoLocation: ConnectionStepRemote?,
    @SerializedName("step0_blink") val stepInstructionBlink: ConnectionStepRemote?,
    @SerializedName("step0_reconnect") val stepInstructionReconnect: ConnectionStepRemote?,
    @SerializedName("wifi_connecting1") val stepWifiInstruction: ConnectionStepRemote?,
    @SerializedName("wifi_connecting2") val stepWifiConnectionSettings: ConnectionStepRemote?,
    @SerializedName("enable_geo_request") val stepGeoEnable: ConnectionStepRemote?,
)
