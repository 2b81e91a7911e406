/*
 * Opens feedback from the settings row and checks both outcomes. Whitespace-only text is refused
 * on the screen, leaves it open and stores nothing. Padded text is trimmed, stored on the server,
 * and closes the screen after the success toast.
 */
package com.melbelia.veterantravel.ui.more;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback from the settings screen: the text is stored on the server; empty text is stopped. */
public class FeedbackTest extends AppTest {

    @Test
    public void feedbackTextIsStoredAndEmptyTextIsStopped() {
        String mobile = loggedInUser();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        tap(settings, R.id.aty_feedback);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started(settings)).setup().get();
        // Three spaces count as empty. The screen stays open and the server list stays empty.
        type(feedback, R.id.aty_input_feedback, "   ");
        tap(feedback, R.id.aty_submit);
        assertEquals("请输入您的反馈和建议", toast());
        assertFalse(feedback.isFinishing());
        assertEquals(Collections.emptyList(), server.feedback(mobile));

        // The surrounding spaces are trimmed before sending, so the server stores the bare text.
        type(feedback, R.id.aty_input_feedback, "  希望多开几个网点 ");
        tap(feedback, R.id.aty_submit);
        awaitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        assertEquals(Arrays.asList("希望多开几个网点"), server.feedback(mobile));
    }
}
