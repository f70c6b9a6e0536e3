/*
 * Turns each account operation (login, registration, tourist sign-in, password set and reset,
 * verification codes, account check) into an asynchronous request through UserUtils, and reports
 * the result through OnBaseDataCallBack with status 1 for success and 0 for failure. Successful
 * logins and registrations go through saveUserData, which merges the server profile into the
 * locally stored User via DataManager and writes CURRENT_USER_ID to shared preferences; several
 * paths also write LAST_LOGIN_ACCOUNT. Tourist sign-in picks one of three server paths and falls
 * back to a locally built tourist record when registration fails. signOut clears the current-user
 * keys, and isLogin checks whether a current user exists, so these preference keys are the state
 * the methods share.
 */
package com.dorlebex.code.common.manager;

import android.util.Log;

import com.dorlebex.code.common.ctrl.login.ILoginCtrl;
import com.dorlebex.code.common.ctrl.login.LoginTouristBean;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.user.UserUtils;
import com.dorlebex.http.utils.user.entity.UserExistEntity;
import com.dorlebex.http.utils.user.entity.UserLoginEntity;

/**
 * Package-private implementation of ILoginCtrl. Its only instance state is TAG, so every request
 * builds a new UserUtils and a new anonymous listener, and calls do not share any in-memory data.
 */
class LoginController implements ILoginCtrl {

    /**
     * Used as the log tag only in the tourist paths; the other methods log under the literal "TAG"
     * instead.
     */
    String TAG = "LoginController";

