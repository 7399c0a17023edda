/*
 * Builds a SosServiceActivator for an object id, wiring in docs and activator repositories
 * obtained with the same access token.
 */
package ru.landedex.sossdk.models.sos

import ru.landedex.sossdk.dependencies.RepositoriesDep

object SosServiceActivatorFactory {

    fun create(accessToken: String, objId: String): SosServiceActivator {
        val docsRepo = RepositoriesDep.docs(accessToken)
        val activatorRepo = RepositoriesDep.activator(accessToken)
        return SosServiceActivator(objId, docsRepo, activatorRepo)
    }
}
