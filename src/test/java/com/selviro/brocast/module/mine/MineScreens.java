package com.selviro.brocast.module.mine;

import static com.selviro.brocast.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.ClickUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ways into the Mine screens that the Mine job tests share. */
public class MineScreens {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN44WoDAAOCAWpoDDHVAAAAAElFTkSuQmCC";

    /**
     * Returns an image from the picker the activity opened last, as the picker does: a PNG file
     * under result code 1004 with its item list.
     */
    public static void pickImage(Activity activity) throws Exception {
        // getNextStartedActivity consumes the intent, so a second call returns a different or no
        // intent.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(activity.getFilesDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(file);
        // A real file is written so that whatever reads item.path finds a decodable image.
        out.write(android.util.Base64.decode(PNG, android.util.Base64.DEFAULT));
        out.close();
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(activity).receiveResult(picker, ImageGridActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, items));
        // Idling runs the activity's result handling before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the region picker (OptionsPickerView) and confirms it with the picked first-level
     * index; the second level stays on its first entry.
     */
    public static void pickRegion(int first) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The picker is looked up as the latest popup window of the application.
                PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return picker != null && picker.isShowing();
            }
        });
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) ((ViewGroup) content.getChildAt(1)).getChildAt(0)).setValue(first);
        JobTestSupport.tap(content, "确定");
    }

    /** The rows a list shows now, laid out on a phone-sized screen (headers and the footer included). */
    public static List<View> rows(RecyclerView list) {
        // Without a measure and layout pass the list has no children. At 720 by 4000 px, only rows
        // that fit in 4000 px are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Long-presses a list row as a user would. ClickUtils drops a press on the same view id within
     * a second of the last one; a user's next press comes later than a test's.
     */
    public static void longPress(View row) throws Exception {
        // The field is static, hence setLong on null. Renaming it in ClickUtils makes
        // getDeclaredField throw.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a list's rows, one joined string a row. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(JobTestSupport.texts(row).toString());
        }
        return texts;
    }

    /** The first text field of the dialog shown last. */
    public static EditText dialogField() {
        return field(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first in child order; gives the first EditText found, or null when the tree holds
     * none.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a button of the dialog shown last. */
    public static void clickDialog(int which) throws Exception {
        // which is a dialog button constant, such as DialogInterface.BUTTON_POSITIVE.
        JobTestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** Opens home and taps its third tab, as a user reaches the Mine page; gives the Mine fragment. */
    public static Fragment openMine() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(0);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tabs are added after setup, so the tap waits until all three exist.
                return tabs.getChildCount() == 3;
            }
        });
        JobTestSupport.tap(tabs, "我的");
        // The third tab is expected under fragment tag "2", its zero-based index.
        return home.getSupportFragmentManager().findFragmentByTag("2");
    }
}
