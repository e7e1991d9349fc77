/*
 * Static helpers for Android UI and environment lookups: toasts from literal text or string
 * resource ids, a progress dialog that is already showing, dialog cancelling that logs failures,
 * opening links through VIEW intents, an app directory on external storage, and checks on the
 * device ID, the manifest app key and the installed version name. The methods keep no state
 * besides the log tag. getVersion and isTestEaseApp take their context from
 * DemoApplication.getInstance() instead of a parameter.
 */
package com.elnodex.chatim.sky.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.hyphenate.chatuidemo.DemoApplication;
import com.elnodex.chatim.R;

import java.io.File;
import java.util.List;

public class AndroidUtil {

    private static String TAG = AndroidUtil.class.getSimpleName();

    public static void showToast(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }

    /**
     * The resource id is turned into text first; an id that is not a string resource makes
     * getString throw Resources.NotFoundException.
     */
    public static void showToast(Context context, int i) {
        Toast.makeText(context, context.getResources().getString(i), Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, int i) {
        Toast.makeText(context, context.getResources().getString(i), Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the path as the external storage root plus "/" plus DataUtil.DataDir. mkdir creates
     * only the last directory level and its result is ignored, so the path is returned even if the
     * directory could not be made.
     */
    public static String getFileDir() {
        File file = Environment.getExternalStorageDirectory();
        String skyFileS = file.getPath() + "/" + DataUtil.DataDir;
        File skyFile = new File(skyFileS);
        if (!skyFile.exists()) {
            skyFile.mkdir();
        }
        return skyFileS;
    }

    /**
     * The dialog is shown before it is returned, so the caller only has to dismiss it. A null or
     * empty msg falls back to R.string.progress, and touches outside the dialog do not close it.
     */
    public static ProgressDialog getProgressDialog(Activity activity, String msg) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage(DataUtil.isEmpty(msg) ? activity.getString(R.string.progress) : msg);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        return pd;
    }

    /**
     * Returns true when no activity resolves a VIEW intent for the fixed wbx: scheme URI among
     * default-category matches, so nothing on the device can open that scheme.
     */
    public static boolean notInstallWebex(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("wbx://WbxStartMeeting?MK=2222"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() == 0;
    }

    /**
     * Any exception from cancel, including the NullPointerException for a null dialog, is logged
     * and swallowed.
     */
    public static void closeDialog(Dialog dialog) {
        try {
            dialog.cancel();
        } catch (Exception e) {
            Log.d(TAG, " closeDialog " + e);
        }
    }

    /**
     * When no app handles the parsed link, startActivity throws ActivityNotFoundException, which
     * reaches the caller.
     */
    public static void startLink(Activity activity, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        activity.startActivity(intent);
    }

    /**
     * getDeviceId needs the phone-state permission and can return null; either way the answer is
     * false.
     */
    public static boolean isTestService(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        try {
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            Log.d(TAG, " imei " + e);
            return false;
        }
        Log.d(TAG, " imei " + imei);
        // Only an exact match with one of three fixed device IDs yields true.
        return "000000000000001".equals(imei) || "000000000000002".equals(imei) || "000000000000003".equals(imei);
    }

    /**
     * Reads the EASEMOB_APPKEY manifest meta-data and compares it with a fixed key string. Any
     * exception, such as absent meta-data, gives false.
     */
    public static boolean isTestEaseApp() {
        try {
            Context context = DemoApplication.getInstance();
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String app = appInfo.metaData.getString("EASEMOB_APPKEY");
            return "YOUR_ORG#YOUR_APP".equals(app);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts from the R.string.Version_number_is_wrong text and replaces it with the package
     * versionName when the package lookup succeeds.
     */
    public static String getVersion() {
        DemoApplication application = DemoApplication.getInstance();
        String version = application.getResources().getString(R.string.Version_number_is_wrong);
        PackageManager pm = application.getPackageManager();
        PackageInfo packinfo;
        try {
            packinfo = pm.getPackageInfo(application.getPackageName(), 0);
            version = packinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
