package ru.dortavo.smarthome.features.security.events.usecase
