/*
 * Subclasses FileProvider without adding or overriding any behaviour.
 */
package com.raltavex.edu.base

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider() {
}
