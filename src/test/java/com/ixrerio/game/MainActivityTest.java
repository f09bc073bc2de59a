/*
 * Launches the app's launcher activity under Robolectric, then checks the web view's start URL and
 * the script injected into the served page.
 */
package com.ixrerio.game;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launch() throws Exception {
        // This is null if the manifest declares no launcher activity for this package.
        var i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixrerio.game");
        var a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        assertEquals(a.getComponentName(), i.getComponent());
        assertEquals("https://localhost", Shadows.shadowOf(a.getBridge().getWebView()).getLastLoadedUrl());
        var page = a.getBridge().getLocalServer().getJavaScriptInjectedStream(a.getAssets().open("public/index.html"));
        // (?s) lets the dot match newlines, so a script naming the package must come right after
        // the head tag, with only whitespace between.
        assertTrue(new String(page.readAllBytes()).matches("(?s).*<head>\\s*<script.*com.ixrerio.game.*"));
    }
}
