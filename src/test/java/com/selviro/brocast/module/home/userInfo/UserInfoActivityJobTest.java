/*
 * Edits each profile field from the mine page and checks that the values reach the backend and
 * come back to that page. After login, tapping 编辑资料 on the mine fragment records the intent that
 * opens UserInfoActivity. The avatar, nickname, sex, region and intro are then set through the
 * MineScreens helpers and the views. Saving is awaited through the edit screen finishing; the
 * profile is then read back with RetrofitService.getUserInfo. The edit screen's result is passed
 * to the mine activity with receiveResult, and the test waits for the new values on the mine page.
 */
package com.selviro.brocast.module.home.userInfo;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static com.selviro.brocast.module.mine.MineScreens.clickDialog;
import static com.selviro.brocast.module.mine.MineScreens.dialogField;
import static com.selviro.brocast.module.mine.MineScreens.openMine;
import static com.selviro.brocast.module.mine.MineScreens.pickImage;
import static com.selviro.brocast.module.mine.MineScreens.pickRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Test
    public void editedProfileReachesTheServerAndTheMinePage() throws Exception {
        app.login("13800000001");
        final Fragment mine = openMine();
        tap(mine.getView(), "编辑资料");
        // The tap only records the start request; the edit screen is built from the recorded
        // intent.
        Intent open = shadowOf(mine.getActivity()).getNextStartedActivity();
        final UserInfoActivity edit = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();

        View screen = edit.getWindow().getDecorView();
        tap(screen, "头像");
        // pickImage answers the picker opened by tapping 头像.
        pickImage(edit);
        tap(screen, "昵称");
        dialogField().setText("林主任");
        // The nickname is typed into the dialog's field and confirmed with its positive button.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        tap(screen, "男");
        tap(screen, "所在地区");
        // Index 0 of the region picker, which the assertion below expects to be 北京.
        pickRegion(0);
        ((EditText) edit.findViewById(R.id.et_release_content)).setText("心内科副主任医师");
        tap(screen, "保存");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });

        LoginInfo server = first(RetrofitService.getUserInfo());
        assertEquals("林主任", server.getNickname());
        // Tapping 男 is stored on the server as sex "0".
        assertEquals("0", server.getUsersex());
        assertEquals("北京", server.getCity());
        assertEquals("心内科副主任医师", server.getIntro());
        // The avatar URL must end in uploads/ followed by digits and .png, so the picked image was
        // uploaded and its URL saved; the URL is the failure message.
        assertTrue(server.getAvatar_url(), server.getAvatar_url().matches(".*/uploads/\\d+\\.png"));

        // Hands the edit screen's result code and data to the mine activity, as a return from that
        // screen would, so the mine page can show the new values.
        shadowOf(mine.getActivity()).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The nickname appearing on the mine page ends the wait; the region is then checked on the
        // same page.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(mine.getView()).contains("林主任");
            }
        });
        assertTrue(texts(mine.getView()).contains("北京"));
    }
}
