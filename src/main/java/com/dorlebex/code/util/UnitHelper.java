/*
 * Converts measurements and temperatures between metric and imperial according to the current
 * user's settings. getUnit and getTempUnit read the user's flags through DataManager. Each
 * conversion method calls getUnit on every call, so a value changes only when the user is set to
 * imperial. The int codes pick the conversion: METRIC and IMPERIAL are unit results, and the
 * others name a source and target unit for getValueByUnit, getImperialValue and getMetricValue.
 */
package com.dorlebex.code.util;

import android.content.Context;
import android.util.Log;

import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;

import java.math.BigDecimal;

public class UnitHelper {


    static boolean defaultUnitIM;
    static boolean defaultTempUnit;
    /**
     * Multipliers from the first unit to the second; for example, KM_MI turns kilometres into
     * miles.
     */
    static float M_FT = 3.28084f;
    static float Cm_Ft = 0.0328084f;
    public static float KM_MI = 0.6213712F;
    public static float MI_KM = 1.609344F;
    public static float KG_LB = 2.2046225F;
    public static float LB_KG = 0.4535924F;
    public static float IN_CM = 2.54F;
    public static float CM_IN = 0.3937008F;
    float MI_FT = 5280F;
    float Ft_In = 12F;
    float Ft_Cm = 30.48F;
    public static final int METRIC = 1;
    public static final int IMPERIAL = 2;

    /**
     * Conversion codes passed as unitType. Each method handles only some of them and returns the
     * value unconverted for the rest.
     */
    public static final int CM2IN = 3;
    public static final int KG2LB = 4;
    public static final int M2FT  = 5;
    public static final int CM2FT = 6;
    public static final int KM2MI = 7;
    public static final int MI2KM = 8;
    public static final int IN2CM = 9;
    public static final int LB2KG = 10;




    /**
     * A metricUnit flag of 1 means imperial; with no current user, metric is assumed.
     */
    public static int getUnit(Context context) {
        User mainUser = DataManager.getInstance().getCurrentUserInfo();
        if (mainUser==null){
            return METRIC;
        }
        return mainUser.getMetricUnit()==1?IMPERIAL:METRIC;
    }

    public static int getTempUnit(Context context) {
        User mainUser = DataManager.getInstance().getCurrentUserInfo();
        // A current user must exist here; a tempUnit flag of 1 means imperial.
        return mainUser.getTempUnit()==1?IMPERIAL:METRIC;
    }

    public static boolean isImperial() {
        return getUnit(BaseApplication.getInstance()) == IMPERIAL;
    }

    public static boolean isITempUnit() {
        return getTempUnit(BaseApplication.getInstance()) == IMPERIAL;
    }

