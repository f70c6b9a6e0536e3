/*
 * Builds the parameter maps for this client's account, profile, third-party binding and
 * family-member requests, then hands each request to the inherited post method. Each public method
 * obtains a call from the HttpUtils singleton's httpPost() and passes it to post(listenerBase,
 * entityClass, call), together with the entity class the response is expected as. The outcome is
 * then delivered through the listener. Most methods first fill a new HashMap with the caller's
 * values plus common device fields: the app id from HttpConfig, the version name read from the
 * Context, the phone type and the system version. Nothing is stored between calls, so the methods
 * need no particular order. Many profile setters share the postUserSet endpoint and differ only in
 * which keys they put into the map.
 */
package com.dorlebex.http.utils.user;

import android.content.Context;

import com.dorlebex.http.HttpConfig;
import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.helper.HttpHelper;
import com.dorlebex.http.utils.user.entity.FamilyList;
import com.dorlebex.http.utils.user.entity.UserExistEntity;
import com.dorlebex.http.utils.user.entity.UserHttpEntity;
import com.dorlebex.http.utils.user.entity.UserLoginEntity;
import com.dorlebex.http.utils.user.entity.UserThirdPartyEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields of its own, so one instance can be reused for any number of requests; the post
 * method and the response plumbing come from HttpBaseUtils.
 */
public class UserUtils extends HttpBaseUtils {


