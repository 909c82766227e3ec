/*
 * Shows the given text as a short toast in the given context; a single call builds and displays
 * it.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.widget.Toast;

public class CommonUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
