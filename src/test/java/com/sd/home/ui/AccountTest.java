/*
 * Robolectric tests for the account flows. They drive real activities and the mine fragment with
 * clicks and typed text against the shared test API server, then check toasts, started intents,
 * the SPUtils store, LitePal orders and server state. Replies that arrive asynchronously are
 * awaited with TestSupport.waitUntil, while synchronous steps only idle the main looper inside
 * click. Every test starts with an empty store, but the server instance is reused across the JVM,
 * so each test uses its own phone number.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.sd.home.R;
import com.sd.home.TestSupport;
import com.sd.home.bean.OrderBean;
import com.sd.home.request.bean.UserBean;
import com.sd.home.server.ApiServer;
import com.sd.home.ui.activity.LoginActivity;
import com.sd.home.ui.activity.MainActivity;
import com.sd.home.ui.activity.RegisterActivity;
import com.sd.home.ui.dailog.ImageVerifyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine tab, login, register, reset password, logout, delete user. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * TestSupport returns the same instance to every test, so the users it holds are shared across
     * tests.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        // server() sets the home.api property again on every call, so the app is pointed at this
        // server for each test.
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void mineTabLoggedOutSendsHeaderOrdersAndCouponsToLogin() {
        View mine = mineView(mineTab());
        // With an empty store, the mine page must start in the logged-out state.
        assertLoggedOutView(mine);
        click(mine.findViewById(R.id.mine_header_box));
        started(LoginActivity.class);
        // Each box must both toast the login prompt and open LoginActivity. ShadowToast.reset
        // keeps the first box's toast from satisfying the second check.
        for (int box : new int[]{R.id.mine_order_box, R.id.mine_mine_coupon_box}) {
            ShadowToast.reset();
            click(mine.findViewById(box));
            assertEquals(str(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
            started(LoginActivity.class);
        }
    }

    @Test
    public void registerSendsImageAndSmsCodesThenStoresUserAndClosesLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_register));
        Intent intent = started(RegisterActivity.class);
        // pager_code 0 is the register mode; the reset-password test expects 1 from the
        // forgot-password link.
        assertEquals(0, intent.getIntExtra("pager_code", -1));
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        RegisterActivity reg = controller.get();
        String phone = "13900000001";
        // smsCode runs the full image-code and SMS exchange and returns the code the server issued
        // for this phone.
        fill(reg, smsCode(reg, phone), "abc123", "abc123");
        click(reg.findViewById(R.id.register_btn));
        // Registration finishes after a server reply, so the test waits for the register screen to
        // finish instead of idling once.
        TestSupport.waitUntil(reg::isFinishing);
        // A successful registration also finishes the login screen that opened it.
        assertTrue(login.isFinishing());
        assertEquals(str(R.string.register_success), ShadowToast.getTextOfLatestToast());
        UserBean user = UserBean.getUserInfo();
        assertEquals(phone, user.getPhone());
        // The stored user_id must be the stored user's numeric id written as a string.
        assertEquals(user.getId() + "", SPUtils.getInstance().getString("user_id"));
        controller.destroy();
    }

    @Test
    public void imageCodeNeedsPhoneThenTypedThenRightCode() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button send = reg.findViewById(R.id.register_send_code_btn);
        // Each click here is refused before any dialog opens: first for an empty phone field, then
        // for a 7-digit number.
        click(send);
        assertEquals(str(R.string.input_number), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_input_phone, "1390000");
        click(send);
        assertEquals(str(R.string.input_correct_phone), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_input_phone, "13900000002");
        click(send);
        ImageVerifyDialog dialog = imageDialog();
        click(dialog.findViewById(R.id.dialog_image_verify_confirm));
        assertEquals(str(R.string.input_image_verify), ShadowToast.getTextOfLatestToast());
        // The test types a code other than the server's (1111 when the right one is 0000,
        // otherwise 0000), so a mismatch is certain.
        String right = server.lastImageCode();
        ((EditText) dialog.findViewById(R.id.dialog_image_verify_input)).setText(right.equals("0000") ? "1111" : "0000");
        click(dialog.findViewById(R.id.dialog_image_verify_confirm));
        // The rejection comes back from the server, so the test waits for its exact message.
        TestSupport.waitUntil(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong image code, the dialog stays open, the send button stays enabled with its
        // original text, and the server holds no SMS code for the phone.
        assertTrue(dialog.isShowing());
        assertTrue(send.isEnabled());
        assertEquals(str(R.string.send_phone_code), send.getText().toString());
        assertNull(server.lastSmsCode("13900000002"));
    }

    @Test
    public void registerFormChecksFieldsInOrder() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Step 0 types nothing, and each later step fills one more field so the next check fires.
        // For example, step 1 types 12345 and gets the phone-format toast, step 2 types a valid
        // number and gets the missing-code toast, and the last step types abc124 against abc123
        // and gets the mismatch toast.
        int[] fields = {0, R.id.register_input_phone, R.id.register_input_phone, R.id.register_input_phone_code,
                R.id.register_input_pas, R.id.register_input_affirm_pas};
        String[] values = {null, "12345", "13900000003", "123456", "abc123", "abc124"};
        int[] toasts = {R.string.input_number, R.string.input_correct_phone, R.string.input_phone_code,
                R.string.input_pas, R.string.input_affirm_pas, R.string.passwords_are_different};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) type(reg, fields[i], values[i]);
            click(reg.findViewById(R.id.register_btn));
            assertEquals(str(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // No step passes every check, so the screen stays open.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void loginStoresUserAndMineTabShowsNickName() {
        // The user is created directly on the server, without going through registration.
        server.addUser("13700000001", "pw1");
        ActivityController<MainActivity> main = mineTab();
        View mine = mineView(main);
        click(mine.findViewById(R.id.mine_header_box));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        logIn(login, "13700000001", "pw1");
        TestSupport.waitUntil(login::isFinishing);
        assertEquals(str(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13700000001", UserBean.getUserInfo().getPhone());
        // The nick name is checked only after a pause and resume, so the update is expected to
        // arrive when the fragment resumes.
        main.pause().resume();
        // The expected nick name ends in 0001, which matches the last four digits of 13700000001.
        assertEquals("用户0001", ((TextView) mine.findViewById(R.id.mine_nick_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_out_login_delete_user_box).getVisibility());
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessageAndStoresNothing() {
        server.addUser("13700000002", "right");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13700000002", "wrong");
        // The test waits until the server's wrong-password message is shown as a toast.
        TestSupport.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // SPUtils returns an empty string for a missing key, so both checks mean nothing was
        // stored.
        assertEquals("", SPUtils.getInstance().getString("user_id"));
        assertEquals("", SPUtils.getInstance().getString("user_info"));
    }

    @Test
    public void resetPasswordChangesItOnTheServer() {
        String phone = "13700000003";
        server.addUser(phone, "old");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_forget_pas));
        Intent intent = started(RegisterActivity.class);
        // The forgot-password link opens the same register screen, with pager_code 1.
        assertEquals(1, intent.getIntExtra("pager_code", -1));
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        RegisterActivity reg = controller.get();
        fill(reg, smsCode(reg, phone), "new1", "new1");
        click(reg.findViewById(R.id.register_btn));
        TestSupport.waitUntil(reg::isFinishing);
        assertEquals(str(R.string.change_pa_success), ShadowToast.getTextOfLatestToast());
        controller.destroy();
        // Unlike registration, a reset leaves the login screen open, so the same instance tries
        // the old password and then the new one.
        assertFalse(login.isFinishing());
        logIn(login, phone, "old");
        TestSupport.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, phone, "new1");
        TestSupport.waitUntil(login::isFinishing);
        assertEquals(phone, UserBean.getUserInfo().getPhone());
    }

    @Test
    public void logoutClearsStoredUserAndOpensLogin() {
        // loggedIn logs in through the real login screen, so the store holds the user the server
        // returned.
        loggedIn("13700000004");
        ActivityController<MainActivity> main = mineTab();
        View mine = mineView(main);
        click(mine.findViewById(R.id.mine_out_login_box));
        // Logout is confirmed through the dialog button found by its text.
        click(dialogButton(R.string.confirm));
        assertEquals("", SPUtils.getInstance().getString("user_id"));
        assertNull(UserBean.getUserInfo());
        started(LoginActivity.class);
        // A pause and resume lets the mine page redraw from the now-empty store.
        main.pause().resume();
        assertLoggedOutView(mine);
    }

    @Test
    public void deleteUserRemovesServerUserOrdersAndStoredUser() {
        loggedIn("13700000005");
        // The uuid is read after login, and the counts below match orders by it, so the order
        // saved next is expected to carry this user's uuid.
        String uuid = SPUtils.getInstance().getString("user_uuid");
        OrderBean.saveOtherOrder(new OrderBean(3), "2026/01/01 10:00:00", null);
        // An order under another uuid must survive, which shows the deletion is limited to this
        // user.
        OrderBean other = new OrderBean(3);
        other.setUuid("someone-else");
        other.saveAsync();
        View mine = mineView(mineTab());
        click(mine.findViewById(R.id.mine_delete_user_box));
        click(dialogButton(R.string.confirm));
        TestSupport.waitUntil(() -> str(R.string.delete_user_successs).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, LitePal.where("uuid = ?", uuid).find(OrderBean.class).size());
        assertEquals(1, LitePal.where("uuid = ?", "someone-else").find(OrderBean.class).size());
        assertEquals("", SPUtils.getInstance().getString("user_id"));
        assertLoggedOutView(mine);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13700000005", "pw");
        // A new login with the deleted phone must now get the server's message for a phone it does
        // not know.
        TestSupport.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    // --- helpers ---

    private String str(int id) {
        return app.getString(id);
    }

    /**
     * Asserting the result of performClick fails the test on a view with no click listener. Idling
     * the main looper then runs whatever the click posted.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Takes the next intent from the application's queue of started activities, so each call uses
     * up one start. Calls must follow the order the starts happened, and a test with no pending
     * start fails on the null intent.
     */
    private Intent started(Class<?> activity) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds a fresh MainActivity and switches to the mine tab by clicking its tab view.
     */
    private ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.main_tab_mine));
        return main;
    }

    private static View mineView(ActivityController<MainActivity> main) {
        // The mine fragment is read as index 4, the fifth fragment the manager holds, which
        // assumes the tab fragments are added in tab order.
        return main.get().getSupportFragmentManager().getFragments().get(4).getView();
    }

    private void assertLoggedOutView(View mine) {
        assertEquals(str(R.string.no_login_tag), ((TextView) mine.findViewById(R.id.mine_nick_name)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_out_login_delete_user_box).getVisibility());
    }

    /**
     * Types both fields and clicks login, but does not wait for the reply, so callers do their own
     * waiting.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_input_phone, phone);
        type(login, R.id.login_input_pas, password);
        click(login.findViewById(R.id.login_btn));
    }

    /**
     * Creates the user with password pw and waits until the login screen finishes, which leaves
     * the logged-in user in the store.
     */
    private void loggedIn(String phone) {
        server.addUser(phone, "pw");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, phone, "pw");
        TestSupport.waitUntil(login::isFinishing);
    }

    /**
     * Waits first until the latest dialog is the image dialog, then until its image view has a
     * drawable, before callers read the server's image code.
     */
    private static ImageVerifyDialog imageDialog() {
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ImageVerifyDialog);
        ImageVerifyDialog dialog = (ImageVerifyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.dialog_image_verify_img);
        TestSupport.waitUntil(() -> image.getDrawable() != null);
        return dialog;
    }

    /** Phone → image code dialog → the server's code → SMS code sent and the 60 s countdown running. */
    private String smsCode(RegisterActivity reg, String phone) {
        type(reg, R.id.register_input_phone, phone);
        Button send = reg.findViewById(R.id.register_send_code_btn);
        click(send);
        ImageVerifyDialog dialog = imageDialog();
        ((EditText) dialog.findViewById(R.id.dialog_image_verify_input)).setText(server.lastImageCode());
        click(dialog.findViewById(R.id.dialog_image_verify_confirm));
        // A button text ending in s marks the running countdown. The pattern accepts 60 or 59 in
        // case one tick passed during the wait.
        TestSupport.waitUntil(() -> send.getText().toString().endsWith("s"));
        assertTrue(send.getText().toString().matches("(60|59)s"));
        assertFalse(send.isEnabled());
        assertFalse(dialog.isShowing());
        assertNotNull(server.lastSmsCode(phone));
        // The returned code is the one the server recorded for this phone, and callers fill the
        // form's code field with it.
        return server.lastSmsCode(phone);
    }

    private static void fill(RegisterActivity reg, String code, String password, String affirm) {
        type(reg, R.id.register_input_phone_code, code);
        type(reg, R.id.register_input_pas, password);
        type(reg, R.id.register_input_affirm_pas, affirm);
    }

    /**
     * Searches the whole view tree of the latest dialog for a view whose text equals the string
     * resource.
     */
    private View dialogButton(int text) {
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str(text));
    }

    /**
     * Searches depth-first, testing the view itself and then its children in index order. It
     * returns null when nothing matches, which makes a following click throw.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
