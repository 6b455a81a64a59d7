package com.selviro.brocast.module.lesson.onDemand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.api.bean.ChatMessageBean;
import com.selviro.brocast.api.bean.DataBean;
import com.selviro.brocast.api.bean.ExtBean;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.database.dao.ChatMessageDao;
import com.selviro.brocast.database.dao.DataDao;
import com.selviro.brocast.database.dao.ExtDao;
import com.selviro.brocast.module.lesson.LessonScreens;
import com.selviro.brocast.module.mine.MineScreens;
import com.selviro.brocast.utils.TimeUtils;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 16: the lesson chat: other users' messages arrive, text and images are sent, history comes from the
 * database in the order the messages came, and its pictures open from each page.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonChatJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Before
    public void setUp() throws Exception {
        LessonScreens.prepare();
    }

    @Test
    public void chatReceivesSendsAndKeepsItsHistory() throws Exception {
        final String other = app.login("13800000001").getToken();
        app.login("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startLessonOnDemandActivity(host, "1", "高血压的规范用药（回放）", "1", 2);
        final LessonOnDemandActivity lesson = (LessonOnDemandActivity) JobTestSupport.next(host);
        // The chat is used only once the video has loaded and can play.
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lesson.mPolyvVideoView.isInPlaybackState();
            }
        });

        // another user's message arrives with the next poll
        NewMsgInfo.ExtBean.DataBean sender = new NewMsgInfo.ExtBean.DataBean();
        // This uuid is looked for in the stored history below.
        sender.setFrom_uuid("u1001");
        sender.setFrom_username("林医生");
        LessonScreens.say(other, "room1", 0, "欢迎提问", sender);
        waitForRows(lesson, 1);

        // an empty message is not sent; a text and an image are
        JobTestSupport.tap(lesson.getWindow().getDecorView(), "发送");
        assertEquals("消息发送失败", ShadowToast.getTextOfLatestToast());
        lesson.mMessEt.setText("大家好");
        JobTestSupport.tap(lesson.getWindow().getDecorView(), "发送");
        waitForRows(lesson, 2);
        // the text goes out from its own thread after it shows: the room hears it before the image is sent
        List<NewMsgInfo> received = new ArrayList<>();
        hear(other, received, 1);
        // A sent text clears the input.
        assertEquals("", lesson.mMessEt.getText().toString());
        JobTestSupport.tap(lesson.mMessIv);
        JobTestSupport.tap(lesson.mOtherLv, "相册");
        MineScreens.pickImage(lesson);
        waitForRows(lesson, 3);
        List<String> rows = LessonScreens.rowTexts(lesson.mRvNewsList);
        assertTrue(rows.toString(), rows.get(0).contains("欢迎提问") && rows.get(1).contains("大家好"));

        // the history: each stored message with its ext, the sender of the received one kept
        List<ChatMessageBean> stored = new ChatMessageDao().query(0, 10, 0, "room1");
        assertEquals(3, stored.size());
        for (ChatMessageBean bean : stored) {
            assertEquals(0, bean.getExt().getType());
        }
        List<String> senders = new ArrayList<>();
        for (DataBean stored2 : new DataDao().query(0, 10, 2, "room1")) {
            senders.add(stored2.getFrom_uuid());
        }
        assertTrue(senders.toString(), senders.contains("u1001"));
        // A new screen from the same intent rebuilds the three rows from the database alone. It is
        // destroyed before the first screen goes on.
        ActivityController<LessonOnDemandActivity> again = Robolectric.buildActivity(LessonOnDemandActivity.class, lesson.getIntent()).setup();
        waitForRows(again.get(), 3);
        again.destroy();

        // picture B on the newest page, then four messages in one poll: 16 stored, each poll's in its order
        for (int i = 1; i <= 8; i++) {
            // These texts are written straight to the database, so the open screen does not show
            // them.
            store("第" + i + "个问题");
        }
        JobTestSupport.tap(lesson.mMessIv);
        JobTestSupport.tap(lesson.mOtherLv, "相册");
        MineScreens.pickImage(lesson);
        // The open screen shows its 3 rows and picture B. The eight stored texts stay off it.
        waitForRows(lesson, 4);
        // 3 earlier + 8 stored texts + picture B + these 4 = 16 stored. The open screen shows 4 +
        // 4 = 8 rows.
        for (String text : new String[] {"甲医生", "乙护士", "丙药师", "丁技师"}) {
            LessonScreens.say(other, "room1", 0, text, sender);
        }
        waitForRows(lesson, 8);
        // This is polled until stored. With 16 stored, the page the screen opens on holds the
        // newest 6, and the pull adds the other 10.
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                return new ChatMessageDao().query(1, 10, 0, "room1").size() == 6;
            }
        });
        // Picture A was sent first and is index 0, and picture B is index 1.
        String pictureA = lesson.imageUrls.get(0);
        String pictureB = lesson.imageUrls.get(1);

        // the screen opens on the newest page; a pull adds the older page above it: each once, in time order,
        // and a tap on a picture opens that picture
        again = Robolectric.buildActivity(LessonOnDemandActivity.class, lesson.getIntent()).setup();
        waitForRows(again.get(), 6);
        rows = LessonScreens.rowTexts(again.get().mRvNewsList);
        // The newest page holds the eighth stored text, then picture B at row 1, then the four
        // messages of one poll in the order sent.
        assertTrue(rows.toString(), rows.get(0).contains("第8个问题") && rows.get(2).contains("甲医生")
                && rows.get(3).contains("乙护士") && rows.get(4).contains("丙药师") && rows.get(5).contains("丁技师"));
        assertEquals(pictureB, openPicture(again.get(), 1));
        // The pull is called directly. It puts the older 10 above the 6, with none repeated.
        again.get().loadData(true);
        rows = LessonScreens.rowTexts(again.get().mRvNewsList);
        assertEquals(rows.toString(), 16, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("欢迎提问") && rows.get(1).contains("大家好")
                && rows.get(3).contains("第1个问题") && rows.get(10).contains("第8个问题") && rows.get(15).contains("丁技师"));
        // After the pull, picture A is row 2 and picture B row 11, and each still opens itself.
        // The viewer's index therefore counts across both pages.
        assertEquals(pictureA, openPicture(again.get(), 2));
        assertEquals(pictureB, openPicture(again.get(), 11));
        again.destroy();

        // what the other user received
        hear(other, received, 3);
        assertEquals(3, received.size());
        assertEquals("大家好", received.get(0).getMsg());
        assertEquals("img", received.get(1).getMsgType());
        assertEquals(pictureA, received.get(1).getMsg());
        assertEquals(pictureB, received.get(2).getMsg());
    }

    /** Touches the picture of a chat row; gives the picture the viewer is asked to open at. */
    private static String openPicture(LessonOnDemandActivity lesson, int row) throws Exception {
        JobTestSupport.tap(LessonScreens.imageOf(MineScreens.rows(lesson.mRvNewsList).get(row)));
        // The viewer is not run. The started intent's extras give the list and the index it would
        // open at.
        Bundle viewer = shadowOf(lesson).getNextStartedActivity().getExtras();
        return viewer.getStringArrayList("images").get(viewer.getInt("clickedIndex"));
    }

    /** Stores a text of room1 as the screen stores a sent one: its data, its ext, then the message. */
    private static void store(String text) {
        DataBean data = new DataBean();
        data.setFrom_username("王护士");
        data.setTo("room1");
        new DataDao().insert(data);
        ExtBean ext = new ExtBean();
        ext.setTo("room1");
        new ExtDao().insert(ext);
        ChatMessageBean message = new ChatMessageBean();
        message.setTo("room1");
        message.setDelay(TimeUtils.getCurrentDateTime());
        message.setMsgType("txt");
        message.setMsg(text);
        message.setExt(ext);
        new ChatMessageDao().insert(message);
    }

    /**
     * heard gives only new messages, so they are added to received across polls.
     */
    private static void hear(final String token, final List<NewMsgInfo> received, final int count) throws Exception {
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                received.addAll(LessonScreens.heard(token, "room1"));
                return received.size() >= count;
            }
        });
    }

    private static void waitForRows(final LessonOnDemandActivity lesson, final int count) throws Exception {
        LessonScreens.runUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The count must match exactly, so a row shown twice keeps the wait going.
                return lesson.chatAdapter.getItemCount() == count;
            }
        });
    }
}
