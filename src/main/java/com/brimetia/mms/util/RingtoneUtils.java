/*
 * Hands ringtone selection to a separate companion app and stores what it returns. doRingtone
 * checks that the companion package is installed and newer than version code 9, then opens its
 * settings screen with the current ringtone name and URI under request code 1. Otherwise it sends
 * the user to install the package and shows a delayed toast. handleMessageRingtone reads the
 * returned intent and writes the chosen ringtone back to the default shared preferences.
 */
package com.brimetia.mms.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.crazystudio.mms.core.R;
import com.brimetia.mms.MmsApp;
import com.lantavel.common.utilsmodule.SuggestInfoUtils;

public class RingtoneUtils {
	public static void doRingtone(final Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		
		String pkg = "com.message.bubble.custom";
		
		if(!SuggestInfoUtils.isApkInstalled(activity, pkg)){				
			SuggestInfoUtils.goToInstallApk(activity, pkg, activity.getPackageName(), MmsApp.getSourceId());
			showInstallOrUpgradeAppMessage(activity, false);			
			return;
		}else if(getVersionCode(activity, pkg) > 9){			
			
			Intent intent = new Intent();
			intent.setClassName(pkg, "com.message.bubble.custom.CustomSettingsActivity");
			
			String ringtone_name = prefs.getString("pref_key_ringtone_name", "");
			String ringtone_uri_str = prefs.getString("pref_key_ringtone", "");
			intent.putExtra("needAddBubble", false);
			intent.putExtra("ringtone_name", ringtone_name);
			intent.putExtra("ringtone_uri_str", ringtone_uri_str);
			
			// Any launch exception is caught and printed, so doRingtone still returns normally.
			try{
				activity.startActivityForResult(intent, 1);
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}else{
			SuggestInfoUtils.goToInstallApk(activity, pkg, activity.getPackageName(), MmsApp.getSourceId());
			showInstallOrUpgradeAppMessage(activity, true);
		}
	}
	
	/**
	 * The toast is posted to its own view and shown after 2000 ms, and a toast without a view is
	 * never shown.
	 */
	private static void showInstallOrUpgradeAppMessage(Context context, boolean update) {
		if(context != null){
			final Toast toast = Toast.makeText(context, update?context.getResources().getString(R.string.upgrade_ringtone): context.getResources().getString(R.string.install_ringtone), Toast.LENGTH_LONG);
			if(toast.getView()!=null){
				toast.getView().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						if(toast!=null){
							toast.show();
						}
					}
				}, 2000);
			}
		}		
	}
	
	/**
	 * Returns 0 when the package is not found.
	 */
	private static int getVersionCode(Context ctx, String packageName) {
		int result = 0;		
		try{
		    result = ctx.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}catch(PackageManager.NameNotFoundException ec){
			ec.printStackTrace();
		}	
		return result;
	}	
	
	public static void handleMessageRingtone(Context context, Intent data) {
		String ringtone_name = data.getStringExtra("ringtone_name");
		String ringtone_uri_str = data.getStringExtra("ringtone_uri_str");				
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("pref_key_ringtone_name", ringtone_name);
		editor.putString("pref_key_ringtone", ringtone_uri_str);
		// Storing a ringtone picked this way also switches the iphonering notification option off.
		editor.putBoolean("pref_key_notifications_iphonering_enable", false);
		// commit writes the preferences synchronously before the toast shows the chosen name.
		editor.commit();
									

		Toast.makeText(context, ringtone_name, Toast.LENGTH_SHORT).show();
	}
}
