/*
 * Builds a settings screen of grouped items, a banner ad and a remove-ads purchase path. onCreate
 * places the banner in the mainLayout container unless online config or a stored purchase says
 * otherwise. When remove-ads is offered, setupViews starts billing, and it schedules the two item
 * groups on delays. A successful billing query or purchase saves the bought status through
 * AppUtils, and the query path also tears the banner down. mAdViewFirst is shared by the ad loader
 * and the lifecycle methods, which resume and destroy it. Static helpers read online config keys
 * and fall back to fixed values for the gift and text-link options.
 */
package com.brimetia.mms.ui.iosactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.analytics.module.AnalyticWrapper;
import com.analytics.module.UpdateEventUtils;
import com.android.common.inbuymodule.InappBuy;
import com.android.common.inbuymodule.bill.IabHelper;
import com.crazystudio.mms.core.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brimetia.mms.ConstSetting;
import com.brimetia.mms.ui.ios.SettingsController;
import com.brimetia.mms.util.HelperPeople;
import com.lantavel.common.utilsmodule.AppUtils;
import com.lantavel.common.utilsmodule.InstallUtils;
import com.lantavel.common.utilsmodule.SuggestInfoUtils;

public class MessageSettingActivity extends IosCommonSettingActivity {
	private static final String TAG = "InappBuy";
	/**
	 * Banner shown in mainLayout; it stays null until loadAdViewFirst creates it, and is reset to
	 * null when a billing query confirms a purchase.
	 */
	private AdView mAdViewFirst = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		RelativeLayout relativeLayout = findViewById(R.id.mainLayout);
		if(null != relativeLayout){
			// The container itself is passed as the parent, and findViewById on a view matches the
			// view itself, so loadAdViewFirst works on this same layout.
			loadAdViewFirst(this, relativeLayout);
		}
	}
	
		
	/**
	 * Adds the first group. When remove-ads is offered and buyTest reports no purchase, this is
	 * the buy-pro item; otherwise it is the bubble-style item. The emoji item is added after it in
	 * either case.
	 */
	private void initTopView() {
		
		SettingsController controller = getController();
		if(ConstSetting.mHasRemoveAdsItem && !HelperPeople.buyTest(this, false)){
			addSettingItem(controller, HelperPeople.getLocalResourceId(this, "array", "iphone_relative_buy"), getString(R.string.pref_summary_buy_pro));
		}else{
			addSettingItem(controller, HelperPeople.getLocalResourceId(this, "array", "iphone_relative"), getString(HelperPeople.getLocalResourceId(this, "string", "pref_summary_bubble_style")));			
		}
		

		HelperPeople.getStatusbarInfo(this);
		
		addSettingItem(controller, HelperPeople.getLocalResourceId(this, "array", "iphone_emoji"), null);
	}	
	
	/**
	 * Adds the send/receive, message and extra groups, each from a string-array resource looked up
	 * by name, with a description string also looked up by name.
	 */
	private void initBaseView() {
		SettingsController controller = getController();		
		addSettingItem(controller, HelperPeople.getLocalResourceId(this, "array", "base_send_receive"),
				HelperPeople.getLocalResourceString(this, "string", "pref_send_receive_notification_desc")
				);
		addSettingItem(controller, HelperPeople.getLocalResourceId(this, "array", "base_message_setting"),
				HelperPeople.getLocalResourceString(this, "string", "pref_mms_sms_message_desc")
				);
		addSettingItem(controller, HelperPeople.getLocalResourceId(this, "array", "base_extra_setting"),
				HelperPeople.getLocalResourceString(this, "string", "pref_extra_template_timestamp_desc")
				);
	}
	
	@Override
	protected void setupViews() {
		setTitle(HelperPeople.getLocalResourceId(this, "string", "preferences_title"));
		
		if (ConstSetting.mHasRemoveAdsItem) {
			boolean buy = HelperPeople.buyTest(this, true);
			if (!buy && !InappBuy.getInstance(this).isActive()) {
				InappBuy.setRSAKey(ConstSetting.mRSAKey);
				InappBuy.getInstance(this).onInAppBilling();
				InappBuy.getInstance(this).setFinishedListener(
						new InappBuy.OnQueryFinishedListener() {
							@Override
							public void onFinished(boolean v) {
								// A true result means a purchase is on record, so the status is
								// saved, the container is hidden and emptied, and the banner is
								// destroyed and nulled so that onResume and onDestroy skip it.
								if(v){
									AppUtils.saveStatus(MessageSettingActivity.this, v);
									RelativeLayout relativeLayout = findViewById(R.id.mainLayout);
									if(null != relativeLayout){
										relativeLayout.setVisibility(View.GONE);
										relativeLayout.removeAllViews();
										if(null != mAdViewFirst){
											mAdViewFirst.destroy();
											mAdViewFirst = null;
										}
									}
								}else{
									// Any non-empty checkbuy extra on the launching intent starts
									// the purchase flow without a tap.
									String extra = getIntent().getStringExtra("checkbuy");
									if(!TextUtils.isEmpty(extra)){										
										autoBuy();
									}
								}

							}
						});
			}else {
				// No new query is started on this path, so the checkbuy extra is acted on straight
				// away whenever buyTest reports no purchase.
				if(!buy){
					String extra = getIntent().getStringExtra("checkbuy");
					if(!TextUtils.isEmpty(extra)){
						autoBuy();
					}
				}
			}
			
		}	
		// initTopView runs about 200 ms after setup and initBaseView about 1200 ms after, so the
		// purchase or bubble-style item and the emoji item are always added before the
		// send/receive, message and extra groups. Changing the delays changes the item order.
		new Handler().postDelayed(new Runnable(){			
			public void run() {
				initTopView();
			}			
		}, 200);
		new Handler().postDelayed(new Runnable(){			
			public void run() {
				initBaseView();
			}			
		}, 1200);
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AnalyticWrapper.pause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticWrapper.resume(this);
		// Records an open event tagged "setting" on every resume, not only the first one.
		UpdateEventUtils.onEventOpenActivity(this, "setting");
		
		if(null != mAdViewFirst)
			mAdViewFirst.resume();		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// The billing instance is disposed only when remove-ads is offered, which is the same
		// condition under which setupViews may start it.
		if(ConstSetting.mHasRemoveAdsItem)	
			InappBuy.getInstance(this).dispose();
		
		if(null != mAdViewFirst){
			RelativeLayout relativeLayout = findViewById(R.id.mainLayout);
			mAdViewFirst.destroy();
			if(null != relativeLayout)
				relativeLayout.removeAllViews();						
		}
		
	}
	
	/**
	 * Chooses whether to show a banner from the publish-allow-setting online key and the stored
	 * purchase status. A value of "false" in any case hides the container. Otherwise, with no
	 * purchase, an existing banner is re-attached and reloaded, or a new BANNER-size one is
	 * created and loaded. A recorded purchase hides the container.
	 */
	private void loadAdViewFirst(Context context, View parent) {
		String allow = AnalyticWrapper.getOnlineKeyValue(context, "publish-allow-setting");
		
		RelativeLayout relativeLayout = parent.findViewById(R.id.mainLayout);
		String value = "";
		if(allow.equalsIgnoreCase("false")){//disable ads
			relativeLayout.setVisibility(View.GONE);
		}else if(!allow.equalsIgnoreCase("false")){
			boolean buy_status = HelperPeople.buyTest(context, false);		
			if (!buy_status){
				
				if(null != mAdViewFirst){
					// A view can have only one parent, so the banner is detached from any earlier
					// container before addView.
					if (mAdViewFirst.getParent() != null) { 
						((ViewGroup)mAdViewFirst.getParent()).removeAllViews(); 
					}
					
					RelativeLayout.LayoutParams adsParams = 
							new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.FILL_PARENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT
							);
					relativeLayout.addView(mAdViewFirst, adsParams);
					mAdViewFirst.loadAd(new AdRequest.Builder().build());
				}else{
					mAdViewFirst = new AdView(context.getApplicationContext());
					value = AnalyticWrapper.getOnlineKeyValue(context, "publish-adsid-first");
					// An empty or missing online unit id falls back to ConstSetting.SETTING_ADSID.
					if (null != value && value.length() > 0) {
						mAdViewFirst.setAdUnitId(value);
					} else {
						mAdViewFirst.setAdUnitId(ConstSetting.SETTING_ADSID);
					}
					mAdViewFirst.setAdSize(AdSize.BANNER);
					mAdViewFirst.setAdListener(new AmAdEventListener(context)); 
					
					RelativeLayout.LayoutParams adsParams = 
							new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.FILL_PARENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT
							);
					relativeLayout.addView(mAdViewFirst, adsParams);
					mAdViewFirst.loadAd(new AdRequest.Builder().build());
					Log.e("ADVIEW", "show");
					
				}
				
			}else{
				Log.e("ADVIEW", "hide");
				if(null != relativeLayout ){
					relativeLayout.setVisibility(View.GONE);
				}
			}	
		}		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// only purchase results are handled here
		if(ConstSetting.mHasRemoveAdsItem && requestCode == 10001){
			Log.e(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
			IabHelper helper = InappBuy.getInstance(this).getHelper();
			if (helper == null) return;	
			if (helper.handleActivityResult(requestCode, resultCode, data)) {
				Log.d(TAG, "onActivityResult handled by IABUtil.");
				return;
			}
			super.onActivityResult(requestCode, resultCode, data);	
		}	
	}


	/**
	 * Returns the gift_default_pkg_title online value, or a fixed title when that value is empty.
	 */
	public static String getDefaultTitle(Context context) {
		
		String value = AnalyticWrapper.getOnlineKeyValue(context, "gift_default_pkg_title");
		if(value.length() <=0){
			value = "Emoji Guess";
		}
		return value;
	}
	
	/**
	 * Follows the same pattern for gift_default_package and falls back to a fixed package string
	 * that carries a referrer suffix.
	 */
	public static String getDefaultPkg(Context context) {
		String value = AnalyticWrapper.getOnlineKeyValue(context, "gift_default_package");
		if(value.length() <=0){
			value = "com.barleygame.guessemoji&referrer=utm_source%messagingl";
		}
		return value;
	}
		
	/**
	 * The gift feature defaults to on. An empty value returns true, and only "false" in any case
	 * turns it off; for example "FALSE" gives false and "no" gives true.
	 */
	public static boolean checkYhEnable(Context context){
		String value = AnalyticWrapper.getOnlineKeyValue(context, "yh_enable_gift");
		if(TextUtils.isEmpty(value)) return true;
		if(value.equalsIgnoreCase("false")){
			return false;
		}
		
		return true;
	}
	
	/**
	 * The opposite default applies here: only "true" in any case enables the popup, and an empty
	 * or any other value gives false.
	 */
	public static boolean checkYhTextLinkEnable(Context context){
		String value = AnalyticWrapper.getOnlineKeyValue(context, "yh_enable_textlink_popup");
		if(TextUtils.isEmpty(value)) return false;
		if(value.equalsIgnoreCase("true")){
			return true;
		}		
		return false;
	}
	
	/**
	 * Uses the same rule as checkYhTextLinkEnable, but for the compose-screen key.
	 */
	public static boolean checkYhComposeTextLinkEnable(Context context){
		String value = AnalyticWrapper.getOnlineKeyValue(context, "yh_enable_textlink_compose");
		if(TextUtils.isEmpty(value)) return false;
		if(value.equalsIgnoreCase("true")){
			return true;
		}		
		return false;
	}
	
	
	/**
	 * Logs a buy-pro click. If the store check passes, it starts the billing upgrade flow and
	 * registers a listener for the result; otherwise it opens this app's own page through
	 * goToRateApk.
	 */
	private void autoBuy(){
			UpdateEventUtils.onEventClickBuyPro(this, "activity");
			boolean hasGooglePlay = InstallUtils.checkGooglePlay(MessageSettingActivity.this);
			if(hasGooglePlay){
				InappBuy.getInstance(this).onUpgradeAppButtonClicked(this);					
					InappBuy.getInstance(this).setBuyListener(new InappBuy.OnQueryFinishedListener(){
					@Override
					public void onFinished(boolean result) {
						// A successful purchase saves the bought status, and the outcome is logged
						// as "result:true" or "result:false" either way.
						if (result) {
							AppUtils.saveStatus(MessageSettingActivity.this, true);
						}
						UpdateEventUtils.onEventBuyPro(MessageSettingActivity.this, "result:" + result, "setting");
					}
				});
			
			}
			else{
				SuggestInfoUtils.goToRateApk(this, this.getPackageName());
			}
		}
}
