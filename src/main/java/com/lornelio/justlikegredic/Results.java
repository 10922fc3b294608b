/*
 * Holds the values of one result entry as five strings: two texts, a memo, and the ids passed to
 * setrEDIT and setrDELETE. Each starts as an empty string, so every getter returns "" until its
 * setter is called.
 */
package com.lornelio.justlikegredic;

public class Results {
    private String rText1= "";
    private String rText2= "";
    private String EDIT= "";
    private String DELETE= "";
    private String rMEMO= "";

    public void setrMEMO(String text) {
        rMEMO = text;
    }

    public String getrMEMO() {
        return rMEMO;
    }

    public void setrText1(String text) {
        rText1 = text;
    }

    public String getrText1() {
        return rText1;
    }

    public void setrText2(String text) {
        rText2 = text;
    }

    public String getrText2() {
        return rText2;
    }

    public void setrEDIT(String id) {
        EDIT= id;
    }

    public String getrEDIT() {
        return EDIT;
    }



    public void setrDELETE(String id) {
        DELETE= id;
    }

    public String getrDELETE() {
        return DELETE;
    }
}
