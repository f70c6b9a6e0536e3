/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): the screensaver (this watch reports none).
 */
package com.zjw.zhbraceletsdk.bean;

public class ScreensaverInfo {
}
