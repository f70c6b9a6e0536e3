/*
 * Maps the app's generic watch commands onto the ZhBraceletService that SDKHelper supplies. Each
 * method fetches the service again and skips the device call when it is null. In most of them the
 * log line is still written. Command methods convert app beans (AlarmBean, Goal, PersonalInfo)
 * into SDK beans, mostly by splitting minutes-of-day into hour and minute fields. The connection
 * methods share one piece of state, the connecting flag on the ZHWatchParser singleton: connect
 * and reconnect set it before asking the service to connect, and connectState reads it so an
 * in-progress link counts as connected.
 */
package com.dorlebex.ble.sdk.zh.io;

import android.bluetooth.BluetoothDevice;

import com.dorlebex.ble.entity.cmd.AlarmBean;
import com.dorlebex.ble.entity.cmd.Goal;
import com.dorlebex.ble.entity.cmd.PersonalInfo;
import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.SDKHelper;
import com.dorlebex.ble.manager.impl.IBaseWatchIO;
import com.dorlebex.ble.sdk.zh.parser.ZHWatchParser;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.zjw.zhbraceletsdk.bean.AlarmInfo;
import com.zjw.zhbraceletsdk.bean.DrinkInfo;
import com.zjw.zhbraceletsdk.bean.MeetingInfo;
import com.zjw.zhbraceletsdk.bean.SitInfo;
import com.zjw.zhbraceletsdk.bean.UserInfo;
import com.zjw.zhbraceletsdk.service.ZhBraceletService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ZHWatchIO implements IBaseWatchIO {

    /**
     * 连接所选设备
     * @param device
     */
    @Override
    public void connectSelectedDevice(BluetoothDevice device){
        // With no service, nothing happens: the connecting flag is left unchanged and no
        // connection is attempted.
        if(SDKHelper.getInstance().getZhBraceletService() != null){
            // The flag is set before connectDevice so that connectState already returns 2 while
            // the link is still being set up; only the device's MAC address is passed on.
            ZHWatchParser.getInstance().setConnecting(true);
            SDKHelper.getInstance().getZhBraceletService().connectDevice(device.getAddress());
        }
    }

    /**
     * 取消绑定当前设备
     */
    @Override
    public void unbindCurrentDevice(){
        if(SDKHelper.getInstance().getZhBraceletService() != null){
            // After disconnecting, the service's connection state is also set to false, so
            // getBleConnectState is false from here on.
            SDKHelper.getInstance().getZhBraceletService().disconnectDevice();
            SDKHelper.getInstance().getZhBraceletService().setBleConnectState(false);
        }
    }

    /***
     * 重新连接
     * @param mac
     */
    @Override
    public void reConnect(String mac){
        if(SDKHelper.getInstance().getZhBraceletService() != null){
            // Same sequence as connectSelectedDevice, but the caller supplies the MAC string
            // directly.
            ZHWatchParser.getInstance().setConnecting(true);
            SDKHelper.getInstance().getZhBraceletService().connectDevice(mac);
        }
    }

    /**
     * 当前连接状态：2 已连接或正在连接，3 未连接，0 服务不可用
     *
     * @return
     */
    @Override
    public int connectState(){
        // Result codes: 0 when the service is null, 2 when connected or when the parser's
        // connecting flag is true, and 3 otherwise. For example, with the service present, not
        // connected and the flag false, the method returns 3.
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            if (SDKHelper.getInstance().getZhBraceletService().getBleConnectState()) {
                return 2;
            }else{
                // 正在连接时也视为已连接
                if(ZHWatchParser.getInstance().isConnecting()){
                    return 2;
                }
            }
            return 3;
        }
        return 0;
    }


    /**
     * 同步时间
     */
    @Override
    public void setTime(){
        // No time value is built here; the service's syncTime call is sent as is.
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().syncTime();
            LogcatHelper.getInstance().d("ZHWatchIO", "setTime ");
        }
    }

    @Override
    public void syncHistoryData(){
        // Only the time sync is sent; this method makes no separate history request and just logs
        // the start.
        setTime();
        LogcatHelper.getInstance().d("ZHWatchIO", "syncHistoryData start ");
    }

    /**
     * 寻找已连接的设备（让设备震动）
     */
    @Override
    public void findConnectedDevices() {
        // findDevice is the service command that makes the connected watch vibrate.
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().findDevice();
            LogcatHelper.getInstance().d("ZHWatchIO", "findDevice start ");
        }
    }

    /**
     * 控制手机集控拍照（Control the camera of the mobile phone）
     *
     * @param open 只支持打开，false 时回调失败
     */
    @Override
    public void controlPhoneTakePhoto(boolean open, OnBaseDataCallBack stringCallBackFunc) {
        // Both conditions are needed: when open is false or the service is missing, the callback
        // gets code 0 with "only open".
        if(open && SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().sendShowPhoto();
            LogcatHelper.getInstance().d("ZHWatchIO", "controlPhoneTakePhoto  " + open);
            if(stringCallBackFunc != null){
                // Code 1 is reported as soon as the request has been handed to the service, not
                // after the device confirms it.
                stringCallBackFunc.onDataCallBack(1,"Success");
            }
        }else{
            if(stringCallBackFunc != null){
                stringCallBackFunc.onDataCallBack(0,"only open");
            }
        }
    }

    /**
     * 设置闹钟和闹钟命令(Setting Alarm Clock and Alarm Clock Commands)
     *
     * @param models
     */
    @Override
    public void setAlarmClockWithModel(List<AlarmBean> models) {
        // The list is built even for null or empty input, so in that case an empty list is sent to
        // setAlarmData.
        ArrayList<AlarmInfo> list = new ArrayList<>();

        if(models != null && models.size() > 0){
            for(int i = 0; i < models.size();i++){
                AlarmBean model = models.get(i);
                AlarmInfo alarmInfo = new AlarmInfo();
                // Alarm ids are the positions in the input list, 0 to n-1, in order.
                alarmInfo.setAlarmId(i);
                // For alarms, getTime is minutes of the day: 450 gives hour 7 and minute 30.
                alarmInfo.setAlarmtHour((int) (model.getTime()/60));
                alarmInfo.setAlarmtMin((int) (model.getTime() % 60));

                // Builds an 8-character binary string: the first bit is the enabled flag, followed
                // by seven day bits.
                StringBuilder builder = new StringBuilder();
                if(model.isOpen()){
                    builder.append("1");
                }else{
                    builder.append("0");
                }
                // getRepeat must parse as an integer; a value of 0 sets all seven day bits. Any
                // other value must have at least seven characters, because indices 0 to 6 are
                // read.
                if(Integer.parseInt(model.getRepeat()) == 0){
                    builder.append("1111111");
                }else{
                    // Characters 5 down to 0 come first, then character 6. For example, repeat
                    // "1000000" gives "0000010", so an enabled alarm becomes "10000010".
                    char[] chars2 = model.getRepeat().toCharArray();
                    builder.append(chars2[5]);
                    builder.append(chars2[4]);
                    builder.append(chars2[3]);
                    builder.append(chars2[2]);
                    builder.append(chars2[1]);
                    builder.append(chars2[0]);
                    builder.append(chars2[6]);
                }
                // Parsed in base 2, so the result lies in 0 to 255: "10000010" is 130, and an
                // enabled alarm with repeat 0 gives "11111111", which is 255.
                int value = Integer.parseInt(builder.toString(),2);
                alarmInfo.setAlarmtData(value);
                // The repeat flag is true only in the repeat-0 case, the same case that set every
                // day bit.
                alarmInfo.setRepeat(Integer.parseInt(model.getRepeat()) == 0);
                list.add(alarmInfo);
            }
        }

        // The list is converted before this check, so when the service is null the work is dropped
        // and nothing is sent.
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().setAlarmData(list);
            LogcatHelper.getInstance().d("ZHWatchIO", "setAlarmClockWithModel  ");
        }
    }

    /**
     * 设置日程(Setting Schedule)
     *
     * @param models
     */
    @Override
    public void setScheduleWithModel(List<AlarmBean> models) {
        // A single MeetingInfo receives every model; each iteration writes the same fields, so the
        // last model in the list decides what is sent.
        MeetingInfo info = new MeetingInfo();

        for(int i = 0; i < models.size();i++){
            AlarmBean model = models.get(i);
            Calendar calendar= Calendar.getInstance();
            // For schedules, getTime is taken as seconds since the epoch (hence times 1000),
            // unlike the minutes-of-day value used for alarms; fields are read in the default time
            // zone.
            calendar.setTimeInMillis(model.getTime() * 1000L);

            info.setMeetingEnable(model.isOpen());
            info.setMeetingDay(calendar.get(Calendar.DAY_OF_MONTH));
            // Calendar.MONTH counts from 0, so 1 is added; the year is sent as an offset from
            // 2000.
            info.setMeetingMonth(calendar.get(Calendar.MONTH)+1);
            info.setMeetingYear(calendar.get(Calendar.YEAR)-2000);
            // HOUR_OF_DAY gives 0 to 23, so the 24-hour value is sent.
            info.setMeetingHour(calendar.get(Calendar.HOUR_OF_DAY));
            info.setMeetingMin(calendar.get(Calendar.MINUTE));
        }

        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().setMeetingInfo(info);
            LogcatHelper.getInstance().d("ZHWatchIO", "setScheduleWithModel  ");
        }
    }

    /**
     * 设置久坐提醒(Set up sedentary reminders)
     *
     * @param model
     */
    @Override
    public void setSedentaryAlert(AlarmBean model) {
        boolean open = model.isOpen();
        // Start and end are minutes of the day: 540 splits into 9:00 and 1080 into 18:00.
        int start = model.getStart();
        int end   = model.getEnd();

        SitInfo info = new SitInfo();
        info.setSitEnable(open);
        // The period is always sent as 1; it does not come from the model.
        info.setSitPeriod(1);
        info.setSitStartHour(start/60);
        info.setSitStartMin(start%60);
        info.setSitEndHour(end/60);
        info.setSitEndMin(end%60);
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().setSitInfo(info);
            LogcatHelper.getInstance().d("ZHWatchIO", "setSedentaryAlert  ");
        }
    }

    /**
     * 设置手表与手机系统语言一致
     */
    @Override
    public void setLanguage(){
        // The default locale's language code, for example "en" or "zh".
        String language = Locale.getDefault().getLanguage();
        // Stays 0 when neither check below matches.
        int languageInt = 0;

        // 英文
        if(language.toUpperCase().contains("EN")){
            languageInt = 3;
        }

        // 中文
        if(language.toUpperCase().contains("ZH")){
            languageInt = 1;
        }

        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().setLanguagen(languageInt);
        }
        // Logged even when the service is null, since the log call is outside the check.
        LogcatHelper.getInstance().d("ZHWatchIO", "setLanguage  ");

    }

    /**
     * 设置喝水提醒(Set up drinking water reminders)
     *
     * @param model
     */
    @Override
    public void setDrinkWaterReminderWithModel(AlarmBean model) {
        boolean open = model.isOpen();
        int start = model.getStart();
        int end   = model.getEnd();

        DrinkInfo info = new DrinkInfo();
        info.setDrinkEnable(open);
        // As with the sedentary alert, the period is always 1 and start/end minutes are split into
        // hour and minute.
        info.setDrinkPeriod(1);
        info.setDrinkStartHour(start/60);
        info.setDrinkStartMin(start%60);
        info.setDrinkEndHour(end/60);
        info.setDrinkEndMin(end%60);

        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().setDrinkInfo(info);
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "setDrinkWaterReminderWithModel  ");
    }

    /**
     * 设置请勿打扰模式(Set do not disturb mode)
     *
     * @param model
     */
    @Override
    public void setDoNotDisturbModeWithModel(AlarmBean model) {
        boolean open = model.isOpen();
        // Only the open flag is used; start and end on the model are ignored.
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            SDKHelper.getInstance().getZhBraceletService().setNotDisturb(open);
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "setDoNotDisturbModeWithModel  ");
    }

    /**
     * 发送手机消息提醒(Send mobile phone message reminder)
     *
     * @param type
     * @param content content[0] 为整数，content[1] 为文本
     */
    @Override
    public void setMessagePushWithModel(int type, Object...content) {
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // Needs at least two arguments: content[0] is cast to Integer and content[1] to
            // String. With fewer arguments nothing is sent, and type is never passed to the
            // service.
            if(content.length > 1){
                SDKHelper.getInstance().getZhBraceletService().setRemind((String)content[1], (Integer)content[0]);
            }
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "setMessagePushWithModel  ");
    }

    /**
     * 设置步数目标(Set Step Target)
     *
     * @param model
     */
    @Override
    public void setStepGoalWithModel(Goal model) {
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // The step goal is passed through unchanged.
            SDKHelper.getInstance().getZhBraceletService().setUserTargetStep(model.getStepGoal());
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "setStepGoalWithModel  ");
    }


    /**
     * 设置个人资料(Create a personal profile)
     *
     * @param model
     */
    @Override
    public void setUserInfoWithModel(PersonalInfo model) {
        ZhBraceletService zhBraceletService = SDKHelper.getInstance().getZhBraceletService();
        if(zhBraceletService != null){
            UserInfo info = new UserInfo();
            // Age is the current calendar year minus model.getYear(), so month and day are not
            // taken into account.
            info.setAge(Calendar.getInstance().get(Calendar.YEAR) - model.getYear());
            // Gender 1 maps to true; any other value maps to false.
            info.setSex(model.getGender() == 1 ?true: false);
            // Height and weight are truncated toward zero, for example 175.9 becomes 175.
            info.setUserHeight((int) (model.getHeight()));
            info.setUserWeight((int) (model.getWeight()));
            SDKHelper.getInstance().getZhBraceletService().setUserInfo(info);
        }

        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // Same setUnit call that switchBetweenMetricAndImperial makes with its isMetric value;
            // here a unit of 1 maps to true and anything else to false.
            SDKHelper.getInstance().getZhBraceletService().setUnit(model.getUnit() == 1 ?true: false);
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "setUserInfoWithModel  ");
    }

    @Override
    public void setTimeUnit(boolean is24Hour) {
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // true selects the 24-hour format and false the 12-hour format.
            SDKHelper.getInstance().getZhBraceletService().setTimeFormat(is24Hour);
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "setTimeUnit  ");
    }

    /**
     * 设置抬手亮屏(Set raise hand to light up the screen)
     *
     * @param taiTaiWan true开，false关
     */
    @Override
    public void setRaiseHandToBrightScreen(boolean taiTaiWan) {
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // true turns the setting on and false turns it off.
            SDKHelper.getInstance().getZhBraceletService().setTaiWan(taiTaiWan);
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "setRaiseHandToBrightScreen  ");
    }

    @Override
    public void setHeartRateTimeZone(boolean isDurationHeartRate) {
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // true turns continuous heart-rate measurement on and false turns it off.
            SDKHelper.getInstance().getZhBraceletService().setContinuousHr(isDurationHeartRate);
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "setHeartRateTimeZone  ");
    }

    @Override
    public void sendCloseCall() {
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // Forwards the close-call command to the service when the service exists.
            SDKHelper.getInstance().getZhBraceletService().sendCloseCall();
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "sendCloseCall  ");
    }

    /**
     * 恢复出厂设置(Restore factory settings)
     */
    @Override
    public void resetDevice() {
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // The factory reset is forwarded with no confirmation step in this method.
            SDKHelper.getInstance().getZhBraceletService().restore_factory();
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "resetDevice  ");
    }

    /**
     * 控制实时心率开关(Control real-time heart rate switch)
     *
     * @param isStart    true 开启
     */
    @Override
    public void controlDynamicHeartRateSwitch(boolean isStart) {
        // true starts live measurement through openMeasurement, and false stops it through
        // closeMeasurement.
        if(isStart){
            if(SDKHelper.getInstance().getZhBraceletService()!= null){
                SDKHelper.getInstance().getZhBraceletService().openMeasurement();
            }
        }else{
            if(SDKHelper.getInstance().getZhBraceletService()!= null){
                SDKHelper.getInstance().getZhBraceletService().closeMeasurement();
            }
        }
        LogcatHelper.getInstance().d("ZHWatchIO", "controlDynamicHeartRateSwitch  " + isStart);
    }

    @Override
    public void switchBetweenMetricAndImperial(boolean isMetric) {
        if(SDKHelper.getInstance().getZhBraceletService()!= null){
            // isMetric is passed straight to setUnit; unlike most other methods, no log line is
            // written.
            SDKHelper.getInstance().getZhBraceletService().setUnit(isMetric);
        }
    }
}
