/*
 * Open, empty base type that the text, link and image share entities extend.
 */
package com.zy.lib_umeng.entity

open class ShareContentEntity
