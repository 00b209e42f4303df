package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the engine's CPU test: it answers the family of the machine it runs on. */
@Implements(className = "com.dorvatra.nat.CpuArchTester", isInAndroidSdk = false)
public class ShadowCpuArchTester {
    @Implementation
    protected static String getCpuFamily() {
        String arch = System.getProperty("os.arch", "");
        return arch.startsWith("aarch64") || arch.startsWith("arm") ? "_arm" : "_" + arch;
    }
}
