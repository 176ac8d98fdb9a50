/*
 * Link share content that wraps a single UMWeb object and nothing else.
 */
package com.zy.lib_umeng.entity

import com.umeng.socialize.media.UMWeb

data class LinkShareEntity(val umWeb: UMWeb) : ShareContentEntity()
