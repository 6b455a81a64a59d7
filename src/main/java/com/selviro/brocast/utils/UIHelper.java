package com.selviro.brocast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.module.home.AbstructActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailVideoActivity;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;
import com.selviro.brocast.module.lesson.live.LessonLiveFullActivity;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity;
import com.selviro.brocast.module.mine.collect.CollectActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;
import com.selviro.brocast.module.mine.follow.FollowActivity;
import com.selviro.brocast.module.mine.main.AboutActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.article.report.ReportActivity;
import com.selviro.brocast.module.news.main.NewsMainActivity;
import com.selviro.brocast.module.news.search.SearchActivity;
import com.selviro.brocast.upgrade.upgrade.UpgradeActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * Static launchers for the app's screens. Every Context overload casts to Activity to set the
 * transition, so callers must pass an Activity, never an application or service context, or a
 * ClassCastException follows once the screen has already started.
 */
public class UIHelper extends Activity {
    /**
     * 请求码
     */
    public final static int REQUEST_CODE_REPLACE_MOBILE = 0;
    /**
     * Request codes are matched in onActivityResult, so each must stay distinct from the others
     * used by the same caller. The live and on-demand lesson screens both report under
     * REQUEST_CODE_LESSON_LIVE.
     */
    public final static int REQUEST_CODE_LOGIN = 1;
    public final static int REQUEST_CODE_USER_INFO = 2;
    /**
     * The image grid screen is started for a result under this code, so a caller reading picked
     * images must check for 100.
     */
    public final static int REQUEST_CODE_IMAGE_GRID = 100;
    public final static int REQUEST_CODE_101 = 101;
    public final static int REQUEST_CODE_SELECT_CATEGORY = 102;
    public final static int REQUEST_CODE_RELEASE_ARTICLE = 103;
    public final static int REQUEST_CODE_RELEASE_LESSON = 104;
    public final static int REQUEST_CODE_105 = 105;
    public final static int REQUEST_CODE_FEEDBACK_FAQ = 106;
    public final static int REQUEST_CODE_LESSON_LIVE = 107;
    public final static int REQUEST_CODE_108 = 108;

    /**
     * 携带参数key
     */
    public final static String KEY_FRAGMENT_TYPE = "FragmentType";
    /**
     * Extra keys are read back by the target screens under these exact strings, so renaming a
     * value breaks the handoff silently: the reader just gets its default.
     */
    public final static String KEY_IS_TO_HOME = "isToHome";
    public final static String KEY_CATEGORY_NAME = "category_name";
    public final static String KEY_CATEGORY_ID = "category_id";
    public final static String KEY_POSITION = "position";
    public static final String KEY_MUST_TO_COMPLETE = "must_to_complete";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_NEWS_ID = "news_id";
    public static final String KEY_COLUMN_TITLE = "column_title";
    public static final String KEY_VID = "vid";
    public static final String KEY_STATUS = "status";
    public static final String KEY_IS_DIANBO = "is_dianbo";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_MOBILE_CODE = "mobile_code";
    public static final String KEY_IS_REFRESH = "isrefresh";

    public static final String KEY_ARTICLE_ID = "article_id";
    public static final String KEY_DATA_TYPE = "data_type";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TITLE = "title";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_USER_SEX = "usersex";
    public static final String KEY_CITY = "city";
    public static final String KEY_INTRO = "intro";
    public static final String KEY_LOG_ID = "log_id";
    public static final String KEY_STOCK_BALANCE = "stock_balance";
    public static final String KEY_GID = "gid";
    public static final String KEY_GOODS_NAME = "goods_name";
    public static final String KEY_PRICE = "price";
    public static final String KEY_AID = "aid";
    public static final String KEY_LESSON_ID = "lesson_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_FILE_TYPE = "file_type";
    public static final String KEY_LESSON_TITLE = "lesson_title";
    public static final String KEY_LESSON_CONTENT = "lesson_content";
    public static final String KEY_LESSON_STATUS = "lesson_status";
    /**
     * Two lesson status keys coexist; the video detail screen receives only the snake-case one
     * from this class.
     */
    public static final String KEY_LESSON_STATUS_CAMEL = "lessonStatus";
    /**
     * The value's spelling is part of the contract with the reader and must not be corrected on
     * one side only.
     */
    public static final String KEY_SCROLL_POSITION = "scroll_postion";
    public static final String KEY_NO_SCROLL = "noScroll";
    public static final String KEY_IMAGES_PPT = "IMAGESPPT";
    public static final String KEY_FRAME_PIC_PATH = "framePicPath";
    public static final String KEY_VIDEO_PATH = "videoPath";

