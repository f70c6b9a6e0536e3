/*
 * Static text and number helpers: blank checks, splitting, digit grouping, rounding and truncation
 * through BigDecimal, MD5 hex digests, email and input checks, Bluetooth unpairing and country
 * lookup. The methods share no state. isEmpty backs formatString and getCountry, qianWeiFengGe
 * backs formatCal, and the RoundType enum picks the rounding branch of getRetentionOfDecimal.
 */
package com.dorlebex.code.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    public static final String REGEX_EMAIL = "\\w+(\\.|\\w)*@[a-zA-Z0-9_-]+(\\.\\w{2,3}){1,3}";
    public static final String REGEX_EMAIL0 = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    public static final String REGEX_EMAIL1 = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";

    public static boolean isEmpty(String s) {
        // Counts as empty: null, text made only of spaces (tabs are not removed), or the literal
        // text "null".
        return s == null || s.replace(" ", "").equals("") || s.equals("null");
    }

    public static String formatString(String str, String replace) {
        if (isEmpty(str)) {
            return replace;
        }
        return str;
    }

    /**
     * The key is a regular expression for String.split; null input yields one empty element rather
     * than null.
     */
    public static String[] shift(String s, String key) {
        if (s == null) {
            return new String[]{""};
        } else {
            return s.split(key);
        }
    }

    public static String shift(String s, String key, int index) {
        if (s == null) {
            return "";
        } else {
            // An index past the last piece throws ArrayIndexOutOfBoundsException.
            return s.split(key)[index];
        }
    }

    /**
     * 解除连接
     *
     * @param device
     */
    public static void unpairDevice(BluetoothDevice device) {
        try {
            // removeBond is looked up by reflection; any failure is logged, not thrown.
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            Log.e("dorlebex/unpairDevice", e.getMessage());
        }
    }


    public static void printBundle(Bundle bundle) {

    }

    public static String qianWeiFengGe(int number) {

        // The lookbehind needs a digit before each inserted comma, so no comma follows a minus
        // sign: -1234 gives "-1,234", and 1234567 gives "1,234,567".
        String str = String.valueOf(number);
        //通过正则表达式，实现三位分割
        String str2 = str.replaceAll("(?<=\\d)(?=(?:\\d{3})+$)", ",");
        return str2;
    }


    public static float getTwoDecimalHalfUp(float value) {
        // new BigDecimal of a float keeps its exact binary value, so 1.005f, really 1.00499999...,
        // rounds to 1.0, not 1.01.
        BigDecimal b = new BigDecimal((float) value);
        float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        return f1;
    }

    public static float getOneDecimalHalfUp(float value) {
        BigDecimal b = new BigDecimal((float) value);
        float f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    return f1;
    }

    public static String qianWeiFengGeF(float number) {


        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
        // The pattern groups digits by three and keeps no fraction digits; the commas are then
        // turned into dots, so 1234567.6f formats as "1,234,568" and returns "1.234.568".
        df.applyPattern(",###,###");
        String format = df.format(number);
        format = format.replaceAll(",", ".");
        return format;
    }

    public static String qianWeiFengGeD(double number) {

        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
        df.applyPattern(",###,###");
        // Same grouping as qianWeiFengGeF, but the commas stay: 1234567.0 gives "1,234,567".
        return df.format(number);
    }


    public static String Md5(String plainText) {
        char hexDigits[] = { '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f' };
        try {
            // getBytes uses the platform default charset, so non-ASCII text is hashed in that
            // encoding.
            byte[] btInput = plainText.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // Each digest byte becomes two lowercase hex digits, high nibble first; the & 0xf
                // mask drops the sign bits that >> copies in for negative bytes, giving a
                // 32-character result.
                str[k++] = hexDigits[byte0 >> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // A missing MD5 algorithm, or a null input, ends here and returns null.
            return null;
        }
    }


    public static int getIntValueFromStrWithComma(String valueStr) {
        if (valueStr==null){
            return -1;
        }

        // Only split pieces 0 and 1 are joined, so "1,234" becomes 1234. A null string returns -1,
        // and non-numeric text throws NumberFormatException.
        if (valueStr.contains(",")) {
            String[] split = valueStr.split(",");
            valueStr = split[0] + split[1];
        }

        return Integer.parseInt(valueStr);
    }

    public static String getStrWithCommaFromIntValue(int value) {
        String valueStr = value + "";

        // One comma goes before the last three digits: 1234 gives "1,234" and 1234567 gives
        // "1234,567". Values under 1000, negatives included, are left unchanged.
        if (value >= 1000) {
            valueStr = valueStr.substring(0, valueStr.length() - 3) + "," + valueStr.substring(valueStr.length() - 3);
        }

        return valueStr;
    }

    public static String formatCal(String s) {
        // The fraction is cut off as text, not rounded: "12345.9" gives "12,345".
        if (s.contains(".")){
            s = s.substring(0,s.indexOf("."));
        }
        int aDouble = Integer.parseInt(s);
        return qianWeiFengGe(aDouble);
    }


    public static double formatDoubleNumber(double num, int n, double defaultNum) {
        // Double.toString gives the shortest decimal form, so 0.29 is truncated as 0.29 rather
        // than as its binary expansion. ROUND_DOWN cuts toward zero, and a zero result returns
        // defaultNum: 0.009 with n = 2 gives defaultNum.
        BigDecimal bigDecimal=new BigDecimal(Double.toString(num));
        double doubleNum= bigDecimal.setScale(n, BigDecimal.ROUND_DOWN).doubleValue();
        if (doubleNum==0){
            return defaultNum;
        }
        return doubleNum;
    }

    public static double formatDoubleNumberRoundDown(double num, int n, double defaultNum) {
        double doubleNum= new BigDecimal(Double.toString(num)).setScale(n, BigDecimal.ROUND_DOWN).doubleValue();
        if (doubleNum==0){
            return defaultNum;
        }
        return doubleNum;
    }

    public static double formatDoubleNumberRoundUp(double num, int n, double defaultNum) {
        // ROUND_UP moves away from zero: 1.231 with n = 2 gives 1.24.
        double doubleNum= new BigDecimal(Double.toString(num)).setScale(n, BigDecimal.ROUND_UP).doubleValue();
        if (doubleNum==0){
            return defaultNum;
        }
        return doubleNum;
    }


    public static boolean isValidEditText(EditText editText) {

        // Text made only of whitespace counts as invalid.
        return editText.getText() != null && !editText.getText().toString().trim().equals("");
    }

    public static boolean isValidEmail(String s) {
        // Pattern.matches needs the whole string to match REGEX_EMAIL; a null string throws.
        return Pattern.matches(REGEX_EMAIL, s);
    }


    public static String str(int i) {
        return i + "";
    }

    public static String getRetentionOfDecimal(int scale, double value,
                                               RoundType roundType , String format) {


        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(scale);
        String result="";

        // Both enum branches round the value to two decimals first, whatever scale says; scale
        // reaches numberFormat only in the default branch.
        switch (roundType) {
            case ROUND_UP:
                // HALF_DOWN works on the exact binary value: 1.125, which is exactly
                // representable, becomes 1.12 where HALF_UP would give 1.13.
                value = new BigDecimal(value).setScale(2,
                        BigDecimal.ROUND_HALF_DOWN).doubleValue();


                DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
                df.applyPattern(format);
                result = df.format(value);
                // Patterns such as "#.##" print 0.5 as ".5", so a leading zero is added to give
                // "0.5".
                if (result.startsWith(".")){
                    result="0"+result;
                }

                // When the formatted text has no dot, the last comma, if any, is turned into the
                // decimal separator.
                if (!result.contains(".") && result.contains(",")){
                    int i = result.lastIndexOf(",");
                    StringBuilder stringBuilder=new StringBuilder(result);
                    stringBuilder.replace(i,i+1,".");
                    result=stringBuilder.toString();
                }

                break;

            case ROUND_DOWN:
                // Truncates before formatting: 1.129 becomes 1.12.
                value = new BigDecimal(value).setScale(2,
                        BigDecimal.ROUND_DOWN).doubleValue();




                DecimalFormat df1 = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
                df1.applyPattern(format);
                result = df1.format(value);
                if (result.startsWith(".")){
                    result="0"+result;
                }

                if (!result.contains(".") && result.contains(",")){
                    int i = result.lastIndexOf(",");
                    StringBuilder stringBuilder=new StringBuilder(result);
                    stringBuilder.replace(i,i+1,".");
                    result=stringBuilder.toString();
                }


                break;
            default:

                DecimalFormat df2 = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
                df2.applyPattern(format);
                result=String.valueOf(df2.format(new Double(numberFormat.format(value))));

                break;
        }
        return result;
    }

    public static String getCountry(Context context) {
        String country = "EN";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's country code wins, then the network's, then the default locale's country; the
        // ISO codes are uppercased, so "de" gives "DE".
        String mSimCountryISO = telephonyManager.getSimCountryIso();
        String country1 = telephonyManager.getNetworkCountryIso();
        if (!isEmpty(mSimCountryISO)) {
            country = mSimCountryISO.toUpperCase();
        } else if (!isEmpty(country1)) {
            country = country1.toUpperCase();
        } else {
            country = Locale.getDefault().getCountry();
        }
        return country;
    }

}
