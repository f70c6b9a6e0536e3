/*
 * Enumerates sport kinds, and each one is tied to a fixed int code through its constructor.
 * value() reads that code, and the static valueOf(int) maps a code back to a constant. Codes 9, 10
 * and 21 to 998 have no constant of their own.
 */
package com.dorlebex.code.sport.entity;

public enum SportType {
    WALK(0),
    RUN(1),
    BIKE(2),
    HIKE(3),
    RUN_INDOOR(4),
    TRAIL_RUN(5),
    BASKETBALL(6),
    TENNIS(7),
    BADMINTON(8),

    ELLIPTICAL(11),
    YOGA(12),
    FOOTBALL(13),
    TREADMILL(14),
    FITNESS(15),
    PING_PONG(16),
    ROPE_SKIPPING(17),
    SWIM(18),
    BASEBALL(19),
    FREE_SPORT(20),
    OTHER(999);

    /**
     * The initialiser 0 is always replaced by the constructor argument.
     */
    private int value = 0;

    private SportType(int value) {
        this.value = value;
    }

    /**
     * Overloads the enum's built-in valueOf(String). Any code without its own case, such as 9, 10
     * or a negative number, falls to default and yields OTHER, so valueOf(9).value() is 999, not
     * 9.
     */
    public static SportType valueOf(int value) {    //    手写的从int到enum的转换函数
        switch (value) {
            case 0:
                return WALK;
            case 1:
                return RUN;
            case 2:
                return BIKE;
            case 3:
                return HIKE;
            case 4:
                return RUN_INDOOR;

            case 5:
                return TRAIL_RUN;
            case 6:
                return BASKETBALL;
            case 7:
                return TENNIS;
            case 8:
                return BADMINTON;
            case 11:
                return ELLIPTICAL;

            case 12:
                return YOGA;
            case 13:
                return FOOTBALL;
            case 14:
                return TREADMILL;
            case 15:
                return FITNESS;
            case 16:
                return PING_PONG;

            case 17:
                return ROPE_SKIPPING;
            case 18:
                return SWIM;
            case 19:
                return BASEBALL;
            case 20:
                return FREE_SPORT;
            case 999:
                return OTHER;
            default:
                return OTHER;
        }
    }

    public int value() {
        return this.value;
    }
}
