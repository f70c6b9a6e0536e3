/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): an offline blood-pressure record (this
 * watch has none to give).
 */
package com.zjw.zhbraceletsdk.bean;

public class OffBpInfo {
}
