/*
 * Contract for supplying two language codes as strings, one for each of two settings.
 */
package com.lornelio.justlikegredic;

public interface SetLangUage {

  String   SetS1Lg();
  String   SetS2Lg();
}
