/*
 * Converts Chinese text between simplified and traditional forms with JChineseConvertor. If the
 * converter throws IOException, the stack trace is printed and the input string is returned
 * unchanged.
 */
package com.lornelio.justlikegredic;

import java.io.IOException;

import taobe.tec.jcc.JChineseConvertor;

public class Module {


    public String changeS_T(  String c   ){

        try {
            c =  JChineseConvertor.getInstance().s2t(c) ; //简体到繁体
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  c  ;
    }


    public String changeT_S(  String c   ){

        try {
             c = JChineseConvertor.getInstance().t2s(c) ; //繁体到简体
        } catch (IOException e) {
            e.printStackTrace();
        }
        return   c   ;

    }


}
