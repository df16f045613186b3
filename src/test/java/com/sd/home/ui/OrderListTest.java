/*
 * Saves orders of three types through OrderBean's static save methods for two users, opens
 * OrderActivity and checks that only the current "user_uuid"'s orders are listed. Each order type
 * has its own row texts, and cancelling removes both the row and the stored order without touching
 * other users' orders. BookingTest.orders(uuid) reads stored orders back, in list order, for
 * comparison.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sd.home.R;
import com.sd.home.bean.ClassifyRightBean;
import com.sd.home.bean.OrderBean;
import com.sd.home.ui.activity.OrderActivity;
import com.sd.home.ui.adapter.OrderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My orders, filtered by the logged-in user, with each type's texts and cancel. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private static RecyclerView open() {
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)).setup().get();
        // The list is laid out at once, so rows can be read without further steps.
        return lay(a.findViewById(R.id.order_recycler_view));
    }

    private static RecyclerView lay(RecyclerView rv) {
        // A 5000-pixel height lets all three rows be laid out together, so each one is a child.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static String row(RecyclerView rv, int row, int id) {
        TextView v = rv.getChildAt(row).findViewById(id);
        // Prefixes "hidden:" when the view is not VISIBLE, so one string checks both text and
        // visibility. For example, a hidden "已预约" reads "hidden:已预约".
        return (v.getVisibility() == View.VISIBLE ? "" : "hidden:") + v.getText();
    }

    @Test
    public void listsOnlyUsersOrdersWithTypeTextsAndCancels() throws InterruptedException {
        ClassifyRightBean item = new ClassifyRightBean("空调清洗");
        item.setTitleName("家电清洗");
        // The uuid in SPUtils when an order is saved decides whose order it is. This one belongs
        // to "other" and must not appear in u1's list.
        SPUtils.getInstance().put("user_uuid", "other");
        OrderBean.saveOtherOrder(new OrderBean(3), "2024/01/01 09:00", ok -> { });
        SPUtils.getInstance().put("user_uuid", "u1");
        OrderBean.saveOrder(item, new OrderBean(1), ok -> { });
        Thread.sleep(2); // order numbers carry the millisecond
        OrderBean.saveProspectOrder(new OrderBean(2), 1, "2024/01/02 10:00", ok -> { });
        Thread.sleep(2);
        OrderBean.saveOtherOrder(new OrderBean(3), "2024/01/03 11:00", ok -> { });
        // u1's three stored orders in save order: paid item, prospect booking, after-sales. The
        // rows are expected in the same order.
        List<OrderBean> mine = BookingTest.orders("u1");

        RecyclerView rv = open();
        assertEquals(3, rv.getChildCount());
        // One row of expected texts per order, one column per id below. The after-sales row hides
        // its status and labels its number and time differently.
        String[][] expected = {
                {"家电清洗", "空调清洗", "已支付", "订单号：", "取消订单", "下单时间：" + mine.get(0).getPlayOrderTime()},
                {"预约上门", "预约上门服务", "已预约", "订单号：", "取消预约", "下单时间：2024/01/02 10:00"},
                {"售后服务", "申请售后", "hidden:已预约", "预约单号：", "取消售后", "预约时间：2024/01/03 11:00"}};
        int[] ids = {R.id.item_order_type_name, R.id.item_order_name, R.id.item_order_top_right,
                R.id.item_order_num, R.id.item_order_cancel_order, R.id.item_order_time};
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < ids.length; c++) {
                // Column 3 gets the stored order number added. For row 0 that is "订单号：" followed
                // by mine.get(0).getOrderNum().
                String want = expected[r][c] + (c == 3 ? mine.get(r).getOrderNum() : "");
                assertEquals(want, row(rv, r, ids[c]));
            }
        }

        // Cancels the middle row, the prospect booking.
        rv.getChildAt(1).findViewById(R.id.item_order_cancel_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rv.getContext().getString(R.string.cancel_subscribe_success), ShadowToast.getTextOfLatestToast());
        // The adapter drops the row and the store drops the order, while the rows before and after
        // keep their order.
        assertEquals(2, rv.getAdapter().getItemCount());
        List<OrderBean> left = BookingTest.orders("u1");
        assertEquals(2, left.size());
        assertEquals(mine.get(0).getOrderNum(), left.get(0).getOrderNum());
        assertEquals(mine.get(2).getOrderNum(), left.get(1).getOrderNum());
        // The other user's order is left alone.
        assertEquals(1, BookingTest.orders("other").size());

        // both left cancelled before either answer arrives: each answer removes its own row
        lay(rv).getChildAt(0).findViewById(R.id.item_order_cancel_order).performClick();
        rv.getChildAt(1).findViewById(R.id.item_order_cancel_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((OrderAdapter) rv.getAdapter()).getData().size());
        assertEquals(0, BookingTest.orders("u1").size());

        SPUtils.getInstance().put("user_uuid", "nobody");
        rv = open();
        assertEquals(1, rv.getChildCount());
        // A user with no orders sees one child without an order name, which is the empty view.
        assertNull(rv.getChildAt(0).findViewById(R.id.item_order_name));
    }
}
