/*
 * Groups push-channel credentials by vendor as compile-time constants: app id and key for Xiaomi
 * and Meizu, key and secret for OPPO.
 */
package com.zy.lib_umeng.push

object PushKeyConfig {
    object XIAOMI {
        const val APP_ID = "YOUR_XIAOMI_APP_ID"
        const val APP_KEY = "YOUR_XIAOMI_APP_KEY"
    }

    object MEIZU {
        const val APP_ID = "YOUR_MEIZU_APP_ID"
        const val APP_KEY = "YOUR_MEIZU_APP_KEY"
    }

    object OPPO {
        const val APP_KEY = "YOUR_OPPO_APP_KEY"
        const val APP_SECRET = "YOUR_OPPO_APP_SECRET"
    }
}
