package eu.weldador.labcamera;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** What the test process holds open, as Linux shows it in /proc/self. */
public final class OpenFiles {
    private OpenFiles() {
    }

    /**
     * Whether this process still holds a handle that writes the file alone, as a FileOutputStream
     * opens it. Handles that read it (a thumbnail being made, say) don't count.
     */
    public static boolean writing(File file) throws IOException {
        String path = file.getCanonicalPath();
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (!path.equals(fd.getCanonicalPath())) {
                continue;
            }
            List<String> info;
            try {
                info = Files.readAllLines(Paths.get("/proc/self/fdinfo", fd.getName()));
            } catch (IOException closedMeanwhile) {
                continue;
            }
            for (String line : info) {
                // The open flags, in octal; their two low bits are the access mode, 1 for write only.
                if (line.startsWith("flags:") && (Integer.parseInt(line.substring(6).trim(), 8) & 3) == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
