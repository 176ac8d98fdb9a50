/*
 * Carries a numeric error code and a message, taken from an Error's key and value or passed in
 * directly; after the bare constructor both stay unset, and reading either one throws.
 */
package com.raltavex.edu.net

import kotlin.properties.Delegates

class ApiException : Exception {
    lateinit var errorMsg : String
    var errorCode by Delegates.notNull<Int>()

    constructor() : super()

    constructor(error: Error) : this() {
        this.errorCode = error.key
        this.errorMsg = error.value
    }

    constructor(errCode : Int, errorMsg: String) : this() {
        this.errorMsg = errorMsg
        this.errorCode = errCode
    }
}
