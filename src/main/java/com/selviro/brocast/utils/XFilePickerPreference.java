package com.selviro.brocast.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.angads25.filepicker.view.FilePickerPreference;

import java.io.File;

/**
 * File picker preference whose default value is a directory under the app's external storage,
 * created on first use.
 */
public class XFilePickerPreference extends FilePickerPreference {
    public XFilePickerPreference(Context context) {
        super(context);
    }

    public XFilePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFilePickerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        Object defaultValue;

        String dirString = a.getString(index);
        File appDir = StorageUtils.getExternalStorageDir();
        // With no external storage or no declared default, the library's own default applies.
        if (appDir == null || dirString == null) {
            defaultValue = super.onGetDefaultValue(a, index);
        } else {
            File defaultDir = new File(appDir, dirString);

            if (!defaultDir.exists()) {
                defaultDir.mkdirs();
            } else if (!defaultDir.isDirectory()) {
                defaultDir.delete();
                defaultDir.mkdirs();
            }

            defaultValue = defaultDir.getAbsolutePath();
        }
        return defaultValue;
    }

    @Override
    public void onSelectedFilePaths(String[] paths) {
        String path;
        if (paths != null && paths.length != 0)
            path = PathUtil.formatPath(paths[0]);
        else
            return;

        if (isPersistent()) persistString(path);

        // 未设置监听器时忽略
        try {
            getOnPreferenceChangeListener().onPreferenceChange(this, path);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // Only a String default is persisted directly, and it is written over any stored value
        // regardless of restoreValue.
        if (defaultValue == null || !(defaultValue instanceof String)) {
            super.onSetInitialValue(restoreValue, defaultValue);
        } else {
            if (isPersistent()) persistString(defaultValue.toString());
        }
    }
}
