/*
 * Activity whose behavior comes entirely from the social library's WXCallbackActivity.
 */
package com.raltavex.edu.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
