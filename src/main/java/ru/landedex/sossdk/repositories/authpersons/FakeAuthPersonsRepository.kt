/*
 * Stands in for the auth persons backend without any I/O. Each method suspends for 500 ms to mimic
 * latency, ignores the object id and returns a fixed or freshly built result. No state is kept, so
 * putKeyword, create, delete and edit never change what later getKeyword or getList calls return.
 */
package ru.landedex.sossdk.repositories.authpersons

import kotlinx.coroutines.delay
import ru.landedex.sossdk.models.authpersons.AuthPerson
import ru.landedex.sossdk.models.authpersons.AuthPersons
import ru.landedex.sossdk.models.authpersons.CreateNewAuthPerson
import ru.landedex.sossdk.models.authpersons.EditAuthPerson
import ru.landedex.sossdk.models.errors.NoPhonesSpecifiedForAuthorizedPerson

public class FakeAuthPersonsRepository : AuthPersonsRepository {
    override suspend fun getKeyword(objId: String): Result<String> {
        delay(500)
        return Result.success("АХАХАПРЕКРАТИ")
    }

    override suspend fun putKeyword(objId: String, newKeyword: String): Result<Unit> {
        delay(500)
        return Result.success(Unit)
    }

    override suspend fun getList(objId: String): Result<AuthPersons> {
        delay(500)
        // Always returns the same two persons at positions 1 and 2, and only the second has phone2
        // set.
        return Result.success(
            AuthPersons(
                listOf(
                    AuthPerson(
                        id = "1",
                        position = 1,
                        name = "Димоооооон",
                        phone1 = "+7 918 000-00-00"
                    ),
                    AuthPerson(
                        id = "2",
                        position = 2,
                        name = "Алан Проснись",
                        phone1 = "+7 918 111-22-33",
                        phone2 = "+7 918 333-22-11"
                    )
                )
            )
        )
    }

    override suspend fun changePositions(objId: String, positions: Map<String, Int>): Result<Unit> {
        delay(500)
        return Result.success(Unit)
    }


    override suspend fun delete(
        objId: String,
        authPersonId: String
    ): Result<Unit> {
        delay(500)
        return Result.success(Unit)
    }

    override suspend fun create(
        objId: String,
        newAuthPerson: CreateNewAuthPerson
    ): Result<String> {
        delay(500)
        // The returned string is the current epoch time in milliseconds, so two calls within the
        // same millisecond return equal strings.
        return Result.success(System.currentTimeMillis().toString())
    }

    override suspend fun edit(
        objId: String,
        authPersonId: String,
        person: EditAuthPerson
    ): Result<Unit> {
        delay(500)
        // This is the only failure path: a present phone1 whose value is null fails, while a null
        // phone1 passes.
        if (person.phone1 != null && person.phone1.value == null) {
            return Result.failure(NoPhonesSpecifiedForAuthorizedPerson())
        }
        return Result.success(Unit)
    }
}
