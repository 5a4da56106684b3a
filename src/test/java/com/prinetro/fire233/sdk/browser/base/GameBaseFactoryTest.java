/*
 * Robolectric tests of GameBaseFactory's custom user agent and device id. The agent test fixes the
 * Android ID, the three MsaOaidUtils ids and the active network, then checks where each lands in
 * the agent text. The id tests check how getImei creates, persists and rereads an id in a hidden
 * external-storage file.
 */
package com.prinetro.fire233.sdk.browser.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;

import com.prinetro.fire233.sdk.util.MsaOaidUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GameBaseFactoryTest {

    private Activity activity;
    private File idFile;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        idFile = new File(Environment.getExternalStorageDirectory(), ".dev_id.txt");
    }

    private void setNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void userAgentCarriesNetworkAndDeviceIds() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MsaOaidUtils.oaid = "O-1";
        MsaOaidUtils.vaid = "V-2";
        MsaOaidUtils.aaid = "A-3";
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        GameBaseFactory factory = new GameBaseFactory(activity);

        String ua = factory.getCustomUserAgent("MyAgent/1.0");
        String imei = GameBaseFactory.getImei(activity);
        // On Wi-Fi, base MyAgent/1.0 is followed by the PRINETRO_WD tag, NetType/WIFI and IMEI
        // plus the getImei id with its ;imei; marker.
        assertTrue(ua, ua.startsWith("MyAgent/1.0 PRINETRO_WD NetType/WIFI IMEI" + imei + ";imei; ANDROIDID"));
        // Each id then follows its label and precedes a lower-case marker.
        assertTrue(ua, ua.endsWith(" ANDROIDIDa1b2c3;androidid; OAIDO-1;oaid; VAIDV-2;vaid; AAIDA-3;aaid;"));

        // A null base agent falls back to a default starting Mozilla/5.0 (Linux; Android 6.0).
        assertTrue(factory.getCustomUserAgent(null).startsWith("Mozilla/5.0 (Linux; Android 6.0)"));
        // An empty base agent also yields text with the Crosswalk Safari part before PRINETRO_WD.
        assertTrue(factory.getCustomUserAgent("").contains("Mobile Crosswalk Mobile Safari/537.36 PRINETRO_WD"));

        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(factory.getCustomUserAgent("x").contains(" NetType/MOBILE "));
        setNetwork(null);
        assertTrue(factory.getCustomUserAgent("x").contains(" NetType/NONE "));
    }

    @Test
    public void deviceIdIsCreatedOnceAndKept() throws Exception {
        String imei = GameBaseFactory.getImei(activity);
        // Sixteen characters from digits and lower-case letters with l and o left out.
        assertTrue(imei, imei.matches("[0-9a-km-np-z]{16}"));
        // At least two of the sixteen must be digits.
        assertTrue(imei, imei.replaceAll("[^0-9]", "").length() >= 2);
        // The file holds exactly the id, with no newline or other text added.
        assertEquals(imei, new String(Files.readAllBytes(idFile.toPath()), StandardCharsets.UTF_8));
        assertEquals(imei, GameBaseFactory.getImei(activity));
    }

    @Test
    public void storedDeviceIdComesBackAsWritten() throws Exception {
        Files.write(idFile.toPath(), " stored-id\n".getBytes(StandardCharsets.UTF_8));
        // The stored text comes back as written, leading space and trailing newline kept,
        // untrimmed.
        assertEquals(" stored-id\n", GameBaseFactory.getImei(activity));
    }
}
