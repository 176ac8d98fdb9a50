/*
 * Pairs a row title with the Activity class that a tap launches.
 */
package com.raltavex.edu.holder

import android.app.Activity

data class ItemEntity(val title: String, val cls: Class<out Activity>) {


}
