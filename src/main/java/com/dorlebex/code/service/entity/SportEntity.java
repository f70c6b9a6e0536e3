/*
 * Pairs one Sport with its list of SportSegment entries so both travel as a single object; the
 * list is kept by reference and stays null when the empty constructor is used.
 */
package com.dorlebex.code.service.entity;

import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;
import java.util.List;

/**
 * A sport with its segments, as the watch parsers send them (json).
 */
public class SportEntity {
    private Sport sport;
    private List<SportSegment> list;

    public SportEntity() {
    }

    public SportEntity(Sport sport, List<SportSegment> list) {
        this.sport = sport;
        this.list = list;
    }

    public Sport getSport() {
        return sport;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public List<SportSegment> getList() {
        return list;
    }

    public void setList(List<SportSegment> list) {
        this.list = list;
    }

}
