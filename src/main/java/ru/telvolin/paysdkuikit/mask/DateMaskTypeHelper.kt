/*
 * Picks a date input mask by how many characters are typed: one gives "##", two or three give
 * "##.##", and any other length, empty included, gives the full "##.##.####".
 */
package ru.telvolin.paysdkuikit.mask

internal enum class DateMaskTypeHelper(
    val mask: String,
) {
    START(
        mask = "##"
    ),
    MIDL(
        mask = "##.##"
    ),
    END(
        mask = "##.##.####"
    );

    companion object {
        fun getDateMaskType(date: String): DateMaskTypeHelper {
            return values().firstOrNull()?.let {
                if (date.isNotEmpty() && date.length <= 1) {
                    START
                } else if (date.length in 2..3) {
                    MIDL
                } else {
                    END
                }
            } ?: END
        }
    }
}
