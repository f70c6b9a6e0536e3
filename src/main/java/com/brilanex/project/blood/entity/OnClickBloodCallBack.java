package com.brilanex.project.blood.entity;

/**
 * Receives the BloodEntity of a tapped row in BloodDynamicAdapter's list.
 */
public interface OnClickBloodCallBack {
    /**
     * Called with the entity stored in the tapped row's tag.
     */
    void onHeartRateClick(BloodEntity bloodEntity);
}
