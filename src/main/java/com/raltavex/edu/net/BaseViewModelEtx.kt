/*
 * Extension functions on CommonViewModel that launch a request in viewModelScope, run the suspend
 * block on Dispatchers.IO and then, back on the scope's own dispatcher, sort a BaseResponse into
 * success, login required, token error or failure. The variants differ only in how they report the
 * outcome: a toast alone, a loading dialog around the call, full-page loading/content/error
 * states, or, for paged lists, also closing a RefreshLayout gesture. Page and dialog state is
 * signalled only through the pageStateChange values, posted so observers receive them on the main
 * thread. Every variant rethrows CancellationException, so clearing the ViewModel cancels its jobs
 * without showing an error.
 */
package com.raltavex.edu.net

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.ui.login.LoginActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 说明 : viewModel请求数据的扩展方法
 */

fun handleException(t: Throwable) {
    // Prints the trace, maps the throwable through ExceptionHandle to a user-readable message and
    // toasts it; request, requestNormal and requestWithDialog share this path.
    t.printStackTrace()
    val error = ExceptionHandle.handleException(t)
    ToastUtils.showShort(error.errorMsg)
}

/**
 * For results not wrapped in BaseResponse: whatever requestBlock returns goes to successBlock, and
 * any non-cancellation exception is toasted and then passed to errorBlock.
 */
fun <T> CommonViewModel.request(
    requestBlock: suspend () -> T,
    successBlock: (T) -> Unit = {},
    errorBlock: (Throwable) -> Unit = {},
): Job {
    return viewModelScope.launch {
        try {
            // Only the block itself runs on IO; launch keeps viewModelScope's dispatcher, so
            // successBlock and errorBlock run there and may touch UI state.
            val result = withContext(Dispatchers.IO) {
                requestBlock()
            }
            successBlock(result)
        } catch (e: Exception) {
            if (e is CancellationException) throw e // a cancelled request (screen gone) is no error
            handleException(e)
            errorBlock(e)
        }
    }
}

/**
 * 普通的数据请求方法，直接请求数据，内部吐司
 * @param requestBlock 请求数据的参数，网络请求参数
 * @param successBlock 请求成功回调
 * @param errorBlock 请求失败的回调，如果设置了该方法，除了失败的吐司没有其他处理了
 * @param loadingConfigEntity 页面加载状态配置信息
 */
