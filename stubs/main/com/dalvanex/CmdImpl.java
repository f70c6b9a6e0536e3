/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): builds the commands for an LO watch. The
 * layout is plain, not the vendor's: SNCMD.HEAD, a command id (the constants below), then the
 * arguments in order: boolean 1 byte, int 4 bytes and long 8 bytes big-endian, float as its 4-byte
 * IEEE bits, a day list (boolean[7]) as one byte with bit i = day i, a String as a 2-byte length
 * and its UTF-8 bytes. A message (call, SMS, app) is a list of packets of at most 20 bytes: a header
 * {HEAD, MESSAGE, kind, body length (2 bytes)} and parts {HEAD, MESSAGE_PART, index, up to 17 body
 * bytes}, the body being title then text as Strings. The stand-in watch
 * (com.watchstandin.StandInLoWatch) reads the same layout.
 */
package com.dalvanex;

import com.dalvanex.blesdk.encapsulation.cmd.ICmd;
import com.dalvanex.blesdk.encapsulation.cmd.SNCMD;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CmdImpl implements ICmd {
    public static final int TIME = 0x01;
    public static final int DEVICE_INFO = 0x02;
    public static final int USER_INFO = 0x03;
    public static final int WEATHER = 0x04;
    public static final int MESSAGE = 0x05;
    public static final int MESSAGE_PART = 0x06;
    public static final int FIND_DEVICE = 0x0A;
    public static final int CAMERA = 0x0B;
    public static final int CONFIG = 0x0C;
    public static final int SEDENTARY = 0x0D;
    public static final int DRINK = 0x0E;
    public static final int ALARM = 0x0F;
    public static final int NIGHT_MODE = 0x10;
    public static final int SCHEDULE = 0x11;
    public static final int REAL_TIME_SPORT = 0x12;
    public static final int HISTORY_SPORT = 0x13;
    public static final int HISTORY_HEART = 0x14;
    public static final int HISTORY_SPORT_MODE = 0x15;
    public static final int HISTORY_SLEEP = 0x16;
    public static final int BLOOD_PRESSURE = 0x17;
    public static final int BLOOD_OXYGEN = 0x18;
    public static final int HEART_RATE = 0x19;
    public static final int RESTART = 0x1A;

    public static final int KIND_CALL = 0;
    public static final int KIND_SMS = 1;
    public static final int KIND_APP = 2;

    /** Writes one command. */
    static class Packet {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        /** A message body: no head, no command id. */
        Packet() {
        }

        Packet(int command) {
            out.write(SNCMD.HEAD);
            out.write(command);
        }

        Packet bool(boolean b) {
            out.write(b ? 1 : 0);
            return this;
        }

        Packet i32(int v) {
            for (int s = 24; s >= 0; s -= 8) out.write(v >>> s);
            return this;
        }

        Packet i64(long v) {
            for (int s = 56; s >= 0; s -= 8) out.write((int) (v >>> s));
            return this;
        }

        Packet f32(float f) {
            return i32(Float.floatToIntBits(f));
        }

        Packet days(boolean[] days) {
            int bits = 0;
            for (int i = 0; i < days.length && i < 8; i++) {
                if (days[i]) bits |= 1 << i;
            }
            out.write(bits);
            return this;
        }

        Packet str(String s) {
            byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
            out.write(b.length >>> 8);
            out.write(b.length);
            out.write(b, 0, b.length);
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    @Override
    public byte[] setDeviceTime(long millis) {
        return new Packet(TIME).i64(millis).bytes();
    }

    @Override
    public byte[] getDeviceInfo() {
        return new Packet(DEVICE_INFO).bytes();
    }

    @Override
    public byte[] setDeviceUserInfo(int gender, int age, float height, float weight, int mode, int timeDisplay,
                                    int unit, int tempUnit, int language, int stepGoal) {
        return new Packet(USER_INFO).i32(gender).i32(age).f32(height).f32(weight).i32(mode).i32(timeDisplay)
                .i32(unit).i32(tempUnit).i32(language).i32(stepGoal).bytes();
    }

    @Override
    public byte[] setDeviceWeatherInfo(int icon, int now, int max, int min, int day) {
        return new Packet(WEATHER).i32(icon).i32(now).i32(max).i32(min).i32(day).bytes();
    }

    private List<byte[]> message(int kind, String title, String text) {
        byte[] body = new Packet().str(title).str(text).bytes();
        int length = body.length;
        List<byte[]> packets = new ArrayList<>();
        packets.add(new byte[]{SNCMD.HEAD, MESSAGE, (byte) kind, (byte) (length >>> 8), (byte) length});
        int index = 0;
        for (int from = 0; from < body.length; from += 17) {
            int n = Math.min(17, body.length - from);
            byte[] part = new byte[3 + n];
            part[0] = SNCMD.HEAD;
            part[1] = MESSAGE_PART;
            part[2] = (byte) index++;
            System.arraycopy(body, from, part, 3, n);
            packets.add(part);
        }
        return packets;
    }

    @Override
    public List<byte[]> setCallMessage(String title, String text) {
        return message(KIND_CALL, title, text);
    }

    @Override
    public List<byte[]> setSMSMessage(String title, String text) {
        return message(KIND_SMS, title, text);
    }

    @Override
    public List<byte[]> setAppMessage(String title, String text) {
        return message(KIND_APP, title, text);
    }

    @Override
    public byte[] setFindDeviceStatus(boolean find) {
        return new Packet(FIND_DEVICE).bool(find).bytes();
    }

    @Override
    public byte[] setCameraModeStatus(boolean open) {
        return new Packet(CAMERA).bool(open).bytes();
    }

    @Override
    public byte[] setDeviceConfigInfo(boolean a, boolean turnWake, boolean c, boolean autoHeart, boolean e, int f) {
        return new Packet(CONFIG).bool(a).bool(turnWake).bool(c).bool(autoHeart).bool(e).i32(f).bytes();
    }

    @Override
    public byte[] setSedentaryReminderInfo(boolean open, boolean[] days, int startHour, int startMinute,
                                           int endHour, int endMinute, int interval) {
        return new Packet(SEDENTARY).bool(open).days(days).i32(startHour).i32(startMinute).i32(endHour)
                .i32(endMinute).i32(interval).bytes();
    }

    @Override
    public byte[] setDrinkReminderInfo(boolean open, boolean[] days, int startHour, int startMinute,
                                       int endHour, int endMinute, int interval) {
        return new Packet(DRINK).bool(open).days(days).i32(startHour).i32(startMinute).i32(endHour)
                .i32(endMinute).i32(interval).bytes();
    }

    @Override
    public byte[] setAlarmReminderInfo(boolean open, int index, boolean[] days, int hour, int minute, int type) {
        return new Packet(ALARM).bool(open).i32(index).days(days).i32(hour).i32(minute).i32(type).bytes();
    }

    @Override
    public byte[] setDeviceNightModeInfo(boolean open, int startHour, int startMinute, int endHour, int endMinute) {
        return new Packet(NIGHT_MODE).bool(open).i32(startHour).i32(startMinute).i32(endHour).i32(endMinute).bytes();
    }

    @Override
    public byte[] setScheduleReminderInfo(boolean open, int index, String dateTime, int type) {
        return new Packet(SCHEDULE).bool(open).i32(index).str(dateTime).i32(type).bytes();
    }

    @Override
    public byte[] getRealTimeSportData() {
        return new Packet(REAL_TIME_SPORT).bytes();
    }

    @Override
    public byte[] getHistorySportData() {
        return new Packet(HISTORY_SPORT).bytes();
    }

    @Override
    public byte[] getHistoryHeartRateData() {
        return new Packet(HISTORY_HEART).bytes();
    }

    @Override
    public byte[] getHistorySportModelData() {
        return new Packet(HISTORY_SPORT_MODE).bytes();
    }

    @Override
    public byte[] getHistorySleepData() {
        return new Packet(HISTORY_SLEEP).bytes();
    }

    @Override
    public byte[] setBloodPressureStatus(boolean open) {
        return new Packet(BLOOD_PRESSURE).bool(open).bytes();
    }

    @Override
    public byte[] setBloodOxygenStatus(boolean open) {
        return new Packet(BLOOD_OXYGEN).bool(open).bytes();
    }

    @Override
    public byte[] setHeartRateStatus(boolean open) {
        return new Packet(HEART_RATE).bool(open).bytes();
    }

    @Override
    public byte[] setDeviceRestart() {
        return new Packet(RESTART).bytes();
    }
}
