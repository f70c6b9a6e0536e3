/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): the settings of the connected watch as
 * the SDK caches them on the phone. The getters hand out the cached objects; a change reaches the
 * watch only through the matching WristbandManager setter.
 */
package com.garmetor.wristband2.bean;

import com.garmetor.wristband2.bean.config.DrinkWaterConfig;
import com.garmetor.wristband2.bean.config.FunctionConfig;
import com.garmetor.wristband2.bean.config.HandWashingReminderConfig;
import com.garmetor.wristband2.bean.config.HealthyConfig;
import com.garmetor.wristband2.bean.config.NotDisturbConfig;
import com.garmetor.wristband2.bean.config.NotificationConfig;
import com.garmetor.wristband2.bean.config.SedentaryConfig;
import com.garmetor.wristband2.bean.config.TurnWristLightingConfig;

public class WristbandConfig {
    private WristbandVersion wristbandVersion;
    private DrinkWaterConfig drinkWaterConfig;
    private HandWashingReminderConfig handWashingReminderConfig;
    private SedentaryConfig sedentaryConfig;
    private HealthyConfig healthyConfig;
    private FunctionConfig functionConfig;
    private NotificationConfig notificationConfig;
    private NotDisturbConfig notDisturbConfig;
    private TurnWristLightingConfig turnWristLightingConfig;

    public WristbandConfig(WristbandVersion wristbandVersion, DrinkWaterConfig drinkWaterConfig,
                           HandWashingReminderConfig handWashingReminderConfig, SedentaryConfig sedentaryConfig,
                           HealthyConfig healthyConfig, FunctionConfig functionConfig,
                           NotificationConfig notificationConfig, NotDisturbConfig notDisturbConfig,
                           TurnWristLightingConfig turnWristLightingConfig) {
        this.wristbandVersion = wristbandVersion;
        this.drinkWaterConfig = drinkWaterConfig;
        this.handWashingReminderConfig = handWashingReminderConfig;
        this.sedentaryConfig = sedentaryConfig;
        this.healthyConfig = healthyConfig;
        this.functionConfig = functionConfig;
        this.notificationConfig = notificationConfig;
        this.notDisturbConfig = notDisturbConfig;
        this.turnWristLightingConfig = turnWristLightingConfig;
    }

    public WristbandVersion getWristbandVersion() {
        return wristbandVersion;
    }

    public DrinkWaterConfig getDrinkWaterConfig() {
        return drinkWaterConfig;
    }

    public HandWashingReminderConfig getHandWashingReminderConfig() {
        return handWashingReminderConfig;
    }

    public SedentaryConfig getSedentaryConfig() {
        return sedentaryConfig;
    }

    public HealthyConfig getHealthyConfig() {
        return healthyConfig;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public NotDisturbConfig getNotDisturbConfig() {
        return notDisturbConfig;
    }

    public TurnWristLightingConfig getTurnWristLightingConfig() {
        return turnWristLightingConfig;
    }
}
