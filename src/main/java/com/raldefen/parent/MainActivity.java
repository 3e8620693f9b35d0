/*
 * Android entry activity that lets Cordova initialize, then loads the configured launch page.
 */
package com.raldefen.parent;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadUrl(launchUrl);
	}

}
