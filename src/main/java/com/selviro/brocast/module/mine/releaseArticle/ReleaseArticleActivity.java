/*
 * Builds and submits an article with an optional cover (none, one or three images) and an optional
 * audio or video clip. When an article id arrives in the intent, it first loads that article for
 * editing. Clicks, activity results and uploader callbacks all feed uiHandler, which runs each
 * media stage in turn: record or capture, convert or transcode, upload, then show the uploaded
 * clip in an embedded player. Shared fields such as fileType, fileId, coverType, coverIndex and
 * the cover ids carry state between those stages. The submit button reads them back to build the
 * parameters it passes to the presenter. isUploading blocks submitting and changing the media type
 * while a stage is still running.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.upload.IPolyvUploader;
import com.easefun.polyvsdk.upload.PolyvUploader;
import com.easefun.polyvsdk.upload.PolyvUploaderManager;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.AddArticleInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.di.component.ReleaseArticleComponentImpl;
import com.selviro.brocast.di.module.ReleaseArticleModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.audiorecord.AudioRecordManager;
import com.selviro.brocast.module.mine.audiorecord.AudioRecorder;
import com.selviro.brocast.module.mine.audiorecord.callback.RecordCallback;
import com.selviro.brocast.module.mine.audiorecord.model.AudioFormat;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSampleRate;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSource;
import com.selviro.brocast.module.mine.audiorecord.model.ChannelConfig;
import com.selviro.brocast.module.mine.videorecord.CameraActivity;
import com.selviro.brocast.module.mine.videorecord.ffmpeg.FfmpegCommandListener;
import com.selviro.brocast.module.mine.videorecord.ffmpeg.FfmpegCompatibilityListener;
import com.selviro.brocast.module.mine.videorecord.ffmpeg.FfmpegRunner;
import com.selviro.brocast.module.polyv.PolyvPlayerAudioController;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaController;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.SecurityUtils;
import com.selviro.brocast.utils.SelectDialog;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.image.ImagePathUtils;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the view for the presenter's results (showArticleInfo, showUploadImages), as the upload
 * listener for both uploaders (fail, upCount, success), and as the callback of audioRecorderHelper
 * (onRecordingSaved, onRecordingError).
 */
