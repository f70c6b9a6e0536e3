/*
 * Serializable value object for one content entry, read and written only through its plain getters
 * and setters; nothing here checks or links the values, so any grouping or ordering by layout2Id
 * or sequence is left to the caller.
 */
package com.dorlebex.http.utils.layout.entity;

import java.io.Serializable;

/**
 * 主题内容
 */
public class ContentEntity implements Serializable {
    /**
     * The fields are package-private with no initializer, so a fresh instance holds 0 in every int
     * and null in resource until a setter or deserializer fills them.
     */
    int id;
    int layout2Id;
    int sequence;
    int moduleType;
    int dataType;
    int showType;
    String resource;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLayout2Id() {
        return layout2Id;
    }

    public void setLayout2Id(int layout2Id) {
        this.layout2Id = layout2Id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

}
