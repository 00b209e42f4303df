package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine's texts behind com.dorvatra.nat.wr_txJNI: the text the app
 * reaches, in plain English.
 */
@Implements(className = "com.dorvatra.nat.wr_txJNI", isInAndroidSdk = false)
public class ShadowWrTxJNI {
    @Implementation
    protected static String tx_error() {
        return "Error";
    }
}
