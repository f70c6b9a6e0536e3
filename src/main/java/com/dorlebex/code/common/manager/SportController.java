/*
 * Passes sport queries straight through to DataManager: lists in a time range, the latest sport of
 * a type, segment details, lookup by id and per-type totals; each method returns DataManager's
 * result unchanged.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.code.common.ctrl.sport.ISportCtrl;
import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;
import com.dorlebex.code.common.manager.base.DataManager;

import java.util.List;

class SportController implements ISportCtrl {
    @Override
    public List<Sport> getSportListByTimeDesc(long start, long end, int type) {
        return DataManager.getInstance().getSportByTime(start, end, type);
    }

    @Override
    public Sport getSportLast(int type) {
        return DataManager.getInstance().getLastSportData(type);
    }

    @Override
    public List<SportSegment> getSportDetail(int sportId) {
        return DataManager.getInstance().getSportSegmentList(sportId);
    }

    @Override
    public Sport getSportById(int sportId) {
        return DataManager.getInstance().getSportById(sportId);
    }

    @Override
    public double getSportTotalData(int type) {
        return DataManager.getInstance().getSportTotal(type);
    }
}
