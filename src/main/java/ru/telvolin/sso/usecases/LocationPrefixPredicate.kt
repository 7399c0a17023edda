package ru.telvolin.sso.usecases

/**
 * Предикат для проверки, что Location начинается с prefix.
 *
 * @param prefix префикс для проверки
 *
 * @return предикат true, если Location начинается с prefix
 */
internal class LocationPrefixPredicate(
    private val prefix: String,
) : (String) -> Boolean {

    /**
     * Case-sensitive prefix match. An empty prefix accepts every location.
     */
    override operator fun invoke(
        location: String
    ): Boolean {
        return location.startsWith(prefix)
    }
}