    /**
     * app用户登录接口
     *
     * @param account      用户名
     * @param password     密码
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postLogin(String account, String password, Context context, OnResponseListenerBase listenerBase) {
        // Double-brace initialization creates an anonymous HashMap subclass whose instance
        // initializer runs the put calls, so every parameter it reads must be final or effectively
        // final.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("account", account);
                put("password", password);
                put("appId", HttpConfig.getAppId());
                // The version name is read through the Context, which is why login needs a Context
                // while postCheckAccount, which sends no device fields, does not.
                put("appVer", HttpHelper.getVersionName(context));
                put("phoneName", HttpHelper.getPhoneType());
                put("App_name", HttpHelper.getAppName());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        // The call is created by httpPost().postLogin(map) before post runs, and
        // UserLoginEntity.class tells post which response entity to expect.
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().postLogin(map));
    }

    /**
     * app用户登录接口
     *
     * @param account      用户名
     * @param password     密码
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postLogin2(String account, String password, Context context, OnResponseListenerBase listenerBase) {
        // Builds the same seven keys as postLogin, so the two methods send identical maps and
        // differ only in the endpoint.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("account", account);
                put("password", password);
                put("appId", HttpConfig.getAppId());
                put("appVer", HttpHelper.getVersionName(context));
                put("phoneName", HttpHelper.getPhoneType());
                put("App_name", HttpHelper.getAppName());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        // The endpoint is postLogin2 rather than postLogin, and the response is still expected as
        // UserLoginEntity.
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().postLogin2(map));
    }

    /**
     * app用户注册接口(不带验证码)
     *
     * @param account      email或手机号
     * @param password     密码
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserRegister(String account, String password, Context context, OnResponseListenerBase listenerBase) {
        // Unlike login, registration also sends the device language under "lang".
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("account", account);
                put("password", password);
                put("appId", HttpConfig.getAppId());
                put("lang", HttpHelper.getLanguage());
                put("appVer", HttpHelper.getVersionName(context));
                put("phoneName", HttpHelper.getPhoneType());
                put("App_name", HttpHelper.getAppName());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        // Uses the same postRegister endpoint as postUserRegister2, so what tells the two apart is
        // only whether "code" is present in the map.
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().postRegister(map));

    }


    /**
     * app用户注册接口
     *
     * @param code         验证码
     * @param account      email或手机号
     * @param password     密码
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserRegister2(int code, String account, String password, Context context, OnResponseListenerBase listenerBase) {
        // The map matches postUserRegister's map key for key, plus the verification code.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("account", account);
                put("password", password);
                put("appId", HttpConfig.getAppId());
                put("lang", HttpHelper.getLanguage());
                put("appVer", HttpHelper.getVersionName(context));
                put("phoneName", HttpHelper.getPhoneType());
                put("App_name", HttpHelper.getAppName());
                put("phoneSystem", HttpHelper.getSystemVersion());
                // code is an int, so it is boxed and always sent; a caller that has no code still
                // sends 0, not an absent key.
                put("code", code);
            }
        };
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().postRegister(map));

    }

    /**
     * 重置密码
     *
     * @param code         验证码
     * @param account      email或手机号
     * @param password     新密码
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postReSetPassWord(int code, String account, String password, Context context, OnResponseListenerBase listenerBase) {
        // The keys are the same as in postUserRegister2, but this map goes to the postResetPwd
        // endpoint; the response is still expected as UserLoginEntity.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("account", account);
                put("password", password);
                put("appId", HttpConfig.getAppId());
                put("lang", HttpHelper.getLanguage());
                put("appVer", HttpHelper.getVersionName(context));
                put("phoneName", HttpHelper.getPhoneType());
                put("App_name", HttpHelper.getAppName());
                put("phoneSystem", HttpHelper.getSystemVersion());
                put("code", code);
            }
        };
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().postResetPwd(map));

    }


    /**
     * app注册接口检查用户名的有效性
     *
     * @param account      email或手机号
     * @param listenerBase 回调
     */
    public void postCheckAccount(final String account, OnResponseListenerBase listenerBase) {
        // Sends only the account and the app id, with no language or device fields, and expects a
        // UserExistEntity back.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("account", account);
                put("appId", HttpConfig.getAppId());
            }
        };
        post(listenerBase, UserExistEntity.class, HttpUtils.getInstance().httpPost().postCheckAccount(map));
    }

    /**
     * 注册接口发验证码
     *
     * @param email        邮箱
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postVerify(final String email, final Context context, OnResponseListenerBase listenerBase) {
        // The address goes under "email" rather than "account", and this map, unlike the login
        // maps, carries no App_name.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("lang", HttpHelper.getLanguage());
                put("appId", HttpConfig.getAppId());
                put("appVer", HttpHelper.getVersionName(context));
                put("email", email);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postSendVerify(map));
    }

    /**
     * 注册接口发验证码
     *
     * @param type         验证码类型
     * @param email        邮箱/手机号
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postVerify2(final int type, final String email, final Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("lang", HttpHelper.getLanguage());
                put("appId", HttpConfig.getAppId());
                put("appVer", HttpHelper.getVersionName(context));
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
                // codeType comes from the caller, while sendType is fixed at 1 for every call to
                // this method.
                put("codeType", type);
                // The value goes under the "email" key whatever form the caller passes in.
                put("email", email);
                put("sendType", 1);
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postSendVerify2(map));
    }

    /**
     * 用于设置用户名字
     *
     * @param name         姓
     * @param id           用户id
     * @param progress     进度
     * @param countryCode  国家代码
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetUserName(String name, int id, int progress, String countryCode, Context context, OnResponseListenerBase listenerBase) {
        // Like every setter that targets postUserSet, this one sends "id" to choose the user and
        // then only the fields it changes.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                // The name is sent under the "lastName" key.
                put("lastName", name);
                put("progress", progress);
                put("id", id);
                put("country", countryCode);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }


    /**
     * 用于设置用户出生日期
     *
     * @param birth        用户生日
     * @param id           用户id
     * @param progress     进度
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetUserBirthDay(String birth, int id, int progress, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // birth is sent as the caller's string, unchanged; no date format is checked or
                // applied here.
                put("birth", birth);
                put("progress", progress);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));

    }

    /**
     * 用于设置用户绑定的蓝牙信息，蓝牙名以 bluetoothId 字段上传
     *
     * @param bluetoothId  蓝牙名
     * @param id           用户id
     * @param macAddr      蓝牙地址
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetUserBleInfo(String bluetoothId, int id, String macAddr, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // The name goes under "bluetoothId"; postUserSetUserBleInfo2 sends the same kind
                // of value under "bluetooth", and setUserInfoByUser uses "bluetooth" too.
                put("bluetoothId", bluetoothId);
                put("macAddr", macAddr);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));


    }

    /**
     * 用于设置用户绑定的蓝牙信息，蓝牙名以 bluetooth 字段上传
     *
     * @param bluetooth    蓝牙名
     * @param id           用户id
     * @param macAddr      蓝牙地址
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetUserBleInfo2(String bluetooth, int id, String macAddr, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // Uses the "bluetooth" key, which is the one setUserInfoByUser also writes.
                put("bluetooth", bluetooth);
                put("macAddr", macAddr);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * 用于设置用户性别
     *
     * @param gender       性别 1--男，2--女
     * @param id           用户id
     * @param progress     进度
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetSex(String gender, int id, int progress, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // gender is passed as a String; setUserInfoByUser sends the same key as the
                // strings "1" or "2".
                put("gender", gender);
                put("progress", progress);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };

        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * 用于设置用户的全局单位
     *
     * @param unit         全局单位
     * @param id           用户id
     * @param progress     进度
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetUnit(String unit, int id, int progress, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // The unit string goes under the "metric" key, whereas postUserSetHeight and
                // postUserSetWeight put an int under that same key.
                put("metric", unit);
                put("progress", progress);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * 修改：用于设置用户的全局单位，不更新进度
     *
     * @param unit         全局单位
     * @param id           用户id
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetUnit(String unit, int id, Context context, OnResponseListenerBase listenerBase) {
        // This overload leaves "progress" out of the map altogether instead of sending a default
        // value.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                put("metric", unit);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));

    }

    /**
     * 用于设置用户的温度单位
     *
     * @param unit         温度单位
     * @param id           用户id
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetTempUnit(String unit, int id, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // The temperature unit uses its own "tempUnit" key, so it is sent separately from
                // "metric".
                put("tempUnit", unit);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));

    }

    /**
     * 用于设置用户的身高
     *
     * @param height       用户身高
     * @param id           用户id
     * @param metric       全局单位
     * @param progress     进度
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetHeight(float height, int id, int metric, int progress, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                // metric is sent next to height, so the server receives the number together with
                // the unit it is in.
                put("metric", metric);
                // The float height is boxed to a Float; in the family-member methods "height" is
                // an int.
                put("height", height);
                put("progress", progress);
                put("id", id);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * 用于设置用户的体重
     *
     * @param weight       用户体重
     * @param id           用户id
     * @param metric       全局单位
     * @param progress     进度
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetWeight(float weight, int id, int metric, int progress, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                put("metric", metric);
                put("progress", progress);
                // weight is sent as a Float alongside metric and progress.
                put("weight", weight);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };

        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));

    }

    /**
     * 根据ID修改密码
     *
     * @param pwd          密码
     * @param id           用户id
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetPwd(String pwd, int id, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // The new password travels through the general postUserSet endpoint, keyed by user
                // id, not through the reset endpoint.
                put("password", pwd);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));

    }


    /**
     * 用于设置用户隐私协议是否同意以及设置的进度id
     *
     * @param privacy      是否同意隐私协议
     * @param id           用户id
     * @param progress     进度
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserSetPrivacy(int privacy, int id, int progress, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // privacy is sent as an int, in the same request as the progress value.
                put("privacy", privacy);
                put("progress", progress);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * 设用户的每日目标
     *
     * @param id           用户id
     * @param step         步数目标
     * @param distance     距离目标
     * @param calorie      卡路里目标
     * @param progress     进度
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserGoal(int id, String step, int distance, String calorie, int progress, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // The step and calorie targets are passed as Strings and the distance target as an
                // int, each kept in the type the caller gave.
                put("targetStep", step);
                put("targetDist", distance);
                put("targetKcal", calorie);
                put("progress", progress);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }


    /**
     * 根据用户id 修改该用户的进度
     *
     * @param id           用户id
     * @param progress     用户进度
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserProgress(int id, int progress, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("id", id);
                // Sends only id, progress and the common fields, so the request changes nothing
                // but the progress value.
                put("progress", progress);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * 注册新游客用户，并返回登录信息
     *
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postTouristRegister(Context context, OnResponseListenerBase listenerBase) {
        // Carries no account, password or user id, only the app id and the device fields; the
        // response is expected as UserLoginEntity.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().postTourRegister(map));
    }

    /**
     * 根据用户id 修改该用户的账号
     *
     * @param account      用户邮箱或者手机号
     * @param id           用户id
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postUserAccount(String account, int id, Context context, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appVer", HttpHelper.getVersionName(context));
                put("appId", HttpConfig.getAppId());
                // The new account is sent through postUserSet together with the user id.
                put("account", account);
                put("id", id);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * app验证邮箱接口
     *
     * @param code         验证码
     * @param account      用户邮箱
     * @param listenerBase 回调
     */
    public void postVerifyCodeCheck(String account, String code, OnResponseListenerBase listenerBase) {
        // No map is built here: the account, the app id from HttpConfig and the code are passed
        // straight to getVerifyEmail, in that order.
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().getVerifyEmail(account, HttpConfig.getAppId(), code));
    }

    /**
     * 第三方登录接口
     *
     * @param sub          第三方平台的keyId
     * @param type         第三方平台类型
     * @param listenerBase 回调
     */
    public void getUserThirdPartyLogin(String sub, int type, OnResponseListenerBase listenerBase) {
        // Passes sub and type straight to getThirdBindLogin without the app id or device fields,
        // and expects UserLoginEntity, just as the password login does.
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().getThirdBindLogin(sub, type));
    }

    /**
     * 第三方登录列表查询接口
     *
     * @param id           用户id
     * @param listenerBase 回调
     */
    public void getUserThirdPartyList(String id, OnResponseListenerBase listenerBase) {
        // The user id is a String here, whereas getFamilyList and delFamilyMember take an int.
        post(listenerBase, UserThirdPartyEntity.class, HttpUtils.getInstance().httpPost().getThirdPartyList(id));
    }

    /**
     * 第三方登录绑定接口
     *
     * @param sub          第三方平台的keyId
     * @param type         第三方平台类型
     * @param userId       用户id
     * @param listenerBase 回调
     */
    public void postThirdPartyBind(String sub, int type, String userId, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                // "id" is fixed at 1 on every call, and the caller's user goes under "userId".
                put("id", 1);
                put("userId", userId);
                put("sub", sub);
                put("type", type);
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postThirdPartyBind(map));
    }

    /**
     * 第三方登录解除绑定接口
     *
     * @param type         第三方平台类型
     * @param userId       用户id
     * @param listenerBase 回调
     */
    public void postThirdPartyUnBind(int type, String userId, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                // Uses the same fixed "id" of 1 as binding, but sends no "sub": the platform type
                // and the user id are all that is given.
                put("id", 1);
                put("userId", userId);
                put("type", type);
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postThirdPartyUnBind(map));
    }

    /**
     * 新增子用户的接口
     *
     * @param context      上下文
     * @param id           成员id，为0时不上传
     * @param birth        生日
     * @param gender       性别 1 男 2女
     * @param height       身高
     * @param weight       体重
     * @param lastName     名字
     * @param mainId       主用户id
     * @param relation     关系
     * @param listenerBase 回调
     */
    public void addFamilyMember(Context context, int id, String birth, String gender, int height, float weight, String lastName, int mainId, String relation, OnResponseListenerBase listenerBase) {
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appId", HttpConfig.getAppId());
                // A zero id leaves the key out. For example, id 0 sends a map without "id", while
                // id 7 sends "id"=7 alongside the other fields.
                if (id != 0) {
                    put("id", id);
                }
                put("birth", birth);
                put("gender", gender);
                // height is an int and weight a float here, so they are boxed as Integer and
                // Float.
                put("height", height);
                put("weight", weight);
                put("lastName", lastName);
                put("mainId", mainId);
                put("relation", relation);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
                put("appVer", HttpHelper.getVersionName(context));
            }
        };
        // Posts to postFamilyAdd and, unlike the other setters, expects a UserLoginEntity in
        // return.
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().postFamilyAdd(map));
    }

    /**
     * 设置子用户信息
     *
     * @param context      上下文
     * @param id           成员id
     * @param birth        生日
     * @param gender       性别 1 男 2女
     * @param height       身高
     * @param weight       体重
     * @param lastName     名字
     * @param mainId       主用户id
     * @param relation     关系
     * @param listenerBase 回调
     */
    public void setMemberUserInfo(Context context, int id, String birth, String gender, int height, float weight, String lastName, int mainId, String relation, OnResponseListenerBase listenerBase) {
        // The keys are the same as in addFamilyMember, except that "id" is always sent and the map
        // goes to postUserSet rather than postFamilyAdd.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appId", HttpConfig.getAppId());
                put("id", id);
                put("birth", birth);
                put("gender", gender);
                put("height", height);
                put("weight", weight);
                put("lastName", lastName);
                put("mainId", mainId);
                put("relation", relation);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
                put("appVer", HttpHelper.getVersionName(context));
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * 设置信息
     *
     * @param context      上下文
     * @param id           id
     * @param birth        生日
     * @param headUrl      头像
     * @param gender       性别 1 男 2女
     * @param height       身高
     * @param weight       体重
     * @param lastName     名字
     * @param relation     关系
     * @param listenerBase 回调
     */
    public void setUserInfo(Context context, int id, String birth, String headUrl, String gender, int height, float weight, String lastName, String relation, OnResponseListenerBase listenerBase) {
        // Compared with setMemberUserInfo, this map adds "headUrl" and drops "mainId".
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appId", HttpConfig.getAppId());
                put("id", id);
                put("birth", birth);
                put("gender", gender);
                put("height", height);
                put("lastName", lastName);
                put("relation", relation);
                put("weight", weight);
                put("headUrl", headUrl);
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
                put("appVer", HttpHelper.getVersionName(context));
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

    /**
     * @param id           主用户id
     * @param listenerBase 回调
     */
    public void getFamilyList(int id, OnResponseListenerBase listenerBase) {
        // The main user id is passed straight to getFamilyList, and the result is expected as
        // FamilyList.
        post(listenerBase, FamilyList.class, HttpUtils.getInstance().httpPost().getFamilyList(id));
    }

    /**
     * @param id           用户id
     * @param listenerBase 回调
     */
    public void delFamilyMember(int id, OnResponseListenerBase listenerBase) {
        // The member id is passed straight to delFamily, with no app id or device fields.
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().delFamily(id));
    }

    /**
     * @param email        邮箱
     * @param context      上下文
     * @param listenerBase 回调
     */
    public void postResetPassword(String email, Context context, OnResponseListenerBase listenerBase) {
        // Sends only the email, the language and the common fields, with no code or new password;
        // postReSetPassWord is the method that sends those.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appId", HttpConfig.getAppId());
                put("email", email);
                put("lang", HttpHelper.getLanguage());
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
                put("appVer", HttpHelper.getVersionName(context));
            }
        };
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postResetPassword(map));
    }

    public void getUserInfo(int userId, OnResponseListenerBase listenerBase){
        // The user id is passed straight to getUserInfo, and the result is expected as
        // UserLoginEntity, the same type login returns.
        post(listenerBase, UserLoginEntity.class, HttpUtils.getInstance().httpPost().getUserInfo(userId));
    }

    public void setUserInfoByUser(UserHttpEntity entity, Context context, OnResponseListenerBase listenerBase) {
        // Copies a whole UserHttpEntity into one postUserSet request, merging keys that the
        // single-field setters send on their own.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("appId", HttpConfig.getAppId());
                // Integer.parseInt throws NumberFormatException for a null or non-numeric web id.
                // This happens while the map is still being built, so no request is created and
                // the exception reaches the caller.
                put("id", Integer.parseInt(entity.getWebId()));
                put("birth", entity.getBirthday());
                // A true gender flag becomes the string "1" and false becomes "2", the same string
                // form that postUserSetSex takes.
                put("gender", entity.isGender() ? "1" : "2");
                put("height", entity.getHeight());
                put("lastName", entity.getLastName());
                put("relation", entity.getRelation());
                put("weight", entity.getWeight());
                put("headUrl", entity.getIconUrl());
                // A metric unit of 1 is sent as 2, and every other value is sent as 1. For
                // example, 1 gives 2, while 0 and 2 both give 1.
                put("metric", entity.getMetricUnit() == 1 ? 2 : 1);
                put("progress", entity.getProgress());
                put("phoneName", HttpHelper.getPhoneType());
                put("phoneSystem", HttpHelper.getSystemVersion());
                put("appVer", HttpHelper.getVersionName(context));
                put("tempUnit", entity.getTempUnit());
                put("macAddr", entity.getMacAddr());
                // The entity's Bluetooth id goes under "bluetooth", matching
                // postUserSetUserBleInfo2 rather than the "bluetoothId" key.
                put("bluetooth", entity.getBluetoothId());
                put("targetStep", entity.getTargetStep());
                put("targetDist", entity.getTargetDist());
                put("targetKcal", entity.getTargetKcal());
            }
        };
        // The whole map goes out in a single postUserSet call, with progress, units, device
        // binding and targets all in the one request.
        post(listenerBase, BaseBean.class, HttpUtils.getInstance().httpPost().postUserSet(map));
    }

}
