/*
 * Static date and time helpers built on SimpleDateFormat, Calendar and the default TimeZone. They
 * shift epoch milliseconds by the raw zone offset, convert between strings and timestamps,
 * throttle clicks and produce an offset-adjusted seconds count. getCurrentTimeZone renders the
 * device offset as an hour string such as "5.5" or "-3", and getUTCTimestamp parses that string
 * back. The only shared state is the static time field, which isCanClick both reads and writes.
 * The string parsers print a ParseException and return 0, null or "" instead of throwing.
 */
package com.dorlebex.ble.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * Epoch milliseconds of the last click isCanClick accepted; starting at 0 lets the first call
     * pass for any ordinary window.
     */
    static long time = 0;

    /**
     * U0时间戳转本地时间戳
     * @param u0time
     * @return
     */
    public static long getLocalTimeByUTC(long u0time){
        long localTime;
        // getRawOffset excludes daylight saving, so in a zone at UTC+8 this subtracts 28,800,000
        // ms whatever the season.
        localTime = u0time-TimeZone.getDefault().getRawOffset();
        return localTime;
    }
    /**
     * 本地时间戳转UTC时间戳
     * @param localTime
     * @return
     */
    public static long getUTCTimeByLocal(long localTime){
        long u0Time;
        u0Time = localTime+TimeZone.getDefault().getRawOffset();
        return u0Time;
    }

    /**
     * yyyy-MM-dd -》long timestamp
     * @param date
     * @return
     */
    public static long transfromDate2Timestamp(String date){
        long timeStamp = 0;
        // Parsed in the default time zone, so the result is local midnight of that day; an
        // unparseable string is printed and yields 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);//单位按yyyy MM dd来解释
        try {
            timeStamp = sdf.parse(date).getTime();//得到毫秒单位的时间戳
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static long transfromDate2Timestamp(String time, String dateformat){
        long timeStamp = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat, Locale.US);
        try {
            timeStamp = sdf.parse(time).getTime();//得到毫秒单位的时间戳
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }
    /**
     * date format 0
     * @param i
     * @return
     */
    public static String addZero(int i){
        // Pads single digits for two-digit date fields: 7 gives "07", 12 gives "12".
        if (i<10){
            return "0"+i;
        }
        return i+"";
    }

    public static boolean isCanClick(long timeDifference){
        long currentMils = System.currentTimeMillis();
        // Passes only when more than timeDifference ms separate now from the last accepted call,
        // and only then records now. With 500 ms, calls at t, t+300 and t+600 return true, false,
        // true. Math.abs also lets a call through after the clock jumps back by more than the
        // window.
        if (Math.abs(time -currentMils)>timeDifference){
            time = System.currentTimeMillis();
            return true;
        }else {
            return false;
        }
    }

    public static String formatHMills(long currentMils, String format){
        try {
            // Formats in the default time zone; an invalid pattern throws inside the try and
            // yields "".
            SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.US);

            return sdf.format(new Date(currentMils));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCurrentDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        return sdf.format(new Date());
    }

    public static String getCurrentTimeZone(){
        TimeZone localTz = TimeZone.getTimeZone("GMT");
        Date date=Calendar.getInstance(localTz, Locale.getDefault()).getTime();
        SimpleDateFormat sdf=new SimpleDateFormat("Z");
        String localTime=sdf.format(date);
        // The Z pattern formats the current instant in the default zone as a sign and four digits,
        // so timeZone looks like "GMT+0530": index 3 is the sign, 4 and 5 the hours, 6 and 7 the
        // minutes.
        String timeZone="GMT"+localTime;
        String timeZoneStr=timeZone.substring(3,4);
        TimeZone.getDefault();
        if("+".equals(timeZone.substring(3,4))){
            // A leading hour zero is dropped, and only the first minute digit picks the fraction:
            // 3 gives ".5", 4 gives ".75", anything else whole hours. So "+0530" becomes "5.5" and
            // "+1000" becomes "10".
            if("0".equals(timeZone.substring(4,5))){
                if("3".equals(timeZone.substring(6,7))){
                    return timeZone.charAt(5)+".5";
                }else if("4".equals(timeZone.substring(6,7))){
                    return timeZone.charAt(5)+".75";
                }else return String.valueOf(timeZone.charAt(5));
            }else {
                if("3".equals(timeZone.substring(6,7))){
                    return timeZone.substring(4,6)+".5";
                }else if("4".equals(timeZone.substring(6,7))){
                    return timeZone.substring(4,6)+".75";
                }else return timeZone.substring(4,6);
            }
        }else {
            // Negative offsets follow the same rules with a leading minus, so "-0345" becomes
            // "-3.75" and "-1000" becomes "-10".
            if("0".equals(timeZone.substring(4,5))){
                if("3".equals(timeZone.substring(6,7))){
                    return  "-"+timeZone.charAt(5)+".5";
                }else if("4".equals(timeZone.substring(6,7))){
                    return  "-"+timeZone.charAt(5)+".75";
                }else return"-"+String.valueOf(timeZone.charAt(5));
            }else {

                if("3".equals(timeZone.substring(6,7))){
                    return "-"+timeZone.substring(4,6)+".5";
                }else if("4".equals(timeZone.substring(6,7))){
                    return "-"+timeZone.substring(4,6)+".75";
                }else return "-"+timeZone.substring(4,6);
            }
        }
    }
    //按当前时区的半点/三刻偏移修正后的秒级时间戳
    public static long getUTCTimestamp(){
        long utcTime = 0;
        String currentTimeZone = getCurrentTimeZone();
        String realTimeZone;
        // For a ".5" zone, realTimeZone keeps only the whole hours. The dot sits at index 3 for
        // "-10.5" and at index 2 for "-3.5", giving "-10" and "-3"; for positive zones, index 2
        // means two-digit hours.
        if(currentTimeZone.startsWith("-")){
            realTimeZone = currentTimeZone;
            if(currentTimeZone.endsWith(".5")){
                if(3 == currentTimeZone.indexOf("."))
                    realTimeZone = currentTimeZone.substring(0, 3);
                else realTimeZone = currentTimeZone.substring(0, 2);
            }
        }else {
            realTimeZone = currentTimeZone;
            if(currentTimeZone.endsWith(".5")){
                if(2 == currentTimeZone.indexOf("."))
                    realTimeZone = currentTimeZone.substring(0, 2);
                else realTimeZone = currentTimeZone.substring(0, 1);
            }
        }
        // Adds 1800 or 2700 seconds for a positive half or three-quarter hour zone and subtracts
        // them for a negative one; "5.5" gives now in seconds plus 1800.
        if(currentTimeZone.endsWith(".5") && !currentTimeZone.startsWith("-")){
            utcTime = (System.currentTimeMillis()/1000)+1800;
        }else if(currentTimeZone.endsWith(".5") && currentTimeZone.startsWith("-")){
            utcTime = (System.currentTimeMillis()/1000)-1800;
        }else if(currentTimeZone.endsWith(".75") && !currentTimeZone.startsWith("-")){
            utcTime = (System.currentTimeMillis()/1000)+2700;
        }else if(currentTimeZone.endsWith(".75") && currentTimeZone.startsWith("-")){
            utcTime = (System.currentTimeMillis()/1000)-2700;
        } else utcTime = System.currentTimeMillis() / 1000;
        if(realTimeZone.startsWith("-"))
            realTimeZone = realTimeZone.substring(1);

        // Only negative zones get an hour shift, of twice the whole hours. In "-5" the result is
        // now in seconds minus 36,000, and in "-3.5" it is now minus 1800 minus 21,600.
        if(getCurrentTimeZone().startsWith("-")){
            utcTime = (utcTime + (-Long.valueOf(realTimeZone)*2*3600));
        }
        return utcTime;
    }

    public static String getDefaultTimeZone(){
        // Short, non-daylight display name of the default zone in the default locale, either an
        // abbreviation or a GMT offset form depending on the zone.
        return java.util.TimeZone.getDefault().getDisplayName(false,java.util.TimeZone.SHORT);
    }

    public static String getDateStrFromFormat(String time){
        // Zero-pads the month and day of a date written without padding, so a month and day of
        // "3-5" come out as "03-05"; unparseable input prints the error and returns null.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-M-d",Locale.US);
        SimpleDateFormat dft=new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        Date beginDate=null;
        String date = null;
        try {
            beginDate = sdf.parse(time);
           date = dft.format(beginDate);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    public static String getNextDate2(String todayDate){
        return getNextDate(todayDate, "yyyy-MM-dd");
    }

    public static String getNextDate(String todayDate, String format){
        // Parses with the given pattern, adds one day on a default-zone Calendar so month and year
        // ends roll over, and formats back with the same pattern; any failure returns "".
        SimpleDateFormat format1 = new SimpleDateFormat(format,Locale.US);
        try {
            Date parse = format1.parse(todayDate);

            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            instance.add(Calendar.DATE,1);
            String format2 = format1.format(instance.getTime());
            return  format2;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
