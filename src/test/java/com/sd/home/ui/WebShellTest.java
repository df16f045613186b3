/*
 * Opens WebViewAcivity with a page url in "pager_data", finds the WebView inside web_view_box, and
 * sends the back key through onKeyDown. While the page has history, back goes back in it without
 * any toast. Without history, the first press toasts press_exit_again. A press more than 2 s later
 * toasts again, and an immediate second press finishes the activity.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sd.home.R;
import com.sd.home.TestSupport;
import com.sd.home.ui.activity.WebViewAcivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The web shell loads the page; back goes back in the page, else press twice within 2 s. */
@RunWith(RobolectricTestRunner.class)
public class WebShellTest {
    private static boolean back(WebViewAcivity activity) {
        // Returns onKeyDown's answer, which is true when the activity handled the key.
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsPageThenBackGoesBackInPageElsePressTwiceWithinTwoSeconds() throws InterruptedException {
        String url = TestSupport.server().baseUrl() + "web/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewAcivity.class).putExtra("pager_data", url);
        WebViewAcivity activity = Robolectric.buildActivity(WebViewAcivity.class, intent).setup().get();
        ViewGroup box = activity.findViewById(R.id.web_view_box);
        // The WebView sits two levels down: it is the first child of the first child of
        // web_view_box.
        WebView webView = (WebView) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
        ShadowWebView web = shadowOf(webView);
        assertEquals(url, web.getLastLoadedUrl());

        // Two history entries give the page somewhere to go back to, so the first back key goes to
        // the first page.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(TestSupport.server().baseUrl() + "web/page2.html");
        assertTrue(back(activity));
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(url, webView.getOriginalUrl());
        assertEquals(0, ShadowToast.shownToastCount());

        String pressAgain = activity.getString(R.string.press_exit_again);
        // No history is left now, so this press takes the exit path and only toasts.
        back(activity);
        assertEquals(pressAgain, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2100 ms is past the 2 s window, so the next press counts as a first press again and
        // toasts a second time.
        Thread.sleep(2100);
        back(activity);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // Pressed at once after the last toast, so it finishes the activity. goBack is still
        // called only once, which shows these presses never reached the page.
        back(activity);
        assertTrue(activity.isFinishing());
        assertEquals(1, web.getGoBackInvocations());
    }
}
