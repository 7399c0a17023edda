/*
 * Answer of the VPN check; the repository reads a null flag as false.
 */
package ru.telvolin.paysdkcore.data.model.device

class DeviceInfoResponse(val isSuspiciousIp: Boolean?)
