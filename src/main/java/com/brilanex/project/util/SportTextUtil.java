/*
 * Turns a numeric sport type into a localized display name. It converts the number to a SportType
 * constant and then picks a string resource for that constant.
 */
package com.brilanex.project.util;

import android.content.Context;

import com.dorlebex.code.sport.entity.SportType;
import com.brilanex.project.R;

public class SportTextUtil {


     /**
      *  Get the display name of a sport from its type number.
      * @param type sport type number, see {@link SportType}
      * @return localized sport name
      */
     public static String getSportNameByType(Context context, int type) {
          // Every branch, including default, assigns result, so it is always set before the
          // return.
          String result;
          // The int is turned into the enum constant first, so the switch works on constants
          // rather than raw numbers.
          SportType sportType = SportType.valueOf(type);
          switch (sportType) {
               case RUN://跑步
                    // getString resolves against the context's current configuration, so the
                    // returned name follows the app's active locale rather than a fixed language.
                    result = context.getResources().getString(R.string.sport_running);
                    break;
               case RUN_INDOOR://室内跑步
                    result = context.getResources().getString(R.string.sport_runIndoor);
                    break;
               case WALK://步行
                    result = context.getResources().getString(R.string.sport_walk);
                    break;
               case HIKE://徒步
                    result = context.getResources().getString(R.string.sport_hike);
                    break;
               case TRAIL_RUN://越野跑
                    result = context.getResources().getString(R.string.sport_trailRun);
                    break;
               case BIKE://骑行
                    result = context.getResources().getString(R.string.sport_bike);
                    break;
               case SWIM://游泳
                    result = context.getResources().getString(R.string.sport_swimming);
                    break;
               case YOGA://瑜伽
                    result = context.getResources().getString(R.string.sport_yoga);
                    break;

               case TENNIS://网球
                    result = context.getResources().getString(R.string.sport_tennis);
                    break;
               case FOOTBALL://足球
                    result = context.getResources().getString(R.string.sport_footBall);
                    break;
               case FITNESS://健身
                    result = context.getResources().getString(R.string.sport_fitness);
                    break;
               case ROPE_SKIPPING://跳绳
                    result = context.getResources().getString(R.string.sport_ropeSkipping);
                    break;

               case ELLIPTICAL://椭圆机
                    result = context.getResources().getString(R.string.sport_elliptical);
                    break;
               case BASKETBALL://篮球
                    result = context.getResources().getString(R.string.sport_basketball);
                    break;
               case BADMINTON://羽毛球
                    result = context.getResources().getString(R.string.sport_badminton);
                    break;
               // As a separate constant, TREADMILL gets its own label, distinct from both RUN and
               // RUN_INDOOR.
               case TREADMILL://跑步机
                    result = context.getResources().getString(R.string.sport_treadmill);
                    break;

               // FREE_SPORT has no label of its own and reuses the fitness string, so FITNESS and
               // FREE_SPORT display identically.
               case FREE_SPORT:
                    result = context.getResources().getString(R.string.sport_fitness);
                    break;
               // Any constant without its own case, including ones added to SportType later, falls
               // back to the generic "other" label instead of failing.
               default:
                    result = context.getResources().getString(R.string.sport_other);
                    break;
          }
          // For example, a type number that maps to RUN returns the sport_running text in the
          // current language.
          return result;
     }

}
