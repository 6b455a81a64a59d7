/*
 * Sends a feedback with a picked image from the Mine page, then checks that it reaches the server
 * and the feedback list, and that the FAQ tab loads its page. The send activity is built by hand
 * from the intent the feedback screen started, since Robolectric does not launch started
 * activities. Its result is handed back to the feedback screen with receiveResult. Between these
 * steps the test waits on the send screen's empty layout and on its finishing, and reads the
 * server's feedback list to see what was stored.
 */
package com.selviro.brocast.module.mine.feedback;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static com.selviro.brocast.module.mine.MineScreens.openMine;
import static com.selviro.brocast.module.mine.MineScreens.pickImage;
import static com.selviro.brocast.module.mine.MineScreens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.widget.EmptyLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedBackJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Test
    public void feedbackWithAnImageIsSentAndListedAndTheFaqPageLoads() throws Exception {
        app.login("13800000002");
        Fragment mine = openMine();
        tap(mine.getView(), "意见反馈");
        Activity feedback = JobTestSupport.next(mine.getActivity());
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) feedback.findViewById(R.id.view_pager)).getAdapter();

        // the FAQ tab loads the stand-in's signed question page
        WebView faq = (WebView) pages.getItem(1).getView().findViewById(R.id.web_view);
        // The shadow records the URL the web view loaded last but renders nothing, so the page is
        // fetched from that URL directly.
        try (InputStream page = new URL(shadowOf(faq).getLastLoadedUrl()).openStream()) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // page as one string.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("如何发布文章？"));
        }

        tap(feedback.getWindow().getDecorView(), "我要反馈");
        Intent toSend = shadowOf(feedback).getNextStartedActivity();
        final FeedBackFAQActivity send = Robolectric.buildActivity(FeedBackFAQActivity.class, toSend).setup().get();
        View bar = send.findViewById(R.id.title_layout);
        assertEquals("[意见反馈, 发送]", texts(bar).toString());
        EditText phone = (EditText) send.findViewById(R.id.et_feed_back_phone);
        // The phone field comes filled in with the number of the account that logged in.
        assertEquals("13800000002", phone.getText().toString());
        ((EditText) send.findViewById(R.id.et_feedback)).setText("视频课程希望能倍速播放");
        tap(send.findViewById(R.id.iv_feed_back_pic));
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Clicking position 0 of the dialog's list picks its first choice, which must start the
        // image picker that pickImage then answers.
        choices.performItemClick(null, 0, 0);
        pickImage(send);
        final EmptyLayout state = (EmptyLayout) send.findViewById(R.id.empty_layout);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The send steps start only after the empty layout reports that it is hidden.
                return state.getEmptyStatus() == EmptyLayout.STATUS_HIDE;
            }
        });

        // an invalid phone number sends nothing
        phone.setText("1380000");
        tap(bar, "发送");
        JobTestSupport.idleFor(300);
        assertFalse(send.isFinishing());
        assertEquals(1, first(RetrofitService.getFeedBackFaqList().toList()).size()); // the greeting only

        phone.setText("13800000002");
        tap(bar, "发送");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return send.isFinishing();
            }
        });
        // Index 1 is the new entry, after the greeting at index 0.
        FeedBackFaqInfo sent = first(RetrofitService.getFeedBackFaqList().toList()).get(1);
        assertEquals("视频课程希望能倍速播放", sent.getContent());
        // The image must point at a numeric .png name under /uploads/, which shows that the picked
        // file was uploaded.
        assertTrue(sent.getImages(), sent.getImages().matches(".*/uploads/\\d+\\.png"));

        // The send screen's own result code and intent go back to the feedback screen, whose list
        // is then expected to reload.
        shadowOf(feedback).receiveResult(toSend, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        final RecyclerView list = (RecyclerView) pages.getItem(0).getView().findViewById(R.id.rv_news_list);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 2 is the greeting plus the new feedback.
                return list.getAdapter().getItemCount() == 2;
            }
        });
        assertTrue(rowTexts(list).get(1).contains("视频课程希望能倍速播放"));
    }
}
