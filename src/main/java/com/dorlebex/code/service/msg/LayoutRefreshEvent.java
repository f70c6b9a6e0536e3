/*
 * Declares an empty public class; instances hold no state and define no behaviour.
 */
package com.dorlebex.code.service.msg;

public class LayoutRefreshEvent {

}
