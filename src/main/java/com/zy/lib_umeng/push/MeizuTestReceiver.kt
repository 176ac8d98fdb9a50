package com.zy.lib_umeng.push

import org.android.agoo.mezu.MeizuPushReceiver

/**
 * 魅族推送结果接收封装
 */
class MeizuTestReceiver : MeizuPushReceiver() {
}
