/*
 * Fetches home content either for a whole channel or for a single section. Each result is posted
 * to its own LiveData. Both requests go through requestWithStateChange, which takes a loading flag
 * and an optional RefreshLayout that is finished on both success and failure. A fetched section is
 * first reshaped into a ChannelListEntity, so both LiveData carry the same type.
 */
package com.raltavex.edu.ui.homecontent

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.data.model.channel.ChannelListEntity
import com.raltavex.edu.data.model.channel.Pivot
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithStateChange

class HomeContentViewModel(application: Application) : CommonViewModel(application) {

    val channelContentData = MutableLiveData<ChannelListEntity>()
    /**
     * The default showLoading = true shows the loading state; pass false with a refreshLayout for
     * pull-to-refresh. Success calls finishRefresh() and then posts the value. Error calls
     * finishRefresh(false) and posts nothing, so observers keep the previous data.
     */
    fun getChannelContentData(channelId: Int, showLoading: Boolean = true, refreshLayout: RefreshLayout? = null) {
        requestWithStateChange(
            requestBlock = {
                RetrofitUtils.mainApiService.getChannelContent(channelId)
            },
            successBlock = {
                refreshLayout?.finishRefresh()
                channelContentData.postValue(it)
            },
            errorBlock = {
                refreshLayout?.finishRefresh(false)
            },
            withLoading = showLoading
        )
    }

    /**
     * A single section is wrapped into a channel entity before being posted.
     */
    val sectionContent = MutableLiveData<ChannelListEntity>()
    fun getSections(sectionId: Int, showLoading: Boolean = true, refreshLayout: RefreshLayout? = null) {
        requestWithStateChange(
            requestBlock = {
                RetrofitUtils.mainApiService.getSectionContent(sectionId)
            },
            successBlock = {
                refreshLayout?.finishRefresh()
                sectionContent.postValue(section2ChannelEntity(it))
            },
            errorBlock = {
                refreshLayout?.finishRefresh(false)
            },
            withLoading = showLoading

        )
    }

    /**
     * Mutates the passed section by replacing its pivot. Then it wraps the section as the only
     * element of a list titled "title". For example, section id 42 gets Pivot("-1", "42",
     * sectionType).
     */
    private fun section2ChannelEntity(sectionEntity: SectionEntity):ChannelListEntity{
        sectionEntity.pivot= Pivot("-1", sectionEntity.id.toString(), sectionEntity.sectionType)
        return ChannelListEntity("title", listOf(sectionEntity))
    }
}
