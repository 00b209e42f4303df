/*
 * Holds one measurement as a pair of text fields: a name and its value.
 */
package eu.weldador.labcamera.beans;

public class MicroscopeMeasurementData {
    public String mName;
    public String mValue;
}