    //登录
    @Override
    public void login(String account, String pwd, OnBaseDataCallBack onDataCallBack) {
        // The password is hashed with StringUtils.Md5 before it is sent. The method returns at
        // once, and the outcome arrives later in one of the listener methods below.
        new UserUtils().postLogin(
                account,
                StringUtils.Md5(pwd),
                BaseApplication.getInstance(),
                new HttpBaseUtils.OnResponseListenerBase() {

                    @Override
                    public <T> void onSuccess(T entity) {
                        Log.d("TAG", "saveData : onSuccess ");
                        UserLoginEntity userExistEntity = (UserLoginEntity) entity;
                        if (userExistEntity != null) {
                            int progress;
                            // The progress value is chosen here. When the server reports 8, the
                            // verify flag gives 10 (verify == 1) or 9. Otherwise the larger of
                            // local and server progress wins: local 5 and server 3 gives 5, and
                            // with no local user the server value is used.
                            if (userExistEntity.getData().getProgress() == 8) {
                                if(userExistEntity.getData().getVerify()==1){
                                    progress=10;
                                }else{
                                    progress= 9;
                                }
                            } else {
                                // Appending "" turns the account into a String for the lookup;
                                // saveUserData repeats this same lookup.
                                User user = DataManager.getInstance().getUserByAccount(userExistEntity.getData().getAccount() + "");
                                if (user != null) {
                                    progress = user.getProgress() > userExistEntity.getData().getProgress() ? user.getProgress() : userExistEntity.getData().getProgress();
                                } else {
                                    progress = userExistEntity.getData().getProgress();
                                }
                            }
                            // saveUserData stores the user and makes it current; only after that
                            // is the account remembered as the last login.
                            saveUserData(userExistEntity, progress);
                            SharedPreferencesHelper.putString(BaseApplication.getInstance(), "LAST_LOGIN_ACCOUNT", userExistEntity.getData().getAccount());

                        }
                        // Fires even when the entity was null, in which case nothing was saved.
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(1, "success");
                        }
                    }

                    @Override
                    public <T> void onFail(T entity) {
                        if (entity != null) {
                            BaseBean bean = (BaseBean) entity;
                            if (onDataCallBack != null) {
                                if (bean.getCode() == 2003) {
                                    onDataCallBack.onDataCallBack(0, "password Not Match");
                                } else if (bean.getCode() == 2002) {
                                    onDataCallBack.onDataCallBack(0, "account Not Exist");
                                } else {
                                    onDataCallBack.onDataCallBack(0, "fail");
                                }
                            }
                        } else if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(0, "fail");
                        }
                        Log.d("TAG", "saveData : onFail ");
                    }
                });
    }

    //登录
    @Override
    public void login2(String account, String pwd, OnBaseDataCallBack onDataCallBack) {
        // Same flow as login, but it calls the postLogin2 request. The response handling is a
        // copy, so a change to one method must be made in both.
        new UserUtils().postLogin2(
                account,
                StringUtils.Md5(pwd),
                BaseApplication.getInstance(),
                new HttpBaseUtils.OnResponseListenerBase() {

                    @Override
                    public <T> void onSuccess(T entity) {
                        Log.d("TAG", "saveData : onSuccess ");
                        UserLoginEntity userExistEntity = (UserLoginEntity) entity;
                        if (userExistEntity != null) {
                            int progress;
                            // Same progress rule as in login: server 8 maps to 10 or 9 by the
                            // verify flag; otherwise the larger of local and server progress is
                            // kept.
                            if (userExistEntity.getData().getProgress() == 8) {
                                if(userExistEntity.getData().getVerify()==1){
                                    progress=10;
                                }else{
                                    progress= 9;
                                }
                            } else {
                                User user = DataManager.getInstance().getUserByAccount(userExistEntity.getData().getAccount() + "");
                                if (user != null) {
                                    progress = user.getProgress() > userExistEntity.getData().getProgress() ? user.getProgress() : userExistEntity.getData().getProgress();
                                } else {
                                    progress = userExistEntity.getData().getProgress();
                                }
                            }
                            saveUserData(userExistEntity, progress);
                            SharedPreferencesHelper.putString(BaseApplication.getInstance(), "LAST_LOGIN_ACCOUNT", userExistEntity.getData().getAccount());

                        }
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(1, "success");
                        }
                    }

                    @Override
                    public <T> void onFail(T entity) {
                        if (entity != null) {
                            BaseBean bean = (BaseBean) entity;
                            if (onDataCallBack != null) {
                                // Same code-to-message mapping as in login: 2003, 2002, or a
                                // generic "fail".
                                if (bean.getCode() == 2003) {
                                    onDataCallBack.onDataCallBack(0, "password Not Match");
                                } else if (bean.getCode() == 2002) {
                                    onDataCallBack.onDataCallBack(0, "account Not Exist");
                                } else {
                                    onDataCallBack.onDataCallBack(0, "fail");
                                }
                            }
                        } else if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(0, "fail");
                        }
                        Log.d("TAG", "saveData : onFail ");
                    }
                });
    }

    //保存用户信息
    private void saveUserData(UserLoginEntity userExistEntity, int progress) {

        // Finds an existing local record by account. If one is found, it is updated in place, so
        // fields that are not written below keep their local values.
        User user = DataManager.getInstance().getUserByAccount(userExistEntity.getData().getAccount() + "");


        if (user == null) {
            user = new User();
            // The userId is set only for a new record, and it equals the account string; an
            // existing record keeps its own userId.
            user.setUserId(String.valueOf(userExistEntity.getData().getAccount()));
        }
        user.setWebId(String.valueOf(userExistEntity.getData().getId()));
        user.setLastName(userExistEntity.getData().getLastName());
        // An empty last name from the server is replaced with the placeholder "User name".
        if (StringUtils.isEmpty(user.getLastName())) {
            user.setLastName("User name");
        }
        // A gender of "1" maps to true and any other value to false; a null gender throws
        // NullPointerException here.
        if (userExistEntity.getData().getGender().equals("1")) {
            user.setGender(true);
        } else {
            user.setGender(false);
        }
        // Height and weight arrive as strings. A null value throws NullPointerException, and a
        // non-numeric value throws NumberFormatException. The exception leaves the callback before
        // the user is stored.
        user.setHeight(Float.parseFloat(userExistEntity.getData().getHeight()));
        user.setWeight(Float.parseFloat(userExistEntity.getData().getWeight()));
        user.setBirthday(userExistEntity.getData().getBirth());
        // The email field is filled from the account, the same as in the tourist and register
        // paths.
        user.setEmail(userExistEntity.getData().getAccount());
        user.setAccount(userExistEntity.getData().getAccount());
        user.setMetricUnit(userExistEntity.getData().getMetric());
        user.setTempUnit(userExistEntity.getData().getTempUnit());
        user.setIconUrl(userExistEntity.getData().getHeadUrl());
        // The caller's chosen progress always replaces whatever progress was stored locally.
        user.setProgress(progress);
        // The store comes first, and only then is the saved user's id written as CURRENT_USER_ID,
        // so that key names a record that exists.
        DataManager.getInstance().insertOrReplaceUser(user);

        SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", user.getUserId());
    }

    @Override
    public void loginTourist(OnBaseDataCallBack onDataCallBack) {
        // Three cases: no stored tourist means registering a new one; a stored tourist without a
        // webId means registering it with the server; a stored tourist with a webId means logging
        // it in by account.
        User user = DataManager.getInstance().getTour();
        if (user == null) {
            postTourist(onDataCallBack);
            Log.d("TAG", "tourist : null ");
        } else {
            // An empty webId means this local tourist has never received a server id.
            if (StringUtils.isEmpty(user.getWebId())) {//没有webId，登录是游客身份
                postTouristByNotWebId(user, onDataCallBack);
            } else {
                Log.d("TAG", "tourist : has ");
                getPostTourist(user, onDataCallBack);
            }
        }
    }

    /**
     * Registers a tourist on the server and attaches the returned account and id to an existing
     * local user. That user keeps its userId and progress, and both branches report status 1.
     */
    private void postTouristByNotWebId(User user, OnBaseDataCallBack onDataCallBack) {
        new UserUtils().postTouristRegister(BaseApplication.getInstance(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T entity) {
                UserLoginEntity userLoginEntity = (UserLoginEntity) entity;
                // The userId is not touched, so CURRENT_USER_ID stays the local id. A null entity
                // would throw NullPointerException on getData.
                user.setEmail(userLoginEntity.getData().getAccount());
                user.setAccount(userLoginEntity.getData().getAccount());
                user.setWebId(String.valueOf(userLoginEntity.getData().getId()));
                DataManager.getInstance().insertOrReplaceUser(user);

                SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", user.getUserId());
                if (onDataCallBack != null) {
                    // Reports the progress already stored on the local user, not a server value.
                    onDataCallBack.onDataCallBack(1, new LoginTouristBean(user.getProgress(), "login tourist success"));
                }
            }

            @Override
            public <T> void onFail(T entity) {
                // Offline fallback. Only empty fields get placeholders, so repeated failures keep
                // earlier values, and the caller still gets status 1 and can proceed as a tourist.
                Log.d(TAG, "postTourist : onFail ");
                if (StringUtils.isEmpty(user.getLastName())) {
                    user.setLastName("tourist");
                }
                if (StringUtils.isEmpty(user.getEmail())) {
                    // Each placeholder calls currentTimeMillis separately, so the email, account
                    // and userId suffixes can differ by a millisecond or more.
                    user.setEmail("tourist:" + System.currentTimeMillis());
                }
                if (StringUtils.isEmpty(user.getAccount())) {
                    user.setAccount("tourist:" + System.currentTimeMillis());
                }
                if (StringUtils.isEmpty(user.getUserId())) {
                    user.setUserId("tourist:" + System.currentTimeMillis());
                }
                DataManager.getInstance().insertOrReplaceUser(user);

                SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", user.getUserId());
                if (onDataCallBack != null) {
                    // Status is 1 even though registration failed; the message tells the caller
                    // the network was unavailable.
                    onDataCallBack.onDataCallBack(1, new LoginTouristBean(user.getProgress(), "login tourist fail, no network"));
                }
            }
        });
    }

    /**
     * Logs the stored tourist in by its account with an empty password; a null user does nothing
     * and never calls back.
     */
    private void getPostTourist(final User user, OnBaseDataCallBack onDataCallBack) {

        if (user != null) {
            // Unlike login, the empty password is sent as is, without the Md5 step.
            new UserUtils().postLogin(
                    user.getAccount(),
                    "",// 为空登录
                    BaseApplication.getInstance(),
                    new HttpBaseUtils.OnResponseListenerBase() {
                        @Override
                        public <T> void onSuccess(T entity) {
                            Log.d(TAG, "getPostTourist : onSuccess ");
                            UserLoginEntity userExistEntity = (UserLoginEntity) entity;

                            // With a null entity neither branch runs, so the caller receives no
                            // callback at all.
                            if (userExistEntity != null) {

                                int progress;

                                // The server progress is used directly, with no comparison against
                                // local progress as in login.
                                progress = userExistEntity.getData().getProgress();
                                saveUserData(userExistEntity, progress);

                                // Overwrites the CURRENT_USER_ID that saveUserData just wrote, so
                                // the key ends up holding the passed tourist's userId.
                                SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", user.getUserId());
                                if (onDataCallBack != null) {
                                    onDataCallBack.onDataCallBack(1, new LoginTouristBean(progress, "login tourist success"));
                                }
                            }

                        }

                        @Override
                        public <T> void onFail(T entity) {
                            BaseBean bean = (BaseBean) entity;
                            // Code 2002 (the code login maps to "account Not Exist") sends the
                            // flow to tourist registration for this same local record. Any other
                            // failure keeps the tourist as current user and reports status 0 with
                            // its stored progress.
                            if (bean != null && bean.getCode() == 2002) {
                                postTouristByNotWebId(user, onDataCallBack);
                            } else {
                                SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", user.getUserId());
                                if (onDataCallBack != null) {
                                    onDataCallBack.onDataCallBack(0, new LoginTouristBean(user.getProgress(), "login tourist fail"));
                                }
                            }
                            Log.d(TAG, "getPostTourist : onFail ");
                        }
                    });
        }

    }

    private void postTourist(OnBaseDataCallBack onDataCallBack) {
        // A fresh User is prepared by UserInfoController.initUser before the request; both
        // listener branches fill in its identity and then store it.
        final User user = new UserInfoController().initUser(new User());
        new UserUtils().postTouristRegister(BaseApplication.getInstance(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T entity) {
                Log.d(TAG, "postTourist : onSuccess ");
                UserLoginEntity userLoginEntity = (UserLoginEntity) entity;
                user.setLastName("tourist");
                user.setEmail(userLoginEntity.getData().getAccount());
                user.setAccount(userLoginEntity.getData().getAccount());
                // On success the userId is the server account, so later account lookups in
                // saveUserData find this record.
                user.setUserId(userLoginEntity.getData().getAccount());
                user.setWebId(String.valueOf(userLoginEntity.getData().getId()));
                DataManager.getInstance().insertOrReplaceUser(user);
                SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", user.getUserId());
                if (onDataCallBack != null) {
                    // A freshly registered tourist always reports progress 0.
                    onDataCallBack.onDataCallBack(1, new LoginTouristBean(0, "register tourist success"));
                }
            }

            @Override
            public <T> void onFail(T entity) {
                Log.d(TAG, "postTourist : onFail ");
                // Offline fallback: a generated tourist identity is stored and made current, and
                // status 1 is still reported.
                user.setLastName("tourist");
                user.setEmail("tourist:" + System.currentTimeMillis());
                user.setAccount("tourist:" + System.currentTimeMillis());
                user.setUserId("tourist:" + System.currentTimeMillis());
                DataManager.getInstance().insertOrReplaceUser(user);
                SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", user.getUserId());
                if (onDataCallBack != null) {
                    onDataCallBack.onDataCallBack(1, new LoginTouristBean(0, "register tourist fail no web"));
                }
            }
        });

    }

    @Override
    public void register(String account, String pwd, OnBaseDataCallBack onDataCallBack) {

        // The password is hashed. On success a new User is built with identity fields only,
        // without saveUserData, so its profile fields keep their defaults.
        new UserUtils().postUserRegister(
                account,
                StringUtils.Md5(pwd),
                BaseApplication.getInstance(),
                new HttpBaseUtils.OnResponseListenerBase() {

                    @Override
                    public <T> void onSuccess(T entity) {
                        if (entity != null) {
                            UserLoginEntity userExistEntity = (UserLoginEntity) entity;

                            User user = new User();
                            user.setAccount(userExistEntity.getData().getAccount());
                            user.setUserId(String.valueOf(userExistEntity.getData().getAccount()));
                            user.setWebId(String.valueOf(userExistEntity.getData().getId()));
                            user.setAccount(userExistEntity.getData().getAccount());
                            user.setEmail(userExistEntity.getData().getAccount());
                            DataManager.getInstance().insertOrReplaceUser(user);

                            SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", user.getUserId());
                            //非游客账号记为上次登录账号
                            if (!user.getAccount().equals("tourist")) {
                                SharedPreferencesHelper.putString(BaseApplication.getInstance(), "LAST_LOGIN_ACCOUNT", user.getAccount());
                            }
                        }
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(1, "register success");
                        }
                    }

                    @Override
                    public <T> void onFail(T entity) {
                        // The failure message is "register fail : " plus the server's message, or
                        // "Error" when there is no entity.
                        String msg = "Error";
                        if (entity != null) {
                            BaseBean baseBean = (BaseBean) entity;
                            msg = baseBean.getMsg();
                        }
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(0, "register fail : " + msg);
                        }
                    }
                });

    }

    @Override
    public void register2(int verifyCode, String account, String pwd, OnBaseDataCallBack onDataCallBack) {

        // Sends the verification code with the hashed password. Success goes through saveUserData
        // with the server progress, and the account argument, not the server's account, is
        // remembered as the last login.
        new UserUtils().postUserRegister2(
                verifyCode,
                account,
                StringUtils.Md5(pwd),
                BaseApplication.getInstance(),
                new HttpBaseUtils.OnResponseListenerBase() {

                    @Override
                    public <T> void onSuccess(T entity) {
                        if (entity != null) {
                            UserLoginEntity userExistEntity = (UserLoginEntity) entity;
                            saveUserData(userExistEntity, userExistEntity.getData().getProgress());
                            SharedPreferencesHelper.putString(BaseApplication.getInstance(), "LAST_LOGIN_ACCOUNT", account);

                        }
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(1, "register success");
                        }
                    }

                    @Override
                    public <T> void onFail(T entity) {
                        String msg = "Error";
                        if (entity != null) {
                            BaseBean baseBean = (BaseBean) entity;
                            msg = baseBean.getMsg();
                        }
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(0, "register fail : " + msg);
                        }
                    }
                });

    }

    @Override
    public void reSetPwd(int verifyCode, String account, String pwd, OnBaseDataCallBack onDataCallBack) {
        // Success handling matches register2, including the "register success" and "register fail"
        // messages returned to the caller.
        new UserUtils().postReSetPassWord(verifyCode,
                account,
                StringUtils.Md5(pwd),
                BaseApplication.getInstance(),
                new HttpBaseUtils.OnResponseListenerBase() {
                    @Override
                    public <T> void onSuccess(T entity) {
                        if (entity != null) {
                            UserLoginEntity userExistEntity = (UserLoginEntity) entity;
                            saveUserData(userExistEntity, userExistEntity.getData().getProgress());
                            SharedPreferencesHelper.putString(BaseApplication.getInstance(), "LAST_LOGIN_ACCOUNT", account);
                        }
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(1, "register success");
                        }
                    }

                    @Override
                    public <T> void onFail(T entity) {
                        String msg = "Error";
                        if (entity != null) {
                            BaseBean baseBean = (BaseBean) entity;
                            msg = baseBean.getMsg();
                        }
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(0, "register fail : " + msg);
                        }
                    }
                });
    }

    /**
     * 设置密码
     * @param pwd
     * @param onDataCallBack
     */
    @Override
    public void setPwd(String pwd, OnBaseDataCallBack onDataCallBack) {
        // Assumes a main user exists; a null result throws NullPointerException. An empty webId
        // means the user never got a server id, so no request is sent and status 0 is reported.
        User user = DataManager.getInstance().getMainUser();
        String webId = DataManager.getInstance().getWebIdByUserId(String.valueOf(user.getUserId()));
        if (!StringUtils.isEmpty(webId)) {
            // The password is passed on exactly as given, with no Md5 step in this method. The
            // webId must be a numeric string, or parseInt throws NumberFormatException.
            new UserUtils().postUserSetPwd(pwd, Integer.parseInt(webId),
                    BaseApplication.getInstance(),
                    new HttpBaseUtils.OnResponseListenerBase() {

                        @Override
                        public <T> void onSuccess(T entity) {
                            if (onDataCallBack != null) {
                                onDataCallBack.onDataCallBack(1, "success ");
                            }
                        }

                        @Override
                        public <T> void onFail(T entity) {
                            if (onDataCallBack != null) {
                                onDataCallBack.onDataCallBack(0, "request fail ");
                            }
                        }
                    });
        } else {
            if (onDataCallBack != null) {
                onDataCallBack.onDataCallBack(0, " no webId ,login again ");
            }
        }

    }

    @Override
    public void checkAccount(String account, OnBaseDataCallBack onDataCallBack) {
        // No context is passed. On success the payload is the boolean from isData, not a message;
        // a null entity produces no callback.
        new UserUtils().postCheckAccount(account,
                new HttpBaseUtils.OnResponseListenerBase() {

                    @Override
                    public <T> void onSuccess(T entity) {
                        UserExistEntity userExistEntity = (UserExistEntity) entity;
                        if (userExistEntity != null) {
                            if (onDataCallBack != null) {
                                onDataCallBack.onDataCallBack(1, userExistEntity.isData());
                            }
                        }

                    }

                    @Override
                    public <T> void onFail(T entity) {
                        if (onDataCallBack != null) {
                            onDataCallBack.onDataCallBack(0, "request fail");
                        }
                    }
                });
    }

    /**
     * 发送邮箱验证码
     *
     * @param account
     * @param onDataCallBack
     */
    @Override
    public void sendVerifyCode(String account, OnBaseDataCallBack onDataCallBack) {
        // Only a status and a fixed string reach the caller; the response entity is not read.
        new UserUtils().postVerify(account, BaseApplication.getInstance(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T entity) {
                if (onDataCallBack != null) {
                    onDataCallBack.onDataCallBack(1, "success");
                }
            }

            @Override
            public <T> void onFail(T entity) {
                Log.v("YHF_TEST", "login fail");
                if (onDataCallBack != null) {
                    onDataCallBack.onDataCallBack(0, "fail");
                }

            }
        });

    }

    /**
     * 发送邮箱验证码
     *
     * @param type
     * @param account
     * @param onDataCallBack
     */
    @Override
    public void sendVerifyCode2(int type, String account, OnBaseDataCallBack onDataCallBack) {
        // The type value is forwarded unchanged to postVerify2; this method gives it no meaning of
        // its own.
        new UserUtils().postVerify2(type, account, BaseApplication.getInstance(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T entity) {
                if (onDataCallBack != null) {
                    onDataCallBack.onDataCallBack(1, "success");
                }
            }

            @Override
            public <T> void onFail(T entity) {
                Log.v("YHF_TEST", "login fail");
                if (onDataCallBack != null) {
                    onDataCallBack.onDataCallBack(0, "fail");
                }

            }
        });

    }

    @Override
    public void verifyEmail(String account, String code, OnBaseDataCallBack onDataCallBack) {
        // Both branches act only on a non-null entity, so a null entity on either side leaves the
        // caller without a callback.
        new UserUtils().postVerifyCodeCheck(account, code, new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T entity) {
                if (entity != null) {
                    Log.v("YHF_TEST", entity.toString());
                    if (onDataCallBack != null) {
                        onDataCallBack.onDataCallBack(1, "success");
                    }
                }
            }

            @Override
            public <T> void onFail(T entity) {
                if (entity != null) {
                    if (onDataCallBack != null) {
                        onDataCallBack.onDataCallBack(0, "fail");
                    }
                }

            }
        });
    }

    @Override
    public void forgotPassWord(String account, OnBaseDataCallBack onDataCallBack) {
        // Only sends the request; no local user data or preference changes on either outcome.
        new UserUtils().postResetPassword(account, BaseApplication.getInstance(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T entity) {
                if (onDataCallBack != null) {
                    onDataCallBack.onDataCallBack(1, "success");
                }
            }

            @Override
            public <T> void onFail(T entity) {
                if (onDataCallBack != null) {
                    onDataCallBack.onDataCallBack(0, "fail");
                }

            }
        });
    }

    /**
     * The current device is unbound first, then both current-user keys are set to empty strings.
     * Stored User records stay in DataManager, so a later login can merge with them.
     */
    @Override
    public void signOut() {
        //退出注销资料
        ControllerManager.getInstance().getBLECtrl().unbindCurrentDevice();
        SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_MEMBER_USER_ID", "");
        SharedPreferencesHelper.putString(BaseApplication.getInstance(), "CURRENT_USER_ID", "");
    }

    @Override
    public boolean isLogin() {
        // Delegates to the user-info controller: the app counts as logged in whenever it can
        // return current user info.
        return ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo() != null;
    }
}
