/*
 * Shows rationale and settings dialogs around Android permission requests and reports each outcome
 * through PermissionCallback. requestPermissions asks for runtime permissions: if any are denied
 * it shows a rationale dialog, then the system request, then a settings dialog that keeps coming
 * back until the permission is granted or the user cancels. The overlay and write-settings
 * requests follow the same pattern with a single go-to-settings dialog. Below API 23 every request
 * reports granted at once. isNotificationEnabled stands alone and answers true whenever it cannot
 * find out.
 */
package com.belvodex.ths.commonui.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import com.belvodex.ths.base.utils.runtimepermission.PermissionManager;
import com.belvodex.ths.base.utils.runtimepermission.RuntimePermissionChecker;
import com.belvodex.ths.commonui.R;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;
import com.belvodex.ths.commonui.dialog.NormalDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionUtils {

    /**
     * 权限请求结果回调：
     * 有权限
     * 无权限
     */
    public interface PermissionCallback {
        /**
         * Receives one call per completed flow: granted when access is held, deny when the user
         * cancels a dialog or a special-access request comes back false.
         */
        void granted();

        void deny();
    }

    /**
     * Reads whether the app may post notifications, using the platform call on API 24 and up and a
     * reflective AppOps check on 19 to 23.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (context == null) {
            // With no context nothing can be checked, so the method assumes notifications are
            // enabled rather than failing.
            return true;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // A missing NotificationManager also falls through to true below.
                return notificationManager.areNotificationsEnabled();
            }
            return true;
        } else if (Build.VERSION.SDK_INT >= 19) {
            // checkOpNoThrow and OP_POST_NOTIFICATION are not public API at these levels, so both
            // are looked up by reflection and invoked with this app's uid and package.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled, so an ignored or errored op gives false.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (NoSuchFieldException e) {
            } catch (NoSuchMethodException e) {
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            } catch (RuntimeException e) {
            } catch (ClassNotFoundException e) {
            }
        }
        // Reached below API 19, or after any reflection exception is caught above, so in both
        // cases the answer defaults to enabled.
        return true;
    }

    public static void requestPermission(final Activity activity, String permission, String rationaleMessage, final PermissionCallback callback) {
        // Wraps a single permission in a one-element array so it goes through the same flow.
        requestPermissions(activity, new String[]{permission}, rationaleMessage, callback);
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, final String rationaleMessage,
                                          final PermissionCallback callback) {
        // A null activity ends the request without any callback.
        if (activity == null) {
            return;
        }
        // Before API 23 runtime permissions are granted at install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.granted();
            }
            return;
        }
        String[] denyPermissions = RuntimePermissionChecker.getDeniedPermissions(activity, permissions);
        // A null or empty result means every permission is already held. Otherwise the whole
        // requested array, not only the denied ones, is passed on to the dialogs.
        if (denyPermissions != null && denyPermissions.length != 0) {
            showRationaleDialog(activity, permissions, rationaleMessage, callback);
        } else {
            if (callback != null) {
                callback.granted();
            }
        }
    }

    /**
     * Asks for draw-over-other-apps access. A null activity returns without a callback, and below
     * API 23 it reports granted.
     */
    public static void requestOverlayPermission(final Activity activity, String rationaleMessage, final PermissionCallback callback) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.granted();
            }
            return;
        }
        if (Settings.canDrawOverlays(activity)) {
            if (callback != null) {
                callback.granted();
            }
        } else {
            // Cancel reports deny. Go to settings hands off to PermissionManager, and the boolean
            // it returns is turned into granted or deny.
            new NormalDialog(activity)
                    .setLayoutId(R.layout.commonui_dialog_application)
                    .setTitleText("提示")
                    .setContentText(rationaleMessage)
                    .setLeftText("取消")
                    .setRightText("去设置")
                    .setLeftListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog baseDialog) {
                            if (callback != null) {
                                callback.deny();
                            }
                        }
                    })
                    .setRightListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog baseDialog) {
                            PermissionManager.getInstance().requestOverlayPermission(activity, result -> {
                                if (callback != null) {
                                    if (result) {
                                        callback.granted();
                                    } else {
                                        callback.deny();
                                    }
                                }
                            });
                        }
                    }).show();
        }
    }

    public static void requestWriteSettings(final Context context, String rationaleMessage, final PermissionCallback callback) {
        // A null message returns without calling the callback, because the dialog needs text. The
        // context is not null-checked.
        if (rationaleMessage == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.granted();
            }
            return;
        }
        // Settings.System.canWrite decides whether to skip the dialog and report granted straight
        // away.
        if (Settings.System.canWrite(context)) {
            if (callback != null) {
                callback.granted();
            }
        } else {
            new NormalDialog(context)
                    .setLayoutId(R.layout.commonui_dialog_application)
                    .setTitleText("提示")
                    .setContentText(rationaleMessage)
                    .setLeftText("取消")
                    .setRightText("去设置")
                    .setLeftListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog baseDialog) {
                            if (callback != null) {
                                callback.deny();
                            }
                        }
                    })
                    .setRightListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog baseDialog) {
                            // Same mapping as the overlay flow: true means granted and false means
                            // deny.
                            PermissionManager.getInstance().requestWriteSettings(context, result -> {
                                if (callback != null) {
                                    if (result) {
                                        callback.granted();
                                    } else {
                                        callback.deny();
                                    }
                                }
                            });
                        }
                    }).show();
        }
    }

    /**
     * Step one for denied runtime permissions. Don't allow reports deny. Allow starts the request
     * through PermissionManager and, if that fails, moves on to the settings dialog.
     */
    public static void showRationaleDialog(final Activity activity, final String[] permissions, final String message, final PermissionCallback callback) {

        new NormalDialog(activity)
                .setLayoutId(R.layout.commonui_dialog_application)
                .setStyle(3)
                .setTitleText("授权通知")
                .setContentText(message)
                .setLeftText("不允许")
                .setRightText("允许")
                .setLeftListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog baseDialog) {
                        if (callback != null) {
                            callback.deny();
                        }
                    }
                })
                .setRightListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog baseDialog) {
                        // deniedForever is not read, so any result other than granted, whether a
                        // one-time denial or a permanent one, goes on to the settings dialog.
                        PermissionManager.getInstance().requestPermissions(permissions, activity, (granted, deniedForever) -> {
                            if (granted) {
                                if (callback != null) {
                                    callback.granted();
                                }
                            } else {
                                showPermissionSettingsDialog(activity, permissions, message, callback);
                            }
                        });
                    }
                }).show();
    }

    /**
     * Last step. Cancel reports deny. Go to settings rechecks through PermissionManager and, while
     * access is still missing, builds and shows this same dialog again, so the user loops here
     * until granted or cancelled.
     */
    public static void showPermissionSettingsDialog(final Activity activity, final String[] permissions, final String message, final PermissionCallback callback) {
        new NormalDialog(activity)
                .setLayoutId(R.layout.commonui_dialog_application)
                .setTitleText("提示")
                .setContentText(message)
                .setLeftText("取消")
                .setRightText("去设置")
                .setLeftListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog baseDialog) {
                        if (callback != null) {
                            callback.deny();
                        }
                    }
                })
                .setRightListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog baseDialog) {
                        PermissionManager.getInstance().checkPermissions(activity, permissions, (granted, deniedForever) -> {
                            if (granted) {
                                if (callback != null) {
                                    callback.granted();
                                }
                            } else {
                                // Recursion through the callback rather than a loop: each failed
                                // check creates a new dialog with the same arguments.
                                showPermissionSettingsDialog(activity, permissions, message, callback);
                            }
                        });
                    }
                }).show();
    }

}
