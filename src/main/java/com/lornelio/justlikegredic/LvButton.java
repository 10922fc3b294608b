/*
 * Plain holder for two text values, VNT and VN_DOC, each starting as an empty string rather than
 * null.
 */
package com.lornelio.justlikegredic;

public class LvButton {
    private String VNT = "";
    private String VN_DOC= "";

    public void setVNT(String text) {
        VNT = text;
    }

    public String getVNT() {
        return VNT;
    }

    public void setVN_DOC(String text) {
        VN_DOC = text;
    }

    public String getVN_DOC() {
        return VN_DOC;
    }


}
