package com.briletec.ui.controls

/** How a screen shows that it is busy: ACTION blocks the screen while an action runs. */
enum class ProgressMode { ACTION }

/** Which system bars a progress view keeps clear of. */
enum class ProgressViewInsetsType { NAVIGATION_BARS }
