/*
 * Static bit helpers for protocol values: joining two bytes into a 16-bit number, splitting an int
 * at bit 14, reading one bit and packing a boolean array into a bit mask.
 */
package com.dalvanex;

public class BitUtils {

    //convert 2 Byte to unsigned short
    public static int toUnsignedShort(byte a, byte b) {
        // Byte a becomes the high byte and b the low byte, each masked to 0..255 so sign extension
        // cannot leak in; for example 0x12 and 0xFF give 0x12FF, which is 4863.
        int i = 0;
        i |= a & 0xFF;
        i <<= 8;
        i |= b & 0xFF;
        return i & 0xFFFF;
    }

    public static int getHighBits(int data){
        // This is an arithmetic shift, so the sign is kept and a negative input gives a negative
        // result.
        return data >> 14;
    }

    public static int getLowBits(int data){
        // Keeps only the lowest 14 bits, which are the bits getHighBits shifts away.
        return data & 0x00003FFF;
    }

    public static int getBit(int data, int pos) {
        return (data >> pos) & 1;
    }

    public static int packBits(boolean[] bits) {
        int data = 0;
        for (int i = 0; i < bits.length; i++) {
            if (!bits[i])
                continue;
            data |= 1 << i;
        }
        // An empty array or one with no true entries returns 128 rather than 0, so it gives the
        // same result as an array where only index 7 is true.
        if(data==0)
            data = 128;
        return data;
    }

}
