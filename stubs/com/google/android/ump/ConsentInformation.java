// Stand-in for Google's User Messaging Platform SDK: consent is required when the region of the
// activity's locale lies in the EEA, the UK or Switzerland.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    int status;
    PrivacyOptionsRequirementStatus privacyStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // The real SDK asks Google's servers about the user's geography; this stub reads the
        // country of the activity's first locale and ignores the request parameters.
        String region = activity.getResources().getConfiguration().getLocales().get(0).getCountry();
        if (region.isEmpty()) {
            onFailure.onConsentInfoUpdateFailure(new FormError(1, "no region"));
            return;
        }
        // 1 NOT_REQUIRED or 2 REQUIRED, in both.
        status = "AT BE BG CY CZ DE DK EE ES FI FR GR HR HU IE IS IT LI LT LU LV MT NL NO PL PT RO SE SI SK GB CH".contains(region) ? 2 : 1;
        privacyStatus = PrivacyOptionsRequirementStatus.values()[status];
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean canRequestAds() {
        return status == 1 || status == 3;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyStatus;
    }
}
