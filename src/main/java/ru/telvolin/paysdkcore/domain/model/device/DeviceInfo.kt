/*
 * Holds one flag telling whether the device's IP address is treated as suspicious.
 */
package ru.telvolin.paysdkcore.domain.model.device

class DeviceInfo(val isSuspiciousIp: Boolean)
