/*
 * Plain holder for three text values, VNT, rLGText1 and rLGText2, each starting as an empty
 * string; the setters store whatever they are given, including null.
 */
package com.lornelio.justlikegredic;

public class LvButton2 {
    private String VNT= "";
    private String rLGText1= "";
    private String rLGText2= "";

    public void setVNT(String text) {
        VNT = text;
    }

    public String getVNT() {
        return VNT;
    }

    public void setrLGText1(String text) {
        rLGText1 = text;
    }

    public String getrLGText1() {
        return rLGText1;
    }

    public void setrLGText2(String text) {
        rLGText2 = text;
    }

    public String getrLGText2() {
        return rLGText2;
    }


}
