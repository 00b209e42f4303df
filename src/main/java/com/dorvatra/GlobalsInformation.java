/*
 * Keeps one shared Properties object in memory and persists it to a hidden config file whose
 * directory and name depend on Globals.isMediaCam. loadProperties makes the directory, then reads
 * the file into prop. If loading fails, for example because the file is missing on first run, it
 * writes the current prop contents out as a new file. saveProperties writes prop back and uses the
 * same fallback on an I/O error. Only loadProperties creates the directory.
 */
package com.dorvatra;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class GlobalsInformation {
    public static Properties prop = new Properties();

    /**
     * The same flag picks the directory in makeDirectoryIfNotExists, so the file always sits
     * inside the directory that method creates.
     */
    private static String getFilePath() {
        if (Globals.isMediaCam)
            return Globals.MEDIA_CAM_PATH + "/.MediaCam.conf";

        return Globals.PUBLIC_MEDIA_DIR + "/.LabCam.conf";
    }

    private static void makeDirectoryIfNotExists() {
        String path;

        if (Globals.isMediaCam)
            path = Globals.MEDIA_CAM_PATH;

        else
            path = Globals.PUBLIC_MEDIA_DIR;

        File directory = new File(path);
        if (!directory.exists())
            directory.mkdirs();
    }

    public static void loadProperties() {
        try {
            makeDirectoryIfNotExists();
            Log.d("wtk", "loadProperties: " + getFilePath() );
            try (FileInputStream in = new FileInputStream(getFilePath())) {
                prop.load(in);
            }
        }
        catch(Exception e) {
            Log.d("cfgdbg", "loadProperties exception: " + e.getMessage());
            // Any exception lands here, including a missing file, so the file is created from
            // whatever prop holds, which is empty if nothing was set yet.
            createFirstPropFile();
        }
    }

    public static void saveProperties() {
        try {
            Log.d("wtk", "saveProperties: " + getFilePath() );
            try (FileOutputStream out = new FileOutputStream(getFilePath())) {
                prop.store(out, "GENERATED");
            }
        } catch (IOException e) {
            createFirstPropFile();
        }
    }

    private static void createFirstPropFile() {
        try {
            Log.d("wtk", "createFirstPropFile: " + getFilePath() );
            try (FileOutputStream out = new FileOutputStream(getFilePath())) {
                prop.store(out, "GENERATED");
            }
        } catch (IOException e2) {
        }
    }
}
