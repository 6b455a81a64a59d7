/*
 * Checks, on a Robolectric application, that chat rows saved through the three DAOs come back
 * paged by room and can be rebuilt into the shape a screen reads. The test opens the database with
 * BaseEntityDao.init and inserts one data row, one ext row, twelve messages for room7 and one
 * message for room8, then pages the messages back. The @After hook closes the session so each test
 * starts from a new one. The last part pairs ext and data rows by list index and round-trips the
 * message through Gson into NewMsgInfo.
 */
package com.selviro.brocast.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.selviro.brocast.api.bean.ChatMessageBean;
import com.selviro.brocast.api.bean.DataBean;
import com.selviro.brocast.api.bean.ExtBean;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.database.dao.BaseEntityDao;
import com.selviro.brocast.database.dao.ChatMessageDao;
import com.selviro.brocast.database.dao.DataDao;
import com.selviro.brocast.database.dao.ExtDao;

import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatHistoryTest {

    @After
    public void close() {
        // Runs after each test even when an assertion fails, so a session opened by init in one
        // test does not carry over to the next.
        BaseEntityDao.closeSession();
    }

    @Test
    public void savesAMessageWithItsExtAndDataAndPagesItBackByRoom() {
        // init must run before the DAOs are used; the three DAOs below take no database argument,
        // so they depend on the state set up here.
        BaseEntityDao.init(RuntimeEnvironment.getApplication(), "chat.db");
        ChatMessageDao messages = new ChatMessageDao();
        ExtDao exts = new ExtDao();
        DataDao datas = new DataDao();

        DataBean data = new DataBean();
        data.setFrom_username("Li");
        data.setTo("room7");
        ExtBean ext = new ExtBean();
        ext.setType(3);
        ext.setTo("room7");
        assertTrue(datas.insert(data));
        assertTrue(exts.insert(ext));
        // Only the first message gets the ext, so the assertions on page0.get(0) also show that
        // the ext link survives the insert and the query.
        ChatMessageBean first = message("room7", "hello");
        first.setExt(ext);
        assertTrue(messages.insert(first));
        // i runs from 1 to 11, so room7 holds 12 messages in all: page 0 at size 10 gives 10 rows
        // and page 1 gives the remaining 2.
        for (int i = 1; i < 12; i++) {
            messages.insert(message("room7", "m" + i));
        }
        // A message in another room checks that the room filter keeps it out of room7's pages and
        // count.
        messages.insert(message("room8", "elsewhere"));

        List<ChatMessageBean> page0 = messages.query(0, 10, 0, "room7");
        assertEquals(10, page0.size());
        assertEquals("hello", page0.get(0).getMsg());
        assertEquals(3, page0.get(0).getExt().getType());
        assertEquals(2, messages.query(1, 10, 0, "room7").size());
        // For 12 rows at size 10 the expected value is 1, the same number as the last page index
        // that returned rows above.
        assertEquals(1, messages.getPageCount(10, "room7"));
        assertEquals(1, messages.query(0, 10, 0, "room8").size());

        // as the lesson screen shows history: ext and data rows paired by index, then read by Gson
        ExtBean backExt = exts.query(0, 10, 1, "room7").get(0);
        // The ext query passes 1 and the data query passes 2 as third argument, both for room7;
        // the data row found is the one inserted with from_username Li, and it is attached to the
        // ext before the ext goes back on the message.
        backExt.setData(datas.query(0, 10, 2, "room7").get(0));
        page0.get(0).setExt(backExt);
        // Serialising the ChatMessageBean and parsing the JSON as NewMsgInfo checks that the field
        // names line up between the two classes, including the nested ext and its data.
        NewMsgInfo shown = new Gson().fromJson(new Gson().toJson(page0.get(0)), NewMsgInfo.class);
        assertEquals("hello", shown.getMsg());
        assertEquals(3, shown.getExt().getType());
        assertEquals("Li", shown.getExt().getData().getFrom_username());
    }

    /**
     * Builds a text message for a room; msgType is always txt and no ext is set.
     */
    private static ChatMessageBean message(String room, String text) {
        ChatMessageBean bean = new ChatMessageBean();
        bean.setTo(room);
        bean.setMsgType("txt");
        bean.setMsg(text);
        return bean;
    }
}
