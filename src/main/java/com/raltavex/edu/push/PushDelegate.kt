/*
 * PushDelegate's parseUrl has an empty body, so calling it has no effect.
 */
package com.raltavex.edu.push

class PushDelegate {
    fun parseUrl() {
    }
}
