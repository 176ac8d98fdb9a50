/*
 * Loads the channel list over the network and holds it for the home screen. Only the read-only
 * channelData is exposed, and each successful getChannelData call replaces its value.
 */
package com.raltavex.edu.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.channel.ChannelEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithStateChange

class HomeViewModel(application: Application) : CommonViewModel(application) {
    private val _channelData = MutableLiveData<List<ChannelEntity>>()
    /**
     * 暴露出去
     */
    val channelData : LiveData<List<ChannelEntity>> = _channelData

    fun getChannelData() {
        // postValue hands the list to the main thread, so successBlock may run on any thread.
        requestWithStateChange(requestBlock = {  RetrofitUtils.mainApiService.getChannels() },
            successBlock = {
                _channelData.postValue(it)
            }
        )
    }
}
