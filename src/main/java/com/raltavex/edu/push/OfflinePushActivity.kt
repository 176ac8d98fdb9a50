/*
 * Opens when a push notification is tapped, through the Umeng click activity it extends. The
 * intent's "body" string extra is parsed with Gson into PushEntity, and its router operation and
 * params are passed to Router.navigator. PushEntity and its nested classes follow the push JSON
 * field names through SerializedName. The activity only exists for this hand-off and finishes
 * afterwards.
 */
package com.raltavex.edu.push

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.umeng.message.UmengNotifyClickActivity
import com.raltavex.edu.router.Router

class OfflinePushActivity : UmengNotifyClickActivity() {
    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        try {
            // A missing or malformed body makes this line or the next one throw; the catch only
            // prints the error, so no navigation happens.
            val entity = GsonUtils.fromJson(intent?.getStringExtra("body"), PushEntity::class.java)
            Router.navigator(this, entity.extra.router.operation, entity.extra.router.params, true)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs in finally, so the activity closes after a successful route and after a
            // failure.
            finish()
        }
    }

    data class PushEntity(@SerializedName("display_type") val displayType: String,
                          @SerializedName("extra") val extra: Extra,
                          @SerializedName("body") val body: PushBodyEntity,
                          @SerializedName("msg_id") val msgId: String) {
        data class Extra(@SerializedName("router") val router: RouterPushEntity)

        /**
         * The JSON key after_open is bound to the property named extra.
         */
        data class PushBodyEntity(@SerializedName("after_open") val extra: String,
                                  @SerializedName("ticker") val ticker: String,
                                  @SerializedName("activity") val activity: String,
                                  @SerializedName("title") val title: String,
                                  @SerializedName("play_sound") val playSound: Boolean,
                                  @SerializedName("play_lights") val playLights: Boolean,
                                  @SerializedName("play_vibrate") val playVibrate: Boolean,
                                  @SerializedName("text") val text: String)
    }
}
