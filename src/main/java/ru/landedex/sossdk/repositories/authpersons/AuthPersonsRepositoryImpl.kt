/*
 * Wraps the auth-persons endpoints of the Sos911v2 API for one object, identified by objId, as
 * suspend calls that each run on Dispatchers.IO. Every method builds an SdkRequest to a path under
 * Sos911v2.AuthPersons, sets the HTTP verb and any params, then calls it with a TypeReference
 * describing the expected ApiResult type. Methods returning Result<Unit> finish with
 * mapToEmptyResult, and those returning a value finish with mapToResult. The only shared state is
 * the constructor's access token, and no method depends on another being called first.
 */
package ru.landedex.sossdk.repositories.authpersons

import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.authpersons.AuthPersons
import ru.landedex.sossdk.models.authpersons.CreateNewAuthPerson
import ru.landedex.sossdk.models.authpersons.EditAuthPerson
import ru.landedex.sossdk.repositories.mapToEmptyResult
import ru.landedex.sossdk.repositories.mapToResult
import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911v2

/**
 * The same accessToken is attached to every request this repository makes.
 */
class AuthPersonsRepositoryImpl(val accessToken: String) : AuthPersonsRepository {

    override suspend fun getKeyword(objId: String): Result<String> = withContext(Dispatchers.IO) {
        // Path example: objId "42" gives "42/keyword", and putKeyword uses the same path with PUT.
        // The anonymous TypeReference subclass lets superType carry ApiResult<String> with its
        // type argument, which erasure would drop from a plain class token.
        SdkRequest(Sos911v2.AuthPersons("$objId/keyword"), accessToken).apply {
            httpMethod = "GET"
        }.call<ApiResult<String>>(null, object : ReflectionUtils.TypeReference<ApiResult<String>>() {}.superType).mapToResult()
    }

    override suspend fun putKeyword(objId: String, newKeyword: String): Result<Unit> = withContext(Dispatchers.IO) {
        SdkRequest(Sos911v2.AuthPersons("$objId/keyword"), accessToken).apply {
            httpMethod = "PUT"
            // The new keyword travels under the param name newValue.
            params = mapOf("newValue" to newKeyword)
        }.call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType).mapToEmptyResult()
    }

    override suspend fun getList(objId: String): Result<AuthPersons> = withContext(Dispatchers.IO) {
        SdkRequest(Sos911v2.AuthPersons(objId), accessToken).apply {
            httpMethod = "GET"
        }.call<ApiResult<AuthPersons>>(null, object : ReflectionUtils.TypeReference<ApiResult<AuthPersons>>() {}.superType).mapToResult()
    }

    override suspend fun changePositions(objId: String, positions: Map<String, Int>): Result<Unit> = withContext(Dispatchers.IO) {
        SdkRequest(Sos911v2.AuthPersons("$objId/positions"), accessToken).apply {
            httpMethod = "PUT"
            // The caller's map is sent unchanged as the request params.
            params = positions
        }.call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType).mapToEmptyResult()
    }

    override suspend fun delete(objId: String, authPersonId: String): Result<Unit> = withContext(Dispatchers.IO) {
        // Path example: objId "7" and authPersonId "a1" give "7/a1", the same path edit sends with
        // PATCH.
        SdkRequest(Sos911v2.AuthPersons("$objId/$authPersonId"), accessToken).apply {
            httpMethod = "DELETE"
        }.call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType).mapToEmptyResult()
    }

    override suspend fun create(objId: String, newAuthPerson: CreateNewAuthPerson): Result<String> = withContext(Dispatchers.IO) {
        SdkRequest(Sos911v2.AuthPersons(objId), accessToken).apply {
            httpMethod = "POST"
            // The whole CreateNewAuthPerson object is the params, and the call yields the String
            // from the response.
            params = newAuthPerson
        }.call<ApiResult<String>>(null, object : ReflectionUtils.TypeReference<ApiResult<String>>() {}.superType).mapToResult()
    }

    override suspend fun edit(objId: String, authPersonId: String, person: EditAuthPerson): Result<Unit> = withContext(Dispatchers.IO) {
        SdkRequest(Sos911v2.AuthPersons("$objId/$authPersonId"), accessToken).apply {
            httpMethod = "PATCH"
            params = person
        }.call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType).mapToEmptyResult()
    }
}
