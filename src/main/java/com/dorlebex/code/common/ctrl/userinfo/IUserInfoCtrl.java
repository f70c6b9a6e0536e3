package com.dorlebex.code.common.ctrl.userinfo;

import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

import java.io.File;

/**
 * Profile of the current user: kept in the local DB and, when the user has a web id, on the server.
 */
public interface IUserInfoCtrl {

    /**
     * 保存用户信息，有webId时同步到服务器
     */
    void setUserInfo(User user, OnBaseDataCallBack callBack);

    /**
     * 上传头像，成功后保存头像地址
     */
    void setUserIcon(File file, OnBaseDataCallBack callBack);

    /**
     * resetUser switches the member this returns, so after a switch it can differ from
     * getMainUserInfo.
     */
    User getCurrentUserInfo();

    User getMainUserInfo();

    /**
     * 切换当前成员
     */
    void resetUser(String userID);

    /**
     * Fills a new user with the default profile values.
     */
    User initUser(User user);
}
