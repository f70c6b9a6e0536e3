/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): a message pushed to the watch.
 */
package com.garmetor.wristband2.bean;

public class WristbandNotification {
    private byte type;
    private String content;
    private String name;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
