/*
 * Creates one repository implementation per feature area and passes the caller's access token to
 * its constructor. Every call builds a fresh instance, so nothing is cached or shared between
 * callers, and callers receive only the interface type.
 */
package ru.landedex.sossdk.dependencies

import ru.landedex.sossdk.repositories.activator.ActivatorRepository
import ru.landedex.sossdk.repositories.activator.ActivatorRepositoryImpl
import ru.landedex.sossdk.repositories.address.AddressRepository
import ru.landedex.sossdk.repositories.address.AddressRepositoryImpl
import ru.landedex.sossdk.repositories.authpersons.AuthPersonsRepository
import ru.landedex.sossdk.repositories.authpersons.AuthPersonsRepositoryImpl
import ru.landedex.sossdk.repositories.customerphonechanging.CustomerPhoneChangingRepository
import ru.landedex.sossdk.repositories.customerphonechanging.CustomerPhoneChangingRepositoryImpl
import ru.landedex.sossdk.repositories.docs.DocsRepository
import ru.landedex.sossdk.repositories.docs.DocsRepositoryImpl
import ru.landedex.sossdk.repositories.objects.ObjectsRepository
import ru.landedex.sossdk.repositories.objects.ObjectsRepositoryImpl
import ru.landedex.sossdk.repositories.operativecard.OperativeCardRepository
import ru.landedex.sossdk.repositories.operativecard.OperativeCardRepositoryImpl
import ru.landedex.sossdk.repositories.sos.SosRepository
import ru.landedex.sossdk.repositories.sos.SosRepositoryImpl

object RepositoriesDep {
    const val useFake = false

    /**
     * Each factory follows this pattern. It hands the token to the implementation unchanged and
     * returns it as the interface, so callers never depend on the concrete class. A repository
     * keeps the token it was built with, so a new token needs another factory call.
     */
    fun activator(accessToken: String): ActivatorRepository =
        ActivatorRepositoryImpl(accessToken)

    fun address(accessToken: String): AddressRepository =
        AddressRepositoryImpl(accessToken)

    fun docs(accessToken: String): DocsRepository =
        DocsRepositoryImpl(accessToken)

    fun operativeCard(accessToken: String): OperativeCardRepository =
        OperativeCardRepositoryImpl(accessToken)

    fun sos(accessToken: String): SosRepository =
        SosRepositoryImpl(accessToken)

    fun objects(accessToken: String): ObjectsRepository =
        ObjectsRepositoryImpl(accessToken)

    fun authPersons(accessToken: String): AuthPersonsRepository =
        AuthPersonsRepositoryImpl(accessToken)

    fun customerPhoneChanging(accessToken: String): CustomerPhoneChangingRepository =
        CustomerPhoneChangingRepositoryImpl(accessToken)
}
