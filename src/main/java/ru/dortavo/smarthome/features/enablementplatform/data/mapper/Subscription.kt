package ru.dortavo.smarthome.features.enablementplatform.data.mapper

import ru.dortavo.smarthome.core.database.subscription.ScopeDataLocal
import ru.dortavo.smarthome.core.database.subscription.SubscriptionLocal
import ru.dortavo.smarthome.features.enablementplatform.data.remote.SubscriptionRemote
import ru.dortavo.smarthome.features.enablementplatform.domain.ScopeData
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription

import timber.log.Timber

fun SubscriptionLocal.toDomain(): Subscription {
    val id = id
    val name = name
    val description = description
    // valueOf needs the exact constant name, so an unknown or differently cased value logs a
    // warning and becomes NO_TYPE; scope below does the same with NO_SCOPE.
    val type = try {
        Subscription.Type.valueOf(subscriptionType)
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "toDomain: ")
        Subscription.Type.NO_TYPE
    }
    val amount = amount
    val scope = try {
        Subscription.Scope.valueOf(scope)
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "toDomain: ")
        Subscription.Scope.NO_SCOPE
    }
    // Unlike type and scope, slug is matched ignoring case, and anything unmatched becomes
    // TECHNICAL without a log entry.
    val slug = Subscription.Slug.entries.firstOrNull { it.name.equals(slug, ignoreCase = true) }
        ?: Subscription.Slug.TECHNICAL
    val scopeData = scopeData?.toDomain()
    return Subscription(
        id = id,
        name = name,
        description = description,
        type = type,
        amount = amount,
        scope = scope,
        slug = slug,
        scopeData = scopeData,
    )
}

fun ScopeDataLocal.toDomain(): ScopeData {
    val type = type
    val deviceTypes = deviceTypes
    val trialDays = trialDays
    return ScopeData(
        type = type,
        deviceTypes = deviceTypes,
        trialDays = trialDays,
    )
}

fun SubscriptionRemote.toLocal(): SubscriptionLocal {
    val id = id
    val name = name
    val description = description
    val type = type
    val amount = amount
    val scope = scope
    val slug = slug
    // A missing trialDays is stored as 0, so stored scope data always carries a number.
    val scopeData = scopeData?.let { scopeData ->
        val type = scopeData.type
        val deviceTypes = scopeData.deviceTypes
        ScopeDataLocal(
            type = type,
            deviceTypes = deviceTypes,
            trialDays = scopeData.trialDays ?: 0,
        )
    }
    return SubscriptionLocal(
        id = id,
        name = name,
        description = description,
        subscriptionType = type,
        amount = amount,
        scope = scope,
        slug = slug,
        scopeData = scopeData,
    )
}
