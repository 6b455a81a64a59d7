/*
 * Drives the article detail screen. The open helper stores the app-logo info fetched from the
 * backend in AnyPref, starts NewsArticleActivity through UIHelper, and waits for the title. list
 * gives a fresh plain Activity to start from, and waitForText waits for a view's exact text. The
 * tests cover display and audio playback, then praise, collect, share and the author link, then
 * reporting an article and a user. The last test checks that destroying the article removes only
 * its own entry from the static NetBroadcastReceiver.listeners.
 */
package com.selviro.brocast.module.news.article;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.next;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.news.article.report.ReportActivity;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 9 to 11: an article opened from its list row, praised, collected, shared and reported. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** Opens an article as a list row does, once the start has stored the app's look (AppLogoInfo). */
    private NewsArticleActivity open(Activity from, String articleId, String fileType) throws Exception {
        // The logo info must be stored before the start, because the article screen reads it from
        // AnyPref.
        net.nashlegend.anypref.AnyPref.put(first(RetrofitService.getAppLogo()), UserInfoUtils.KEY_APP_LOGO_INFO);
        // "养生" is passed as the category; fileType is "0" for the text articles here and "1" for
        // the audio one.
        UIHelper.startNewsArticleActivity(from, articleId, "养生", fileType);
        final NewsArticleActivity article = (NewsArticleActivity) next(from);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty title marks the detail as loaded, which every later check in the
                // tests relies on.
                return article.mTvNewsArticleTitle.getText().length() > 0;
            }
        });
        return article;
    }

    private static Activity list() {
        // Each call builds a new activity, so the activities started from one source do not mix
        // with another's.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void waitForText(final TextView view, final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    @Test
    public void detailShowsTheArticleAndPlaysAnAudioOne() throws Exception {
        app.login("13800000002");
        NewsArticleActivity article = open(list(), "1", "0");
        List<String> shown = texts(article.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("春季养生的五个要点", "林医生", "养生",
                "心内科主治医师", "举报", "点赞", "收藏")));
        // The body is loaded in the WebView from the backend's wap detail page; the base comes
        // from the brocast.backend system property and the URL ends with the article id.
        String body = shadowOf(article.mWebView).getLastLoadedUrl();
        assertTrue(body, body.startsWith(System.getProperty("brocast.backend") + "wap/Article/detail?") && body.endsWith("article_id=1"));

        // an audio article on Wi-Fi is handed to the player, and its play button plays it
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to connected Wi-Fi before the audio article opens.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it; here it is given a duration of 60000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("v3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        NewsArticleActivity audio = open(list(), "3", "1");
        assertEquals("心电图入门（音频）", audio.mTvNewsArticleTitle.getText().toString());
        assertEquals(View.VISIBLE, audio.mViewAudioLayout.getVisibility());
        // The play button is found by its text inside the audio controller view.
        tap(audio.mPolyvPlayerAudioController, "播放");
        assertTrue(audio.mPolyvAudioView.isPlaying());
    }

    @Test
    public void praiseCollectShareAndOpenTheAuthor() throws Exception {
        app.login("13800000002");
        NewsArticleActivity article = open(list(), "1", "0");
        View screen = article.getWindow().getDecorView();
        tap(screen, "点赞");
        // Each toggle waits for its label because the label only changes once the server answers.
        waitForText(article.mTvArticlePraise, "已点赞");
        tap(screen, "收藏");
        waitForText(article.mTvArticleCollect, "已收藏");
        // The server's detail then reports both praise and collect as set, each equal to 1.
        assertEquals(1, first(RetrofitService.getNewsDetail("1")).getIs_zan());
        assertEquals(1, first(RetrofitService.getNewsDetail("1")).getIs_mark());
        // Tapping the new label undoes the praise, and the server's flag drops back to 0 while
        // collect stays set.
        tap(screen, "已点赞");
        waitForText(article.mTvArticlePraise, "点赞");
        assertEquals(0, first(RetrofitService.getNewsDetail("1")).getIs_zan());

        tap(screen, "分享");
        // Picking "微信" in the share dialog starts a chooser; the intent it wraps under
        // EXTRA_INTENT carries the title as its subject.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        Intent chooser = shadowOf(article).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("春季养生的五个要点", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // The avatar opens the author's profile with the author's user id, "1001".
        tap(article.mIvNewsArticleAvater);
        Intent author = shadowOf(article).getNextStartedActivity();
        assertEquals(MineIntroductionActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1001", author.getStringExtra(UIHelper.KEY_USER_ID));
    }

    @Test
    public void reportAnArticleAndAUser() throws Exception {
        app.login("13800000002");
        NewsArticleActivity article = open(list(), "2", "0");
        tap(article.getWindow().getDecorView(), "举报");
        // The for-result intent is kept so the report's result can be handed back, while next
        // still builds the report screen from it.
        Intent asked = shadowOf(article).peekNextStartedActivityForResult().intent;
        final ReportActivity report = (ReportActivity) next(article);
        assertTrue(texts(report.getWindow().getDecorView()).contains("流感季如何预防"));
        // no reason picked: the first one goes, which the server requires
        tap(report.getWindow().getDecorView(), "提交");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return report.isFinishing();
            }
        });
        // Submitting without picking a reason still finishes the report with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        // The report's result is delivered to the article screen, which then marks it as reported.
        shadowOf(article).receiveResult(asked, Activity.RESULT_OK, shadowOf(report).getResultIntent());
        assertEquals("已举报", article.mTvNewsArticleReport.getText().toString());
        tap(article.getWindow().getDecorView(), "已举报");
        // A second tap does not open the report again; it only shows this toast.
        assertEquals("已举报，不需要重复举报", ShadowToast.getTextOfLatestToast());
        // Opening the same article afresh still shows it as reported, so the state also comes from
        // the server and not only from the result.
        assertEquals("已举报", open(list(), "2", "0").mTvNewsArticleReport.getText().toString());

        // a user is reported by nickname, with the reason picked
        Activity profile = list();
        // The user report is opened directly with the user's id and nickname instead of from a
        // profile screen.
        UIHelper.startReportActivity(profile, "1001", "", "林医生", 2);
        final ReportActivity user = (ReportActivity) next(profile);
        assertTrue(texts(user.getWindow().getDecorView()).contains("林医生"));
        // Here the reason is picked explicitly before submitting.
        tap(user.getWindow().getDecorView(), "谣言");
        tap(user.getWindow().getDecorView(), "提交");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());
    }

    @Test
    public void leavingTheArticleRemovesOnlyItsOwnNetworkListener() throws Exception {
        // A do-nothing listener is put into the shared static list, and it must still be there
        // after the article is destroyed.
        NetBroadcastReceiver.NetworkChangeListener lesson = new NetBroadcastReceiver.NetworkChangeListener() {
            @Override
            public void onNetworkChanged() {
            }
        };
        NetBroadcastReceiver.listeners.add(lesson);
        try {
            app.login("13800000002");
            Activity list = list();
            UIHelper.startNewsArticleActivity(list, "1", "养生", "0");
            // The article is built through its own controller from the intent UIHelper produced,
            // so the test can drive it to destroy.
            ActivityController<NewsArticleActivity> screen = Robolectric.buildActivity(NewsArticleActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup();
            NewsArticleActivity article = screen.get();
            // The article adds itself to the listeners during setup.
            assertTrue(NetBroadcastReceiver.listeners.contains(article));
            screen.pause().stop().destroy();
            assertFalse(NetBroadcastReceiver.listeners.contains(article));
            assertTrue(NetBroadcastReceiver.listeners.contains(lesson));
        } finally {
            // Removing it in finally keeps the static list from carrying this listener into other
            // tests.
            NetBroadcastReceiver.listeners.remove(lesson);
        }
    }
}
