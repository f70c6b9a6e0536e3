/*
 * Holds a global command head byte and its matching hex text, changed together by setCommandHead;
 * getInstance returns a new CmdImpl each call.
 */
package com.dalvanex.blesdk.encapsulation.cmd;

import com.dalvanex.CmdImpl;

public class SNCMD {

    public static ICmd getInstance() {
        return new CmdImpl();
    }

    public static byte HEAD = (byte) 0x05;

    public static String HEAD_STR = "05";

    public static void setCommandHead(int head) {
        HEAD = (byte) head;
        HEAD_STR = String.format("%02X", head);
    }

}
