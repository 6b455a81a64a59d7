/*
 * Checks two picture viewers. In the first test another account posts two picture URLs to room1.
 * The on-demand lesson screen collects them in imageUrls, and a tap on a chat row's picture must
 * open ImageViewActivity at that picture's place among them all. Two more pictures, sent from the
 * screen itself, must then open at 3 and 4 of 4. The second test opens the full-screen slide
 * viewer at the slide it asks for. waitForPictures treats a pager page as shown once its iv_photo
 * has a drawable.
 */
package com.selviro.brocast.module.lesson.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.lesson.LessonScreens;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.mine.MineScreens;
import com.selviro.brocast.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the chat's pictures in the image viewer, and the lesson's slides in the full-screen viewer. */
@RunWith(RobolectricTestRunner.class)
public class LessonViewerJobTest {

    /**
     * Logins, the lookup of the next started activity, taps and waiting all go through this rule.
     */
    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Before
    public void setUp() throws Exception {
        LessonScreens.prepare();
    }

    @Test
    public void aChatPictureOpensTheViewerAtItAmongAllTheChatsPictures() throws Exception {
        // The first login's token is kept so that say() can post as that user; the second login is
        // the session the screen runs under.
        String other = app.login("13800000001").getToken();
        app.login("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startLessonOnDemandActivity(host, "1", "高血压的规范用药（回放）", "1", 2);
        final LessonOnDemandActivity lesson = (LessonOnDemandActivity) JobTestSupport.next(host);
        // Both URLs start from the backend address in this system property; say() sends a text as
        // "img" when ImageUrlUtils treats it as a picture URL.
        String base = System.getProperty("brocast.backend");
        LessonScreens.say(other, "room1", 0, base + "uploads/red.png", new NewMsgInfo.ExtBean.DataBean());
        LessonScreens.say(other, "room1", 0, base + "uploads/grey.png", new NewMsgInfo.ExtBean.DataBean());
        // Waits until the screen has collected both pictures from its poll.
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lesson.imageUrls.size() == 2;
            }
        });

        final RecyclerView list = (RecyclerView) lesson.findViewById(R.id.rv_news_list);
        List<View> rows = MineScreens.rows(list);
        // Row 1 holds the second picture; the index and the total sit in two text views, read
        // together from the root as "[2, /2]".
        ImageViewActivity viewer = open(lesson, rows.get(1));
        assertEquals("[2, /2]", JobTestSupport.texts(viewer.findViewById(R.id.imageView_current_tv).getRootView()).toString());
        ((ViewPager) viewer.findViewById(R.id.images_vp)).setCurrentItem(0);
        assertEquals("1", JobTestSupport.texts(viewer.findViewById(R.id.imageView_current_tv)).get(0));
        // Both pages must show their picture before the photo is tapped.
        waitForPictures((ViewPager) viewer.findViewById(R.id.images_vp), 2);
        // A tap on the photo closes the viewer.
        JobTestSupport.tap(viewer.findViewById(R.id.images_vp).findViewById(R.id.iv_photo));
        assertTrue(viewer.isFinishing());

        // two pictures sent from here: each opens the viewer at itself
        for (int sent = 1; sent <= 2; sent++) {
            // Each pass opens the message options, chooses "相册" and answers the picker with an
            // image; count becomes 3 and then 4, and both the chat list and imageUrls must reach
            // it before the next pass.
            JobTestSupport.tap(lesson.findViewById(R.id.mess_iv));
            JobTestSupport.tap(lesson.findViewById(R.id.other_lv), "相册");
            MineScreens.pickImage(lesson);
            final int count = 2 + sent;
            LessonScreens.runUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return list.getAdapter().getItemCount() == count && lesson.imageUrls.size() == count;
                }
            });
        }
        rows = MineScreens.rows(list);
        // Rows 2 and 3 are the pictures sent from this screen; each viewer counts the received and
        // the sent pictures together, four in all.
        assertEquals("[3, /4]", JobTestSupport.texts(open(lesson, rows.get(2)).findViewById(R.id.imageView_current_tv).getRootView()).toString());
        assertEquals("[4, /4]", JobTestSupport.texts(open(lesson, rows.get(3)).findViewById(R.id.imageView_current_tv).getRootView()).toString());
    }

    /** Touches the picture of a chat row; gives the viewer it opens. */
    private static ImageViewActivity open(Activity lesson, View row) throws Exception {
        // imageOf returns the row's first visible ImageView, which is the picture tapped.
        JobTestSupport.tap(LessonScreens.imageOf(row));
        return (ImageViewActivity) JobTestSupport.next(lesson);
    }

    @Test
    public void theSlidesOpenFullScreenAtTheAskedOne() throws Exception {
        app.login("13800000002");
        // A mutable copy of lesson 1's slides, read from the API, is passed as the viewer's list.
        ArrayList<LessonLivewInfo.LessonPptBean> slides = new ArrayList<>(
                JobTestSupport.first(RetrofitService.getLessonLiveDetail("1")).getLesson_ppt());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Asked with 2, the viewer has to open at pager index 1.
        UIHelper.startLessonLiveFullActivity(host, false, 2, slides);
        LessonLiveFullActivity full = (LessonLiveFullActivity) JobTestSupport.next(host);
        assertEquals(1, full.mVpPhoto.getCurrentItem());
        // Waits until two of the pager's pages show their picture.
        waitForPictures(full.mVpPhoto, 2);
    }

    /** Waits until the pager's pages all show their picture. */
    private static void waitForPictures(final ViewPager pager, final int count) throws Exception {
        // Only the pages the pager has already created are counted, and the number must equal
        // count exactly.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                int shown = 0;
                for (int i = 0; i < pager.getChildCount(); i++) {
                    // Each page is expected to hold an ImageView with the iv_photo id; a page
                    // counts once that view has a drawable.
                    shown += ((ImageView) pager.getChildAt(i).findViewById(R.id.iv_photo)).getDrawable() != null ? 1 : 0;
                }
                return shown == count;
            }
        });
    }
}
