package ru.telvolin.profile.data.model.services

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** An app of the operator: opened by [packageId] when installed, else by [url] (either may be empty). */
data class ServiceAppItem(@StringRes val name: Int, @DrawableRes val icon: Int, val packageId: String, val url: String)

/** A web link of the operator. */
data class ServiceLink(@StringRes val name: Int, val url: String)
