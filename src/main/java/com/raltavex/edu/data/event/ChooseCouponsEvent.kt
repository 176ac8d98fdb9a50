/*
 * Wraps a single CanUseCardEntity in an event object with one read-only property.
 */
package com.raltavex.edu.data.event

import com.raltavex.edu.data.model.cards.CanUseCardEntity

class ChooseCouponsEvent(
    val data: CanUseCardEntity
)