fun <T> CommonViewModel.requestNormal(
    requestBlock: suspend () -> BaseResponse<T>,
    successBlock: (T) -> Unit = {},
    errorBlock: (Throwable) -> Unit = {},
    loadingConfigEntity: LoadingConfigEntity = LoadingConfigEntity()
): Job {
    return viewModelScope.launch {
        try {
            val response = withContext(Dispatchers.IO) {
                requestBlock()
            }
            // Unwraps BaseResponse: unLogin posts mustLogin with the caller's loadingConfigEntity,
            // tokenError clears the stored login and opens LoginActivity from the application
            // context, and any other code is thrown.
            if (response.isSuccess()) {
                successBlock(response.data)
            } else if (response.unLogin()) {
                pageStateChange.mustLogin.postValue(loadingConfigEntity)
            } else if (response.tokenError()) {
                ToastUtils.showShort("${response.errorCode}:${response.errorMsg}")
                LoginInfoMMKV.exitLogin()
                LoginActivity.start(getApplication())
            } else {
                // Throwing routes a server-side failure into the same catch as a transport error,
                // so both are toasted through ExceptionHandle and reach errorBlock.
                throw ApiException(response.errorCode, response.errorMsg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e // a cancelled request (screen gone) is no error
            e.printStackTrace()
            handleException(e)
            errorBlock(e)
        }
    }
}

/**
 * 显示页面加载对话框的请求方式
 * 说明：该请求函数会在网络请求开始的时候显示对话框，结束的时候隐藏对话框
 * 成功调用回调successBlock，失败调用回调errorBlock，出错了会自带吐司
 * @param requestBlock 请求数据的参数，网络请求参数
 * @param successBlock 请求成功回调
 * @param errorBlock 请求失败的回调，如果设置了该方法，除了失败的吐司没有其他处理了
 * @param showDialog 是否需要显示加载对话框
 * @param loadingMsg 加载对话框显示的文字
 */
fun <T> CommonViewModel.requestWithDialog(
    requestBlock: suspend () -> BaseResponse<T>,
    successBlock: (T) -> Unit = {},
    errorBlock: (Throwable) -> Unit = {},
    showDialog: Boolean = true,
    loadingMsg: String = "拼命加载中...",
): Job {
    return viewModelScope.launch {
        try {
            if (showDialog) {
                // Posted before the IO call so the dialog is up while the request runs; loadingMsg
                // is the text the dialog shows.
                pageStateChange.showLoadingDialog.postValue(loadingMsg)
            }
            val response = withContext(Dispatchers.IO) {
                requestBlock()
            }
            // Unlike requestNormal, an unLogin response here only toasts its message and posts no
            // mustLogin state.
            if (response.isSuccess()) {
                //请求成功
                successBlock(response.data)
            } else if (response.unLogin()) {
                // 请登录
                ToastUtils.showShort(response.errorMsg)
            } else if (response.tokenError()) {
                //token 失效错误
                ToastUtils.showShort("${response.errorCode}:${response.errorMsg}")
                LoginInfoMMKV.exitLogin()
                LoginActivity.start(getApplication())
            } else {
                //请求失败
                throw ApiException(response.errorCode, response.errorMsg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e // a cancelled request (screen gone) is no error
            handleException(e)
            errorBlock(e)
        } finally {
            // finally also runs on failure, token error and cancellation, so the dialog is
            // dismissed whenever the job ends; the same showDialog flag keeps a dismiss from being
            // posted for a dialog never shown.
            if (showDialog) {
                pageStateChange.dismissLoadingDialog.postValue(null)
            }
        }
    }
}

/**
 * 设置页面状态信息的请求方式
 * 说明：该请求函数需要指定当前页面状态信息，可以更方便的时候指定页面状态，显示合适的页面
 * @param requestBlock 请求数据的参数，网络请求参数
 * @param successBlock 请求成功回调
 * @param errorBlock 请求失败的回调，如果设置了该方法，除了失败的吐司没有其他处理了
 * @param withLoading 是否显示加载状态，因为有些请求不需要显示加载状态
 * @param loadingConfigEntity 页面加载状态信息，指定加载的是哪个页面，title，如何重试等
 */
fun <T> CommonViewModel.requestWithStateChange(
    requestBlock: suspend () -> BaseResponse<T>,
    successBlock: (T) -> Unit = {},
    errorBlock: (Throwable) -> Unit = {},
    withLoading: Boolean = true,
    loadingConfigEntity: LoadingConfigEntity = LoadingConfigEntity()
): Job {
    return viewModelScope.launch {
        try {
            if (withLoading) {
                // showLoading goes out before the request; with withLoading false no page state is
                // posted for success or failure, only the toast and errorBlock.
                pageStateChange.showLoading.postValue(loadingConfigEntity)
            }
            val response = withContext(Dispatchers.IO) {
                requestBlock()
            }
            if (response.isSuccess()) {
                //请求成功
                if (withLoading) {
                    // showContent is posted before successBlock, so the page switches to its
                    // content view before the data is bound.
                    pageStateChange.showContent.postValue(true)
                }
                successBlock(response.data)
            } else if (response.unLogin()) {
                // 请登录 异常
                loadingConfigEntity.errorMessage = response.errorMsg
                // The passed-in entity is mutated, so a caller reusing one LoadingConfigEntity
                // sees the latest errorMessage on it.
                pageStateChange.mustLogin.postValue(loadingConfigEntity)
            } else if (response.tokenError()) {
                //token 失效错误
                LoginInfoMMKV.exitLogin()
                // Token errors clear the login and open the login screen without posting any page
                // state.
                LoginActivity.start(getApplication())
                ToastUtils.showShort("${response.errorCode}:${response.errorMsg}")
            } else {
                //请求失败
                if (withLoading) {
                    loadingConfigEntity.errorMessage = response.errorMsg
                    pageStateChange.showError.postValue(loadingConfigEntity)
                }
                // With withLoading true, showError is posted here with the server message and then
                // again in the catch with the message from ExceptionHandle.
                throw ApiException(response.errorCode, response.errorMsg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e // a cancelled request (screen gone) is no error
            // errorBlock runs before the error page and toast here, while the other variants toast
            // first.
            errorBlock(e)
            val error = ExceptionHandle.handleException(e)
            if (withLoading) {
                loadingConfigEntity.errorMessage = error.errorMsg
                pageStateChange.showError.postValue(loadingConfigEntity)
            }
            ToastUtils.showShort(error.errorMsg)
        }
    }
}

/**
 *对请求分页列表数据的封装
 *说明：该函数需要传递刷新控件refreshLayout（刷新控件），和是否为刷新或者加载更多，
 * 两者都为false时按第一次加载处理，会显示加载状态
 * @param requestBlock 网络请求参数
 * @param successBlock 请求成功后回调
 * @param errorBlock 请求失败回调
 * @param successButNoMoreData 请求成功（但没有更多数据了，集合size为0）
 * @param loadingConfigEntity  加载状态设置信息，在第一次页面加载的时候生效，这时候没有刷新控制组件
 * @param refreshLayout 刷新控制组件
 * @param isRefresh 是否为下拉刷新
 * @param isLoadMore 是否为上拉加载更多
 */
fun <T> CommonViewModel.requestPageData(
    requestBlock: suspend () -> BaseResponse<BaseWithPageResponse<T>>,
    successBlock: (List<T>) -> Unit = {},
    errorBlock: (Throwable) -> Unit = {},
    successButNoMoreData: () -> Unit = {},
    loadingConfigEntity: LoadingConfigEntity = LoadingConfigEntity(),
    refreshLayout: RefreshLayout? = null,
    isRefresh: Boolean = false,
    isLoadMore: Boolean = false
): Job {
    return viewModelScope.launch {
        try {
            // The two flags pick the mode: both false is a first load that shows full-page loading
            // and may show the error page; refresh or load more only closes the RefreshLayout
            // gesture.
            if (!isRefresh && !isLoadMore) {
                pageStateChange.showLoading.postValue(loadingConfigEntity)
            }
            val response = withContext(Dispatchers.IO) {
                requestBlock()
            }
            if (response.isSuccess()) {
                //请求成功 处理集合是否为空的情况
                if (response.data.data.isNotEmpty()) {
                    // A non-empty page posts showContent in every mode, hands the list to
                    // successBlock, then finishes the gesture after a 300 ms delay.
                    pageStateChange.showContent.postValue(true)
                    successBlock(response.data.data)
                    if (isRefresh) {
                        refreshLayout?.finishRefresh(300)
                    } else if (isLoadMore) {
                        refreshLayout?.finishLoadMore(300)
                    }
                } else {
                    //没有数据
                    if (isLoadMore) {
                        //没有更多数据
                        if (isRefresh) {
                            // Reached only when both flags are true; for a plain load more, an
                            // empty list calls finishLoadMore(300, true, true), marking success
                            // with no more data so the footer stops offering more.
                            refreshLayout?.finishRefresh(300, true, true)
                        } else if (isLoadMore) {
                            refreshLayout?.finishLoadMore(300, true, true)
                        }
                        // successBlock is not called for an empty page, so the caller keeps its
                        // list. Example: isRefresh=false, isLoadMore=true, empty list gives
                        // finishLoadMore(300, true, true) then this callback; isRefresh=true alone
                        // gives finishRefresh(300) and showEmpty.
                        successButNoMoreData()
                    } else {
                        // A refresh that finds nothing ends its gesture and shows the empty page too.
                        if (isRefresh) refreshLayout?.finishRefresh(300)
                        //第一次只加载数据的时候 只加载单独一个集合的
                        pageStateChange.showEmpty.postValue(loadingConfigEntity)
                    }
                }
            } else if (response.unLogin()) {
                //登录状态失效
                loadingConfigEntity.errorMessage = response.errorMsg
                // Same login handling as requestWithStateChange: the server message is stored on
                // the entity before mustLogin is posted.
                pageStateChange.mustLogin.postValue(loadingConfigEntity)
            } else if (response.tokenError()) {
                //token 失效错误
                LoginInfoMMKV.exitLogin()
                LoginActivity.start(getApplication())
                ToastUtils.showShort("${response.errorCode}:${response.errorMsg}")
            } else {
                //请求失败
                if (!isRefresh && !isLoadMore) {
                    loadingConfigEntity.errorMessage = response.errorMsg
                    pageStateChange.showError.postValue(loadingConfigEntity)
                }
                if (isRefresh) {
                    // Closing with success false and noMoreData false reports failure but leaves
                    // further loading possible; the catch block closes the same gesture again.
                    refreshLayout?.finishRefresh(300, false, false)
                } else if (isLoadMore) {
                    refreshLayout?.finishLoadMore(300, false, false)
                }
                throw ApiException(response.errorCode, response.errorMsg)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e // a cancelled request (screen gone) is no error
            e.printStackTrace()
            val error = ExceptionHandle.handleException(e)
            // Network errors and the thrown ApiException both land here; the error page appears
            // only on a first load, while refresh and load more only end their gesture.
            if (!isRefresh && !isLoadMore) {
                loadingConfigEntity.errorMessage = error.errorMsg
                pageStateChange.showError.postValue(loadingConfigEntity)
            }
            if (isRefresh) {
                refreshLayout?.finishRefresh(300, false, false)
            } else if (isLoadMore) {
                refreshLayout?.finishLoadMore(300, false, false)
            }
            ToastUtils.showShort(error.errorMsg)
            // errorBlock is called last, after the error state, the gesture and the toast have
            // been handled.
            errorBlock(e)
        }
    }
}
