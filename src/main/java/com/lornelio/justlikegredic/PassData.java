/*
 * Empty class with no fields or methods.
 */
package com.lornelio.justlikegredic;

public class PassData {
}
