/*
 * POST to the login host's migrate endpoint, authorized with the given bearer token, asking for
 * the sso and ssom scopes in a JSON body.
 */
package ru.telvolin.sso.network.requests

import ru.telvolin.sso.account.AccountGlobals

import ru.telvolin.sso.network.http.HttpRequest

class TokenMigrationRequest(accessToken: String): HttpRequest(
    method = "POST",
    url = "https://${AccountGlobals.loginHost}/amserver/rest/migrate",
    headers = mapOf(
        "Authorization" to "Bearer $accessToken",
        "Content-Type" to "application/json"
    ),
    body = "{\"scope\": [\"sso\",\"ssom\"]}"
) {
}
