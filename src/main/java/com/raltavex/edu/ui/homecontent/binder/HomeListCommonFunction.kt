/*
 * Declares a file-private handlePrice function whose body is empty.
 */
package com.raltavex.edu.ui.homecontent.binder

private fun handlePrice() {
}
