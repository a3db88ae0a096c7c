/*
 * Result callback with empty default; subclasses override onResult to receive a position and item.
 */
package com.tortato.view;

public class TextUpdateListener {
    public void onResult(int position, String item) {
    }

}
