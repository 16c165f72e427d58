/*
 * Loads theme packages that are kept as files in a storage folder instead of being installed, and
 * downloads them when they are missing. One shared instance holds the context, UI handler, folder
 * path, file-name suffix and the list of file names found in the folder. initContext,
 * setUIHandler, initNoInstallApkThemeFile and checkThemeType must run before lookups or downloads,
 * because every file path is built from the folder and the suffix. Each resource lookup opens the
 * stored file as a fresh Resources object and searches it by name. A download starts from the
 * confirm dialog, shows a progress dialog, posts progress and outcome to the UI handler, and
 * rescans the folder on success.
 */
package com.elbelix.common.thememodule.network;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.lantavel.common.innerthemesupport.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class NoInstallThemeApkUtils {
    private static final String TAG = "mydownload:"+ NoInstallThemeApkUtils.class.getSimpleName();
    private static NoInstallThemeApkUtils sInstance;

    /**
     * Values of Message.what posted to the UI handler; MSG_DOWNLOADING also carries the progress
     * in arg1.
     */
    public static final int MSG_DOWNLOAD_SUCCESS = 2000;
    public static final int MSG_DOWNLOADING = 3000;
    public static final int MSG_DOWNLOAD_FAILED = 4000;

    private static final String RES_TYPE_DRAWABLE = "drawable";
    private static final String RES_TYPE_COLOR = "color";
    private static final String RES_TYPE_STRING = "string";
    private static final String RES_TYPE_BOOL = "bool";

    private static final String NO_INSTALL_APK_THEME_PKGNAME_FLAG = ".inner.";
    private static final String KEYBOARD_THEME_FLAG = "keyboard";
    private static final String SMS_THEME_FLAG = "mms";

    private static final String KEYBOARD_THEME_APK_FILE_SUFFIX  = ".th";
    private static final String SMS_THEME_APK_FILE_SUFFIX  = ".sth";
    private static final String NO_INSTALL_THEME_PREFIX = "https://themes.example/innerapk/";
    private static final float KEYBOARD_THEME_PREVIEW_RATIO = 1.302f;
    private static final float SMS_THEME_PREVIEW_RATIO = 0.7f;
    private static final String FONT_TTF = "font.ttf" ;
    private static final String FONT_OTF = "font.otf" ;

    private Context mContext;
    private Handler mHandler;

    /**
     * Folder of the stored theme files, ending in "/.theme/"; it is null until
     * initNoInstallApkThemeFile runs.
     */
    private String mUninstallApkPath;
    /**
     * File extension chosen by checkThemeType: ".th" for keyboard themes and ".sth" for SMS
     * themes.
     */
    private String mApkSuffix;
    private DownloadProgressDialog mProgressDialog;

    /**
     * Names of the regular files found in the folder by the last scan; isApkExist checks against
     * it.
     */
    private ArrayList<String> mSdkApkFileNameList = new ArrayList<String>();

    public static NoInstallThemeApkUtils get() {
        if (null == sInstance) {
            synchronized (NoInstallThemeApkUtils.class) {
                if (null == sInstance) {
                    sInstance= new NoInstallThemeApkUtils();
                }
            }
        }
        return sInstance;
    }

    public void initContext(Context context){
        this.mContext = context;
    }
    /**
     * Returns "" for an empty package name; otherwise the folder joined with the derived file
     * name, e.g. "/sdcard/.theme/blue.th".
     */
    private String getNoInstallApkThemePath(String currentPkg) {
        String path = "" ;
        if(!TextUtils.isEmpty(currentPkg)) {
            String fileName = analysisFileNameFromPkg(currentPkg);
            path = mUninstallApkPath + fileName;
        }
        return path;
    }

    /**
     * Builds a new AssetManager on every call and adds the theme file to it through the reflective
     * addAssetPath call, since that method isn't public API. The host's display metrics and
     * configuration are reused so qualified resources resolve as they would for the host. Any
     * exception along the way returns null.
     */
    public Resources getPluginResources(Context context ,String currentPkg) {
        Resources resources;
        try {
            String path = getNoInstallApkThemePath(currentPkg);
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager,path);

            Resources superRes = context.getResources();
            resources = new Resources(assetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
        } catch (Exception e) {
            resources = null;
            e.printStackTrace();
        }
        return resources;
    }

    /**
     * getIdentifier returns 0 when the name is absent, so a missing drawable, a missing file or
     * any exception all give null.
     */
    public Drawable getInnerApkDrawableRes(Context context, String pkg, String resName) {
        Drawable drawable = null;
        try {
            Resources pluginRes = getPluginResources(context, pkg);
            if (pluginRes != null) {
                int id = pluginRes.getIdentifier(resName, RES_TYPE_DRAWABLE, pkg);
                if (id != 0) {
                    drawable = pluginRes.getDrawable(id);
                }
            }
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Returns 0 when the color is absent or the lookup fails.
     */
    public int getInnerApkColorRes(Context context, String pkg, String resName) {
        int color = 0;
        try {
            Resources pluginRes = getPluginResources(context, pkg);
            if (pluginRes != null) {
                int id = pluginRes.getIdentifier(resName, RES_TYPE_COLOR, pkg);
                if (id != 0) {
                    color = pluginRes.getColor(id);
                }
            }
        } catch (Exception e) {
        }
        return color;
    }

    /**
     * Returns false when the bool is absent or the lookup fails.
     */
    public boolean getResBool(Context context, String pkg, String name) {
        boolean value=false;
        try {
            Resources pluginRes = getPluginResources(context, pkg);
            if (pluginRes != null) {
                int id=pluginRes.getIdentifier(name,RES_TYPE_BOOL,pkg);
                if(id>0){
                    value = pluginRes.getBoolean(id);
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Returns null if listing the asset folder throws, "" when there are no plugin resources or no
     * font file, and otherwise "font.ttf" or "font.otf". When both are present, whichever comes
     * later in the listing wins: ["font.ttf", "font.otf"] gives "font.otf".
     */
    public String scanNoInstallApkFont(Context context,String pkg,String assetDir){
        String fontName = "" ;
        Resources res = getPluginResources(context,pkg);

        if(res != null){
            AssetManager assetManager = res.getAssets() ;
            String assets[] ;
            try{
                assets = assetManager.list(assetDir);
            }catch(Exception e){
                return null ;
            }

            if(assets.length < 1){
                return fontName ;
            }else{
                for(int i = 0 ;i < assets.length;i ++){
                    if(assets[i].equals(FONT_TTF)){
                        fontName = FONT_TTF ;
                    }else if(assets[i].equals(FONT_OTF)){
                        fontName = FONT_OTF ;
                    }
                }
                return fontName ;
            }
        }else{
            return fontName ;
        }
    }

    /**
     * Checks every dot-separated part, and the last part that matches sets the suffix. For
     * "com.x.inner.keyboardblue", "keyboardblue" gives ".th". A part containing both words counts
     * as keyboard, and if no part matches, the suffix from the previous call stays.
     */
    public void checkThemeType(String pkg) {
        String[] parts = pkg.split("\\.");
        for(int i = 0; i< parts.length; i++) {
            if(parts[i].contains(KEYBOARD_THEME_FLAG)) {
                mApkSuffix = KEYBOARD_THEME_APK_FILE_SUFFIX;
            } else if(parts[i].contains(SMS_THEME_FLAG)) {
                mApkSuffix = SMS_THEME_APK_FILE_SUFFIX;
            }
        }
    }

    /**
     * A package counts as a stored theme when its name contains ".inner." anywhere.
     */
    public boolean isNoInstallApkTheme(String pkg) {
        return pkg.contains(NO_INSTALL_APK_THEME_PKGNAME_FLAG);
    }

    /**
     * A null handler is ignored, so the previously set handler stays in use.
     */
    public void setUIHandler(Handler uiHandler) {
        if (uiHandler != null) {
            this.mHandler = uiHandler;
        }
    }

    /**
     * Sets the folder before scanning, because scanNoInstallTheme and every path builder read
     * mUninstallApkPath.
     */
    public void initNoInstallApkThemeFile() {
        mUninstallApkPath = Environment.getExternalStorageDirectory().getPath()  + "/.theme/";
        scanNoInstallTheme();
    }

    public boolean checkNoInstallApkPathExist() {
        return OkHttpUtils.instance().checkExistDir(mUninstallApkPath);
    }

    public void updateNoInstallFileNameList() {
        // The scan only appends, so the list is cleared first to avoid keeping names of files that
        // have since gone.
        mSdkApkFileNameList.clear();
        scanNoInstallTheme();
    }

    /**
     * Collects only regular files, not subfolders; if the folder is missing or cannot be listed,
     * the list is left as it was.
     */
    private void scanNoInstallTheme() {
        if (checkNoInstallApkPathExist()) {
            File file = new File(mUninstallApkPath);
            File[] fileArray = file.listFiles();
            if (fileArray != null) {
                for (int i = 0; i < fileArray.length; i++) {
                    if (fileArray[i].isFile()) {
                        String fileName = fileArray[i].getName();
                        mSdkApkFileNameList.add(fileName);
                    }
                }
            }
        }
    }

    /**
     * The result depends only on whether the derived file name is in the list; the loop repeats
     * that same test once per entry, so an empty list gives false.
     */
    public boolean isApkExist(String currentPkg) {
        boolean isApkExist = false;
        if(mSdkApkFileNameList != null) {
            for(int i = 0; i< mSdkApkFileNameList.size(); i++){
                if(mSdkApkFileNameList.indexOf(analysisFileNameFromPkg(currentPkg))!=-1){
                    isApkExist = true;
                }
            }
        }
        return isApkExist;
    }

    /**
     * Takes the text after the last dot and appends the current suffix, e.g. "com.x.inner.blue"
     * with ".th" gives "blue.th". A name with no dot is used whole, since lastIndexOf returns -1
     * and the substring starts at 0.
     */
    private String analysisFileNameFromPkg(String pkg) {
        String fileName = "";
        if(!TextUtils.isEmpty(pkg)) {
            fileName = (pkg.substring(pkg.lastIndexOf(".") + 1)) + mApkSuffix;
        }
        return fileName;
    }

    /**
     * The file is fetched from the given base url, or from the built-in base when url is empty,
     * with the derived file name appended in both cases; it is saved under that same name in the
     * theme folder.
     */
    private void downFile(final String currentPkg,String url){
        String fileName = analysisFileNameFromPkg(currentPkg);
        String downloadUrl = "";
        if (!TextUtils.isEmpty(url)) {
            downloadUrl = url + fileName;
        } else {
            downloadUrl = NO_INSTALL_THEME_PREFIX + fileName;
        }
        OkHttpUtils.instance().download(downloadUrl, mUninstallApkPath, fileName, new OkHttpUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Rescanning first lets isApkExist see the new file before the UI handler reacts
                // to MSG_DOWNLOAD_SUCCESS.
                updateNoInstallFileNameList();
                NoInstallThemeEventUtils.onEventNoInstallApkThemeDownloadSuccess(mContext,currentPkg);
                Message msg = mHandler.obtainMessage();
                msg.what = MSG_DOWNLOAD_SUCCESS;
                mHandler.sendMessage(msg);
                dismissDownloadDialog();
            }

            @Override
            public void onDownloading(int progress) {
                Message msg = mHandler.obtainMessage();
                msg.what = MSG_DOWNLOADING;
                msg.arg1 =progress;
                mHandler.sendMessage(msg);
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                NoInstallThemeEventUtils.onEventNoInstallApkThemeDownloadFailed(mContext,currentPkg);
                Message msg = mHandler.obtainMessage();
                msg.what = MSG_DOWNLOAD_FAILED;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The download is started, then a progress dialog is built whose preview ratio follows the
     * suffix: 0.7 for ".sth" and 1.302 for anything else.
     */
    private void showDownloadDialog(Context context,String pkg,String url,String previewUrl) {
        downFile(pkg,url);
        if (mApkSuffix.equalsIgnoreCase(SMS_THEME_APK_FILE_SUFFIX)) {
            mProgressDialog = new DownloadProgressDialog(context, R.style.DownloadProgressDialog, SMS_THEME_PREVIEW_RATIO);
        } else {
            mProgressDialog = new DownloadProgressDialog(context, R.style.DownloadProgressDialog, KEYBOARD_THEME_PREVIEW_RATIO);
        }
        mProgressDialog.setHandler(mHandler);
        mProgressDialog.setThemePreviewDrawable(previewUrl);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(true);
        mProgressDialog.show();
    }

    /**
     * The success toast appears only if the progress dialog was still showing, so a dialog the
     * user already closed gives no toast.
     */
    private void dismissDownloadDialog() {
        if(mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            Toast.makeText(mContext, R.string.toast_msg_download_success, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses cancel rather than dismiss, so no success toast is shown.
     */
    public void cancelDownloadDialog() {
        if(mProgressDialog != null && mProgressDialog.isShowing()) {
           mProgressDialog.cancel();
        }
    }

    /**
     * The dialog uses the same style as the progress dialog, with button labels read from string
     * resources. Confirm closes it and then starts the download; cancel only closes it.
     */
    public void showDownloadConfirmDialog(final Context context,final String pkg,final String url,final String previewUrl,String title) {
        final DownloadConfirmDialog dialog = new DownloadConfirmDialog(context, R.style.DownloadProgressDialog,title,
                context.getResources().getString(R.string.download_confirm_dialog_confirm_btn_text), context.getResources().getString(R.string.download_confirm_dialog_cancel_btn_text));
        dialog.show();
        dialog.setClickListener(new DownloadConfirmDialog.DownloadConfirmDialogClickListenerInterface() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                showDownloadDialog(context,pkg,url,previewUrl);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }
}
