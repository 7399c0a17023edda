/*
 * Builds a new AppealsFragment on each invoke, passing the stored flag under the "from_home"
 * argument key.
 */
package ru.telvolin.support_chat

/**
 * Создает фрагмент с флагом from_home.
 */
class FromHomeFragmentLambda(
    private val fromHome: Boolean,
) : () -> AppealsFragment {

    override fun invoke(): AppealsFragment {
        return AppealsFragment().withArguments(
            "from_home" to fromHome
        )
    }
}
