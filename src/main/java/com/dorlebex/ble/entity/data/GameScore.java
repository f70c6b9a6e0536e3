package com.dorlebex.ble.entity.data;

/**
 * A game played on the watch (codes 4120, 4121). Its JSON reads back as
 * com.dorlebex.code.common.entity.GameScore.
 */
public class GameScore extends com.dorlebex.code.common.entity.GameScore {
}
