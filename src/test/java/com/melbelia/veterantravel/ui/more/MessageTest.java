/*
 * Checks the system messages list and the read marking on the server. The unread count is queried
 * straight from the API with the stored session, to compare before and after. The list is waited
 * on, laid out by hand and read row by row. The first row is tapped with real touch events, and
 * the resulting detail screen is built from the started intent. The test then waits for the
 * server's unread count to fall by one.
 */
package com.melbelia.veterantravel.ui.more;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** System messages: the user's list, and opening one marks it read on the server. */
public class MessageTest extends AppTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The unread count the server reports to the logged-in user. */
    private static int unread() {
        // Asks for page 1 with size 10 using the stored session id and blocks for the first
        // answer. The count therefore comes from the server, not from the screen.
        String session = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo().getSessionid();
        return RetrofitUtils.getInstance().getUserMessageInfo(1, 10, session).blockingFirst().getObject().getCount();
    }

    @Test
    public void listsTheMessagesNewestFirstAndOpeningOneMarksItRead() {
        loggedInUser();
        // The logged-in user begins with two unread messages.
        assertEquals(2, unread());
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        RecyclerView list = ((PullToRefreshRecyclerView) messages.findViewById(R.id.aty_message_recycler)).getRefreshableView();
        // Three items are two messages plus the footer row.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // findViewByPosition returns rows only after measure and layout. 1080 by 5000 pixels is
        // large enough for all three rows to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("积分商城上线", text(newest, R.id.item_title));
        assertEquals("欢迎使用", text(list.getLayoutManager().findViewByPosition(1), R.id.item_title));
        // one short page: the footer says there is no more
        View footer = ((ViewGroup) list.getLayoutManager().findViewByPosition(2)).getChildAt(0);
        // The footer's second child holds its status text.
        assertEquals("没有更多数据了", ((TextView) ((ViewGroup) footer).getChildAt(1)).getText().toString());

        // A down and up at the row's centre, 50 ms apart, followed by idling the main looper, lets
        // the click handler run and start the detail screen.
        long now = SystemClock.uptimeMillis();
        float x = newest.getWidth() / 2f;
        float y = newest.getTop() + newest.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, started(messages)).setup().get();
        View page = detail.getWindow().getDecorView();
        assertEquals("积分商城上线", text(page, R.id.aty_title));
        assertEquals("2019-03-01 09:00:00", text(page, R.id.aty_date));
        // The read mark reaches the server after the detail opens, so the test waits until the
        // count drops from 2 to 1.
        waitUntil(() -> unread() == 1);
    }
}
