/*
 * A spinner's default adapter shows each item's toString, so the label is what the user sees,
 * while getValue is the only way to read back what gets stored.
 */
package com.lornelio.justlikegredic;

/**
 * One spinner item: the value that is stored, and the text that the spinner shows.
 */
public class SpinnerData {
    private final String value;
    private final String text;

    public SpinnerData(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return text;
    }
}
