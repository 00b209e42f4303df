/*
 * Reports whether the CPU family equals "_arm" by asking a native library loaded once at class
 * load; if loading fails, the family is the empty string and isARM returns false.
 */
package com.dorvatra.nat;

public class CpuArchTester {

    private static boolean inited;

    static {
        try {
            System.loadLibrary("cpuarchtesteri");
            inited = true;
        }catch (UnsatisfiedLinkError e){
            // A missing library is caught here, so later calls never reach the unbound native
            // method.
            inited = false;
        }
    }

    private static String nGetCpuFamily() {
        if (inited)
            return getCpuFamily();
        else
            return "";
    }

    public static boolean isARM(){
        return nGetCpuFamily().equals("_arm");
    }

    private static native String getCpuFamily();

}
