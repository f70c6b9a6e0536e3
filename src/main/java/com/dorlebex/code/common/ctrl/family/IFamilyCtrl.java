/*
 * Declares family-member management: listing members for a token, adding, editing and deleting
 * members, and binding or unbinding a Device by member id. Every method is asynchronous and
 * reports through an OnBaseDataCallBack rather than returning a value.
 */
package com.dorlebex.code.common.ctrl.family;

import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

public interface IFamilyCtrl {

    /**
     * 获取家庭成员列表
     */
    void getFamilyMemberList(String token, OnBaseDataCallBack callBack);

    /**
     * 添加家庭成员
     */
    void addFamilyMember(User user, OnBaseDataCallBack callBack);

    /**
     * 设置成员信息
     */
    void setMemberInfo(User user, OnBaseDataCallBack callBack);

    /**
     * 删除成员
     */
    void deleteMember(String userId, OnBaseDataCallBack callBack);

    /**
     * 成员家庭设备绑定
     */
    void bindDeviceByMember(String userId, Device device, OnBaseDataCallBack callBack);

    /**
     * 成员家庭设备解绑
     */
    void unBindDeviceByMember(String userId, OnBaseDataCallBack callBack);

}
