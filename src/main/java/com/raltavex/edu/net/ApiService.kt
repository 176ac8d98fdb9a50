/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions for account, channels and
 * courses, files, cards, orders, question bank, delivery addresses, sharing, play records and
 * update checks. Every call except downLoad returns a BaseResponse wrapping an entity, with paged
 * lists nested in BaseWithPageResponse. Relative paths resolve against the base URL of the
 * Retrofit instance that creates this interface, and each call must run inside a coroutine.
 */
package com.raltavex.edu.net

import com.raltavex.edu.data.model.bookdetail.BookDetailEntity
import com.raltavex.edu.data.model.buygroup.CreateBuyGroupEntity
import com.raltavex.edu.data.model.cards.CanUseCardEntity
import com.raltavex.edu.data.model.cards.CardEntity
import com.raltavex.edu.data.model.channel.ChannelEntity
import com.raltavex.edu.data.model.channel.ChannelListEntity
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.data.model.coursesearch.CourseSearchEntity
import com.raltavex.edu.data.model.deliveries.DeliveriesEntity
import com.raltavex.edu.data.model.deliveries.DeliveryItemEntity
import com.raltavex.edu.data.model.file.CourseWareRealUrlEntity
import com.raltavex.edu.data.model.file.RealUrlEntity
import com.raltavex.edu.data.model.login.LoginResponseEntity
import com.raltavex.edu.data.model.order.OrderDetailEntity
import com.raltavex.edu.data.model.order.OrderEntity
import com.raltavex.edu.data.model.order.OrderPayEntity
import com.raltavex.edu.data.model.order.OrderScanEntity
import com.raltavex.edu.data.model.question.QuestionBankEntity
import com.raltavex.edu.data.model.update.CheckUpdateEntity
import com.raltavex.edu.data.model.user.MineEntity
import com.raltavex.edu.data.model.user.RankEntity
import com.raltavex.edu.data.model.user.ShareCouponEntity
import com.raltavex.edu.data.model.user.UserInfoEntity
import com.raltavex.edu.data.model.usercourse.UserCourseEntity
import com.raltavex.edu.mmkv.UserInfoMMKV

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /*
    * 用户相关
    * */

    @GET("user/login/new")
    suspend fun login(@Query("mobile") mobile: String,@Query("password") password: String,@Query("code") code: String? = null) : BaseResponse<LoginResponseEntity>

    @FormUrlEncoded
    @POST("user/register")
    suspend fun register(@Field("mobile") mobile: String, @Field("password") password: String, @Field("code") code: String) : BaseResponse<Any>

    @GET("user")
    suspend fun getUserInfo() : BaseResponse<UserInfoEntity>

    @GET("user/rank")
    suspend fun getLearnStatus() : BaseResponse<RankEntity>

    @Multipart
    @POST("user")
    suspend fun updateUserInfo(@Part("nickName") nickName: RequestBody? = null,
                               @Part("password") password: RequestBody? = null,
                               @Part("code") code: RequestBody? = null,
                               @Part avatar : MultipartBody.Part? = null) : BaseResponse<Any>

    @GET("mine")
    suspend fun fetchMine() : BaseResponse<MineEntity>

    /**
     * The Kotlin parameter id is sent under the form name courseId.
     */
    @FormUrlEncoded
    @POST("buy/groups")
    suspend fun createBuyGroup(@Field("courseId") id: String) : BaseResponse<CreateBuyGroupEntity>

    @FormUrlEncoded
    @POST("code")
    suspend fun getVerifyCode(@Field("mobile") mobile: String, @Field("type") type: Int) : BaseResponse<Any>

    @FormUrlEncoded
    @POST("user/password")
    suspend fun resetPassword(@Field("password") password: String,
                              @Field("mobile") mobile: String,
                              @Field("code") code: String) : BaseResponse<Any>

    @POST("user/logout")
    suspend fun logOut() : BaseResponse<Any>

    /**
     * Each entry of the caller's map becomes a form field, so the caller decides which fields go
     * with the request.
     */
    @FormUrlEncoded
    @POST("user/user/logout")
    suspend fun userCancel(@FieldMap map: MutableMap<String, Any>) : BaseResponse<Any>

    /*
    * 频道相关
    * */

    @GET("root/channels")
    suspend fun getChannels() : BaseResponse<List<ChannelEntity>>

    @GET("channels/{id}")
    suspend fun getChannelContent(@Path("id")id: Int) : BaseResponse<ChannelListEntity>

    /**
     * getBookDetails and getCoursesDetails hit the same courses/{id} path and differ only in the
     * entity the response is parsed into, so the caller picks the shape it expects.
     */
    @GET("courses/{id}")
    suspend fun getBookDetails(@Path("id") id: String) : BaseResponse<BookDetailEntity>

    @GET("courses/{id}")
    suspend fun getCoursesDetails(@Path("id") id: String) : BaseResponse<CourseDetailEntity>

    @GET("sections/{id}")
    suspend fun getSectionContent(@Path("id")id: Int) : BaseResponse<SectionEntity>

    /**
     * query comes after a parameter with a default, so a caller that leaves perpage at 10 must
     * pass it by name, e.g. searchCourses(2, query = "math").
     */
    @GET("courses")
    suspend fun searchCourses(@Query("page") page : Int, @Query("perpage") perPage : Int = 10,@Query("query") query: String) : BaseResponse<BaseWithPageResponse<CourseSearchEntity>>


    /*
    * 我的课程
    * */

    @GET("user/courses")
    suspend fun getUserCourses(@Query("page") page : Int, @Query("perpage") perPage : Int = 10) : BaseResponse<BaseWithPageResponse<UserCourseEntity>>

    /**
     * This call and getRealVideoUrl both send an id and ask the server for its url, parsed into
     * different entity types.
     */
    @GET("files/{id}/url")
    suspend fun getRealFileUrl(@Path("id") id: String) : BaseResponse<CourseWareRealUrlEntity>

    @GET("videos/{id}/url")
    suspend fun getRealVideoUrl(@Path("id") id: String) : BaseResponse<RealUrlEntity>

    @GET
    suspend fun downLoad(@Url url: String) : Response<ResponseBody>


    @FormUrlEncoded
    @POST("user/cards")
    suspend fun addCard(@Field("cardId") cardId: String) : BaseResponse<Any>

    /**
     * status filters the cards, and perpage has no default here, unlike getUserCourses, so both
     * must be given.
     */
    @GET("user/cards")
    suspend fun getCards(@Query("page") page : Int,@Query("perpage") perPage : Int,@Query("status") status : Int) : BaseResponse<BaseWithPageResponse<CardEntity>>

    @GET("user/courses/{id}/cards")
    suspend fun getCanUseCoupons(@Path("id") courseId : String) : BaseResponse<List<CanUseCardEntity>>

    /**
     * orderPay is overloaded: this version pays an existing order by id with a payType, while the
     * map version posts the caller's fields to user/orders.
     */
    @FormUrlEncoded
    @POST("user/orders/{orderId}/pay")
    suspend fun orderPay(@Path("orderId") orderId : String, @Field("payType") payType: Int) : BaseResponse<OrderPayEntity>

    @FormUrlEncoded
    @POST("user/orders")
    suspend fun orderPay(@FieldMap map: Map<String, @JvmSuppressWildcards Any>) : BaseResponse<OrderPayEntity>

    @FormUrlEncoded
    @POST("user/orders/scan")
    suspend fun orderScan(@FieldMap map: Map<String, @JvmSuppressWildcards Any>) : BaseResponse<OrderScanEntity>

    @GET("user/orders")
    suspend fun getOrders(@Query("page") page : Int, @Query("perpage") perPage : Int) : BaseResponse<BaseWithPageResponse<OrderEntity>>

    @GET("user/orders/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") orderId : String) : BaseResponse<OrderDetailEntity>

    @GET("user/question/bank/permissions")
    suspend fun getQuestionBank() : BaseResponse<List<QuestionBankEntity>>


    @GET("user/order/delivery")
    suspend fun getUserDelivery(@Query("page") page : Int, @Query("perpage") perPage : Int) : BaseResponse<BaseWithPageResponse<DeliveryItemEntity>>


    @GET("user/deliveries")
    suspend fun getDeliveries(@Query("page") page : Int, @Query("perpage") perPage : Int) : BaseResponse<BaseWithPageResponse<DeliveriesEntity>>

    /**
     * Reuses the deliveries listing with page 1, perpage 1 and defaultAddress=1, so a call that
     * keeps all defaults asks for a single address filtered by the default flag.
     */
    @GET("user/deliveries")
    suspend fun getDefaultDeliveries(
        @Query("page") page : Int = 1, @Query("perpage") perPage : Int = 1,@Query("defaultAddress") defaultAddress : Int = 1
    ) : BaseResponse<BaseWithPageResponse<DeliveriesEntity>>

    @FormUrlEncoded
    @POST("user/deliveries")
    suspend fun insertDeliveries(
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("region") region: String,
        @Field("detailAddress") detailAddress: String,
        @Field("addressMobile") addressMobile: String,
        @Field("name") name: String,
        @Field("defaultAddress") defaultAddress : Int
    ) : BaseResponse<Any>

    /**
     * The PATCH sends every field as a URL query parameter rather than in a body, and each field
     * is required, so a caller must resend the unchanged values as well.
     */
    @PATCH("user/deliveries/{id}")
    suspend fun updateDeliveries(
        @Path("id") id: String,
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("region") region: String,
        @Query("detailAddress") detailAddress: String,
        @Query("addressMobile") addressMobile: String,
        @Query("name") name: String,
        @Query("defaultAddress") defaultAddress : Int
    ) : BaseResponse<Any>

    @DELETE("user/deliveries/{id}")
    suspend fun deleteDeliveries(@Path("id") id: String) : BaseResponse<Any>


    /**
     * The default mobile is read from UserInfoMMKV.getMobile() on each call made without an
     * explicit value, so it becomes "-1" when no profile is cached.
     */
    @FormUrlEncoded
    @POST("user/share/card")
    suspend fun getShareCoupon(@Field("mobile")  mobile: String = UserInfoMMKV.getMobile()) : BaseResponse<ShareCouponEntity>

    /**
     * The body is sent exactly as given, so the caller builds the RequestBody and sets its media
     * type.
     */
    @POST("play/records")
    suspend fun uploadRecords(@Body records: RequestBody) : BaseResponse<Any>


    @GET("device")
    suspend fun checkUpdate() : BaseResponse<CheckUpdateEntity>
}
