/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): decodes what the watch sends. The layout is
 * plain, not the vendor's: a data packet is {SNCMD.HEAD, DATA, data type (4 bytes big-endian),
 * UTF-8 JSON of the bean or bean list}, handed to OnDeviceDataReceiveListener as data[0]; an event
 * packet is {SNCMD.HEAD, EVENT, event (4 bytes)}. Sport sessions come as the 20-byte records that
 * com.dalvanex.SportModeParser decodes, and reach the listener as data[0] = List of SportModeBean.
 */
package com.dalvanex.blesdk.util;

import com.dalvanex.blesdk.decode.entity.device.DeviceInfoBean;
import com.dalvanex.blesdk.decode.entity.health.BloodOxygenValue;
import com.dalvanex.blesdk.decode.entity.health.BloodPressureValue;
import com.dalvanex.blesdk.decode.entity.health.HeartRateBean;
import com.dalvanex.blesdk.decode.entity.health.HeartRateValue;
import com.dalvanex.blesdk.decode.entity.sleep.SleepBean;
import com.dalvanex.blesdk.decode.entity.sport.SportBean;
import com.dalvanex.blesdk.decode.entity.sport.SportModeBean;
import com.dalvanex.blesdk.encapsulation.cmd.SNCMD;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SNDeviceData {
    public static final int DATA = 0x80;
    public static final int EVENT = 0x81;

    /** Builds a data packet (the watch's side). */
    public static byte[] dataPacket(int dataType, Object value) {
        byte[] json = new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
        byte[] packet = new byte[6 + json.length];
        packet[0] = SNCMD.HEAD;
        packet[1] = (byte) DATA;
        putInt(packet, 2, dataType);
        System.arraycopy(json, 0, packet, 6, json.length);
        return packet;
    }

    /** Builds an event packet (the watch's side). */
    public static byte[] eventPacket(int event) {
        byte[] packet = new byte[6];
        packet[0] = SNCMD.HEAD;
        packet[1] = (byte) EVENT;
        putInt(packet, 2, event);
        return packet;
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >>> (24 - 8 * i));
    }

    /** The data type or event of a data or event packet. */
    public static int getInt(byte[] packet) {
        int v = 0;
        for (int i = 2; i < 6; i++) v = (v << 8) | (packet[i] & 0xFF);
        return v;
    }

    private static <T> T json(Object[] data, Type type) {
        byte[] packet = (byte[]) data[0];
        return new Gson().fromJson(new String(packet, 6, packet.length - 6, StandardCharsets.UTF_8), type);
    }

    public static List<SportBean> getSportBean(Object... data) {
        return json(data, new TypeToken<List<SportBean>>() {
        }.getType());
    }

    public static List<SleepBean> getSleepBean(Object... data) {
        return json(data, new TypeToken<List<SleepBean>>() {
        }.getType());
    }

    public static List<HeartRateBean> getHeartRateBean(Object... data) {
        return json(data, new TypeToken<List<HeartRateBean>>() {
        }.getType());
    }

    @SuppressWarnings("unchecked")
    public static List<SportModeBean> getSportModeBean(Object... data) {
        return new ArrayList<>((List<SportModeBean>) data[0]);
    }

    public static HeartRateValue getHeartRateValue(Object... data) {
        return json(data, HeartRateValue.class);
    }

    public static BloodOxygenValue getBloodOxygenValue(Object... data) {
        return json(data, BloodOxygenValue.class);
    }

    public static BloodPressureValue getBloodPressureValue(Object... data) {
        return json(data, BloodPressureValue.class);
    }

    public static DeviceInfoBean getDeviceInfoBean(Object... data) {
        return json(data, DeviceInfoBean.class);
    }
}
