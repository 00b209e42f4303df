/*
 * Holds WtkStringEmpty, read from native once when the interface initializes.
 */
package com.dorvatra.nat;

interface wrConstants {
 public final static String WtkStringEmpty = wrJNI.WtkStringEmpty_get();
}
