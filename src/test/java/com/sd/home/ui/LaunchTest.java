/*
 * Drives SplashActivity under Robolectric against TestSupport's local ApiServer and checks which
 * screen the splash starts next. The server's redirect and versionAnswer settings decide the
 * answer the splash gets. A status-1 answer opens WebViewAcivity with the url in "pager_data" and
 * keeps it in SPUtils under "waistcoat_url". Each broken or missing answer opens MainActivity and
 * stores nothing. resetServer clears both settings after every test.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.sd.home.TestSupport;
import com.sd.home.server.ApiServer;
import com.sd.home.ui.activity.MainActivity;
import com.sd.home.ui.activity.SplashActivity;
import com.sd.home.ui.activity.WebViewAcivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash's version check (status 0 → Main is StartTest's). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Set per test in setUp. Each test changes its redirect or version answer, and resetServer
     * undoes those changes.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void resetServer() {
        // Both answers go back to null so the next test sees the server's default version reply.
        // TestSupport.server() is then called again, as setUp does, because a test may have
        // pointed "home.api" elsewhere.
        server.redirect("华为", null);
        server.versionAnswer(null);
        TestSupport.server();
    }

    /**
     * Runs the splash through setup. It then polls until the application records a started
     * activity, because the version check answers after setup has returned.
     */
    private Intent splashOpens() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, so the same non-null
        // intent is returned after polling stops.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void statusOneStoresUrlAndOpensWebShell_thenStoredUrlOpensWithoutAsking() {
        // The url points back at the test server, so the web shell's intent carries a reachable
        // page.
        String url = server.baseUrl() + "web/index.html";
        server.redirect("华为", url);
        Intent next = splashOpens();
        assertEquals(WebViewAcivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("pager_data"));
        assertEquals(url, SPUtils.getInstance().getString("waistcoat_url"));

        // next start: the server would now answer status 0, but the stored url opens at once
        server.redirect("华为", null);
        // The intent is read right after setup with no polling. This proves the stored url opens
        // the web shell before any server answer comes back.
        Robolectric.buildActivity(SplashActivity.class).setup();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewAcivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("pager_data"));
    }

    @Test
    public void emptyBodyUndecryptableOrUnreadableAnswerOrNoServerOpenMain() throws Exception {
        server.redirect("华为", server.baseUrl() + "web/index.html");
        // Four failing cases: an empty body, plain text that was never sealed, a sealed body
        // without a version, and null for no server. The redirect url is set first, so opening
        // Main shows that the bad answer decided the outcome.
        for (String answer : new String[]{"", "not an AES answer", ApiServer.seal("no version here"), null}) {
            server.versionAnswer(answer);
            if (answer == null) {
                // Nothing listens on port 1, so the request itself fails.
                System.setProperty("home.api", "http://127.0.0.1:1/");
            }
            Intent next = splashOpens();
            // The answer serves as the assertion message, so a failure names the case that opened
            // the wrong screen.
            assertEquals(answer, MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(SPUtils.getInstance().getString("waistcoat_url").isEmpty());
        }
    }
}
