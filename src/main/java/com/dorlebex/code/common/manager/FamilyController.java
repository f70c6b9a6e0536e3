/*
 * Keeps the family members of the signed-in main user in step between the server and the local
 * store reached through DataManager. Each server-facing method first resolves a web id from the
 * local store and sends the request through UserUtils. Only in the response listener does it write
 * the result locally and report to the caller. Callers get an int code, 1 for success and 0 for
 * failure, plus a payload that is either a user list or a message. Binding and unbinding a device
 * for a member touch only the local store and, when unbinding, the connected watch.
 */
package com.dorlebex.code.common.manager;

import android.util.Log;

import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.code.common.ctrl.family.IFamilyCtrl;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.user.UserUtils;
import com.dorlebex.http.utils.user.entity.FamilyList;
import com.dorlebex.http.utils.user.entity.UserLoginData;
import com.dorlebex.http.utils.user.entity.UserLoginEntity;

import java.util.List;

class FamilyController implements IFamilyCtrl {
    @Override
    public void getFamilyMemberList(String deviceID, final OnBaseDataCallBack callBack) {
        // The member list is keyed by the main user's id, and the server request needs that user's
        // numeric web id.
        String mainUid = DataManager.getInstance().getMainUid();
        String webId = DataManager.getInstance().getWebIdByUserId(String.valueOf(mainUid));

        // With no web id stored for the main user, nothing is requested and the callback is never
        // called, so the caller gets no reply.
        if (!StringUtils.isEmpty(webId)) {
            // parseInt throws if the stored web id is not a plain integer.
            new UserUtils().getFamilyList(Integer.parseInt(webId), new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T bean) {
                    FamilyList entity = (FamilyList) bean;
                    if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                        for (UserLoginData loginEntity : entity.getData()) {
                            // The server id of each returned member is used to look up a local
                            // user, and the result decides between creating and updating.
                            User user = DataManager.getInstance().getUserById("" + loginEntity.getId());
                            if (user == null) {
                                // A member not yet stored locally gets a full profile from the
                                // server record, with the account used as both user id and email.
                                User newUser = new User();
                                newUser.setUserId(String.valueOf(loginEntity.getAccount()));
                                newUser.setWebId(String.valueOf(loginEntity.getId()));
                                newUser.setMemberId(mainUid);

                                newUser.setMetricUnit(loginEntity.getMetric());
                                // Weight and height arrive as strings, and a value that is not a
                                // number makes parseFloat throw inside the listener.
                                newUser.setWeight(Float.parseFloat(loginEntity.getWeight()));
                                newUser.setHeight(Float.parseFloat(loginEntity.getHeight()));
                                newUser.setTempUnit(loginEntity.getTempUnit());
                                newUser.setAccount(loginEntity.getAccount());
                                newUser.setIconUrl(loginEntity.getHeadUrl());
                                newUser.setLastName(loginEntity.getLastName());
                                // Gender is true only for the string "1"; any other value, such as
                                // "2", maps to false.
                                newUser.setGender(loginEntity.getGender().equals("1"));
                                newUser.setRelation(loginEntity.getRelation());
                                newUser.setBirthday(loginEntity.getBirth());
                                newUser.setEmail(loginEntity.getAccount());
                                DataManager.getInstance().insertOrReplaceUser(newUser);
                            } else {
                                // For a member already stored, only the ids, owner and email are
                                // refreshed, so profile fields kept locally are left as they are.
                                user.setUserId(String.valueOf(loginEntity.getAccount()));
                                user.setWebId(String.valueOf(loginEntity.getId()));
                                user.setMemberId(mainUid);
                                user.setEmail(loginEntity.getAccount());
                                DataManager.getInstance().insertOrReplaceUser(user);
                            }
                        }
                    }

                    // The reply is read back from the local store after merging, so it also holds
                    // members that exist only locally.
                    List<User> list = DataManager.getInstance().getMemberUserList(mainUid);
                    if (callBack != null) {
                        callBack.onDataCallBack(1, list);
                    }
                }

                @Override
                public <T> void onFail(T bean) {
                    Log.d("TAG", "onFail: ");
                    // On failure the caller still gets the cached member list, but with code 0.
                    List<User> list = DataManager.getInstance().getMemberUserList(mainUid);
                    if (callBack != null) {
                        callBack.onDataCallBack(0, list);
                    }
                }
            });
        }
    }

    @Override
    public void addFamilyMember(final User user, final OnBaseDataCallBack callBack) {
        String mainUid = DataManager.getInstance().getMainUid();
        String webId = DataManager.getInstance().getWebIdByUserId(String.valueOf(mainUid));
        if (!StringUtils.isEmpty(webId)) {
            // The birthday is sent as date text in yyyy-MM-dd form, such as 1990-03-05, with no
            // time part.
            String birthday = TimeUtil.formatHMills(user.getBirthday().getTime(), "yyyy-MM-dd");

            // Gender is sent as "1" for true and "2" for false. Height is cast to int, so 172.8 is
            // sent as 172, while weight keeps its fraction.
            new UserUtils().addFamilyMember(
                    BaseApplication.getInstance(),
                    0, birthday,
                    user.getGender() ? "1" : "2",
                    (int) user.getHeight(),
                    user.getWeight(),
                    user.getLastName(),
                    Integer.parseInt(webId),
                    user.getRelation(),
                    new HttpBaseUtils.OnResponseListenerBase() {
                        @Override
                        public <T> void onSuccess(T bean) {
                            // The server returns the new member's account and id, which become the
                            // local user id and web id. The member is tied to the main user before
                            // being stored.
                            UserLoginEntity entity = (UserLoginEntity) bean;
                            user.setUserId(String.valueOf(entity.getData().getAccount()));
                            user.setWebId(String.valueOf(entity.getData().getId()));
                            user.setMemberId(DataManager.getInstance().getMainUid());
                            DataManager.getInstance().insertOrReplaceUser(user);

                            if (callBack != null) {
                                callBack.onDataCallBack(1, "save success");
                            }
                        }

                        @Override
                        public <T> void onFail(T bean) {
                            if (callBack != null) {
                                // The failure message comes from the server's BaseBean when one is
                                // given, and otherwise from a fixed text.
                                BaseBean baseBean = (BaseBean) bean;
                                String msg = "request fail";
                                if (baseBean != null) {
                                    msg = baseBean.getMsg();
                                }
                                callBack.onDataCallBack(0, msg);
                            }
                        }
                    }
            );
        } else {
            // Without a main web id, the request is skipped and failure is reported at once.
            if (callBack != null) {
                callBack.onDataCallBack(0, "no webId, Please log in again");
            }
        }
    }

    @Override
    public void bindDeviceByMember(String userId, Device device, OnBaseDataCallBack callBack) {
        // Binding is local only: the device record is reassigned to the member and stored with no
        // server or watch call, and the result is always success.
        device.setUserId(userId);
        DataManager.getInstance().insertOrReplaceDevice(device);
        if (callBack != null) {
            callBack.onDataCallBack(1, "Success");
        }
    }

    @Override
    public void unBindDeviceByMember(String userId, OnBaseDataCallBack callBack) {
        // Only the device bound to this member is handled; without one, the caller gets code 0.
        Device device = DataManager.getInstance().getBindDeviceByUserId(userId);
        if (device != null) {
            //若解 成员绑定信息 当前要求先 解绑定手环
            if (BLEManager.getInstance().getInfo().getDeviceId().equals(device.getDeviceId())) {
                BLEManager.getInstance().getWatchIOInstance().unbindCurrentDevice();
            }
            // The local record is deleted whether or not the watch was told to unbind.
            DataManager.getInstance().deleteDevice(device);
            if (callBack != null) {
                callBack.onDataCallBack(1, "Success");
            }
        } else {
            if (callBack != null) {
                callBack.onDataCallBack(0, "no device");
            }
        }
    }

    @Override
    public void setMemberInfo(final User user, final OnBaseDataCallBack callBack) {
        // Both the edited member and the main user need a web id, since the request names the
        // member and its owner by those ids.
        User mainUser = DataManager.getInstance().getMainUser();

        if (!StringUtils.isEmpty(user.getWebId()) && !StringUtils.isEmpty(mainUser.getWebId())) {
            String birthday = TimeUtil.formatHMills(user.getBirthday().getTime(), "yyyy-MM-dd");
            // Fields are encoded as when adding a member: birthday as yyyy-MM-dd text, gender as
            // "1" or "2", and height cut to int.
            new UserUtils().setMemberUserInfo(
                    BaseApplication.getInstance(),
                    Integer.parseInt(user.getWebId()),
                    birthday,
                    user.getGender() ? "1" : "2",
                    (int) user.getHeight(),
                    user.getWeight(),
                    user.getLastName(),
                    Integer.parseInt(mainUser.getWebId()),
                    user.getRelation(),
                    new HttpBaseUtils.OnResponseListenerBase() {
                        @Override
                        public <T> void onSuccess(T bean) {
                            // The edited user is persisted only after the server accepts the
                            // change, and before success is reported. On failure, the local copy
                            // stays unchanged.
                            DataManager.getInstance().insertOrReplaceUser(user);
                            if (callBack != null) {
                                callBack.onDataCallBack(1, "Success");
                            }
                        }

                        @Override
                        public <T> void onFail(T bean) {
                            if (callBack != null) {
                                callBack.onDataCallBack(0, "request fail");
                            }
                        }
                    }
            );
        } else {
            if (callBack != null) {
                callBack.onDataCallBack(0, "no webId");
            }
        }
    }

    @Override
    public void deleteMember(final String userId, final OnBaseDataCallBack callBack) {
        // The member's own web id identifies it on the server.
        String webId = DataManager.getInstance().getWebIdByUserId(String.valueOf(userId));

        if (!StringUtils.isEmpty(webId)) {
            new UserUtils().delFamilyMember(Integer.parseInt(webId), new HttpBaseUtils.OnResponseListenerBase() {
                @Override
                public <T> void onSuccess(T bean) {
                    // Local removal happens only after the server confirms, so a failed request
                    // leaves the member stored.
                    User user = DataManager.getInstance().getUserById(userId);
                    DataManager.getInstance().deleteUser(user);
                    if (callBack != null) {
                        callBack.onDataCallBack(1, "Success");
                    }
                }

                @Override
                public <T> void onFail(T bean) {
                    if (callBack != null) {
                        callBack.onDataCallBack(0, "request fail");
                    }
                }
            });
        } else {

            if (callBack != null) {
                callBack.onDataCallBack(0, "no webId");
            }
        }
    }
}
