package com.lanmeto.parent;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * Same Cordova shell as the raldefen package; launchUrl picks the page.
 */
public class MainActivity extends CordovaActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Relies on super.onCreate having already filled in launchUrl.
		loadUrl(launchUrl);
	}

}
