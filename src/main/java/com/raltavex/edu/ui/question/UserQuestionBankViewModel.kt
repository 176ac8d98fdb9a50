/*
 * Loads the user's question banks and hands them to the screen either as a list or as an empty
 * page.
 */
package com.raltavex.edu.ui.question

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.model.question.QuestionBankEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithStateChange

class UserQuestionBankViewModel(application: Application): CommonViewModel(application) {
    val questionBankData = MutableLiveData<List<QuestionBankEntity>>()
    /**
     * Empty-page settings, posted when the list is empty; the message says no question bank was
     * bought.
     */
    val config = LoadingConfigEntity(false, false, false,null, "您未购买任何题库")

    fun getQuestionBank() {
        // On success the lambda gets the list; postValue works from any thread.
        requestWithStateChange({ RetrofitUtils.mainApiService.getQuestionBank() }, {
            //请求成功
            if (it.isEmpty()) {
                //数据为空
                pageStateChange.showEmpty.postValue(config)
            }
            else {
                //数据非空
                questionBankData.postValue(it)
            }
        })
    }
}
