package com.dorlebex.code.service.entity;

/**游戏 显示的数据实体类
 */
public class GameDataEntity {
}
