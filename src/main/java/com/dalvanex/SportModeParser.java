/*
 * Turns device packets into SportModeBean records and collects them in mSportModeList across
 * calls. A 070B packet adds one record, and a zero in byte 3 clears the list first to start a new
 * batch. A 07F901 packet then posts the collected list through DataNotifier unless the list is
 * empty.
 */
package com.dalvanex;

import com.dalvanex.blesdk.decode.entity.sport.SportModeBean;
import com.dalvanex.blesdk.encapsulation.cmd.SNCMD;
import com.dalvanex.blesdk.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class SportModeParser implements DataParser {
   public ArrayList<SportModeBean> mSportModeList = new ArrayList<>();

   @Override
   public void parse(byte[] data) {
      if (BytesUtil.isCommand(data, SNCMD.HEAD_STR + "070B")) {
         // A zero in byte 3 marks the first record of a batch.
         if ((data[3] & 255) == 0) {
            this.mSportModeList.clear();
         }

         int modeType = data[4] & 255;
         int beginSeconds = BytesUtil.toInt(data, 4, 5, 8);
         // A zero start time means there is no record, so nothing is added.
         if (beginSeconds == 0) {
            return;
         }

         // Begin time is counted in seconds from 2000-01-01 00:00:00
         Calendar calendar = Calendar.getInstance();
         calendar.set(2000, 0, 1, 0, 0, 0);
         calendar.add(13, beginSeconds);
         String beginDateTime = DateUtil.getDate("yyyy-MM-dd HH:mm:ss", calendar);
         String date = DateUtil.getDate("yyyy-MM-dd", calendar);
         int takeMinutes = BytesUtil.toInt(data, 2, 9, 10);
         // End time is the start plus the duration: a start of 08:00:00 with 45 minutes gives
         // 08:45:00.
         calendar.add(12, takeMinutes);
         String endDateTime = DateUtil.getDate("yyyy-MM-dd HH:mm:ss", calendar);
         int step = BytesUtil.toInt(data, 2, 11, 12);
         int distance = BytesUtil.toInt(data, 2, 13, 14);
         int calorie = BytesUtil.toInt(data, 2, 15, 16);
         int heartRateMax = data[17] & 255;
         int heartRateMin = data[18] & 255;
         int heartRateAvg = data[19] & 255;
         SportModeBean bean = new SportModeBean();
         bean.setModeType(modeType);
         bean.setBeginDateTime(beginDateTime);
         bean.setEndDateTime(endDateTime);
         bean.setTakeMinutes(takeMinutes);
         bean.setStep(step);
         bean.setDistance(distance);
         bean.setCalorie(calorie);
         bean.setHeartRateMax(heartRateMax);
         bean.setHeartRateMin(heartRateMin);
         bean.setHeartRateAvg(heartRateAvg);
         bean.setDate(date);
         this.mSportModeList.add(bean);
      }

      if (BytesUtil.isCommand(data, SNCMD.HEAD_STR + "07F901")) {
         if (EmptyUtil.isEmpty(new Object[]{this.mSportModeList})) {
            return;
         }
         // The list object itself is posted and is not cleared here; the next batch clears it.
         DataNotifier.post(1048584, this.mSportModeList);
      }
   }
}
