/*
 * Runs the Google User Messaging Platform consent flow for the app. Initsdk stores the activity in
 * shared static state and starts showGooglePrivacyPolicy, which refreshes consent information and
 * then shows the consent form only when the platform says it is required. The outcome is only
 * logged; no ad SDK is started here. isPrivacySettingsButtonEnabled needs the consent information
 * fetched by that flow, and OnshowPrivacyOptionsForm needs the activity stored by Initsdk, so both
 * belong after Initsdk.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class SDKTool {
    private static String TAG = "---SDKTool";
    /**
     * Assigned only in showGooglePrivacyPolicy and null before that, so
     * isPrivacySettingsButtonEnabled throws a NullPointerException if it is called first.
     */
    private static ConsentInformation consentInformation;
    private static String ab_reward_cfg = "";

    /**
     * Static, so every instance shares it; Initsdk writes it and OnshowPrivacyOptionsForm reads
     * it.
     */
    public static Activity mActivity = null;
    protected static UnityPlayer mUnityPlayer;
    private Runnable mRunnable;
    private Handler mHandler;

    public interface FidCallback {
        void onFidReceived(String fid);
    }

    public void SetPublicUseInfo(String Key, String Value, int uid) {
    }

    public void Initsdk(Activity curActivity) {
        mActivity = curActivity;
        SDKTool.showGooglePrivacyPolicy(mActivity);
    }

    public static void showGooglePrivacyPolicy(Activity curActivity) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(curActivity.getBaseContext()).build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(curActivity.getBaseContext());
        // Both callbacks are asynchronous, and the error path only logs, so the game carries on
        // even when the consent check fails.
        consentInformation.requestConsentInfoUpdate(
                curActivity,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            curActivity,
                            loadAndShowError -> {
                                // The callback gets a null error when the form loaded and closed
                                // normally, or when no form was needed.
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w("----startAdmobGDPR", "弹框加载失败" + String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                                } else{
                                    Log.w("----startAdmobGDPR", "弹框加载成功");
                                }
                                Log.w("----startAdmobGDPR", "当前状态：" + consentInformation.getConsentStatus());
                                // Checked here only for logging; the result is not stored or
                                // returned.
                                if (consentInformation.canRequestAds()) {
                                    Log.w("----startAdmobGDPR", "可以初始化广告");
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG, "权限验证失败" + String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));
                    Log.w(TAG, "CMP初始化失败直接进游戏");
                }
        );
    }

    public boolean isPrivacySettingsButtonEnabled() {
        Log.w(TAG, "是否需要重新打开GDPR信息");
        // Gives true only for REQUIRED, so NOT_REQUIRED and UNKNOWN both give false.
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void onPause() {
    }

    //重新显示google隐私策略
    public void OnshowPrivacyOptionsForm() {
        UserMessagingPlatform.showPrivacyOptionsForm(
                mActivity,
                formError -> {
                    // The log after this block runs whether or not an error was reported.
                    if (formError != null) {
                        // Handle the error.
                        Log.w(TAG, "Handle the error");
                    }
                    // Consent state (consentInformation.getConsentStatus()) has been updated.
                    Log.w(TAG, "is Show ok!!!");
                }
        );
    }
}
