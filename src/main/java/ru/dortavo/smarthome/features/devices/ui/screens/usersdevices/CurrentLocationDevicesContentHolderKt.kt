package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices
