/*
 * Supplies fixed language codes: "cht" for the first setting and "eng" for the second.
 */
package com.lornelio.justlikegredic;

public class MainOf implements SetLangUage {
    @Override
    public  String  SetS1Lg() {
        return "cht" ;
    }

    @Override
    public  String  SetS2Lg() {
        return "eng" ;
    }

    }
