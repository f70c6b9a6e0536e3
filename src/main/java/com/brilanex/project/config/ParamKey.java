/*
 * Holds a shared string constant used as the key for a user id parameter.
 */
package com.brilanex.project.config;

public class ParamKey {
    /**
     * 用户id
     */
    public static final String USER_ID="USER_ID";

}
