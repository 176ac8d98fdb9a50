/*
 * Event class with no fields; since it is not a data class, two instances are equal only if they
 * are the same object.
 */
package com.raltavex.edu.data.event

class RefreshUserInfoEvent
