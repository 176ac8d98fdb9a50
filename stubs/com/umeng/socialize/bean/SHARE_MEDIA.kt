// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's callers:
// the share targets the app offers (WeChat chat and WeChat moments).
package com.umeng.socialize.bean

enum class SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
