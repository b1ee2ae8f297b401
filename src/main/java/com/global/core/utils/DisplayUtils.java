package com.global.core.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;

public class DisplayUtils
{
    public static void lockScreenOrientation(Activity context, boolean lockPortrait)
    {
        // Portrait pins the activity; otherwise orientation returns to the system default and
        // drops any earlier lock.
        context.setRequestedOrientation(lockPortrait ?
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public static int getScreenWidth()
    {
        // System resources give the whole display's width in pixels, not a window's or a view's.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
