/*
 * Translates a numeric sport code from another numbering into this app's sport type number through
 * a fixed lookup table. getDorlebexSportType looks the code up in the table that getMap builds,
 * and codes not in the table fall back to SportType.OTHER.
 */
package com.dorlebex.code.service.entity;

import com.dorlebex.code.sport.entity.SportType;

import java.util.HashMap;
import java.util.Map;

public class IWSportType {

    /**
     * An unmapped code gives SportType.OTHER.
     */
    public int getDorlebexSportType(int type) {
        // The raw map returns Object, so the (int) cast unboxes the stored Integer; the int
        // argument is boxed to Integer for the lookup, which matches the Integer keys. For
        // example, 5 gives 3 and 7 gives 1, while 1, which is not a key, gives
        // SportType.OTHER.value().
        return (int) getMap().getOrDefault(type, SportType.OTHER.value());
    }

    /**
     * A new HashMap is filled on every call, so each lookup rebuilds the whole table. The map is
     * raw, so keys and values are stored as autoboxed Integers.
     */
    private Map getMap() {

        Map map = new HashMap();


        // Keys are the incoming codes and values are the app's sport type numbers; most values run
        // upward from 100, and a few keys map to small values such as 1, 2 or 3.
        map.put(4104, 100);

        map.put(5, 3);
        map.put(3, 101);
        map.put(159, 102);
        map.put(4101, 103);
        map.put(7, 1);
        map.put(136, 2);
        map.put(143, 104);
        map.put(147, 105);
        map.put(129, 6);
        map.put(158, 106);
        map.put(142, 107);
        map.put(160, 108);
        map.put(4103, 109);
        map.put(218, 110);
        map.put(140, 111);
        map.put(4096, 4);
        map.put(4097, 112);
        map.put(4, 113);
        map.put(217, 114);
        map.put(220, 115);
        map.put(4100, 11);
        map.put(135, 7);
        map.put(141, 116);
        map.put(2, 117);
        map.put(4352, 118);
        map.put(131, 18);
        map.put(128, 8);
        map.put(144, 12);
        map.put(161, 119);
        map.put(130, 13);
        map.put(221, 120);
        map.put(214, 121);
        map.put(226, 122);
        map.put(228, 123);
        map.put(4608, 124);
        map.put(222, 125);
        map.put(4098, 126);
        map.put(203, 127);
        map.put(210, 128);
        map.put(205, 129);
        map.put(165, 130);
        map.put(219, 131);
        map.put(216, 132);
        map.put(166, 133);
        map.put(209, 134);
        map.put(207, 135);
        map.put(164, 136);
        map.put(199, 137);
        map.put(229, 138);
        map.put(202, 139);
        map.put(200, 140);
        map.put(4102, 141);
        map.put(162, 142);
        map.put(223, 143);
        map.put(167, 144);
        map.put(6, 145);
        map.put(208, 146);
        map.put(172, 147);
        map.put(4099, 148);
        map.put(190, 149);
        map.put(192, 150);
        map.put(134, 151);
        map.put(194, 152);
        map.put(193, 153);
        map.put(148, 154);
        map.put(198, 155);
        map.put(191, 156);
        map.put(187, 157);
        map.put(132, 158);
        map.put(133, 16);
        map.put(189, 159);
        map.put(188, 160);
        map.put(196, 161);
        map.put(238, 162);
        map.put(146, 163);
        map.put(184, 164);
        map.put(180, 165);
        map.put(183, 166);
        map.put(181, 167);
        map.put(240, 168);
        map.put(239, 169);
        map.put(149, 170);
        map.put(182, 171);
        map.put(248, 172);
        map.put(169, 173);
        map.put(173, 174);
        map.put(171, 175);
        map.put(170, 176);
        map.put(168, 177);
        map.put(224, 178);
        map.put(225, 179);
        map.put(177, 180);
        map.put(195, 181);
        map.put(178, 182);
        map.put(179, 183);
        map.put(138, 184);
        map.put(137, 185);
        map.put(175, 186);
        map.put(176, 187);
        map.put(242, 188);
        map.put(242, 189);
        map.put(174, 190);
        map.put(236, 191);
        map.put(186, 192);
        map.put(185, 193);
        map.put(235, 194);
        map.put(234, 195);
        map.put(232, 196);
        map.put(231, 197);
        map.put(215, 198);
        map.put(212, 199);
        map.put(230, 200);
        map.put(145, 201);
        map.put(213, 202);
        map.put(154, 203);
        map.put(237, 204);
        map.put(233, 205);
        map.put(204, 206);
        map.put(206, 207);
        map.put(201, 208);
        map.put(246, 209);
        map.put(244, 210);
        map.put(139, 211);
        map.put(243, 212);
        map.put(245, 213);
        map.put(156, 214);
        map.put(157, 215);
        map.put(211, 216);
        map.put(247, 217);
        // Each call returns its own fresh map, so changing it affects only that caller's copy.
        return map;
    }
}
