/*
 * Cordova plugin that returns a number derived from the signing certificate of the
 * com.raldefen.parent package. JavaScript calls "init" to record a channel id and app version, and
 * "v" to get that number as a string through the callback. The activity captured in initialize
 * supplies the package manager, so initialize must run before "v".
 */
package com.welritix.sdk;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class DPlugin extends CordovaPlugin {

    private Activity activity;
    private String channelId;
    private String appVersion;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        this.activity = cordova.getActivity();
    }

    public void onResume(boolean multitasking) {
        super.onResume(multitasking);
    }

    public void onPause(boolean multitasking) {
        super.onPause(multitasking);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("init")) {
            this.channelId = args.getString(0);
            this.appVersion = args.getString(1);
        } else if (action.equals("v")) {
            callbackContext.success(getPackageSignature());
            return true;
        } else {
            return false;
        }

        return true;
    }

    private String getPackageSignature()
    {
        String rtn = "";
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo("com.raldefen.parent", PackageManager.GET_SIGNATURES);

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // Only the first signature is hashed.
            md.update(pi.signatures[0].toByteArray());
            byte[] data = md.digest();

            // Sum of the absolute byte values of the SHA-1 digest of the signing certificate
            long checksum = 0;
            for (int i = 0; i < data.length; ++i)
                checksum += (data[i] > 0 ? data[i] : (~data[i] + 1));

            rtn += checksum;
        } catch (Exception e) {
            // Any failure, such as the package not being installed, yields the exception message
            // instead of a number.
            rtn = e.getMessage();
        }
        return rtn;
    }
}
