/*
 * Holds a list of byte arrays; the constructor stores the given list itself in place of the empty
 * default.
 */
package com.dalvanex.blesdk.core.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件数据包.
 */
public class FilePackage {

    public List<byte[]> bytes20 = new ArrayList<byte[]>();

    public FilePackage(List<byte[]> bytes20) {
        this.bytes20 = bytes20;
    }


    public List<byte[]> getBytes20() {
        return bytes20;
    }

}
