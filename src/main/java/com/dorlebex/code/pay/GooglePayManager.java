/*
 * Declares an empty class in the pay package with no members.
 */
package com.dorlebex.code.pay;

public class GooglePayManager {
}
