/*
 * Reads and clears the signed-in user's state. LoginInfo and AppLogoInfo objects are kept through
 * AnyPref under KEY_LOGIN_INFO and KEY_APP_LOGO_INFO. Every getter loads the object afresh on each
 * call and returns a fallback when nothing is stored, so callers see changes without reloading.
 * logout empties four database DAOs, clears AppContextHolder, blanks the token in SettingPrefs and
 * removes the stored LoginInfo, so SettingPrefs.init must already have run. The AppLogoInfo
 * getters feed theme values, such as the button colour and icon sources, to UI helpers like
 * ButtonStateUtils.
 */
package com.selviro.brocast.utils;

import android.text.TextUtils;
import android.util.Log;

import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.database.dao.ChatMessageDao;
import com.selviro.brocast.database.dao.ChatRoomNumberDao;
import com.selviro.brocast.database.dao.DataDao;
import com.selviro.brocast.database.dao.ExtDao;
import com.selviro.brocast.utils.app.AppContextHolder;

import net.nashlegend.anypref.AnyPref;
import net.nashlegend.anypref.SharedPrefs;

/**
 * 用户信息相关工具类
 */
public class UserInfoUtils {
    /**
     * AnyPref key for the LoginInfo object; setMoneyCount also writes into the prefs under this
     * name.
     */
    public static final String KEY_LOGIN_INFO = "LoginInfo";
    public static final String KEY_APP_LOGO_INFO = "AppLogoInfo";
    public static final String KEY_CITY_ANY_INFO = "CityAnyInfo";

    /**
     * Created together on the first logout and reused by later ones.
     */
    private static ChatMessageDao cacheManager;
    private static ExtDao stateManager;
    private static DataDao taskManager;
    private static ChatRoomNumberDao configManager;


