/*
 * Mutable holder for one home-screen entry: an integer type code plus optional step, sleep and
 * other payloads, each reached through a plain getter and setter with no checks, so any payload
 * never set reads back as null.
 */
package com.brilanex.project.main.entity;

public class HomeDataEntity {
    int type;
    StepEntity stepEntity;
    SleepEntity sleepEntity;
    OtherEntity otherEntity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public StepEntity getStepEntity() {
        return stepEntity;
    }

    public void setStepEntity(StepEntity stepEntity) {
        this.stepEntity = stepEntity;
    }

    public SleepEntity getSleepEntity() {
        return sleepEntity;
    }

    public void setSleepEntity(SleepEntity sleepEntity) {
        this.sleepEntity = sleepEntity;
    }

    public OtherEntity getOtherEntity() {
        return otherEntity;
    }

    public void setOtherEntity(OtherEntity otherEntity) {
        this.otherEntity = otherEntity;
    }
}
