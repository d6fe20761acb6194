/*
 * Robolectric tests that run SDKTool against the stub consent SDK and check the log it leaves. The
 * locale qualifiers set the region. That region decides whether the stub reports consent as
 * required (status 2, which becomes 3 once the form shows) or not required (status 1). JUnit makes
 * a fresh tool and activity for each test. Assertions use endsWith or contains, so only the latest
 * messages matter.
 */
package com.unity3d.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class SDKToolTest {
    private final SDKTool tool = new SDKTool();
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    /**
     * Joins every captured log message with a newline after each, so a test can match the expected
     * tail as one string.
     */
    private static String log() {
        return ShadowLog.getLogs().stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    @Test
    public void initsdkShowsConsentForm() {
        tool.Initsdk(activity);
        // DE is in the stub's list, so consent is required; the form shows and moves status from 2
        // to 3, which allows ads.
        assertTrue(log().endsWith("弹框加载成功\n当前状态：3\n可以初始化广告\n"));
    }

    @Test
    public void privacySettingsButtonEnabled() {
        tool.Initsdk(activity);
        // A required status also sets the privacy options status to REQUIRED, which the button
        // check reports.
        assertTrue(tool.isPrivacySettingsButtonEnabled());
    }

    @Test
    public void privacyOptionsFormShows() {
        tool.Initsdk(activity);
        tool.OnshowPrivacyOptionsForm();
        assertTrue(log().endsWith("可以初始化广告\nis Show ok!!!\n"));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void otherRegionNeedsNoForm() {
        tool.Initsdk(activity);
        assertFalse(tool.isPrivacySettingsButtonEnabled());
        tool.OnshowPrivacyOptionsForm();
        // US is outside the list, so status 1 needs no form, and the stub refuses the privacy
        // options form with error 3.
        assertTrue(log().endsWith("当前状态：1\n可以初始化广告\n是否需要重新打开GDPR信息\nHandle the error\nis Show ok!!!\n"));
    }

    @Test
    @Config(qualifiers = "en")
    public void localeWithoutRegionFails() {
        tool.Initsdk(activity);
        // A bare en locale has an empty country, so the stub fails the update with code 1.
        assertTrue(log().endsWith("权限验证失败1: no region\nCMP初始化失败直接进游戏\n"));
    }

    @Test
    public void finishingActivityCannotShowForm() {
        // A finishing activity stops the stub from showing the form, so status stays 2 and the
        // dismiss listener gets error 3.
        activity.finish();
        tool.Initsdk(activity);
        assertTrue(log().contains("弹框加载失败3: "));
    }
}
