package ru.dortavo.smarthome.features.devices.data.remote
