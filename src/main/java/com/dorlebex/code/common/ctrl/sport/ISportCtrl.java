package com.dorlebex.code.common.ctrl.sport;

import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;

import java.util.List;

/**
 * Stored sport records and their segments, read from the local DB.
 */
public interface ISportCtrl {

    List<Sport> getSportListByTimeDesc(long start, long end, int type);

    Sport getSportLast(int type);

    /**
     * sportId is the id of a Sport as returned by getSportById or the list methods.
     */
    List<SportSegment> getSportDetail(int sportId);

    Sport getSportById(int sportId);

    double getSportTotalData(int type);
}
