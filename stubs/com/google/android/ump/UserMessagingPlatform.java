// Stand-in for Google's User Messaging Platform SDK: a form shows unless the activity is finishing,
// and is answered at once with consent.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation info = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (info.status == 2 && !activity.isFinishing()) {
            info.status = 3;
        }
        listener.onConsentFormDismissed(info.status == 2 ? new FormError(3, "no form can show") : null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        boolean shown = info.privacyStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED && !activity.isFinishing();
        listener.onConsentFormDismissed(shown ? null : new FormError(3, "no form can show"));
    }
}
