package com.selviro.brocast.module.home.userInfo;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.texts;
import static com.selviro.brocast.module.mine.MineScreens.click;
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
        click(mine.getView().findViewById(R.id.rv_mine_userinfo_modification));
        Intent open = shadowOf(mine.getActivity()).getNextStartedActivity();
        final UserInfoActivity edit = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();

        click(edit.findViewById(R.id.rv_userinfo_userhead));
        pickImage(edit);
        click(edit.findViewById(R.id.rv_userinfo_name));
        dialogField().setText("林主任");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        click(edit.findViewById(R.id.rb_man));
        click(edit.findViewById(R.id.rv_userinfo_place));
        pickRegion(0);
        ((EditText) edit.findViewById(R.id.et_release_content)).setText("心内科副主任医师");
        click(edit.findViewById(R.id.btn_userinfo_submit));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });

        LoginInfo server = first(RetrofitService.getUserInfo());
        assertEquals("林主任", server.getNickname());
        assertEquals("0", server.getUsersex());
        assertEquals("北京", server.getCity());
        assertEquals("心内科副主任医师", server.getIntro());
        assertTrue(server.getAvatar_url(), server.getAvatar_url().matches(".*/uploads/\\d+\\.png"));

        shadowOf(mine.getActivity()).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(mine.getView()).contains("林主任");
            }
        });
        assertTrue(texts(mine.getView()).contains("北京"));
    }
}
