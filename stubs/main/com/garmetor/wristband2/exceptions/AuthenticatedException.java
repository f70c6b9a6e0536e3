/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): the watch refused the phone's
 * authentication during connect.
 */
package com.garmetor.wristband2.exceptions;

public class AuthenticatedException extends Exception {
    public AuthenticatedException(String message) {
        super(message);
    }
}
