/*
 * Debug-only error dialogs and toasts. Each public entry point does nothing unless GCenterSDK
 * reports debug mode; noticeBindWxWithdrawError relies on the check inside showErrorMsg. Dialogs
 * are built by GCDebugDialog.Builder and tracked in a static map by error id, so cancelDialog can
 * later close one by id. The WeChat helpers assemble a diagnostic message from the app id, package
 * name and signature MD5, then show it under fixed ids "3009" and "3010". Toasts are shown only
 * when the activity is still alive.
 */
package com.quaveza.gcenter.base.debug;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.util.HashMap;

@SuppressWarnings("all")
public class GCDebugHelper {


    /**
     * Cancels only a dialog that is showing, and swallows any exception from cancel so a stale
     * window cannot crash the caller.
     */
    private static void cancelSafe(final Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The isShowing check keeps a repeated call from calling show twice on the same dialog.
     */
    private static void showDialog(final Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Treats an activity as usable only if it is non-null, not finishing, not restricted and, on
     * API 17 or later, not destroyed.
     */
    private static boolean checkActivityExist(final Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing() || activity.isRestricted()) {
            return false;
        }
        // isDestroyed exists only from API 17. If it throws, the error is printed and the activity
        // still counts as alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                if (activity.isDestroyed()) {
                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Keyed by error id and created lazily on first show. A second dialog with the same id
     * replaces the first one's entry; a dismiss removes the entry only while it is its own.
     */
    private static HashMap<String, GCDebugDialog> dialogHashMap;

    public static void showErrorMsg(final Context context, final String errID
        , String errTitle, String errMsg) {
        if (!GCenterSDK.getInstance().isDebugModel()) return;
        if (context == null) return;
        final GCDebugDialog dialog = new GCDebugDialog.Builder(context)
            .setErrId(errID).setErrTitle(errTitle).setErrMsg(errMsg)
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The listener's parameter is the dismissed dialog. The identity check keeps a
                    // dismissal of a replaced dialog from removing its newer successor.
                    if (dialogHashMap != null && dialogHashMap.get(errID) == dialog) {
                        dialogHashMap.remove(errID);
                    }
                }
            }).build();
        if (dialogHashMap == null) {
            dialogHashMap = new HashMap<>();
        }
        // An older dialog with the same id stays on screen but is no longer reachable by
        // cancelDialog.
        dialogHashMap.put(errID, dialog);
        showDialog(dialog);
    }

    /**
     * An unknown id yields null, which cancelSafe ignores.
     */
    public static void cancelDialog(String errID) {
        if (!GCenterSDK.getInstance().isDebugModel()) return;
        if (dialogHashMap == null) return;
        Dialog dialog = dialogHashMap.get(errID);
        cancelSafe(dialog);
    }

    public static void noticeWxLoginError(Context context, String appId) {
        noticeWxLoginError(context, appId, null);
    }

    public static void noticeWxLoginError(Context context, String appId, String errMsg) {
        if (!GCenterSDK.getInstance().isDebugModel()) return;
        // The package name is read twice, once for display and once as input to the signature MD5.
        // An empty app id is shown as a "not set" placeholder.
        String msg = "请检查以下参数是否和微信开放平台一致：\n" +
            "   ① 微信AppId：" + (TextUtils.isEmpty(appId) ? "未设置" : appId) + "\n" +
            "   ② 当前包名：" + GCAppTools.getPackageName(context) + "\n" +
            "   ③ 当前签名：" + GCAppTools.calculateMd5(context, GCAppTools.getPackageName(context)) +
            "\n 请确认是否用户主动取消授权\n 更多错误请联系运营同学检查";
        if (!TextUtils.isEmpty(errMsg)) msg = msg + "\n 更多：" + errMsg;
        showErrorMsg(context, "3009", "微信授权失败", msg);
    }

    public static void noticeBindWxWithdrawError(final Activity activity, String errMsg) {
        showErrorMsg(activity, "3010", "微信提现绑定失败", errMsg);
    }

    public static void toastMsg(final Activity activity,final String msg) {
        if (!GCenterSDK.getInstance().isDebugModel()) return;
        if (!checkActivityExist(activity)) return;
        Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
    }

    /**
     * The int overload passes a string resource id to Toast.
     */
    public static void toastMsg(final Activity activity, int msg) {
        if (!GCenterSDK.getInstance().isDebugModel()) return;
        if (!checkActivityExist(activity)) return;
        Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
    }
}
