/*
 * Declares the operations on an object's auth persons. Each operation suspends, takes the object's
 * id first, and returns a Result instead of throwing, so callers must check for failure.
 */
package ru.landedex.sossdk.repositories.authpersons

import ru.landedex.sossdk.models.authpersons.AuthPersons
import ru.landedex.sossdk.models.authpersons.CreateNewAuthPerson
import ru.landedex.sossdk.models.authpersons.EditAuthPerson

public interface AuthPersonsRepository {
    public suspend fun getKeyword(objId: String): Result<String>
    public suspend fun putKeyword(objId: String, newKeyword: String): Result<Unit>
    public suspend fun getList(objId: String): Result<AuthPersons>
    /**
     * Takes the whole map of string keys to integer positions in one call rather than one move at
     * a time.
     */
    public suspend fun changePositions(objId: String, positions: Map<String, Int>): Result<Unit>
    public suspend fun delete(objId: String, authPersonId: String): Result<Unit>
    public suspend fun create(objId: String, newAuthPerson: CreateNewAuthPerson): Result<String>
    public suspend fun edit(objId: String, authPersonId: String, edit: EditAuthPerson): Result<Unit>
}
