package ru.telvolin.design.model

/** States of a chip: inactive or active, and the menu chips' variants. */
enum class ChipState {
    ACTIVE,
    INACTIVE,
    INACTIVE_MENU,
    ACTIVE_MENU_ALTERNATIVE,
    ACTIVE_MENU_MULTISELECT,
}

/** Height of a chip in dp, with its text size in sp. */
enum class ChipSize(internal val heightDp: Int, internal val textSp: Float) {
    SMALL(32, 14f), MEDIUM(44, 17f)
}

/** What a chip shows: its title and state, and the id its view gets. */
data class ChipInfo(
    val title: String,
    val state: ChipState = ChipState.INACTIVE,
    val id: Int? = null,
)