public class ReleaseArticleActivity extends BaseActivity<DataView> implements PolyvUploader.UploadListener, RecordCallback, ReleaseArticleView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_audio_layout)
    RelativeLayout mViewAudioLayout;
    @BindView(R.id.view1_layout)
    RelativeLayout mViewLayout;
    @BindView(R.id.edt_release_article_title)
    EditText mEdtReleaseArticleTitle;
    @BindView(R.id.tv_release_article_category)
    TextView mTvReleaseArticleCategory;
    @BindView(R.id.rv_release_article_category)
    RelativeLayout mRvReleaseArticleCategory;
    @BindView(R.id.tv_mine_release)
    TextView mTvMineRelease;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.polyv_audio_view)
    PolyvVideoView mPolyvAudioView;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView mPolyvAuxiliaryVideoView;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar mAuxiliaryLoadingProgress;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mPolyvPlayerMediaController;
    @BindView(R.id.polyv_player_audio_controller)
    PolyvPlayerAudioController mPolyvPlayerAudioController;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView mPolyvPlayerFirstStartView;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mPolyvPlayerProgressView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mPolyvPlayerVolumeView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mPolyvPlayerLightView;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mPolyvVideoView;
    @BindView(R.id.btn_article_delete)
    ImageView mBtnArticleDelete;
    @BindView(R.id.iv_release_article_pic)
    ImageView mIvReleaseArticlePic;
    @BindView(R.id.rv_release_article_single_pic)
    RelativeLayout mRvReleaseArticleSinglePic;
    @BindView(R.id.btn_release_afresh_recording)
    Button mBtnReleaseAfreshRecording;
    @BindView(R.id.et_release_article_introduce)
    EditText mEtReleaseArticleIntroduce;
    @BindView(R.id.tv_release_article_insert_category)
    TextView mTvReleaseArticleInsertCategory;
    @BindView(R.id.rv_release_article_insert_category)
    RelativeLayout mRvReleaseArticleInsertCategory;
    @BindView(R.id.rb_single_pic)
    RadioButton mRbSinglePic;
    @BindView(R.id.rb_multi_pic)
    RadioButton mRbMultiPic;
    @BindView(R.id.rb_head)
    RadioButton mRbHead;
    @BindView(R.id.rg_sel_lesson)
    RadioGroup mRgSelLesson;
    @BindView(R.id.fl_release_article_multi_pic)
    FrameLayout mFlReleaseArticleMultiPic;
    @BindView(R.id.iv_icon_1)
    ImageView mIvIcon1;
    @BindView(R.id.btn_icon_1)
    ImageView mBtnIcon1;
    @BindView(R.id.iv_icon_2)
    ImageView mIvIcon2;
    @BindView(R.id.btn_icon_2)
    ImageView mBtnIcon2;
    @BindView(R.id.iv_icon_3)
    ImageView mIvIcon3;
    @BindView(R.id.btn_icon_3)
    ImageView mBtnIcon3;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    // 封面数组
    private ImageView[] coverImageViews;
    /**
     * Slot 0 is the single-cover image and slots 1 to 3 are the three-cover images. Each delete
     * button shares its image's index, and coverIndex selects the slot that picker results and
     * deletions act on.
     */
    private ImageView[] coverDeleteViews;
    private static final int TYPE_AUDIO = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_IMAGE = 3;

    private static final String AUDIO_DATA_PREFIX = "data:audio/mp3;base64,";
    private static final String VIDEO_DATA_PREFIX = "data:video/mp4;base64,";

    /**
     * The recorder writes the WAV file here. The MP3 path is what the audio uploader sends and
     * what playMedia plays locally. onDestroy deletes both files.
     */
    private static final String RECORDED_WAV_PATH = SecurityUtils.getSdCardPath() + "/recorded_audio.wav";
    private static final String RECORDED_MP3_PATH = SecurityUtils.getSdCardPath() + "/recorded_audio.mp3";

    //文章ID
    private String mArticleId = "";


    /**
     * Intent extra key under which the camera screen returns the recorded video's path, read in
     * onActivityResult.
     */
    public static final String VIDEO_PATH_EXTRA = "intent_extra_video_path";

    public static final int MODE_VIDEO = 0x02;
    public static final int MODE_MULTI_COVER = 0x03;
    public static final int MODE_SINGLE_COVER = 0x04;
    private static final int MODE_NONE = 0x00;
    private List<String> categoryNames;

    /**
     * Set by any click handled in onClick and checked by onBackPressed to ask before leaving.
     */
    private boolean hasEdits;
    /**
     * Slot (0 to 3) chosen by the last cover click; showSingleCover and clearCover act on it. It
     * stays at 0 until a three-cover slot is clicked, so a loaded single cover lands in slot 0.
     */
    private int coverIndex;

    /**
     * Images returned by the picker. They are passed back to the picker as its starting selection
     * and cleared once they have been encoded for upload.
     */
    ArrayList<com.lzy.imagepicker.bean.ImageItem> selectedImages = null;

    /**
     * 0 for no media, or TYPE_AUDIO or TYPE_VIDEO. It also indexes categoryNames for the
     * media-type label and decides which player the lifecycle methods drive.
     */
    private int fileType;
    /**
     * 0 for no cover, 1 for one cover, 3 for three covers (equal to MODE_MULTI_COVER). The radio
     * group's listener sets it.
     */
    private int coverType;
    private String videoCover;

    private static final int TYPE_AUDIO_RECORD = 1;

    /**
     * Cover images from a loaded article. showArticleInfo appends to this list and showMultiCovers
     * reads its first three entries.
     */
    private List<UploadImage> uploadImages = new ArrayList<>();

    private AudioRecorder audioRecorder;
    private AudioRecordManager audioRecorderHelper;
    private boolean hasPermission = false;

    /**
     * title is refreshed from the title box only on submit. After that, the upload handlers use it
     * in place of the default upload title prefix.
     */
    private String title = "";
    private String abstractText = "";
    private String content = "";
    private String coverId = "";
    private String fileId = "";
    private String fileUrl = "";
    private String categoryId = "";
    private String price = "0";

    /**
     * Handler codes for the media stages. They are kept apart from the literal codes 0 (picked
     * images), 2 (upload success) and 3 (failure) that uiHandler also handles.
     */
    private final int MSG_START_VIDEO_UPLOAD = 3000;
    private final int MSG_TRANSCODE_DONE = 2000;
    private final int MSG_AUDIO_SAVED = 5000;
    private final int MSG_START_AUDIO_UPLOAD = 4000;

    private FfmpegRunner ffmpegRunner;
    private IPolyvUploader videoUploader;
    private PolyvUploader audioUploader;
    private final String tag = getClass().getSimpleName();
    /**
     * True from the start of a conversion or transcode until the upload succeeds or fails;
     * submitting and switching the media type are refused meanwhile.
     */
    private boolean isUploading;
    private String sourceVideoPath = "";
    /**
     * Transcoding output. playMedia prefers this file over the remote id while it exists, and
     * onDestroy deletes it.
     */
    private String transcodedVideoPath = SecurityUtils.getSdCardPath() + "/videokit/out.mp4";
    private String transcodeCommand = "";
    /**
     * Counts successful uploads so that each later video upload gets a distinct name, such as the
     * prefix followed by 0, then 1.
     */
    private int uploadIndex;

    /**
     * Pending swipe target. 0 means none is pending, so the next swipe reads the current position
     * first.
     */
    private int seekPosition = 0;
    private boolean videoWasPlaying = false;
    private boolean audioWasPlaying = false;


    private int bitRate = PolyvBitRate.ziDong.getNum();


    private boolean autoPlay = true;
    boolean autoContinue = false;

    /**
     * Ids sent for a three-cover article, one per slot 1 to 3; an empty string marks a slot
     * without an image.
     */
    private List<String> coverIdList = new ArrayList<>();
    private String cover1Id = "";
    private String cover2Id = "";
    private String cover3Id = "";

    private String titlePrefix = "标题";
    private String descriptionPrefix = "描述";
    // 编辑文章信息
    @Override
    public void showArticleInfo(Object obj) {
        // Two result types arrive here: NewsDetailInfo fills the form for editing, while
        // AddArticleInfo makes the screen return RESULT_OK to its caller and finish.
        if (obj != null) {
            if (obj instanceof NewsDetailInfo) {
                NewsDetailInfo articleInfoInfo = (NewsDetailInfo) obj;
                fileId = articleInfoInfo.getFile_id();
                // When the article has media, file_type (expected to be a numeric string) becomes
                // fileType and showUploadType shows the matching player. With no type, fileType
                // keeps its current value, which is 0 on a fresh screen.
                if (!TextUtils.isEmpty(articleInfoInfo.getFile_type())) {
                    fileType = Integer.valueOf(articleInfoInfo.getFile_type());
                    fileUrl = articleInfoInfo.getFile();
                    videoCover = articleInfoInfo.getVideo_cover();
                    showUploadType(fileType);
                }
                // Any positive cover type other than 1 is shown as three covers. Checking a radio
                // button also fires the group listener set in initData, which sets coverType and
                // the visible cover area.
                coverType = Integer.valueOf(articleInfoInfo.getCover_type());
                if (coverType > 0) {
                    // Each cover is appended to uploadImages as an id and url pair. The
                    // single-cover branch then shows only the first entry, in slot coverIndex.
                    if (!articleInfoInfo.getCover().isEmpty() && articleInfoInfo.getCover().size() != 0) {
                        for (int i = 0; i < articleInfoInfo.getCover().size(); i++) {
                            UploadImage uploadImage = new UploadImage();
                            uploadImage.setId(articleInfoInfo.getCover().get(i).getId());
                            uploadImage.setUrl(articleInfoInfo.getCover().get(i).getPath());
                            uploadImages.add(uploadImage);
                        }
                        if (1 == coverType) {
                            mRbSinglePic.setChecked(true);
                            showSingleCover(uploadImages);
                        } else {
                            mRbMultiPic.setChecked(true);
                            showMultiCovers();
                        }
                    }
                } else {
                    mRbHead.setChecked(true);
                }
                mEdtReleaseArticleTitle.setText(articleInfoInfo.getTitle());
                mEtReleaseArticleIntroduce.setText(articleInfoInfo.getContent());
                mTvReleaseArticleCategory.setText(articleInfoInfo.getTypename());
                // fileType indexes categoryNames, so 0, 1 or 2 shows the same entry that the
                // media-type picker offers at that position.
                mTvReleaseArticleInsertCategory.setText(categoryNames.get(fileType));
                categoryId = articleInfoInfo.getCategory_id();
            }
            if (obj instanceof AddArticleInfo) {
                // After a successful save the collected cover ids are dropped before the result
                // goes back to the caller and the screen closes.
                if (coverIdList.size() != 0) {

                    coverIdList.clear();
                }
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so every stage posted here
     * runs there, including stages triggered from uploader, ffmpeg and converter callbacks.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 选择图片后的显示
                case 0:
                    // msg.obj is the same list object as selectedImages, so it must be encoded
                    // into one string before the clear below empties it. The string is then sent
                    // to the presenter under imagedata with code 3.
                    ArrayList<com.lzy.imagepicker.bean.ImageItem> pickerResult = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) msg.obj;
                    String s = ImagePathUtils.encodeImages(ReleaseArticleActivity.this, pickerResult);
                    if (!selectedImages.isEmpty() && selectedImages.size() != 0) {
                        selectedImages.clear();
                    }
                    clearParams();
                    mParams.put("imagedata", s);
                    mPresenter.showData(3, mParams);
                    break;
                case MSG_TRANSCODE_DONE:
                    // The camera result may have cleared the path; in that case nothing is
                    // transcoded and only a toast is shown.
                    if (TextUtils.isEmpty(sourceVideoPath)) {
                        Toast.makeText(ReleaseArticleActivity.this, R.string.no_video_tips, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any earlier output is removed before the uploader is built for that path.
                    File file = new File(transcodedVideoPath);
                    if (file.exists()) {
                        file.delete();
                    }

                    isUploading = true;
                    mPresenter.showData(5, null);

                    // Names are the prefix plus uploadIndex. With title "Trip" and uploadIndex 1,
                    // the names are "Trip1_video" and "Trip1". Before the first submit, title is
                    // empty and the default prefix is used.
                    if (!TextUtils.isEmpty(title)) {
                        titlePrefix = title;
                    }
                    videoUploader = PolyvUploaderManager.getPolyvUploader(transcodedVideoPath, titlePrefix + uploadIndex + "_video", titlePrefix + uploadIndex);
                    videoUploader.setUploadListener(ReleaseArticleActivity.this);
                    // Transcoding runs next. Only its success posts MSG_START_VIDEO_UPLOAD, which
                    // starts the uploader built above.
                    uploadVideoFile(transcodeCommand);
                    break;
                case MSG_AUDIO_SAVED:
                    mPresenter.showData(5, null);
                    isUploading = true;
                    if (!TextUtils.isEmpty(title)) {
                        titlePrefix = title;
                    }
                    // Converts the recorded WAV file to MP3; onRecordingSaved then posts
                    // MSG_START_AUDIO_UPLOAD. The audio uploader keeps the name it was given in
                    // initData, so the prefix change here does not rename it.
                    audioRecorderHelper.convert();
                    break;
                // 上传失败
                case 3:
                    // Failures in recording, conversion, transcoding and upload all land here. The
                    // media type resets to none, so submit sends an empty file field.
                    isUploading = false;
                    fileType = 0;
                    mPresenter.showData(6, null);
                    Toast.makeText(ReleaseArticleActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    break;
                // 上传音频
                case MSG_START_AUDIO_UPLOAD:
                    Log.e("progress5", "onSuccess");
                    // fileType is set as the upload starts so that the success case shows the
                    // right player.
                    fileType = TYPE_AUDIO;
                    audioUploader.start();
                    break;
                // 上传视频
                case MSG_START_VIDEO_UPLOAD:
                    fileType = TYPE_VIDEO;
                    videoUploader.start();
                    break;
                case 2:
                    isUploading = false;
                    // A successful upload ends the chain: the returned id becomes fileId, and
                    // showUploadType shows and plays the clip.
                    uploadIndex++;
                    Toast.makeText(ReleaseArticleActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    mPresenter.showData(6, null);
                    fileId = (String) msg.obj;
                    showUploadType(fileType);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showUploadImages(List<UploadImage> uploadImages) {
        // Images uploaded from the picker go into the slot chosen by coverIndex.
        showSingleCover(uploadImages);
    }

    @Override
    protected int getLayoutId() {
        SettingPrefs.putBoolean("isShowCollect", true);
        return R.layout.activity_release_article;
    }

    @Override
    protected void initViews() {
        // Keeps the display on while this screen is shown, including during long transcodes and
        // uploads.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing aid extra leaves the id null, which TextUtils.isEmpty treats as a new article.
        // The id is also handed to the injected module.
        mArticleId = getIntent().getStringExtra("aid");
        ReleaseArticleComponentImpl.provideChecked().initialize(new ReleaseArticleModule(this, mArticleId)).provideChecked().inject(this);

    }

    @Override
    protected void initData() {
        setupToolbarRes(mToolbar, true, TextUtils.isEmpty(mArticleId) ? R.string.tools_common_release_article : R.string.tools_common_edit_article);
        mTvMineRelease.setText(TextUtils.isEmpty(mArticleId) ? R.string.tools_common_release_article : R.string.tools_common_edit_article);

        if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
            // Color.parseColor throws on a malformed color string, so a bad stored color just
            // leaves the button's default background.
            try {
                mBtnReleaseAfreshRecording.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setViewSize(page, true, false);

        // 设置封面数组
        coverImageViews = new ImageView[4];
        coverDeleteViews = new ImageView[4];
        coverImageViews[0] = mIvReleaseArticlePic;
        coverImageViews[1] = mIvIcon1;
        coverImageViews[2] = mIvIcon2;
        coverImageViews[3] = mIvIcon3;
        coverDeleteViews[0] = mBtnArticleDelete;
        coverDeleteViews[1] = mBtnIcon1;
        coverDeleteViews[2] = mBtnIcon2;
        coverDeleteViews[3] = mBtnIcon3;
        mRgSelLesson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only one branch matches the checked id. coverType 3 equals MODE_MULTI_COVER,
                // which the cover and submit code test for.
                if (mRbHead.getId() == checkedId) {
                    coverType = 0;
                    mRvReleaseArticleSinglePic.setVisibility(View.GONE);
                    mFlReleaseArticleMultiPic.setVisibility(View.GONE);

                }
                if (mRbSinglePic.getId() == checkedId) {
                    coverType = 1;
                    mRvReleaseArticleSinglePic.setVisibility(View.VISIBLE);
                    mFlReleaseArticleMultiPic.setVisibility(View.GONE);
                }
                if (mRbMultiPic.getId() == checkedId) {
                    coverType = 3;
                    mRvReleaseArticleSinglePic.setVisibility(View.GONE);
                    mFlReleaseArticleMultiPic.setVisibility(View.VISIBLE);
                }
            }
        });
        // Entries 0, 1 and 2 are looked up by media type, and the picker dialog's position is
        // passed on as the type.
        categoryNames = Arrays.asList(getResources().getStringArray(R.array.person_profile_geder_array));
        ffmpegRunner = new FfmpegRunner(this);
        // The compatibility check only logs its outcome; transcoding failures surface later
        // through fail.
        ffmpegRunner.checkCompatibility(new FfmpegCompatibilityListener() {
            @Override
            public void onSuccess() {
                Log.e(tag, "load library succeed");
            }

            @Override
            public void onError(String message) {
                Log.e(tag, "load library fail:" + message);
            }
        });

        Log.e("userId", PolyvSDKClient.getInstance().getUserId() + "-");
        // One audio uploader is created for the fixed MP3 path and reused for every recording. Its
        // name is fixed now, from the default prefix and uploadIndex 0.
        audioUploader = PolyvUploaderManager.getPolyvUploader(RECORDED_MP3_PATH,
                titlePrefix + uploadIndex + "_audio", titlePrefix + uploadIndex);
        audioUploader.setUploadListener(this);
        initAudioRecordFile();
        setupSwipeRefresh();
        setupPlayerViews();
        setupVideoListeners();
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
        // 编辑文章，调接口展示文章内容
        if (!TextUtils.isEmpty(mArticleId)) {
            // The article id already went to the injected module, so code 2 is sent without
            // parameters.
            mPresenter.showData(2, null);
        }
    }

    /**
     * 设置播放布局
     */
    private void setupPlayerViews() {
        // Each player gets its own controller and parent layout, while both share the auxiliary
        // view and the two loading indicators.
        mPolyvPlayerAudioController.setParentView(mViewAudioLayout);
        mPolyvAudioView.setMediaController(mPolyvPlayerAudioController);
        mPolyvPlayerAudioController.setVisibility(View.VISIBLE);
        mPolyvAuxiliaryVideoView.setPlayerBufferingIndicator(mAuxiliaryLoadingProgress);
        mPolyvAudioView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);
        mPolyvAudioView.setPlayerBufferingIndicator(mLoadingProgress);

        mPolyvPlayerMediaController.setParentView(mViewLayout);
        mPolyvVideoView.setMediaController(mPolyvPlayerMediaController);
        mPolyvAuxiliaryVideoView.setPlayerBufferingIndicator(mAuxiliaryLoadingProgress);
        mPolyvVideoView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);
        mPolyvVideoView.setPlayerBufferingIndicator(mLoadingProgress);

    }

    private void setupVideoListeners() {

        mPolyvVideoView.setOpenAd(true);
        mPolyvVideoView.setOpenTeaser(true);
        mPolyvVideoView.setOpenQuestion(true);
        mPolyvVideoView.setOpenSRT(true);
        mPolyvVideoView.setOpenPreload(true, 2);
        mPolyvVideoView.setAutoContinue(true);
        mPolyvVideoView.setNeedGestureDetector(true);
        ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mPolyvPlayerMediaController.onPrepared();
            }
        });
        mPolyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {

            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown as an error toast; the rest are only logged.
                if (status < 60) {
                    Toast.makeText(ReleaseArticleActivity.this, String.format("状态错误 %d", status), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(tag, String.format("状态正常 %d", status));
                }
            }
        });

        // 亮度的上滑
        mPolyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isPlay) {
                Log.d(tag, String.format("LeftUp %b %b brightness %d", isFullScreen, isPlay, mPolyvVideoView.getBrightness()));
                // Each upward swipe on the left side raises brightness by 5, capped at 100, so 98
                // becomes 100.
                int brightness = mPolyvVideoView.getBrightness() + 5;
                brightness = brightness <= 100 ? brightness : 100;

                mPolyvVideoView.setBrightness(brightness);
                mPolyvPlayerLightView.setLightValue(brightness, isPlay);
            }
        });
        // 亮度的下滑
        mPolyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isPlay) {
                Log.d(tag, String.format("LeftDown %b %b brightness %d", isFullScreen, isPlay, mPolyvVideoView.getBrightness()));
                // Lowers brightness by 5, floored at 0.
                int brightness = mPolyvVideoView.getBrightness() - 5;
                brightness = brightness >= 0 ? brightness : 0;

                mPolyvVideoView.setBrightness(brightness);
                mPolyvPlayerLightView.setLightValue(brightness, isPlay);
            }
        });
        // 音量的大小
        mPolyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isPlay) {
                Log.d(tag, String.format("RightUp %b %b volume %d", isFullScreen, isPlay, mPolyvVideoView.getVolume()));
                // Volume moves in steps of 10 within 0 to 100, so 95 goes to 100.
                int volume = mPolyvVideoView.getVolume() + 10;
                volume = volume <= 100 ? volume : 100;
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.setVolumeValue(volume, isPlay);
            }
        });
        mPolyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isPlay) {
                Log.d(tag, String.format("RightDown %b %b volume %d", isFullScreen, isPlay, mPolyvVideoView.getVolume()));
                int volume = mPolyvVideoView.getVolume() - 10;
                volume = volume >= 0 ? volume : 0;
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.setVolumeValue(volume, isPlay);
            }
        });
        //进度的快退
        mPolyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isPlay) {
                Log.d(tag, String.format("SwipeLeft %b %b", isFullScreen, isPlay));
                // While isPlay is false, each swipe moves the pending target back by 10000; when
                // isPlay is true, the target is applied and cleared. From position 25000 the
                // target goes to 15000, then 5000, then -5000, which becomes -1, and the final
                // call seeks to 0.
                if (seekPosition == 0) {
                    seekPosition = mPolyvVideoView.getCurrentPosition();
                }
                if (isPlay) {
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    mPolyvVideoView.seekTo(seekPosition);
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition -= 10000;
                    if (seekPosition <= 0) {
                        // -1 rather than 0 keeps the target pending, since 0 would make the next
                        // swipe reload the current position.
                        seekPosition = -1;
                    }
                }
                mPolyvPlayerProgressView.showProgress(seekPosition, mPolyvVideoView.getDuration(), isPlay, false);
            }
        });
        //进度的快进
        mPolyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isPlay) {
                Log.d(tag, String.format("SwipeRight %b %b", isFullScreen, isPlay));
                // Same scheme forward: each swipe adds 10000, capped at the duration. The final
                // call seeks to the target and restarts playback if it had completed.
                if (seekPosition == 0) {
                    seekPosition = mPolyvVideoView.getCurrentPosition();
                }
                if (isPlay) {
                    if (seekPosition > mPolyvVideoView.getDuration()) {
                        seekPosition = mPolyvVideoView.getDuration();
                    }
                    mPolyvVideoView.seekTo(seekPosition);
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition += 10000;
                    if (seekPosition > mPolyvVideoView.getDuration()) {
                        seekPosition = mPolyvVideoView.getDuration();
                    }
                }
                mPolyvPlayerProgressView.showProgress(seekPosition, mPolyvVideoView.getDuration(), isPlay, true);
            }
        });

        mPolyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isPlay) {
                // A tap toggles the controller only while playback is active.
                if (mPolyvVideoView.isInPlaybackState() && mPolyvPlayerMediaController != null) {
                    if (mPolyvPlayerMediaController.isShowing()) {
                        mPolyvPlayerMediaController.hide();
                    } else {
                        mPolyvPlayerMediaController.show();
                    }
                }
            }
        });
        // 音频播放器设置
        mPolyvAudioView.setOpenAd(true);
        mPolyvAudioView.setOpenTeaser(true);
        mPolyvAudioView.setOpenQuestion(true);
        mPolyvAudioView.setOpenSRT(true);
        mPolyvAudioView.setOpenPreload(true, 2);
        mPolyvAudioView.setAutoContinue(true);
        mPolyvAudioView.setNeedGestureDetector(true);
        ((PolyvVideoViewListenerEvent) mPolyvAudioView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mPolyvPlayerAudioController.onPrepared();
            }
        });
        mPolyvAudioView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {

            @Override
            public void onStatus(int status) {
                if (status < 60) {
                    Toast.makeText(ReleaseArticleActivity.this, String.format("状态错误 %d", status), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(tag, String.format("状态正常 %d", status));
                }
            }
        });
        mPolyvAudioView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                mPolyvPlayerAudioController.setVisibility(View.VISIBLE);
                if (mPolyvPlayerAudioController.isLoopEnabled()) {
                    // In loop mode, playback restarts when it ends.
                    playMedia(fileId, bitRate, autoPlay, autoContinue);
                }
            }
        });
    }

    /**
     * 实例化录音配置
     */
    public void setupSwipeRefresh() {
        // Sets up recording without starting it. Request code 0 matches the branch in
        // onActivityResult that posts MSG_AUDIO_SAVED. The stereo 48 kHz capture goes to
        // RECORDED_WAV_PATH, the file that initAudioRecordFile hands to the converter.
        int mWaveColor = getResources().getColor(R.color.translucent_black_50);
        audioRecorder = AudioRecorder.with(this)
                .setFilePath(RECORDED_WAV_PATH)
                .setColor(mWaveColor)
                .setRequestCode(0)
                .setSource(AudioSource.MIC)
                .setChannel(ChannelConfig.STEREO)
                .setSampleRate(AudioSampleRate.HZ_48000)
                .setAutoStart(false)
                .setKeepDisplayOn(true);

    }

    /**
     * 发表类型切换
     */
    protected void showUploadType(int type) {
        // Both players are hidden first, so type 0 or any other value leaves none visible. Types 1
        // and 2 show their layout, the re-record button and the type label, then start playing
        // fileId.
        mViewAudioLayout.setVisibility(View.GONE);
        mViewLayout.setVisibility(View.GONE);
        if (TYPE_AUDIO == type) {
            mViewAudioLayout.setVisibility(View.VISIBLE);
            mBtnReleaseAfreshRecording.setVisibility(View.VISIBLE);
            mTvReleaseArticleInsertCategory.setText(categoryNames.get(type));
            playMedia(fileId, bitRate, autoPlay, autoContinue);
        } else if (TYPE_VIDEO == type) {
            mViewLayout.setVisibility(View.VISIBLE);
            mBtnReleaseAfreshRecording.setVisibility(View.VISIBLE);
            mTvReleaseArticleInsertCategory.setText(categoryNames.get(type));
            playMedia(fileId, bitRate, autoPlay, autoContinue);

        }
    }

    /**
     * 单封面图上传显示
     * 查看文章详情需要
     * 选择照片也需要
     * 上传也需要
     */
    protected void showSingleCover(List<UploadImage> uploadImages) {
        // Only the first image is used, and coverId always takes its id. In three-cover mode, slot
        // 1, slot 2 or any other slot also sets cover1Id, cover2Id or cover3Id; here TYPE_AUDIO
        // and TYPE_VIDEO serve as the numbers 1 and 2.
        if (uploadImages.isEmpty() || uploadImages.size() == 0) {
            return;
        } else {
            String url = uploadImages.get(0).getUrl();
            String id = uploadImages.get(0).getId();
            coverId = id;
            ImageLoader.displayImageDefault(this, url, coverImageViews[coverIndex], DefIconFactory.getIconRes(1));
            coverDeleteViews[coverIndex].setVisibility(View.VISIBLE);
            if (MODE_MULTI_COVER == coverType) {
                if (TYPE_AUDIO == coverIndex) {
                    cover1Id = id;
                } else if (TYPE_VIDEO == coverIndex) {
                    cover2Id = id;
                } else {
                    cover3Id = id;
                }
            }
        }
    }

    /**
     * 多封面图上传显示
     */
    protected void showMultiCovers() {
        // Fills slots 1 to 3 from the first three loaded covers. With two covers only slots 1 and
        // 2 (and cover1Id and cover2Id) change, and ids are stored only when coverType is 3.
        if (uploadImages.isEmpty() || uploadImages.size() == 0) {
            return;
        } else
            for (int i = 0; i < 3 && i < uploadImages.size(); i++) {
                String id = uploadImages.get(i).getId();
                ImageLoader.displayImageDefault(this, uploadImages.get(i).getUrl(), coverImageViews[i + 1], DefIconFactory.getIconRes(1));
                coverDeleteViews[i + 1].setVisibility(View.VISIBLE);
                if (MODE_MULTI_COVER == coverType) {
                    if (i == 0) {
                        cover1Id = id;
                    } else if (i == 1) {
                        cover2Id = id;
                    } else {
                        cover3Id = id;
                    }
                }
            }
    }

    @OnClick({R.id.btn_article_delete,       // 删除单个封面图
            R.id.iv_release_article_pic,     // 修改单个封面图
            R.id.btn_icon_1, R.id.btn_icon_2, R.id.btn_icon_3,  //删除多个封面图
            R.id.iv_icon_1, R.id.iv_icon_2, R.id.iv_icon_3, //修改多个封面图
            R.id.btn_release_afresh_recording,   //重新录音录像
            R.id.rv_release_article_insert_category,// 选择文章发表类型
            R.id.rv_release_article_category,  // 选择文章的类别
            R.id.bottom_nav  // 提交发表文章
    })
    public void onClick(View v) {
        // Any of these clicks marks the form as edited, even one that only opens a picker.
        hasEdits = true;
        switch (v.getId()) {
            case R.id.bottom_nav:
                // While media is uploading the article cannot be submitted, since fileId is not
                // final yet.
                if (isUploading) {
                    ToastUtils.show(R.string.toast_common_uploading);
                } else {
                    clearParams();
                    title = mEdtReleaseArticleTitle.getText().toString().trim();
                    content = mEtReleaseArticleIntroduce.getText().toString().trim();
                    mParams.put("title", title);
                    mParams.put("content", content);
                    mParams.put("abstract", abstractText);
                    mParams.put("file_type", fileType);
                    mParams.put("cid", categoryId);
                    mParams.put("cover_type", coverType);
                    // The list is filled afresh on every submit, so a retry sends the three ids once.
                    if (MODE_MULTI_COVER == coverType) {
                        coverIdList.clear();
                        coverIdList.add(cover1Id);
                        coverIdList.add(cover2Id);
                        coverIdList.add(cover3Id);
                        mParams.put("cover", ImagePathUtils.listToString(coverIdList));
                    } else if (1 == coverType) {
                        mParams.put("cover", coverId);
                    } else {
                        mParams.put("cover", "");
                    }
                    mParams.put("price", price);
                    // With no media attached the file field is sent empty, even if fileId still
                    // holds an earlier value.
                    mParams.put("file", fileType == 0 ? "" : fileId);
                    // 编辑文章
                    if (!TextUtils.isEmpty(mArticleId)) {
                        mParams.put("aid", mArticleId);
                        // Code 1 updates the article named by aid; code 0 publishes a new one.
                        mPresenter.showData(1, mParams);
                    } else {//发布文章
                        mPresenter.showData(0, mParams);
                    }
                }
                break;
            case R.id.rv_release_article_category:
                UIHelper.startSelectCategoryActivity(this, 0);
                break;
            case R.id.rv_release_article_insert_category:
                if (isUploading) {
                    ToastUtils.show(R.string.toast_common_uploading);
                } else {
                    showCategoryPicker();
                }
                break;
            case R.id.btn_release_afresh_recording:
                // The re-record button repeats the current media type: 1 starts a new audio
                // recording and 2 opens the camera again.
                onReleaseTypeSelected(fileType);
                break;
            case R.id.iv_icon_1:
                // coverIndex is set before the picker opens, because the picked image is shown in
                // that slot once it has been uploaded.
                coverIndex = 1;
                UIHelper.startImageGridActivity(this, selectedImages);
                break;
            case R.id.iv_icon_2:
                coverIndex = 2;
                UIHelper.startImageGridActivity(this, selectedImages);
                break;
            case R.id.iv_icon_3:
                coverIndex = 3;
                UIHelper.startImageGridActivity(this, selectedImages);
                break;
            case R.id.btn_icon_1:
                coverIndex = 1;
                confirmClearCover();
                break;
            case R.id.btn_icon_2:
                coverIndex = 2;
                confirmClearCover();
                break;
            case R.id.btn_icon_3:
                coverIndex = 3;
                confirmClearCover();
                break;
            case R.id.iv_release_article_pic:
                coverIndex = 0;
                UIHelper.startImageGridActivity(this, selectedImages);
                break;
            case R.id.btn_article_delete:
                coverIndex = 0;
                confirmClearCover();
                break;
            default:
                hasEdits = true;
                break;
        }
    }

    /**
     * 确认删除封面
     */
    private void confirmClearCover() {
        // Clearing runs in the dialog's click listener rather than at once.
        DialogUtils.showDeleteDialog(ReleaseArticleActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearCover();
            }
        });
    }

    /**
     * 删除封面
     */
    private void clearCover() {
        // Slot 0 maps to coverId, and slots 1, 2 and 3 to cover1Id, cover2Id and cover3Id. An
        // empty id is what submit sends for a cleared slot.
        if (coverIndex == 0) {
            coverId = "";
        } else if (TYPE_AUDIO == coverIndex) {
            cover1Id = "";
        } else if (TYPE_VIDEO == coverIndex) {
            cover2Id = "";
        } else {
            cover3Id = "";
        }

        // The empty url makes the loader show the default icon. The delete button is then made
        // INVISIBLE, which keeps its space in the layout.
        ImageLoader.displayImageDefault(this, "", coverImageViews[coverIndex], DefIconFactory.getIconRes(3));
        coverImageViews[coverIndex].refreshDrawableState();
        // 隐藏删除按钮
        coverDeleteViews[coverIndex].setVisibility(View.INVISIBLE);
    }

    /**
     * 选择发表类型
     */
    private void showCategoryPicker() {
        // The dialog position is the media type: 0 removes the media, and other positions request
        // permissions and then start recording.
        showSelectDialog(new SelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onReleaseTypeSelected(position);
            }
        }, categoryNames);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回传数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image picker returns result 1004 for request 100; the recorder uses request 0; the
        // camera uses request 1 (equal to TYPE_AUDIO) with result 2 for a video or 3 for none; the
        // category screen uses request 102. The resultCode check comes first, so a 1004 result
        // never reaches the later branches.
        super.onActivityResult(requestCode, resultCode, data);
        // 选择图片
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                selectedImages = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages != null) {
                    uiHandler.sendMessage(uiHandler.obtainMessage(0, selectedImages));
                }
            }
        } else if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Message msg = Message.obtain();
                msg.what = MSG_AUDIO_SAVED;
                uiHandler.sendMessage(msg);
            }
        } else if (requestCode == TYPE_AUDIO) {
            if (resultCode == 2) {
                // The path is stored before the command is built, since buildTranscodeCommand
                // reads sourceVideoPath.
                final String videoPath = data.getStringExtra(VIDEO_PATH_EXTRA);
                if (!TextUtils.isEmpty(videoPath)) {
                    sourceVideoPath = videoPath;
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(sourceVideoPath);
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    buildTranscodeCommand();
                    Message msg = Message.obtain();
                    msg.what = MSG_TRANSCODE_DONE;
                    uiHandler.sendMessage(msg);
                }
            } else if (resultCode == 3) {
                sourceVideoPath = "";
            }
        } else if (data != null && requestCode == 102 && resultCode == Activity.RESULT_OK) {
            categoryId = data.getStringExtra("category_id");
            mTvReleaseArticleCategory.setText(data.getStringExtra("category_name"));
        }
    }

    /**
     * 构建转码命令
     */
    private void buildTranscodeCommand() {
        // Overwrites the output and re-encodes the video as H.264 with the ultrafast preset at CRF
        // 24. Audio becomes AAC at 44100 Hz, stereo, 96k, and the picture is scaled to 480x800
        // with a 9:16 aspect.
        transcodeCommand = "-y -i " + sourceVideoPath
                + " -strict experimental -vcodec libx264 -preset ultrafast"
                + " -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 480x800 -aspect 9:16 " + transcodedVideoPath;
    }

    /**
     * 选择上传视频或音频
     *
     * @param i 发表类型
     */
    private void onReleaseTypeSelected(int i) {
        // Type 0 removes the attached media: fileId is cleared and fileType set to 0, so submit
        // sends no file. Any other type needs permissions first.
        if (i == 0) {
            mViewAudioLayout.setVisibility(View.GONE);
            mViewLayout.setVisibility(View.GONE);
            mBtnReleaseAfreshRecording.setVisibility(View.GONE);
            fileId = "";
            fileType = 0;
            mTvReleaseArticleInsertCategory.setText(categoryNames.get(0));
        } else {
            requestRecordPermissions(i);
        }
    }

    /**
     * 请求录音录像权限
     */
    private void requestRecordPermissions(final int type) {
        // The permission result arrives through a callback, so the recorder or the camera opens
        // from there once the user grants.
        new com.tbruyelle.rxpermissions.RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // RxPermissions emits a single result for the whole request, so true means
                        // all four permissions were granted.
                        handlePermission((Boolean) o);
                    }

                    public void handlePermission(Boolean granted) {
                        if (granted) {
                            hasPermission = granted;
                            // Type 1 records audio. Every other type opens the camera with request
                            // code 1, the value onActivityResult checks.
                            if (TYPE_AUDIO == type) {
                                audioRecorder.record();
                            } else {
                                CameraActivity.start(ReleaseArticleActivity.this, 1);
                            }
                        } else {
                            ToastUtils.show(R.string.toast_permissions_audio);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Deletes this session's local media files, then releases both players and their
        // controllers.
        super.onDestroy();
        // 删除创建的音视频文件
        SecurityUtils.deleteFile(RECORDED_WAV_PATH);
        SecurityUtils.deleteFile(RECORDED_MP3_PATH);
        SecurityUtils.deleteFile(transcodedVideoPath);
        SecurityUtils.deleteFile(sourceVideoPath);
        hasEdits = false;

        mPolyvAudioView.release();
        mPolyvAudioView.destroy();
        this.mPolyvPlayerFirstStartView.hide();
        this.mPolyvPlayerMediaController.onActivityDestroy();

        mPolyvVideoView.release();
        mPolyvVideoView.destroy();
        this.mPolyvPlayerAudioController.onActivityDestroy();
        // Removing queued messages keeps upload and transcoding results posted from here on from
        // touching released views.
        if (uiHandler != null)
            uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 转码视频文件，成功后开始上传
     *
     * @param transcodeCommand 转码命令
     */
    private void uploadVideoFile(String transcodeCommand) {


        // The old output is removed and its directory created first, since ffmpeg writes to
        // transcodedVideoPath.
        File file = new File(transcodedVideoPath);
        if (file.exists()) {
            file.delete();
        }
        file.getParentFile().mkdirs();
        ffmpegRunner.execute(transcodeCommand, new FfmpegCommandListener() {
            @Override
            public void onSuccess(String message) {
                Log.i(tag, "success " + message);
                Message msg = Message.obtain();
                msg.what = MSG_START_VIDEO_UPLOAD;
                uiHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(String message) {
                Log.i(tag, "fail " + message);
                // A transcoding failure goes through the same failure path as an upload failure.
                fail(0);
            }

            @Override
            public void onProgress(String message) {
                Log.i(tag, "progress " + message);
            }
        });

    }

    /**
     * 音频文件初始化
     */
    private void initAudioRecordFile() {
        // The converter reads the WAV recording and is set to produce MP3. Its result and errors
        // come back to onRecordingSaved and onRecordingError.
        File file = new File(RECORDED_WAV_PATH);
        audioRecorderHelper = AudioRecordManager.with((Context) this).setFile(file).setFormat(AudioFormat.MP3)
                .setCallback(this);
    }

    /**
     * 上传失败
     */
    @Override
    public void fail(int arg0) {
        // Called by both uploaders and on conversion and transcoding errors; arg0 is only logged.
        Log.e("progress0", arg0 + "");
        Message msg = Message.obtain();
        msg.what = 3;
        uiHandler.sendMessage(msg);
    }

    /**
     * 上传进度
     */
    @Override
    public void upCount(long upByte, long framOrtsSize) {
        // Multiplies before dividing so that integer division keeps the percentage, e.g. 512 of
        // 2048 bytes gives 25. The value is only logged.
        int progress = (int) ((upByte * 100) / framOrtsSize);
        Log.e("progress1", progress + "");
    }

    /**
     * 上传成功
     */
    @Override
    public void success(long arg0, String videoId) {
        // The returned videoId becomes fileId once uiHandler handles code 2.
        Log.e("progress2", arg0 + "");
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = videoId;
        uiHandler.sendMessage(msg);
    }

    /**
     * 是否播放音频
     */
    public void playMedia(String media_id_or_title, int bitRate, boolean autoPlay, boolean autoContinue) {
        // An empty id means nothing has been uploaded, so nothing plays. Playback uses the local
        // transcoded or converted file while it exists (it is made on this screen); an edited
        // article's stored media plays by its id.
        if (!TextUtils.isEmpty(media_id_or_title)) {
            // fileType picks the player: video uses the video view, and any other value uses the
            // audio view.
            if (fileType == TYPE_VIDEO) {
                mPolyvPlayerMediaController.hide();
            } else {
                mPolyvPlayerAudioController.setVisibility(View.VISIBLE);
            }
            mLoadingProgress.setVisibility(View.GONE);
            mPolyvAuxiliaryVideoView.hide();
            mAuxiliaryLoadingProgress.setVisibility(View.GONE);
            mPolyvPlayerFirstStartView.hide();
            // With autoPlay false, only the overlays are reset and nothing is loaded.
            if (autoPlay) {
                if (fileType == TYPE_VIDEO) {
                    if (new File(transcodedVideoPath).exists()) {
                        mPolyvVideoView.setVideoPath(transcodedVideoPath);
                    } else {
                        mPolyvVideoView.setVid(media_id_or_title, bitRate, autoPlay);
                    }
                } else {
                    if (new File(RECORDED_MP3_PATH).exists()) {
                        mPolyvAudioView.setVideoPath(RECORDED_MP3_PATH);
                    } else {
                        mPolyvAudioView.setVid(media_id_or_title, bitRate, autoPlay);
                    }
                }
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's home arrow goes through onBackPressed, so unsaved edits still prompt.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // With edits, leaving needs confirmation in the not-published dialog, whose listener
        // finishes the activity.
        if (hasEdits) {
            DialogUtils.showNotPublishedDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dia, int which) {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the player for the current fileType is paused, and its playing state is saved for
        // onResume.
        if (fileType == TYPE_VIDEO) {
            mPolyvPlayerMediaController.onActivityPause();
            mPolyvPlayerProgressView.hide();
            mPolyvPlayerVolumeView.hide();
            mPolyvPlayerLightView.hide();
            videoWasPlaying = mPolyvVideoView.onActivityStop();
        } else if (fileType == TYPE_AUDIO) {
            mPolyvPlayerAudioController.onActivityPause();
            mPolyvPlayerProgressView.hide();
            mPolyvPlayerVolumeView.hide();
            mPolyvPlayerLightView.hide();
            audioWasPlaying = mPolyvAudioView.onActivityStop();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop stores the playing state again, overwriting the value saved in onPause.
        if (fileType == TYPE_VIDEO) {
            videoWasPlaying = mPolyvVideoView.onActivityStop();
        } else if (fileType == TYPE_AUDIO) {
            audioWasPlaying = mPolyvAudioView.onActivityStop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only if the player was playing when the activity stopped; the
        // controller resumes either way.
        if (fileType == TYPE_VIDEO) {
            if (videoWasPlaying) {
                mPolyvVideoView.onActivityResume();
            }
            mPolyvPlayerMediaController.onActivityResume();
        } else if (fileType == TYPE_AUDIO) {
            if (audioWasPlaying) {
                mPolyvAudioView.onActivityResume();
            }
            mPolyvPlayerAudioController.onActivityResume();
        }
    }

    /**
     * 录制音频转换完成的回调方法
     */
    @Override
    public void onRecordingSaved(File recordingFile) {

        // Posts MSG_START_AUDIO_UPLOAD rather than starting the upload here, so the upload runs
        // from uiHandler.
        Log.e("progress4", "onSuccess");
        // 音频已保存
        Message msg = Message.obtain();
        msg.what = MSG_START_AUDIO_UPLOAD;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onRecordingError(Exception exception) {
        // A conversion error is handled as a failed upload, which resets fileType and isUploading.
        fail(0);
    }


}
