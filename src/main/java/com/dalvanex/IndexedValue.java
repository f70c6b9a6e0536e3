/*
 * Mutable pair of an int index and an optional value of any type.
 */
package com.dalvanex;

public class IndexedValue<T> {

    public int index;
    public T value;

    /**
     * The value stays null when this constructor is used.
     */
    public IndexedValue(int index) {
        this.index = index;
    }

    public IndexedValue(int index, T value){
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public T getValue() {
        return value;
    }
}
