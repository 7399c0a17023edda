package ru.telvolin.sso.data.local

/*
    вместо значения будет placeholder - '?'
 */
object PlaceholderFormatter : (Long) -> String {
    /**
     * The value is ignored; 42 gives "?".
     */
    override fun invoke(value: Long): String {
        return "?"
    }
}
