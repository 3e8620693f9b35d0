/*
 * Robolectric tests for the Cordova plugin registered as "DPlugin" in the shell activity's plugin
 * manager, covering the "v" action's certificate digest sum and the "init" argument count.
 */
package com.welritix.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import com.raldefen.parent.MainActivity;
import java.security.MessageDigest;
import org.apache.cordova.*;
import org.apache.cordova.engine.SystemWebView;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DPluginTest {

    private CordovaPlugin plugin;
    private CallbackContext callback;
    private String message;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CordovaWebView webView = ((SystemWebView) activity.findViewById(100)).getCordovaWebView();
        plugin = webView.getPluginManager().getPlugin("DPlugin");
        // Results never reach JavaScript; each result overwrites message, so assertions read the
        // latest execute call's output.
        callback = new CallbackContext("1", webView) {
            public void sendPluginResult(PluginResult result) {
                message = result.getStrMessage();
            }
        };
    }

    @Test
    public void vSumsTheCertificateDigest() throws Exception {
        plugin.execute("v", new JSONArray(), callback);
        // Before a signature is installed the reply must not be all digits; String.valueOf stops a
        // null message from throwing.
        assertFalse(String.valueOf(message).matches("\\d+"));

        byte[] certificate = {48, -126, 1, -128, 127, 0};
        shadowOf(plugin.cordova.getActivity().getPackageManager()).getInternalMutablePackageInfo("com.raldefen.parent")
                .signatures = new Signature[] {new Signature(certificate)};
        long sum = 0;
        // The expected value adds the absolute value of each signed digest byte, so bytes -3 and 5
        // give 8.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(certificate)) sum += Math.abs(b);
        plugin.execute("v", new JSONArray(), callback);
        assertEquals(String.valueOf(sum), message);
    }

    @Test
    public void initTakesTwoArguments() throws Exception {
        assertTrue(plugin.execute("init", new JSONArray("[\"channel\", \"1.0\"]"), callback));
        // Too few arguments make execute throw JSONException rather than return false, while an
        // unknown action returns false.
        assertThrows(JSONException.class, () -> plugin.execute("init", new JSONArray("[\"channel\"]"), callback));
        assertFalse(plugin.execute("other", new JSONArray(), callback));
    }
}
