/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.dorlebex.code.service.msg;

public class WatchInfoMsg {

}
