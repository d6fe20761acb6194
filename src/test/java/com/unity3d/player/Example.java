// The Unity engine's part, under Robolectric. Run: mvn -q test -Dtest=Example -Dregion=de-rDE
package com.unity3d.player;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // The region property, default de-rDE, sets the locale qualifiers and so whether the stub
        // consent SDK requires a form.
        RuntimeEnvironment.setQualifiers(System.getProperty("region", "de-rDE"));
        // Sends Log output to stdout so the SDK's progress messages appear when run.
        ShadowLog.stream = System.out;
        SDKTool tool = new SDKTool();
        tool.Initsdk(Robolectric.buildActivity(Activity.class).create().get());
        System.out.println("privacy settings button shown: " + tool.isPrivacySettingsButtonEnabled());
        tool.OnshowPrivacyOptionsForm();
    }
}
