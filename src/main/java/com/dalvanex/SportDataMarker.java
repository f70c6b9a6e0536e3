/*
 * Declares no members; classes can implement this empty type as a tag.
 */
package com.dalvanex;

public interface SportDataMarker {
}
