/*
 * Holds two string lists, sources and licences, stored and returned by reference; both are null
 * until set, and nothing pairs an entry of one list with an entry of the other.
 */
package com.qweather.sdk.bean;

import java.util.List;

/**
 * Data sources and their licences.
 */
public class Refer {
    private List<String> sourcesList;
    private List<String> licenseList;

    public List<String> getSourcesList() {
        return sourcesList;
    }

    public void setSourcesList(List<String> sourcesList) {
        this.sourcesList = sourcesList;
    }

    public List<String> getLicenseList() {
        return licenseList;
    }

    public void setLicenseList(List<String> licenseList) {
        this.licenseList = licenseList;
    }
}
