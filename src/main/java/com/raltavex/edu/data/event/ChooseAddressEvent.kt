/*
 * Wraps a single DeliveriesEntity in an event object with one read-only property.
 */
package com.raltavex.edu.data.event

import com.raltavex.edu.data.model.deliveries.DeliveriesEntity

class ChooseAddressEvent(
    val data: DeliveriesEntity
)
