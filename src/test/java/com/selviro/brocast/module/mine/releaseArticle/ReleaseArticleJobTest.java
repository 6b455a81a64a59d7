/*
 * Releases articles through ReleaseArticleActivity against the backend that JobTestSupport starts,
 * logged in as one mobile number, and reads each result back through RetrofitService. Helpers open
 * the screen for a new or existing article, and pick covers by feeding a PNG file back as the
 * picker's result. They also pick the category 养生 and hand its result back, and choose none, audio
 * or video in the type dialog. Audio comes from AudioRecorderActivity and video from
 * CameraActivity, each started for a result that returnTo delivers, after which the test waits for
 * the upload toast. Each wait keeps idling the main looper, where the screens' background answers
 * arrive.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.next;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lzy.imagepicker.bean.ImageItem;
import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.module.mine.audiorecord.AudioRecorderActivity;
import com.selviro.brocast.module.mine.videorecord.CameraActivity;
import com.selviro.brocast.utils.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Job 12: an article released with a category, covers, audio or video, and edited. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseArticleJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /**
     * Bytes written into each picked cover file, decoded from Base64 with default flags.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);

    /**
     * An empty aid opens a new article; an article id opens that article for editing.
     */
    private static ReleaseArticleActivity open(String aid) {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startReleaseArticleActivity(mine, aid);
        return (ReleaseArticleActivity) next(mine);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        idleUntil(condition);
    }

    /**
     * Only the latest toast counts, so an earlier toast with the same text cannot satisfy a later
     * wait once another toast has followed.
     */
    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    /** Hands back what the screen started for a result, as Android does once it finishes. */
    private static void returnTo(Activity caller, Intent asked, Activity started) {
        // Delivers the started screen's result code and data to the caller as the answer to the
        // asked intent.
        shadowOf(caller).receiveResult(asked, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Taps a cover and picks one image in the picker it opens, as ImageGridActivity returns it. */
    private static void cover(final ReleaseArticleActivity release, View image, final View delete) throws Exception {
        tap(image);
        // Takes the picker request off the queue, so it is answered here instead of being started.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("cover", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        out.write(PNG);
        out.close();
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers that same picker request, so the screen receives the single file as its result.
        shadowOf(release).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cover's delete button shows once the image is set, which marks the cover as
                // picked.
                return delete.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Picks the category 养生 in SelectCategoryActivity. */
    private static void category(ReleaseArticleActivity release) throws Exception {
        tap(release.getWindow().getDecorView(), "文章分类");
        // Peeking leaves the request queued for next() to start the category screen.
        Intent asked = shadowOf(release).peekNextStartedActivityForResult().intent;
        Activity select = next(release);
        final ViewGroup list = (ViewGroup) select.findViewById(R.id.expandablelistview);
        final View[] row = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An AdapterView only makes its row views during layout, so the list is measured
                // and laid out on each check.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains("养生")) {
                        row[0] = list.getChildAt(i);
                    }
                }
                return row[0] != null;
            }
        });
        tap(row[0], "养生");
        // Tapping a category finishes the category screen, whose result is then handed back.
        assertTrue(select.isFinishing());
        returnTo(release, asked, select);
        assertEquals("养生", release.mTvReleaseArticleCategory.getText().toString());
    }

    /** Chooses none, audio or video in the release type dialog. */
    private static void media(ReleaseArticleActivity release, int position) throws Exception {
        tap(release.getWindow().getDecorView(), "插入音视频");
        ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Position 0 is none, 1 audio and 2 video, as the callers use them.
        shadowOf(items).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantRecording() {
        // Granted up front so the recorder and camera screens are not held back by permission
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Chooses audio, records a moment in AudioRecorderActivity and waits for the upload. */
    private static void recordAudio(ReleaseArticleActivity release) throws Exception {
        media(release, 1);
        Intent asked = shadowOf(release).peekNextStartedActivityForResult().intent;
        Activity recorder = next(release);
        assertEquals(AudioRecorderActivity.class, recorder.getClass());
        tap(recorder.findViewById(R.id.button_capture));
        // Moves the looper clock 200 ms ahead to run delayed recording tasks, then keeps the
        // looper going for 300 ms of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        JobTestSupport.idleFor(300);
        tap(recorder.getWindow().getDecorView(), "完成");
        // The recorder must have set RESULT_OK before its result is handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        returnTo(release, asked, recorder);
        waitFor(toast("上传成功"));
    }

    @Test
    public void releaseWithThreeCoversThenEditIt() throws Exception {
        app.login("13800000001");
        ReleaseArticleActivity release = open("");
        // Releasing with no title is refused with a toast before any other check.
        tap(release.mTvMineRelease);
        waitFor(toast("请输入标题"));
        release.mEdtReleaseArticleTitle.setText("夏季防暑");
        release.mEtReleaseArticleIntroduce.setText("多喝水，避免中午外出。");
        // The three-picture choice gives three cover slots, each filled in turn below.
        tap(release.getWindow().getDecorView(), "三图");
        cover(release, release.mIvIcon1, release.mBtnIcon1);
        cover(release, release.mIvIcon2, release.mBtnIcon2);
        cover(release, release.mIvIcon3, release.mBtnIcon3);
        tap(release.mTvMineRelease);
        // With title and covers set, the missing category is the next refusal, and the screen
        // stays open.
        waitFor(toast("请选择分类"));
        assertFalse(release.isFinishing());
        category(release);
        tap(release.mTvMineRelease);
        waitFor(finishing(release));
        // A successful release finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());

        // the retry sent each cover once
        NewsInfo released = first(RetrofitService.getNewsList("11", "", 0));
        assertEquals("夏季防暑", released.getTitle());
        // Cover type 3 matches the three-picture choice.
        assertEquals("3", released.getCover_type());
        assertEquals(3, released.getCover().size());

        final ReleaseArticleActivity edit = open(released.getArticle_id());
        // The edit screen loads the article in the background; a filled title marks it as loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.mEdtReleaseArticleTitle.getText().length() > 0;
            }
        });
        // Category, the multi-picture choice and the third cover must all be restored from the
        // stored article.
        assertEquals("养生", edit.mTvReleaseArticleCategory.getText().toString());
        assertTrue(edit.mRbMultiPic.isChecked());
        assertEquals(View.VISIBLE, edit.mBtnIcon3.getVisibility());
        edit.mEdtReleaseArticleTitle.setText("夏季防暑要点");
        tap(edit.mTvMineRelease);
        waitFor(finishing(edit));
        NewsDetailInfo edited = first(RetrofitService.getNewsDetail(released.getArticle_id()));
        assertEquals("夏季防暑要点", edited.getTitle());
        // The content is still the introduction typed earlier; only the title was edited.
        assertEquals("多喝水，避免中午外出。", edited.getContent());
        assertEquals(3, edited.getCover().size());
    }

    /** Logs in, opens a new article titled 听心音 and records and uploads its audio. */
    private ReleaseArticleActivity audioArticle() throws Exception {
        app.login("13800000001");
        grantRecording();
        ReleaseArticleActivity release = open("");
        release.mEdtReleaseArticleTitle.setText("听心音");
        recordAudio(release);
        return release;
    }

    /** Picks the category, releases the article and reads back the newest one's detail. */
    private static NewsDetailInfo releaseInCategory(ReleaseArticleActivity release) throws Exception {
        category(release);
        tap(release.mTvMineRelease);
        waitFor(finishing(release));
        NewsInfo released = first(RetrofitService.getNewsList("11", "", 0));
        NewsDetailInfo detail = first(RetrofitService.getNewsDetail(released.getArticle_id()));
        return detail;
    }

    @Test
    public void releaseAnAudioArticle() throws Exception {
        ReleaseArticleActivity release = audioArticle();
        assertEquals("音频", release.mTvReleaseArticleInsertCategory.getText().toString());
        assertEquals(View.VISIBLE, release.mViewAudioLayout.getVisibility());

        NewsDetailInfo detail = releaseInCategory(release);
        assertEquals("1", detail.getFile_type());
        assertTrue(detail.getVid(), detail.getVid().endsWith(".mp3"));
    }

    @Test
    public void anAudioArticleOpenedForEditingPlaysItsStoredAudio() throws Exception {
        app.login("13800000001");
        final List<DataSource> played = new ArrayList<>();
        // Records every source the media player is given and reports each as 60 s long.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                played.add(source);
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        // a recording left by an earlier screen here is deleted when that screen closes
        new File(ReflectionHelpers.<String>getStaticField(ReleaseArticleActivity.class, "RECORDED_MP3_PATH")).delete();
        // Article 3 is expected to be an audio article whose stored file is v3.
        final ReleaseArticleActivity edit = open("3");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.mEdtReleaseArticleTitle.getText().length() > 0;
            }
        });
        assertEquals(View.VISIBLE, edit.mViewAudioLayout.getVisibility());
        // Exactly one source was played, the stored audio v3, and no local recording.
        assertEquals(Arrays.asList(DataSource.toDataSource("v3")), played);
    }

    @Test
    public void anAudioSwitchedBackToNoneIsReleasedWithoutMedia() throws Exception {
        ReleaseArticleActivity release = audioArticle();
        // Switching back to none must hide the audio section.
        media(release, 0);
        assertEquals(View.GONE, release.mViewAudioLayout.getVisibility());

        NewsDetailInfo detail = releaseInCategory(release);
        assertEquals("0", detail.getFile_type());
        // A release with no media stores file type 0 and an empty vid.
        assertEquals("", detail.getVid());
    }

    @Test
    public void aVideoThatFailsToGoUpIsLeftOutUntilARetakeGoesUp() throws Exception {
        app.login("13800000001");
        grantRecording();
        // Registers camera 0 so CameraActivity has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ReleaseArticleActivity release = open("");
        release.mEdtReleaseArticleTitle.setText("洗手演示");

        // the recorder here writes no file, so the transcode and the upload fail
        media(release, 2);
        Intent asked = shadowOf(release).peekNextStartedActivityForResult().intent;
        Activity camera = next(release);
        assertEquals(CameraActivity.class, camera.getClass());
        tap(camera.getWindow().getDecorView(), "开始录制");
        tap(camera.getWindow().getDecorView(), "停止录制");
        // The test expects result code 2 from the camera screen after stopping.
        assertEquals(2, shadowOf(camera).getResultCode());
        returnTo(release, asked, camera);
        waitFor(toast("上传失败"));
        // The failed video is not shown on the release screen.
        assertEquals(View.GONE, release.mViewLayout.getVisibility());

        // a retake whose file is there goes up
        media(release, 2);
        asked = shadowOf(release).peekNextStartedActivityForResult().intent;
        camera = next(release);
        tap(camera.getWindow().getDecorView(), "开始录制");
        tap(camera.getWindow().getDecorView(), "停止录制");
        // Writes twelve bytes to the path the camera screen returned, so a file is there to send.
        FileOutputStream video = new FileOutputStream(shadowOf(camera).getResultIntent().getStringExtra(CameraActivity.EXTRA_VIDEO_PATH));
        video.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        video.close();
        returnTo(release, asked, camera);
        waitFor(toast("上传成功"));
        // The insert type reads 视频 only after the retake went up.
        assertEquals("视频", release.mTvReleaseArticleInsertCategory.getText().toString());

        NewsDetailInfo detail = releaseInCategory(release);
        assertEquals("2", detail.getFile_type());
        // The released article stores file type 2 and a vid ending in .mp4.
        assertTrue(detail.getVid(), detail.getVid().endsWith(".mp4"));
    }
}
