/*
 * Declares the Retrofit endpoints of the app's HTTP backend. Each method maps one relative path,
 * by GET or POST, to a Call whose reply is parsed into the named entity class. HttpUtils makes
 * live instances with RetrofitUtils.getRetrofit(...).create(APIService.class), so every path here
 * resolves against the base URL chosen there, either HTTP_API_Test or HTTP_API_Test3. Nothing is
 * sent until the caller executes or enqueues the returned Call, and each Call runs only once.
 * Query parameters go into the URL, @Body objects and maps are serialized by the Retrofit
 * converter, and @Multipart methods send form parts.
 */
package com.dorlebex.http;

import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.ble.entity.CityInfoBean;
import com.dorlebex.http.utils.ble.entity.DialInfoBean;
import com.dorlebex.http.utils.ble.entity.GetAppInfo;
import com.dorlebex.http.utils.ble.entity.WatchFaceDataMessage;
import com.dorlebex.http.utils.ble.entity.WatchFaceShopMessageBean;
import com.dorlebex.http.utils.ble.entity.WatchFirmwareInfo;
import com.dorlebex.http.utils.blog.BlogListEntity;
import com.dorlebex.http.utils.daily.entity.UploadDayEntity;
import com.dorlebex.http.utils.daily.entity.UploadDayReturn;
import com.dorlebex.http.utils.daily.entity.UploadGame;
import com.dorlebex.http.utils.daily.entity.UploadGameItem;
import com.dorlebex.http.utils.dial.entity.DialItemEntity;
import com.dorlebex.http.utils.dial.entity.UploadLikeDial;
import com.dorlebex.http.utils.file.entity.UploadFileEntity;
import com.dorlebex.http.utils.file.entity.UploadFileKey;
import com.dorlebex.http.utils.layout.entity.GetMainDeviceLayout;
import com.dorlebex.http.utils.leader.entity.GetGameConfig;
import com.dorlebex.http.utils.leader.entity.GetGameTotal;
import com.dorlebex.http.utils.leader.entity.RankEntity;
import com.dorlebex.http.utils.log.GetLogConfig;
import com.dorlebex.http.utils.pay.entity.PaymentEntity;
import com.dorlebex.http.utils.sleep.entity.GetSleepRank;
import com.dorlebex.http.utils.user.entity.FamilyList;
import com.dorlebex.http.utils.user.entity.UserExistEntity;
import com.dorlebex.http.utils.user.entity.UserLoginEntity;
import com.dorlebex.http.utils.user.entity.UserThirdPartyEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {
    //获取设备布局配置
    @GET("common/layouts")
    Call<GetMainDeviceLayout> getLayoutByDeviceId(@Query("id") int deviceId);
    //获取更新信息
    @GET("common/appInfo/")
    Call<GetAppInfo> getAppInfo(@Query("id") int appId);
    //获取固件信息
    @GET("common/firmware")
    Call<WatchFirmwareInfo> getFirmWare(@Query("id") int deviceId, @Query("uiVer") String uiVer);
    /**
     * Asks for the SDK log settings of one app, with appId sent as the query parameter id, so
     * appId 7 requests common/getSDKLogConfig?id=7.
     */
    @GET("common/getSDKLogConfig")
    Call<GetLogConfig> getLogConfig(@Query("id") int appId);
    //获取服务器主表盘文件信息
    @GET("watchface/getMainNew")
    Call<WatchFaceDataMessage> getMainWatchFace(@Query("deviceId") int deviceId, @Query("lang") int lang);

    //获取点赞表盘列表
    @GET("watchface/likeList")
    Call<DialItemEntity> getLikeList(@Query("deviceId") int deviceId);

    //获取已购表盘列表
    @GET("watchface/buyList")
    Call<DialItemEntity> getBugList(@Query("deviceId") int deviceId);

    /**
     * The {id} segment is filled from shopId and lang goes in the query, so shopId 15 with lang 2
     * requests watchface/get/15?lang=2; the reply type is the same as getMainWatchFace.
     */
    @GET("watchface/get/{id}")
    Call<WatchFaceDataMessage> getWatchFace(@Path("id") int shopId, @Query("lang") int lang);

    //推送表盘
    @GET("watchface/push/{id}")
    Call<BaseBean> getWatchFacePush(@Path("id") int shopId);

    //获取表盘商店信息
    @GET("watchface/getShop")
    Call<WatchFaceShopMessageBean> getDialShopInfo(@Query("shopId") int shopId);

    //点赞表盘
    @POST("watchface/like")
    Call<BaseBean> postLikeDial(@Body UploadLikeDial item);

    //取消点赞表盘
    @POST("watchface/unlike")
    Call<BaseBean> postUnlikeDial(@Body UploadLikeDial item);

    //上传日常健康数据
    @POST("data/sportDay/add")
    Call<BaseBean> postUploadDailyAdd(@Body Map<String, Object> dailyHealthEntity);

    //上传日常心率数据
    @POST("data/heartRateDay/add")
    Call<BaseBean> postUploadHeartAdd(@Body Map<String, Object> dailyHeartEntity);

    /**
     * Sends the whole list as one array body to the set path and parses the reply as
     * UploadDayReturn.
     */
    @POST("data/day/set")
    Call<UploadDayReturn> postUploadDayAllSet(@Body List<UploadDayEntity> dailyHeartEntity);

    /**
     * Takes the same list body and returns the same result type as postUploadDayAllSet; only the
     * path differs.
     */
    @POST("data/day/add")
    Call<UploadDayReturn> postUploadDayAllAdd(@Body List<UploadDayEntity> dailyHeartEntity);

    //上传日常睡眠数据
    @POST("data/SleepDay/add")
    Call<BaseBean> postUploadSleepAdd(@Body Map<String, Object> dailyHeartEntity);

    /**
     * 上传日志
     */
    @Multipart
    @POST("data/add")
    Call<BaseBean> postUploadLog(@PartMap Map<String, RequestBody> params);

    /**
     * 上传游戏数据
     */

    @POST("data/game/set2")
    Call<UploadGame> postUploadGame(@Body UploadGameItem params);

    /**
     * 上传文件
     */
    @POST("file/head/getKey")
    Call<UploadFileKey> postGetTempKey();

    @Multipart
    @POST("file/head/upload")
    Call<UploadFileEntity> postUploadFile(@Part MultipartBody.Part file);

    /**
     * 修改用户信息
     */
    @POST("user/set")
    Call<BaseBean> postUserSet(@Body Map<String, Object> params);

    //获取用户信息
    @GET("user/get")
    Call<UserLoginEntity> getUserInfo(@Query("id") int id);

    /**
     * Like most user calls below, this takes a free-form map body, so its field names and value
     * types are fixed only by the callers and are not checked at compile time.
     */
    @POST("common/reportAdd")
    Call<BaseBean> postReportError(@Body Map<String, Object> params);

    @POST("user/registerTourist")
    Call<UserLoginEntity> postTourRegister(@Body Map<String, Object> params);

    /**
     * Two password login paths exist, this one and postLogin2; both post a map and parse the reply
     * as UserLoginEntity.
     */
    @POST("user/login/passwd")
    Call<UserLoginEntity> postLogin(@Body Map<String, Object> params);

    @POST("user/passwdLogin")
    Call<UserLoginEntity> postLogin2(@Body Map<String, Object> params);

    @POST("user/exist")
    Call<UserExistEntity> postCheckAccount(@Body Map<String, Object> params);

    @POST("user/register")
    Call<UserLoginEntity> postRegister(@Body Map<String, Object> params);

    /**
     * Returns a UserLoginEntity, while postResetPassword below posts to sendResetPasswd and
     * returns only a BaseBean.
     */
    @POST("user/resetPasswd")
    Call<UserLoginEntity> postResetPwd(@Body Map<String, Object> params);

    @POST("user/sendResetPasswd")
    Call<BaseBean> postResetPassword(@Body Map<String, Object> params);

    /*
     * 发送邮件
     */
    @POST("user/sendVerify")
    Call<BaseBean> postSendVerify(@Body Map<String, Object> params);

    /**
     * Posts to sendCode, a second path beside sendVerify; both return only a BaseBean.
     */
    @POST("user/sendCode")
    Call<BaseBean> postSendVerify2(@Body Map<String, Object> params);

    // 验证邮箱
    @GET("user/verify")
    Call<BaseBean> getVerifyEmail(@Query("account") String account, @Query("appId") int appId, @Query("code") String code);

    /**
     * Bind and unbind share the same map-body form and BaseBean result, and getThirdBindLogin
     * later logs in by sub and type.
     */
    @POST("user/thirdPartyBind")
    Call<BaseBean> postThirdPartyBind(@Body Map<String, Object> params);

    @POST("user/thirdPartyUnbind")
    Call<BaseBean> postThirdPartyUnBind(@Body Map<String, Object> params);

    /**
     * Adding a family member returns a UserLoginEntity, the same type that login returns.
     */
    @POST("user/familyAdd")
    Call<UserLoginEntity> postFamilyAdd(@Body Map<String, Object> params);

    @GET("user/familyList")
    Call<FamilyList> getFamilyList(@Query("id") int id);

    /**
     * Deletion is a GET that carries the id as a query parameter, not a POST body.
     */
    @GET("user/familyDel")
    Call<BaseBean> delFamily(@Query("id") int id);

    // 获取第三方绑定账户列表
    @GET("user/thirdPartyList")
    Call<UserThirdPartyEntity> getThirdPartyList(@Query("id") String id);

    // 第三方绑定账户登录
    @GET("user/thirdPartyLogin")
    Call<UserLoginEntity> getThirdBindLogin(@Query("sub") String sub, @Query("type") int type);

    @POST("app/feedback")
    Call<BaseBean> sendFeedback(@Body Map<String, Object> params);

    //获取排行榜
    @GET("rank/get")
    Call<RankEntity> getRankByType(@Query("type") int type);

    //获取排行榜
    @GET("rank/getWeek")
    Call<RankEntity> getRankWeekByType(@Query("type") int type);

    /**
     * The area variants add a country query, and Retrofit leaves out a null country from the URL.
     */
    @GET("rank/getLocal")
    Call<RankEntity> getRankByArea(@Query("type") int type, @Query("country") String country);

    @GET("rank/getWeekLocal")
    Call<RankEntity> getRankWeekByArea(@Query("type") int type, @Query("country") String country);

    /**
     * Both game calls take deviceId and langId, whereas the watch face calls name their language
     * parameter lang.
     */
    @GET("GameRank/getGameTotal")
    Call<GetGameTotal> getRankGameTotal(@Query("deviceId") int deviceId,@Query("langId") int langId);
    @GET("GameRank/getGameList")
    Call<GetGameConfig> getRankGameConfigInfo(@Query("deviceId") int deviceId,@Query("langId") int langId);
    //获取排行榜
    @GET("GameRank/get")
    Call<RankEntity> getGameRankByType(@Query("type") int type);

    //获取排行榜
    @GET("GameRank/getWeek")
    Call<RankEntity> getGameRankWeekByType(@Query("type") int type);

    /**
     * Mirrors getRankByArea under the GameRank prefix, with the same type and country queries and
     * a RankEntity result.
     */
    @GET("GameRank/getLocal")
    Call<RankEntity> getGameRankByArea(@Query("type") int type, @Query("country") String country);

    @GET("GameRank/getWeekLocal")
    Call<RankEntity> getGameRankWeekByArea(@Query("type") int type, @Query("country") String country);

    /**
     * Payment records go as a typed PaymentEntity body rather than a map.
     */
    @POST("pay/add")
    Call<BaseBean> postPayAdd(@Body PaymentEntity item);

    //-----第二组接口
    //获取天气城市id
    @Multipart
    @POST("public/getHeCity")
    Call<CityInfoBean> getCityIdByLocation(@PartMap Map<String, RequestBody> params);

    /**
     * Each map entry becomes one multipart form part named by its key; getCityIdByLocation and
     * getWatchFaceList use the same form.
     */
    @Multipart
    @POST("public/getHeWeather/v3")
    Call<DialInfoBean> getWeatherByCityId(@PartMap Map<String, RequestBody> params);

    //获取表盘文件
    @Multipart
    @POST("public/dial/list")
    Call<DialInfoBean> getWatchFaceList(@PartMap Map<String, RequestBody> params);

    //在线浏览日志
    @GET("blog/getBlogList")
    Call<BlogListEntity> getBlogList(@Query("appId")int appId,@Query("blogFuncId")int blogFuncId,@Query("lang")int lang);

    //获取深度睡眠排名
    @GET("analysis/sleep")
    Call<GetSleepRank> getDeepSleepRank(@Query("deepSleep") int deepSleep,@Query("wakeUp") int wakeup);

}
