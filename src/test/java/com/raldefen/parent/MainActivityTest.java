/*
 * Robolectric tests that fully set up each of two shell activities and check that the web view
 * with id 100 last loaded the bundled www/index.html asset URL.
 */
package com.raldefen.parent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private void assertShowsPage(Class<? extends Activity> shell) throws Exception {
        Activity activity = Robolectric.buildActivity(shell).setup().get();
        WebView webView = activity.findViewById(100);
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        // Opening the asset throws if the file is absent, so the test fails even when the URL
        // check passes but the page isn't packaged.
        activity.getAssets().open("www/index.html").close();
    }

    @Test
    public void raldefenShellShowsPage() throws Exception {
        assertShowsPage(MainActivity.class);
    }

    @Test
    public void lanmetoShellShowsPage() throws Exception {
        assertShowsPage(com.lanmeto.parent.MainActivity.class);
    }
}
