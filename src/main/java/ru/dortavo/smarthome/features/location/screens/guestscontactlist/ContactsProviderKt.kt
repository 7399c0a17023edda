package ru.dortavo.smarthome.features.location.screens.guestscontactlist
