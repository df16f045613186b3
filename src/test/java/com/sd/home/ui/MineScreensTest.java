/*
 * Checks the screens opened from the mine tab of MainActivity: agreement and privacy text loaded
 * from the local server, the about page, the feedback form and the coupon page. openFromMine is
 * the shared path. It starts Main, switches to the mine tab, clicks a row in the fifth fragment,
 * checks the intent that click starts, and builds the target activity from that intent. Agreement
 * text is read only once the loading dialog has closed.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.blankj.utilcode.util.SPUtils;
import com.sd.home.BuildConfig;
import com.sd.home.R;
import com.sd.home.TestSupport;
import com.sd.home.ui.activity.AboutUsActivity;
import com.sd.home.ui.activity.AgreementActivity;
import com.sd.home.ui.activity.EmptyActivity;
import com.sd.home.ui.activity.FeedbackActivity;
import com.sd.home.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /** Opens the mine tab of the main screen and clicks the row. */
    private static <T extends Activity> T openFromMine(int rowId, Class<T> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // Idling lets the tab switch's posted work run before the row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 is the fifth fragment, which StartTest shows to be MineFragment. getView is only
        // non-null once that fragment has created its view.
        main.getSupportFragmentManager().getFragments().get(4).getView().findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The target is built from the started intent, so any extras the row sets, such as the
        // agreement type, reach it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.navigation_bar_title)).getText().toString();
    }

    /**
     * Assumes the activity showed a dialog while loading. The content is read only after that
     * dialog stops showing, by which time the request has finished either way.
     */
    private static String agreementText(AgreementActivity activity) {
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) activity.findViewById(R.id.agreement_content)).getText().toString();
    }

    @Test
    public void agreementAndPrivacyShowOnlyTheServersQlEditorBlock() {
        TestSupport.server();
        AgreementActivity user = openFromMine(R.id.mine_user_agreement, AgreementActivity.class);
        assertEquals(user.getString(R.string.user_agreement), title(user));
        String text = agreementText(user);
        // The text serves as the message so a failing assertion shows what was loaded.
        assertTrue(text, text.contains("用户服务协议") && text.contains("五、其他"));
        assertFalse(text, text.contains("更新日期") || text.contains("意见反馈"));

        AgreementActivity privacy = openFromMine(R.id.mine_privacy_policy_box, AgreementActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy), title(privacy));
        assertTrue(agreementText(privacy).startsWith("隐私政策"));
    }

    @Test
    public void agreementRequestErrorLeavesEmptyPage() {
        String base = TestSupport.server().baseUrl();
        // Two kinds of failure: a path the server does not serve, and port 1 where nothing
        // listens. Both must leave the content empty.
        for (String api : new String[]{base + "missing/", "http://127.0.0.1:1/"}) {
            System.setProperty("home.api", api);
            // The "type" extra of 1 is set directly because this activity is built without the
            // mine tab.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", 1);
            assertEquals(api, "", agreementText(Robolectric.buildActivity(AgreementActivity.class, intent).setup().get()));
        }
        // Called again so later code gets TestSupport's server setup back after "home.api" was
        // changed.
        TestSupport.server();
    }

    @Test
    public void aboutShowsAppNameAndVersion() {
        AboutUsActivity about = openFromMine(R.id.mine_about_us_box, AboutUsActivity.class);
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_us_app_name)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.about_us_version)).getText().toString().endsWith(BuildConfig.VERSION_NAME));
    }

    @Test
    public void feedbackRefusesEmptyTextThenClearsAndThanks() {
        FeedbackActivity feedback = openFromMine(R.id.mine_feedback_box, FeedbackActivity.class);
        // The feature suggestions option is checked before the user picks any.
        assertEquals(R.id.feedback_feature_suggestions, ((RadioGroup) feedback.findViewById(R.id.feedback_rg)).getCheckedRadioButtonId());
        feedback.findViewById(R.id.feedback_submit).performClick();
        // An empty input is refused with a toast and nothing is cleared.
        assertEquals(feedback.getString(R.string.input_feedback_context), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // butterknife's debounce lets clicks through again
        EditText input = feedback.findViewById(R.id.feedback_input);
        input.setText("预约时间能否更灵活");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // A successful submit empties the input and thanks the user.
        assertEquals("", input.getText().toString());
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void couponsOpenEmptyPageWithTitleAndBackFinishes() {
        // A stored user_id is set before the coupon row is clicked, and the row then opens
        // EmptyActivity.
        SPUtils.getInstance().put("user_id", "1");
        EmptyActivity empty = openFromMine(R.id.mine_mine_coupon_box, EmptyActivity.class);
        assertEquals(empty.getString(R.string.mine_coupon), title(empty));
        // The left back box finishes the page.
        empty.findViewById(R.id.navigation_bar_left_back_box).performClick();
        assertTrue(empty.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
