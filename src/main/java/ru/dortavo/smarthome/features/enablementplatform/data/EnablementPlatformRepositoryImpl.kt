/*
 * Keeps a local copy of the subscription catalog and reads user subscriptions from the server,
 * mapping each one to a domain object by looking up its subscriptionId in that local catalog. Each
 * of the four methods that fetch user subscriptions first writes the entries that toSosLocal
 * converts into the SOS table. getSosSubscriptionsCache and trackSosSubscriptions only read that
 * table, so they show what the last fetch stored. getUserSubscription fills the catalog first when
 * it is empty, so the lookup has rows to search. All edit actions go through one editSubscription
 * endpoint, and each sends a different action value.
 */
package ru.dortavo.smarthome.features.enablementplatform.data

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionLocal
import ru.dortavo.smarthome.core.database.subscription.SubscriptionLocal
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.getSos
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.isSos
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.toDomain
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.toLocal
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.toLocalKnown
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.toSos
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.toSosLocal
import ru.dortavo.smarthome.features.enablementplatform.data.remote.ChangePaymentMethodRequest
import ru.dortavo.smarthome.features.enablementplatform.data.remote.EditRequest
import ru.dortavo.smarthome.features.enablementplatform.data.remote.EnablementPlatformRest
import ru.dortavo.smarthome.features.enablementplatform.data.remote.OfferRequest
import ru.dortavo.smarthome.features.enablementplatform.data.remote.SubscriptionRemote
import ru.dortavo.smarthome.features.enablementplatform.data.remote.SubscriptionUpdateRequest
import ru.dortavo.smarthome.features.enablementplatform.data.remote.UserSubscriptionRemote
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.ScopeData
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.SubscriptionUpdate
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.sos.data.toDomain as toSosDomain

/**
 * Holds no state of its own; all caching lives in the two DAOs it is given.
 */
