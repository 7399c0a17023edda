package ru.telvolin.support_chat

/** A navigation action of the support home screen (see ChatHomeFragment.collectSupportEvents). */
interface Route2
