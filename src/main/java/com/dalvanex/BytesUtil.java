package com.dalvanex;

public class BytesUtil {

    /**
     * True when the packet, written as upper-case hex, starts with hexPrefix (compared without
     * regard to case). For example {0x05, 0x07, 0x0B, ...} matches "05070B".
     */
    public static boolean isCommand(byte[] data, String hexPrefix) {
        if (data == null || hexPrefix == null) {
            return false;
        }
        // An odd-length prefix loses its last digit. For example "05070" checks only 05 07.
        int count = hexPrefix.length() / 2;
        if (data.length < count) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString().equalsIgnoreCase(hexPrefix.substring(0, count * 2));
    }

    /**
     * Reads the unsigned big-endian number in data[from..to] (both inclusive; length bytes, at most
     * 4), the same byte order as BitUtils.toUnsignedShort. For example bytes 0x01 0x02 give 258.
     */
    public static int toInt(byte[] data, int length, int from, int to) {
        int value = 0;
        // Stops at to or after length bytes, whichever comes first. Every index read must lie
        // inside data. A fifth byte would shift the first one out of the int.
        for (int i = from; i <= to && i < from + length; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }
}
