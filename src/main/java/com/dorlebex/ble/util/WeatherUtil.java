/*
 * Builds three lookup tables that translate the same integer input codes into different small
 * output codes, one table per method. Every table has the keys 100–104, 200–213, 300–318, 399,
 * 400–410, 499, 500–504, 507–515, 900 and 901, and weatherCodeHTMap also has 999. 505, 506 and
 * other values are absent, so get returns null, and unboxing that to int throws
 * NullPointerException. Each call allocates a fresh HashMap, so a caller may change its copy
 * without affecting others.
 */
package com.dorlebex.ble.util;

import java.util.HashMap;

public class WeatherUtil {
    public static HashMap<Integer,Integer> initLOMap(){
        HashMap<Integer, Integer> map = new HashMap<>();
        // Outputs here range from 1 to 42 and are many-to-one, so the table cannot be inverted:
        // 100 and 102 both give 1, and 312 and 316 both give 15.
        map.put(100, 1);
        map.put(101, 2);
        map.put(102, 1);
        map.put(103, 2);
        map.put(104, 3);

        // The whole 200–213 block collapses to 1, the same output as 100, 102, 900 and 901.
        map.put(200, 1);
        map.put(201, 1);
        map.put(202, 1);
        map.put(203, 1);
        map.put(204, 1);
        map.put(205, 1);
        map.put(206, 1);
        map.put(207, 1);
        map.put(208, 1);
        map.put(209, 1);
        map.put(210, 1);
        map.put(211, 1);
        map.put(212, 1);
        map.put(213, 1);

        map.put(300, 4);
        map.put(301, 4);
        map.put(302, 5);
        map.put(303, 5);
        map.put(304, 6);
        map.put(305, 7);
        map.put(306, 8);
        map.put(307, 9);
        map.put(308, 10);
        map.put(309, 7);
        map.put(310, 10);
        map.put(311, 11);
        map.put(312, 15);
        map.put(313, 31);
        map.put(314, 13);
        map.put(315, 14);
        map.put(316, 15);
        map.put(317, 16);
        map.put(318, 17);
        // 399 shares output 20 with 400 and 499, so the catch-all keys of the 300 and 400 blocks
        // agree.
        map.put(399, 20);

        map.put(400, 20);
        map.put(401, 21);
        map.put(402, 22);
        map.put(403, 23);
        map.put(404, 18);
        map.put(405, 18);
        map.put(406, 18);
        map.put(407, 19);
        map.put(408, 24);
        map.put(409, 25);
        map.put(410, 26);
        map.put(499, 20);

        // 500 and 501 both give 27, as do 510 and 514; 502 and 509 give 26, the same as 410.
        map.put(500, 27);
        map.put(501, 27);
        map.put(502, 26);
        map.put(503, 34);
        map.put(504, 33);
        map.put(507, 32);
        map.put(508, 36);
        map.put(509, 26);
        map.put(510, 27);
        map.put(511, 40);
        map.put(512, 41);
        map.put(513, 42);
        map.put(514, 27);
        map.put(515, 29);


        map.put(900, 1);
        map.put(901, 1);

        return map;
    }

