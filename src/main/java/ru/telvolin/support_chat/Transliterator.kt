package ru.telvolin.support_chat

/**
 * Writes Cyrillic text in Latin letters, for analytics names that must stay ASCII. Characters
 * that are not Cyrillic pass through; a capital letter keeps its case in the first Latin letter.
 */
object Transliterator {

    private val table = mapOf(
        'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "e",
        'ж' to "zh", 'з' to "z", 'и' to "i", 'й' to "y", 'к' to "k", 'л' to "l", 'м' to "m",
        'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t", 'у' to "u",
        'ф' to "f", 'х' to "kh", 'ц' to "ts", 'ч' to "ch", 'ш' to "sh", 'щ' to "shch", 'ъ' to "",
        'ы' to "y", 'ь' to "", 'э' to "e", 'ю' to "yu", 'я' to "ya",
    )

    fun transliterate(text: String): String = buildString {
        for (c in text) {
            val latin = table[c.lowercaseChar()]
            when {
                latin == null -> append(c)
                c.isUpperCase() -> append(latin.replaceFirstChar { it.uppercaseChar() })
                else -> append(latin)
            }
        }
    }
}
