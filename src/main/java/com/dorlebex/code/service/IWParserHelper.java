/*
 * Declares an empty class in the service package with no members.
 */
package com.dorlebex.code.service;

public class IWParserHelper {
}
