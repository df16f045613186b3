/*
 * Robolectric tests for three order forms: the item booking page, the prospect/subscribe page and
 * the after-sales page. The order tests store user_uuid u1, then use shared static helpers to
 * submit the form once for each missing field and check each validation toast. The site is
 * answered as a map-picker activity result, and the saved OrderBean rows are read from LitePal by
 * uuid. The address and city stored from one picker result carry over to pages opened later in the
 * same test.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sd.home.R;
import com.sd.home.bean.ClassifyRightBean;
import com.sd.home.bean.OrderBean;
import com.sd.home.ui.activity.ClassifyDetailsActivity;
import com.sd.home.ui.activity.EmptyActivity;
import com.sd.home.ui.activity.MapActivity;
import com.sd.home.ui.activity.OtherActivity;
import com.sd.home.ui.activity.ProspectActivity;
import com.sd.home.ui.dailog.PlayOrderDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.Tables;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Booking an item, prospect/subscribe and after-sales, with their checks and the time picker. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * The performClick result is not checked; idling the main looper runs whatever the click
     * posted.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String str(Activity a, int res) {
        return a.getString(res);
    }

    /**
     * Matches orders by their uuid column, which the order tests set to u1 through user_uuid.
     */
    static List<OrderBean> orders(String uuid) {
        return LitePal.where("uuid = ?", uuid).find(OrderBean.class);
    }

    /** Opens the item page as the classify list does. */
    static ClassifyDetailsActivity openItem() {
        // The bean goes to the page as JSON, through the activity's own startActivity helper.
        ClassifyRightBean bean = new ClassifyRightBean("空调清洗");
        bean.setTitleName("家电清洗");
        bean.setImgsrc("http://img/1.png");
        // EmptyActivity only hosts the start: its started intent is taken from the queue and used
        // to build the item page.
        Activity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        ClassifyDetailsActivity.startActivity(host, GsonUtils.toJson(bean));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ClassifyDetailsActivity.class, intent).setup().get();
    }

    /** Submits with each field still missing in turn: name, phone, phone format, site, description. */
    static void walkChecks(Activity a, int name, int phone, int site, int desc, int submit) {
        int[] toasts = {R.string.input_name, R.string.input_phone, R.string.input_correct_phone,
                R.string.select_site, R.string.input_details_s};
        // Each step adds one value and then submits, so the toast names the next missing field.
        // Step 2 types a 10-digit phone that must fail the format check, and step 3 replaces it
        // with 11 digits.
        for (int step = 0; step < toasts.length; step++) {
            if (step == 1) type(a, name, "张三");
            if (step == 2) type(a, phone, "1380013800");
            if (step == 3) type(a, phone, "13800138000");
            if (step == 4) { // the site comes back from the map picker
                click(a, site);
                // The site row starts MapActivity for a result. The test answers with result code
                // 201 and a PoiInfo as JSON in the data extra.
                Intent map = shadowOf(a).getNextStartedActivityForResult().intent;
                assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
                PoiInfo poi = new PoiInfo();
                poi.address = "人民路1号";
                poi.name = "人民公园";
                poi.city = "上海市";
                shadowOf(a).receiveResult(map, 201, new Intent().putExtra("data", GsonUtils.toJson(poi)));
                // The page shows the address followed by the name, with no space between them, and
                // stores that text and the city in SPUtils.
                assertEquals("人民路1号人民公园", text(a, site));
                assertEquals("人民路1号人民公园", SPUtils.getInstance().getString("address"));
                assertEquals("上海市", SPUtils.getInstance().getString("city"));
            }
            click(a, submit);
            assertEquals(str(a, toasts[step]), ShadowToast.getTextOfLatestToast());
            // No failed check may save an order. The u1 here is fixed, so callers must have stored
            // u1 as user_uuid.
            assertTrue(orders("u1").isEmpty());
        }
        // The description is typed only after the last check, so the caller's next submit passes
        // every check.
        type(a, desc, "空调不制冷");
    }

    /**
     * Reads the latest dialog; if another kind of dialog was shown last, the cast fails.
     */
    static void assertDialog(String text, String money) {
        PlayOrderDialog dialog = (PlayOrderDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text, ((TextView) dialog.findViewById(R.id.play_order_text)).getText().toString());
        assertEquals(money, ((TextView) dialog.findViewById(R.id.play_order_money)).getText().toString());
    }

    @Test
    public void bookItemChecksThenSavesOrderTypeOne() {
        SPUtils.getInstance().put("user_uuid", "u1");
        ClassifyDetailsActivity a = openItem();
        assertEquals("空调清洗", text(a, R.id.navigation_bar_title));
        assertEquals("家电清洗-空调清洗", text(a, R.id.classify_details_name));
        assertEquals("", text(a, R.id.classify_details_site));
        // The time row starts at the current time, to the minute.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()), text(a, R.id.classify_details_time));

        walkChecks(a, R.id.classify_details_input_name, R.id.classify_details_input_phone,
                R.id.classify_details_site, R.id.classify_details_inout_desc, R.id.play_order_submit_btn);
        click(a, R.id.play_order_submit_btn);
        // The item booking shows a price of 80 in its success dialog.
        assertDialog(str(a, R.string.play_success), "￥ 80");
        List<OrderBean> saved = orders("u1");
        assertEquals(1, saved.size());
        OrderBean o = saved.get(0);
        assertEquals(1, o.getType());
        assertEquals("空调清洗", o.getName());
        assertEquals("家电清洗", o.getTypeName());
        assertEquals("http://img/1.png", o.getImgSrc());
        // The saved time includes seconds, unlike the time shown on the page, and the order number
        // must be exactly 15 digits.
        assertTrue(o.getPlayOrderTime(), o.getPlayOrderTime().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(o.getOrderNum(), o.getOrderNum().matches("\\d{15}"));

        // a stored address is shown when the page opens again
        assertEquals("人民路1号人民公园", text(openItem(), R.id.classify_details_site));
    }

    @Test
    public void timePickerRefusesLaterThanNowAndShowsAcceptedTime() {
        ClassifyDetailsActivity a = openItem();
        String shown = text(a, R.id.classify_details_time);
        // One day ahead must be refused and leave the shown time unchanged. The next pick moves
        // back two days from there, to yesterday, and is accepted at 08:05.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pick(a, day, 8, 5);
        assertEquals(str(a, R.string.no_more_than_the_current_time), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, text(a, R.id.classify_details_time));

        day.add(Calendar.DAY_OF_MONTH, -2);
        pick(a, day, 8, 5);
        // The page shows the chosen date followed by the zero-padded hour and minute.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(day.getTime()) + " 08:05",
                text(a, R.id.classify_details_time));
    }

    /**
     * Drives both pickers in order: the date dialog's positive button leads to the time dialog,
     * which is then the latest dialog.
     */
    private static void pick(Activity a, Calendar day, int hour, int minute) {
        click(a, R.id.classify_details_select_time_box);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void prospectAndSubscribeSaveOrderTypeTwo() {
        SPUtils.getInstance().put("user_uuid", "u1");
        // The loop order matters. Pass 0 walks the checks and stores the address, and pass 1
        // relies on that stored address. Pass 1 saves the second order, so get(code) reads the
        // order from the current pass.
        for (int code = 0; code < 2; code++) {
            ProspectActivity a = Robolectric.buildActivity(ProspectActivity.class,
                    new Intent().putExtra("pager_code", code)).setup().get();
            assertEquals(str(a, code == 0 ? R.string.prospect : R.string.subscribe), text(a, R.id.navigation_bar_title));
            assertEquals(str(a, code == 0 ? R.string.prospect_home : R.string.subscribe_service),
                    text(a, R.id.prospect_details_name));
            if (code == 0) {
                walkChecks(a, R.id.prospect_input_name, R.id.prospect_input_phone, R.id.prospect_details_site,
                        R.id.prospect_input_desc, R.id.play_order_submit_btn);
            } else { // the address picked on the first visit is stored and shown
                assertEquals("人民路1号人民公园", text(a, R.id.prospect_details_site));
                type(a, R.id.prospect_input_name, "李四");
                type(a, R.id.prospect_input_phone, "13900139000");
                type(a, R.id.prospect_input_desc, "装灯");
            }
            click(a, R.id.play_order_submit_btn);
            // Both modes show the same success text and a price of 10.
            assertDialog(str(a, R.string.subscribe_success), "￥ 10");
            OrderBean o = orders("u1").get(code);
            assertEquals(2, o.getType());
            assertEquals(code == 0 ? "房屋勘测-上门报价" : "预约上门服务", o.getName());
            // The saved time must equal the page's time text exactly.
            assertEquals(text(a, R.id.prospect_details_time), o.getPlayOrderTime());
        }
    }

    @Test
    public void afterSalesChecksThenSavesOrderTypeThree() {
        SPUtils.getInstance().put("user_uuid", "u1");
        OtherActivity a = Robolectric.buildActivity(OtherActivity.class).setup().get();
        assertEquals(str(a, R.string.after_sales_service), text(a, R.id.navigation_bar_title));
        walkChecks(a, R.id.other_input_name, R.id.other_input_phone, R.id.prospect_details_site,
                R.id.other_input_desc, R.id.other_submit_btn);
        click(a, R.id.other_submit_btn);
        assertEquals(str(a, R.string.other_success), ShadowToast.getTextOfLatestToast());
        OrderBean o = orders("u1").get(0);
        assertEquals(3, o.getType());
        assertEquals("申请售后", o.getName());
        assertEquals(text(a, R.id.prospect_details_time), o.getPlayOrderTime());

        // a save the database refuses is told as a failure
        Tables.open(OrderBean.class).execSQL("CREATE TRIGGER refuse BEFORE INSERT ON orderbean BEGIN SELECT RAISE(ABORT, 'full'); END");
        click(a, R.id.other_submit_btn);
        assertEquals(str(a, R.string.other_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, orders("u1").size());
    }
}