    public static HashMap<Integer,Integer> weatherCodeHTMap(){
        HashMap<Integer, Integer> map = new HashMap<>();
        // Coarser than initLOMap: outputs stay within 0 to 12, and every key below 300, as well as
        // 900 and 901, keeps the value it has there.
        map.put(100, 1);
        map.put(101, 2);
        map.put(102, 1);
        map.put(103, 2);
        map.put(104, 3);

        map.put(200, 1);
        map.put(201, 1);
        map.put(202, 1);
        map.put(203, 1);
        map.put(204, 1);
        map.put(205, 1);
        map.put(206, 1);
        map.put(207, 1);
        map.put(208, 1);
        map.put(209, 1);
        map.put(210, 1);
        map.put(211, 1);
        map.put(212, 1);
        map.put(213, 1);

        // The 300 block uses only 4 to 8: 300–301 give 4, 302–304 give 5, 305 and 309 give 6, 313
        // gives 8, and the rest give 7.
        map.put(300, 4);
        map.put(301, 4);
        map.put(302, 5);
        map.put(303, 5);
        map.put(304, 5);
        map.put(305, 6);
        map.put(306, 7);
        map.put(307, 7);
        map.put(308, 7);
        map.put(309, 6);
        map.put(310, 7);
        map.put(311, 7);
        map.put(312, 7);
        map.put(313, 8);
        map.put(314, 7);
        map.put(315, 7);
        map.put(316, 7);
        map.put(317, 7);
        map.put(318, 7);
        map.put(399, 7);


        // The 400 block gives 404–406 the value 8, the same as 313, and otherwise splits between 9
        // and 10.
        map.put(400, 9);
        map.put(401, 9);
        map.put(402, 10);
        map.put(403, 10);
        map.put(404, 8);
        map.put(405, 8);
        map.put(406, 8);
        map.put(407, 9);
        map.put(408, 9);
        map.put(409, 10);
        map.put(410, 10);
        map.put(499, 9);

        // Every 500-block key gives 11 or 12: 503, 504, 507 and 508 give 11, and the others give
        // 12.
        map.put(500, 12);
        map.put(501, 12);
        map.put(502, 12);
        map.put(503, 11);
        map.put(504, 11);
        map.put(507, 11);
        map.put(508, 11);
        map.put(509, 12);
        map.put(510, 12);
        map.put(511, 12);
        map.put(512, 12);
        map.put(513, 12);
        map.put(514, 12);
        map.put(515, 12);

        map.put(900, 1);
        map.put(901, 1);

        // 999 is the only key mapped to 0 and is absent from the other two tables, where it looks
        // up as null.
        map.put(999, 0);//unknown
        return map;
    }

    public static HashMap<Integer,Integer> initMap(){
        HashMap<Integer, Integer> map = new HashMap<>();
        // Outputs range from 0 to 46 and, unlike the other two tables, earlier blocks are not
        // uniform: 200–204 give 24, 205–208 give 23, and 209–213 spread over 0, 1 and 2.
        map.put(100, 32);
        map.put(101, 44);
        map.put(102, 34);
        map.put(103, 30);
        map.put(104, 26);

        map.put(200, 24);
        map.put(201, 24);
        map.put(202, 24);
        map.put(203, 24);
        map.put(204, 24);
        map.put(205, 23);
        map.put(206, 23);
        map.put(207, 23);
        map.put(208, 23);
        map.put(209, 1);
        map.put(210, 1);
        map.put(211, 2);
        map.put(212, 0);
        map.put(213, 1);

        // 300, 305, 309, 314, 315 and 399 give 12, while 301, 306–308, 310, 316 and 317 give 4.
        map.put(300, 12);
        map.put(301, 4);
        map.put(302, 45);
        map.put(303, 3);
        map.put(304, 17);
        map.put(305, 12);
        map.put(306, 4);
        map.put(307, 4);
        map.put(308, 4);
        map.put(309, 12);
        map.put(310, 4);
        map.put(311, 3);
        map.put(312, 3);
        map.put(313, 10);
        map.put(314, 12);
        map.put(315, 12);
        map.put(316, 4);
        map.put(317, 4);
        map.put(318, 3);
        map.put(399, 12);

        // 400, 408 and 499 give 16, 402, 403 and 410 give 41, and 404–406 give 5.
        map.put(400, 16);
        map.put(401, 14);
        map.put(402, 41);
        map.put(403, 41);
        map.put(404, 5);
        map.put(405, 5);
        map.put(406, 5);
        map.put(407, 46);
        map.put(408, 16);
        map.put(409, 14);
        map.put(410, 41);
        map.put(499, 16);

        // 503, 504, 507 and 508 give 19, the same grouping that weatherCodeHTMap maps to 11.
        map.put(500, 21);
        map.put(501, 20);
        map.put(502, 22);
        map.put(503, 19);
        map.put(504, 19);
        map.put(507, 19);
        map.put(508, 19);
        map.put(509, 20);
        map.put(510, 20);
        map.put(511, 22);
        map.put(512, 22);
        map.put(513, 22);
        map.put(514, 20);
        map.put(515, 20);

        // Unlike the other two tables, 900 and 901 map to different outputs here.
        map.put(900, 36);
        map.put(901, 25);
        return map;
    }
}
