/*
 * Holds loyalty data whose only member, a cashback record, may be null.
 */
package ru.telvolin.paysdkcore.domain.model.loyalty

import java.io.Serializable

class LoyaltyInfo(
    val mtsCashback: MtsCashback?
) : Serializable
