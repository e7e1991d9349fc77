/*
 * Persists small values for the app: string settings either in a global preferences file or in a
 * per-user file named after the current user, and whole Serializable objects in private app files.
 * The per-user methods get the file name through getUser, which caches the name read from the
 * global SKY_USERNAME key in the static user field. That key therefore has to be written globally
 * before per-user reads and writes reach the intended file. Missing keys read as empty strings and
 * failed object reads give null.
 */
package com.elnodex.chatim.sky.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DataUtil {

    /**
     * Shared preference key names, plus the directory name used by AndroidUtil.getFileDir and
     * setDir.
     */
    public final static String Pass4 = "YOUR_PASS4";
    public final static String HasRun = "HasRun";
    public final static String MySKyUser = "MySKyUser";
    public final static String IntentKey = "IntentKey";
    public final static String SKY_USERNAME = "SKY_USERNAME";
    public final static String SKY_PASSWORD = "SKY_PASSWORD";
    public final static String SKY_TOKEN = "TOKEN";
    public final static String DataDir = "elnodex";

    private final static String PREFERENCES = "PREFERENCES";
    private static String TAG = DataUtil.class.getSimpleName();

    /**
     * Cached user name that selects the per-user preferences file; it is public, so assigning it
     * switches the file used by later calls.
     */
    public static String user;

    public static String readGlobalPreferences(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES,
                Activity.MODE_PRIVATE);
        // Absent keys come back as an empty string, never null.
        return sp.getString(key, "");
    }

    public static void writeToGlobalPreferences(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously; its success flag is ignored.
        editor.commit();
    }

    public static String readFromPreferences(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(getUser(context),
                Activity.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    private static String getUser(Context context) {
        // While the cache is empty it is reloaded on every call until SKY_USERNAME holds a value.
        // After that the cached name is kept even if the preference changes.
        if (isEmpty(user)) {
            user = readGlobalPreferences(context, SKY_USERNAME);
        }
        Log.d(TAG, " getUser " + user);
        return user;
    }

    public static void writeToPreferences(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(getUser(context),
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * MODE_PRIVATE replaces any existing file with that name. The method returns true only if the
     * write and both closes inside the try succeed; the finally block closes the streams again to
     * cover the failure path.
     */
    public static boolean writeObject(Context context, String file, Serializable serializable) {
        //得到输出流，准备写入文件
        FileOutputStream out = null;
        ObjectOutputStream oos = null;
        boolean result = false;
        try {
            //准备写入文件
            out = context.openFileOutput(file, Activity.MODE_PRIVATE);
            oos = new ObjectOutputStream(out);
            //将对象序列化写入到文件中
            oos.writeObject(serializable);
            out.close();
            oos.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 读取文件
     */
    public static Object readObject(Context context, String file) {
        //得到文件输入流，准备读取文件
        FileInputStream input = null;
        ObjectInputStream objectIn = null;
        // Any failure, such as a missing file or a class that no longer matches the stored data,
        // is logged and leaves null, so callers must check for null before casting.
        Object result = null;
        try {
            input = context.openFileInput(file);
            if (input == null) {
                return null;
            }
            objectIn = new ObjectInputStream(input);
            //类似于将object读取出来
            result = objectIn.readObject();
        } catch (Exception e) {
            Log.e(TAG, "file " + file + " not find");
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (objectIn != null) {
                    objectIn.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Whitespace-only strings count as non-empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.equals("");
    }

    /**
     * Creates only the last directory level under the public external storage root and ignores
     * whether mkdir succeeds.
     */
    public static void setDir() {
        File file = Environment.getExternalStoragePublicDirectory(DataDir);
        if (!file.exists()) {
            file.mkdir();
        }
    }
}
