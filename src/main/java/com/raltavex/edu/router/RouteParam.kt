/*
 * Serializable base for route parameters, whose mutable operation starts as OperationType.DEFAULT.
 */
package com.raltavex.edu.router

import com.raltavex.edu.data.enumtype.OperationType
import java.io.Serializable

open class RouteParam : Serializable {
    var operation: OperationType = OperationType.DEFAULT
}