class EnablementPlatformRepositoryImpl @Inject constructor(
    private val subscriptionsDao: SubscriptionsDao,
    private val enablementPlatformRest: EnablementPlatformRest,
    private val sosSubscriptionDao: SosSubscriptionDao,
) : EnablementPlatformRepository {
    /**
     * A non-empty catalog replaces the local table through clearAndInsert, while a null or empty
     * response clears the table. The CancellationException check runs before the cleanup handler,
     * so a cancelled coroutine rethrows and keeps the old rows. Any other failure clears the table
     * and is returned as a failed Result.
     */
    override suspend fun syncSubscriptionsCatalog(): Result<Unit> {
        return runCatching {
            enablementPlatformRest
                .getSubscriptionsCatalog()
                ?.takeIf { it.isNotEmpty() }
                ?.let { catalog -> subscriptionsDao.clearAndInsert(catalog.map(SubscriptionRemote::toLocal)) }
                ?: subscriptionsDao.deleteAll()
        }.onFailure { if (it is CancellationException) throw it }
            .onFailure { subscriptionsDao.deleteAll() }
    }

    /**
     * Reads only the local catalog and makes no network call, so the list is empty until a sync
     * has succeeded.
     */
    override suspend fun getSubscriptions(): List<Subscription> {
        return subscriptionsDao.getSubscriptions()
            .map(SubscriptionLocal::toDomain)
    }

    override suspend fun getAllUserSubscriptions(scopeId: String?): List<UserSubscription> {
        val remotes = enablementPlatformRest.getUserSubscriptions(scopeId = scopeId)
        val sos = remotes.mapNotNull { it.toSosLocal() }
        sosSubscriptionDao.insert(sos)
        return remotes.map { it.toDomain() }
    }

    /**
     * When the server lists several subscriptions, the first ACTIVE one in server order is used,
     * and later active ones are ignored.
     */
    override suspend fun getUserSubscription(scopeId: String): UserSubscription {
        val remote = enablementPlatformRest
            .getUserSubscriptions(scopeId = scopeId)
            .apply {
                val sos = mapNotNull { it.toSosLocal() }
                sosSubscriptionDao.insert(sos)
            }
            .firstOrNull(::isActive)

        // Если активной подписки нет, возвращаем бесплатную
        if (remote == null) {
            return UserSubscription.FreeSubscription
        }

        // Если активная подписка есть, по subscription id в БД ищем что это за подписка
        if (subscriptionsDao.getSubscriptions().isEmpty()) {
            syncSubscriptionsCatalog().getOrThrow()
        }

        return remote.toDomain()
    }

    /**
     * Built fresh on each call and never stored, with price 0f and the FREE slug, so it never
     * appears in getSubscriptions.
     */
    override suspend fun getFreeSubscription(): Subscription =
        Subscription(
            "FREE_SUBSCRIPTION_ID",
            "FREE_SUBSCRIPTION_NAME",
            null,
            Subscription.Type.NO_TYPE,
            0f,
            Subscription.Scope.NO_SCOPE,
            Subscription.Slug.FREE,
            ScopeData("device_type", emptyList()),
        )

    /**
     * Rows are stored with toSosLocal, but the returned list is filtered with isSos and toSos. The
     * cache and the result therefore follow separate mappers.
     */
    override suspend fun getSosSubscriptions(scopeId: String?): List<UserSubscription.Sos> {
        return enablementPlatformRest.getUserSubscriptions(scopeId = scopeId)
            .apply {
                val sos = mapNotNull { it.toSosLocal() }
                sosSubscriptionDao.insert(sos)
            }
            .mapNotNull { if (it.isSos()) it.toSos() else null }
    }

    /**
     * Not suspending and makes no network call. It returns whatever the latest fetch wrote to the
     * SOS table.
     */
    override fun getSosSubscriptionsCache(): List<UserSubscription.Sos> {
        return sosSubscriptionDao.getSosSubscriptions()
            .map(SosSubscriptionLocal::toSosDomain)
    }

    /**
     * Stores the SOS rows like the methods above, then leaves the choice of a single entry, or
     * null, to the getSos mapper.
     */
    override suspend fun getSosSubscription(scopeId: String?): UserSubscription.Sos? {
        return enablementPlatformRest
            .getUserSubscriptions(scopeId = scopeId)
            .apply {
                val sos = mapNotNull { it.toSosLocal() }
                sosSubscriptionDao.insert(sos)
            }
            .getSos()
    }

    /**
     * Only paymentStatus and paidPeriodTo are kept from the response. Neither the catalog nor the
     * SOS table is updated here.
     */
    override suspend fun setUserSubscription(
        subscriptionId: String,
        scopeId: String,
        deviceId: String,
        deviceType: Int?,
    ): SubscriptionUpdate {
        val data = SubscriptionUpdateRequest(
            subscriptionId = subscriptionId,
            scopeId = scopeId,
            deviceId = deviceId,
            deviceType = deviceType,
        )
        return enablementPlatformRest
            .setUserSubscription(data)
            .run { SubscriptionUpdate(paymentStatus, paidPeriodTo) }
    }

    /**
     * Only the offerId from the response is returned; keepPaymentStatus is passed through as
     * given, null included.
     */
    override suspend fun createSubscriptionOffer(
        userSubscriptionId: String,
        subscriptionId: String,
        keepPaymentStatus: Boolean?,
    ): String {
        return enablementPlatformRest
            .createSubscriptionOffer(
                OfferRequest(
                    userSubscriptionId = userSubscriptionId,
                    subscriptionId = subscriptionId,
                    keepPaymentStatus = keepPaymentStatus,
                ),
            )
            .offerId
    }

    override suspend fun cancelSubscription(subscriptionId: String) {
        // Every edit action is sent in the subscriptionAction field of EditRequest.
        enablementPlatformRest.editSubscription(
            EditRequest(
                userSubscriptionId = subscriptionId,
                subscriptionAction = EditRequest.SubscriptionActionRemote.CANCEL,
            ),
        )
    }

    /**
     * Same request shape as cancelSubscription; only the action value differs.
     */
    override suspend fun doChargeSubscription(subscriptionId: String) {
        enablementPlatformRest.editSubscription(
            EditRequest(
                userSubscriptionId = subscriptionId,
                subscriptionAction = EditRequest.SubscriptionActionRemote.DO_CHARGE,
            ),
        )
    }

    override suspend fun resumeSubscription(subscriptionId: String) {
        enablementPlatformRest.editSubscription(
            EditRequest(
                userSubscriptionId = subscriptionId,
                subscriptionAction = EditRequest.SubscriptionActionRemote.RESUME,
            ),
        )
    }

    override suspend fun moveToPaymentWaitingSubscription(subscriptionId: String) {
        enablementPlatformRest.editSubscription(
            EditRequest(
                userSubscriptionId = subscriptionId,
                subscriptionAction = EditRequest.SubscriptionActionRemote.MOVE_TO_PAYMENT_WAITING,
            ),
        )
    }

    /**
     * The only edit here that also sends subscriptionId, which names the target catalog entry.
     * userSubscriptionId names the user's existing subscription.
     */
    override suspend fun changeTariff(userSubscriptionId: String, subscriptionId: String) {
        enablementPlatformRest.editSubscription(
            EditRequest(
                userSubscriptionId = userSubscriptionId,
                subscriptionAction = EditRequest.SubscriptionActionRemote.CHANGE_TARIFF,
                subscriptionId = subscriptionId,
            ),
        )
    }

    /**
     * Returns just the paymentSessionId from the response.
     */
    override suspend fun changePaymentMethod(subscriptionId: String): String {
        val request = ChangePaymentMethodRequest(userSubscriptionId = subscriptionId)
        return enablementPlatformRest.changePaymentMethod(body = request).paymentSessionId
    }

    /**
     * Emits again whenever the DAO flow emits, mapping each emitted list in full.
     */
    override fun trackSosSubscriptions(): Flow<List<UserSubscription.Sos>> =
        sosSubscriptionDao.trackSosSubscriptions().map { it.map(SosSubscriptionLocal::toSosDomain) }

    /**
     * Compares the raw status string with the serialized form of ACTIVE. Any other status, or a
     * different spelling, counts as inactive.
     */
    private fun isActive(remote: UserSubscriptionRemote): Boolean {
        return remote.status == UserSubscription.Status.ACTIVE.serializedName
    }

    private suspend fun UserSubscriptionRemote.toDomain(): UserSubscription {
        val subscription = subscriptionsDao.getSubscriptionById(id = subscriptionId)
        return toLocalKnown(subscription = subscription)
    }
}
