/*
 * Defines no requests of its own and only inherits post and the listener type.
 */
package com.dorlebex.http.utils.auth;

import com.dorlebex.http.utils.HttpBaseUtils;

public class VerifyUtils extends HttpBaseUtils {

}