    /**
     * Each launcher starts the screen and then overrides the pending transition; the override must
     * follow startActivity to affect that launch.
     */
    public static void startAbstructActivity(Context context) {
        Intent intent = new Intent(context, AbstructActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * When isToHome is true the login screen is started plainly with the flag set. Otherwise it is
     * started for a result under REQUEST_CODE_LOGIN and the flag is never put, so the reader sees
     * its default. A null isToHome throws on unboxing.
     */
    public static void startLoginActivity(final Context context, Boolean isToHome) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (isToHome) {
            intent.putExtra(KEY_IS_TO_HOME, isToHome);
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * Fragment variant, so the result returns to the fragment's own onActivityResult. The
     * animation needs the host activity, which must be attached.
     */
    public static void startLoginActivityFromFragment(Fragment fragment, Boolean isToHome) {
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        if (isToHome) {
            intent.putExtra(KEY_IS_TO_HOME, isToHome);
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * The token is forwarded as an extra for the home screen to consume.
     */
    public static void startHomeActivity(Context context, String token) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(KEY_TOKEN, token);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * The fragmentType extra lets one search screen serve several tab types.
     */
    public static void startSearchActivity(Fragment fragment, int fragmentType) {
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, fragmentType);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void startNewsMainActivity(Fragment fragment, String news_id, String column_title, int fragmentType) {
        Intent intent = new Intent(fragment.getContext(), NewsMainActivity.class);
        intent.putExtra(KEY_NEWS_ID, news_id);
        intent.putExtra(KEY_COLUMN_TITLE, column_title);
        intent.putExtra(KEY_FRAGMENT_TYPE, fragmentType);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    /**
     * The result comes back to the fragment under REQUEST_CODE_USER_INFO.
     */
    public static void startUserInfoActivityForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE_USER_INFO);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }


    /**
     * Started without a result; mustToComplete is passed through as a String, not a boolean.
     */
    public static void startUserInfoActivity(Context context, String mustToComplete) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(KEY_MUST_TO_COMPLETE, mustToComplete);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    /**
     * Preselected items go under the raw key "IMAGES" defined by the picker library, not a KEY_
     * constant. The list must be Serializable for the extra.
     */
    public static void startImageGridActivity(Context context, ArrayList<com.lzy.imagepicker.bean.ImageItem> imageItems) {
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("IMAGES", imageItems);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE_GRID);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * "TAKE" set to true asks the picker to open the camera; results share REQUEST_CODE_IMAGE_GRID
     * with the gallery launcher.
     */
    public static void startImageGridActivityForTake(Context context) {
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE_GRID);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * The full profile is handed over so the screen can render it without reloading; type selects
     * how it is shown.
     */
    public static void startMineIntroductionActivity(Context context, int type, String user_id, String avatar_url, String nickname, String usersex, String city, String intro) {
        Intent intent = new Intent(context, MineIntroductionActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_USER_ID, user_id);
        intent.putExtra(KEY_AVATAR_URL, avatar_url);
        intent.putExtra(KEY_NICKNAME, nickname);
        intent.putExtra(KEY_USER_SEX, usersex);
        intent.putExtra(KEY_CITY, city);
        intent.putExtra(KEY_INTRO, intro);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows a non-Activity launch, yet the later Activity cast still
     * requires an Activity.
     */
    public static void startMineIntroductionActivityForUser(Context context, String user_id) {
        Intent intent = new Intent(context, MineIntroductionActivity.class);
        intent.putExtra(KEY_USER_ID, user_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void startAboutActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), AboutActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void startIntegrationActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), IntegrationActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    /**
     * The stock balance is passed as a String, as received, not parsed.
     */
    public static void startIntegrationDetailActivity(Context context, String gid, String stock_balance) {
        Intent intent = new Intent(context, IntegrationDetailActivity.class);
        intent.putExtra(KEY_GID, gid);
        intent.putExtra(KEY_STOCK_BALANCE, stock_balance);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void startIntegrationExchangeActivity(Context context, String gid, String goods_name, String price) {
        Intent intent = new Intent(context, IntegrationExchangeActivity.class);
        intent.putExtra(KEY_GID, gid);
        intent.putExtra(KEY_GOODS_NAME, goods_name);
        intent.putExtra(KEY_PRICE, price);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void startCollectActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), CollectActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    /**
     * Same new-task flag and Activity requirement as the other detail launchers.
     */
    public static void startIntegrationExchangeDetailActivity(Context context, String log_id) {
        Intent intent = new Intent(context, IntegrationExchangeDetailActivity.class);
        intent.putExtra(KEY_LOG_ID, log_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void startIntegrationRecordActivity(Context context) {
        Intent intent = new Intent(context, IntegrationRecordActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void startIntegrationRuleActivity(Context context) {
        Intent intent = new Intent(context, IntegrationRuleActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }


    public static void startFollowActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), FollowActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * Results arrive under REQUEST_CODE_RELEASE_LESSON; aid goes under the key shared with the
     * article release.
     */
    public static void startReleaseLessonActivity(Context context, String aid) {
        Intent intent = new Intent(context, ReleaseLessonActivity.class);
        intent.putExtra(KEY_AID, aid);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_RELEASE_LESSON);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void startReleaseArticleActivity(Context context, String aid) {
        Intent intent = new Intent(context, ReleaseArticleActivity.class);
        intent.putExtra(KEY_AID, aid);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_RELEASE_ARTICLE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void startFeedBackActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), FeedBackActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * The chosen answer returns under REQUEST_CODE_FEEDBACK_FAQ.
     */
    public static void startFeedBackFAQActivityForResult(Context context) {
        Intent intent = new Intent(context, FeedBackFAQActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_FEEDBACK_FAQ);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * The selected category returns under REQUEST_CODE_SELECT_CATEGORY; type picks which category
     * set is listed.
     */
    public static void startSelectCategoryActivity(Context context, int type) {
        Intent intent = new Intent(context, SelectCategoryActivity.class);
        intent.putExtra(KEY_TYPE, type);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SELECT_CATEGORY);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    /**
     * Returns under REQUEST_CODE_REPLACE_MOBILE, which is 0, the same as a default-initialised
     * int, so callers should compare explicitly.
     */
    public static void startUserReplaceMobilePhoneActivity(Context context, boolean isRefresh, String mobile, String mobile_code) {
        Intent intent = new Intent(context, UserReplaceMobilePhoneActivity.class);
        intent.putExtra(KEY_IS_REFRESH, isRefresh);
        intent.putExtra(KEY_MOBILE, mobile);
        intent.putExtra(KEY_MOBILE_CODE, mobile_code);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_REPLACE_MOBILE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void startNewsArticleActivity(Context context, String article_id, String column_title, String file_type) {
        Intent intent = new Intent(context, NewsArticleActivity.class);
        intent.putExtra(KEY_ARTICLE_ID, article_id);
        intent.putExtra(KEY_COLUMN_TITLE, column_title);
        intent.putExtra(KEY_FILE_TYPE, file_type);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * Reports use REQUEST_CODE_105; data_type says what kind of item article_id refers to.
     */
    public static void startReportActivity(Context context, String article_id, String title, String nickname, int data_type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(KEY_ARTICLE_ID, article_id);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_NICKNAME, nickname);
        intent.putExtra(KEY_DATA_TYPE, data_type);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_105);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void startLessonDetailActivity(Context context, String lesson_id, String column_title) {
        Intent intent = new Intent(context, LessonDetailActivity.class);
        intent.putExtra(KEY_LESSON_ID, lesson_id);
        intent.putExtra(KEY_COLUMN_TITLE, column_title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void startLessonLiveActivity(Context context, String lesson_id, String title) {
        Intent intent = new Intent(context, LessonLiveActivity.class);
        intent.putExtra(KEY_LESSON_ID, lesson_id);
        intent.putExtra(KEY_TITLE, title);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_LESSON_LIVE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * Shares REQUEST_CODE_LESSON_LIVE with the live launcher, so a caller's handler cannot tell
     * the two apart by code.
     */
    public static void startLessonOnDemandActivity(Context context, String lesson_id, String title, String is_dianbo, int status) {
        Intent intent = new Intent(context, LessonOnDemandActivity.class);
        intent.putExtra(KEY_LESSON_ID, lesson_id);
        intent.putExtra(KEY_IS_DIANBO, is_dianbo);
        intent.putExtra(KEY_STATUS, status);
        intent.putExtra(KEY_TITLE, title);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_LESSON_LIVE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * Only launcher without the Activity cast or animation, so any Context works here thanks to
     * the new-task flag.
     */
    public static void startUpgradeActivity(Context context) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * The PPT list must be Serializable to travel as an extra; scroll_postion is the page to open
     * at.
     */
    public static void startLessonLiveFullActivity(Context context, boolean noScroll, int scroll_postion, ArrayList<LessonLivewInfo.LessonPptBean> list) {
        Intent intent = new Intent(context, LessonLiveFullActivity.class);
        intent.putExtra(KEY_NO_SCROLL, noScroll);
        intent.putExtra(KEY_SCROLL_POSITION, scroll_postion);
        intent.putExtra(KEY_IMAGES_PPT, list);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void startLessonDetailVideoActivity(Context context, String lesson_id, boolean lessonStatus, String lesson_title, String lesson_content) {
        Intent intent = new Intent(context, LessonDetailVideoActivity.class);
        intent.putExtra(KEY_LESSON_ID, lesson_id);
        intent.putExtra(KEY_LESSON_STATUS, lessonStatus);
        intent.putExtra(KEY_LESSON_TITLE, lesson_title);
        intent.putExtra(KEY_LESSON_CONTENT, lesson_content);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * Returns true only when the anonymous flag equals "0". Otherwise it shows the login prompt
     * and returns false at once, without waiting for the dialog, so callers must abort and rely on
     * the login result. A null flag throws.
     */
    public static boolean requireLoginFragment(Fragment fragment) {
        // 非"0"时提示用户登录
        boolean result = UserInfoUtils.getIsAnonymous().equals("0");
        if (!result) {
            DialogUtils.showLoginRequestDialog(fragment.getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Login is started for a result so the fragment can refresh after signing in.
                    startLoginActivityFromFragment(fragment, Boolean.valueOf(false));
                }
            }, new DialogInterface.OnClickListener() {
                // The cancel choice only dismisses the dialog.
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        return result;

    }

    /**
     * Context counterpart of requireLoginFragment; the context must be an Activity because the
     * login launcher casts it.
     */
    public static boolean requireLoginContext(Context context) {
        boolean result = UserInfoUtils.getIsAnonymous().equals("0");
        if (!result) {
            DialogUtils.showLoginRequestDialog(context, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startLoginActivity(context, Boolean.valueOf(false));
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        return result;
    }


}
