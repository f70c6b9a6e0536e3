/*
 * Declares account operations: login, tourist login, registration, password reset and setting,
 * verification codes, email verification, account checks, forgotten passwords and sign-out. Apart
 * from isLogin and signOut, each method reports its result through an OnBaseDataCallBack. Callers
 * must therefore wait for the callback rather than rely on a return value.
 */
package com.dorlebex.code.common.ctrl.login;

import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

public interface ILoginCtrl {

    /**
     * This is a synchronous check, unlike the callback-based operations that follow.
     */
    boolean isLogin();
    /**
     * 登录
     */
    void login(String account,String password,OnBaseDataCallBack callBack);

    /**
     * 游客登录
     */
    void loginTourist(OnBaseDataCallBack callBack);

    /**
     * 注册
     */
    void register(String account, String password, OnBaseDataCallBack callBack);



    /**
     * 重置密码
     */
    void reSetPwd(int verifyCode, String account,String password, OnBaseDataCallBack callBack);

    /**
     * 发送验证码
     */
    void sendVerifyCode(String account, OnBaseDataCallBack callBack);

    /**
     * 发送验证码
     */
    void sendVerifyCode2(int type, String account, OnBaseDataCallBack callBack);

    /**
     * 验证邮箱
     */
    void verifyEmail(String account, String password, OnBaseDataCallBack callBack);

    /**
     * 设置密码
     */
    void setPwd(String password, OnBaseDataCallBack callBack);

    /**
     * 检查账号
     */
    void checkAccount(String account, OnBaseDataCallBack callBack);

    /**
     * 注册2
     */
    void register2(int verifyCode,String account, String password, OnBaseDataCallBack callBack);

    /**
     * 登录2
     */
    void login2(String account, String password, OnBaseDataCallBack callBack);

    /**
     * 忘记密码
     */
    void forgotPassWord(String email, OnBaseDataCallBack callBack);

    /**
     * 退出登录
     */
    void signOut();


}