    public static void saveLoginInfo(LoginInfo loginInfo) {
        // An existing record is cleared first; with a null argument the method ends there, leaving
        // no login stored.
        LoginInfo oldLoginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO, true);
        if (oldLoginInfo != null) {
            AnyPref.clear(LoginInfo.class, KEY_LOGIN_INFO);
        }
        if (loginInfo != null) {
            AnyPref.put(loginInfo, KEY_LOGIN_INFO);
        }
    }

    public static LoginInfo getLoginInfo() {
        // Unlike the single-field getters, this passes true as AnyPref.get's third argument.
        return AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO, true);
    }

    public static void clearLoginInfo() {
        // Clears only when a record exists, so calling it while logged out does nothing.
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO, true);
        if (loginInfo != null) {
            AnyPref.clear(LoginInfo.class, KEY_LOGIN_INFO);
        }
    }

    /**
     * 退出登录：清空本地数据、Token和登录信息
     */
    public static void logout() {
        // One null check covers all four DAOs because they are only assigned together here.
        if (cacheManager == null) {
            cacheManager = new ChatMessageDao();
            stateManager = new ExtDao();
            taskManager = new DataDao();
            configManager = new ChatRoomNumberDao();
        }
        if (cacheManager != null) {
            cacheManager.deleteAll2();
            stateManager.deleteAll2();
            taskManager.deleteAll2();
            configManager.deleteAll2();
        }
        // The token write that follows needs SettingPrefs.init to have run, since SettingPrefs
        // reads its static Context.
        AppContextHolder.INSTANCE.clear();
        //移除Token值
        SettingPrefs.putStringValue(SettingPrefs.KEY_TOKEN, "");
        clearLoginInfo();
    }


    /**
     * 判断id是否为当前登陆的用户
     */
    public static boolean isCurrentUser(String userId) {
        boolean isCurrentUser = false;
        // An empty or null id is never current; otherwise the match is an exact, case-sensitive
        // equals against the stored user_id.
        if (!TextUtils.isEmpty(userId)) {
            LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
            if (loginInfo != null) {
                String userId2 = loginInfo.getUser_id();
                // Both ids are logged at error level on every call.
                Log.e("userId1", userId + "");
                Log.e("userId2", userId2 + "");

                isCurrentUser = userId.equals(loginInfo.getUser_id());

            }
        }
        return isCurrentUser;
    }


    /**
     * 获取当前的登陆用户的id
     */
    public static String getUserId() {
        // The value comes straight from getUser_id, so the empty default applies only when nothing
        // is stored.
        String userId = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            userId = loginInfo.getUser_id();
            Log.e("userId2", userId + "");
        }
        return userId;
    }

    public static String getIsAnonymous() {
        // Defaults to the string "0" when no login is stored, unlike the empty string most other
        // getters use.
        String isAnonymous = "0";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            isAnonymous = loginInfo.getIs_anonymous();
        }
        return isAnonymous;
    }

    public static String getIsFinish() {
        // Also falls back to "0" when no login is stored.
        String isFinish = "0";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            isFinish = loginInfo.getIsfinish();
        }
        return isFinish;
    }

    public static String getMobile() {
        String mobile = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            mobile = loginInfo.getMobile();
        }
        return mobile;
    }

    public static int getMustToComplete() {
        // Int getter: 0 when no login is stored; the stored value is logged.
        int mustToComplete = 0;
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            mustToComplete = loginInfo.getMust_to_complete();
            Log.e("must_to_complete", mustToComplete + "");
        }
        return mustToComplete;
    }

    public static String getMoneyCount() {
        String moneyCount = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            moneyCount = loginInfo.getMoney_count();
        }
        return moneyCount;
    }


    public static String getToken() {
        // Reads the token from LoginInfo, not from SettingPrefs.KEY_TOKEN, which logout blanks
        // separately.
        String token = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            token = loginInfo.getToken();
        }
        return token;
    }

    public static String getUuid() {
        String uuid = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            uuid = loginInfo.getUuid();
        }
        return uuid;
    }

    public static String getNickname() {
        String nickname = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            nickname = loginInfo.getNickname();
        }
        return nickname;
    }

    public static String getAvatarUrl() {
        String avatarUrl = "";
        LoginInfo loginInfo = AnyPref.get(LoginInfo.class, KEY_LOGIN_INFO);
        if (loginInfo != null) {
            avatarUrl = loginInfo.getAvatar_url();
        }
        return avatarUrl;
    }

    public static void setMoneyCount(String money_count) {
        // Writes the raw key money_count into the prefs that AnyPref.getPrefs returns for
        // KEY_LOGIN_INFO, without loading or re-saving the LoginInfo object.
        AnyPref.getPrefs(KEY_LOGIN_INFO).putString("money_count", money_count);
    }


    public static String getAppColor() {
        // Empty when no AppLogoInfo is stored; ButtonStateUtils hands this to Color.parseColor, so
        // callers there need a stored colour.
        String appColor = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            appColor = appLogoInfo.getColor();
        }
        return appColor;
    }

    public static String getCategoryId() {
        String categoryId = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            categoryId = appLogoInfo.getCataid();
        }
        return categoryId;
    }

    public static String getMoneyName() {
        String moneyName = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            moneyName = appLogoInfo.getMoney_name();
        }
        return moneyName;
    }

    /**
     * The praise and collect background getters below each return a source string that
     * ButtonStateUtils hands to ImageLoader, or an empty string when AppLogoInfo is absent.
     */
    public static String getPraiseBgChecked() {
        String bgChecked = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            bgChecked = appLogoInfo.getPraise_bg_checked();
        }
        return bgChecked;
    }

    public static String getPraiseBg() {
        String praiseBg = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            praiseBg = appLogoInfo.getPraise_bg();
        }
        return praiseBg;
    }

    public static String getCollectBgChecked() {
        String bgChecked = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            bgChecked = appLogoInfo.getCollect_bg_checked();
        }
        return bgChecked;
    }

    public static String getCollectBg() {
        String collectBg = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            collectBg = appLogoInfo.getCollect_bg();
        }
        return collectBg;
    }

    public static String getLogo() {
        String logo = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            logo = appLogoInfo.getLogo();
        }
        return logo;
    }

    public static String getTplModel() {
        String tplModel = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            tplModel = appLogoInfo.getTpl_model();
        }
        return tplModel;
    }

    public static String getMailbox() {
        String mailbox = "";
        AppLogoInfo appLogoInfo = AnyPref.get(AppLogoInfo.class, KEY_APP_LOGO_INFO);
        if (appLogoInfo != null) {
            mailbox = appLogoInfo.getMailbox();
        }
        return mailbox;
    }

    public static SharedPrefs getCityAnyPrefs(){
        // Returns the raw SharedPrefs named KEY_CITY_ANY_INFO for callers to read or write
        // directly.
        return AnyPref.getPrefs(KEY_CITY_ANY_INFO);
    }

}