    public static double formatDoubleNumber(double num, int n, double defaultNum) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(num));
        double doubleNum = bigDecimal.setScale(n, BigDecimal.ROUND_DOWN).doubleValue();
        if (doubleNum == 0) {
            return defaultNum;
        }
        return doubleNum;
    }

    public static double formatDouble2Number(double num,double defaultNum) {

        // Truncates to two decimals and returns defaultNum when the result is zero.
        return formatDoubleNumber(num,2,defaultNum);
    }

    public static double getValueByUnit(double value, int unitType) {

        // Metric users get the value only truncated: 3.456 gives 3.45, and 0.004 gives 0.
        if (getUnit(BaseApplication.getInstance())!=IMPERIAL){
            return formatDouble2Number(value,0);
        }else {
            double newValue = value;
            // Imperial users get a conversion for CM2IN, KG2LB, M2FT, CM2FT and KM2MI, each then
            // truncated: 10 with KM2MI is 6.2137... and returns 6.21. Other codes return the value
            // as given, without truncation.
            switch (unitType) {
                case CM2IN:
                    newValue = formatDouble2Number(CM_IN * newValue,0);
                    break;
                case KG2LB:
                    newValue = formatDouble2Number(KG_LB * newValue,0);
                    break;
                case M2FT:
                    newValue = formatDouble2Number(M_FT * newValue,0);
                    break;
                case CM2FT:
                    newValue = formatDouble2Number(Cm_Ft * newValue,0);
                    break;
                case KM2MI:
                    newValue = formatDouble2Number(KM_MI * newValue,0);
                    break;
                default:
                    break;
            }
            return newValue;
        }
    }


    public static float getImperialValue(float value, int unitType) {
        if (getUnit(BaseApplication.getInstance())!=IMPERIAL){
            return value;
        }else {
            float newValue = value;
            // Same conversions as getValueByUnit, but kept as float and not truncated: 70 with
            // KG2LB gives about 154.32.
            switch (unitType) {
                case CM2IN:
                    newValue *= CM_IN;
                    break;
                case KG2LB:
                    newValue *= KG_LB;
                    break;
                case M2FT:
                    newValue *= M_FT;
                    break;
                case CM2FT:
                    newValue *= Cm_Ft;
                    break;
                case KM2MI:
                    newValue *= KM_MI;
                    break;
                default:
                    break;
            }
            return newValue;
        }
    }
    
    public static float getMetricValue(float value, int unitType) {
        if (getUnit(BaseApplication.getInstance())!=IMPERIAL){
            return value;
        }else {
            float newValue = value;
            // Only IN2CM and LB2KG convert back: 10 with IN2CM gives 25.4.
            switch (unitType) {
                case IN2CM:
                    newValue *= IN_CM;
                    break;
                case LB2KG:
                    newValue *= LB_KG;
                    break;
                default:
                    break;
            }
            return newValue;
        }
    }

    public static double getMetricPace(double pace){
        if (getUnit(BaseApplication.getInstance())==IMPERIAL){
            // Divides by the km-to-mile factor: 5.0 becomes about 8.05.
            return pace/KM_MI;
        }
        return pace;
    }

    public static double getMetricSpeed(double speed) {
        if (getUnit(BaseApplication.getInstance())==IMPERIAL){
            // Multiplies by the same factor: 10.0 becomes about 6.21.
            return speed*KM_MI;
        }
        return speed;
    }

    public static String getTemString(int low, int water) {
        // Reads getMainUser rather than getCurrentUserInfo; a tempUnit flag of 1 shows Fahrenheit.
        // Because low and water are ints, tempC2F resolves to the private int overload.
        boolean isTop= DataManager.getInstance().getMainUser().getTempUnit()==1;
        Log.d("dorlebex0713", "isTop =\t"+isTop+"\""+low+"\t"+water);
        if (isTop){
            Log.d("dorlebex0713", "temp =\t"+tempC2F(low)+"~"+ tempC2F(water)+ "°F");
            return tempC2F(low)+"~"+ tempC2F(water)+ "°F";
        }else {
            Log.d("dorlebex0713", "temp =\t"+low+"~"+ water+ "°C");
            return low+"~"+ water+ "°C";
        }
    }

    public static String getTemString(int low) {
        boolean isTop= DataManager.getInstance().getMainUser().getTempUnit()==1;
        if (isTop){
            return tempC2F(low)+ "°F";
        }else {
            return low+ "°C";
        }
    }
    /**
     * Converts only when isITempUnit reports imperial for the current user, then truncates to one
     * decimal: 36.6 gives 97.88 and returns 97.8. Otherwise the value is only truncated, so 36.66
     * gives 36.6.
     */
    public static double tempC2F(double high) {
        if (isITempUnit()) {
            return StringUtils.formatDoubleNumber(high * 1.8 + 32, 1, 0);
        }
        return StringUtils.formatDoubleNumber(high, 1, 0);
    }


    /**
     * The cast truncates toward zero: 21 gives 69.8 and returns 69, and -18 gives -0.4 and returns
     * 0.
     */
    private static int tempC2F(int value) {
        return (int) (value*1.8 + 32);
    }

}
