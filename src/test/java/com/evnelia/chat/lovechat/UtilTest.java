/*
 * Robolectric tests for Util's static helpers: preference getters and their fallbacks, the share
 * intent, the connectivity check, writing a user to the database under a pushed key, and reloading
 * the interstitial after it closes.
 */
package com.evnelia.chat.lovechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesReadBackAndFallBack() {
        assertEquals(1, Util.getPrefIntegerKeyValue(context, Util.SPREF_CHATTING_COUNT));
        assertEquals("notfound", Util.getPrefStringKeyValue(context, "user_lang"));
        // The -1 fallback separates a first run from a balance spent down to 0, which is checked
        // below.
        assertEquals(-1, Util.getUserHeartsCount(context));
        assertEquals("default_image", Util.getUserProfileUri(context));

        Util.updatePrefIntegerKeyValue(context, Util.SPREF_MESSAGE_COUNT, 7);
        Util.updateSharePref(context, "user_lang", "English");
        Util.updateUserHeartsBalance(context, 0);
        assertEquals(7, Util.getPrefIntegerKeyValue(context, Util.SPREF_MESSAGE_COUNT));
        assertEquals("English", Util.getPrefStringKeyValue(context, "user_lang"));
        assertEquals(0, Util.getUserHeartsCount(context));

        // A stored "NotFound" reads back as "default_image", the same as no picture, while a real
        // URI comes back unchanged.
        Util.updateSharePref(context, Util.SPREF_PROFILE_IMG_URI, "NotFound");
        assertEquals("default_image", Util.getUserProfileUri(context));
        Util.updateSharePref(context, Util.SPREF_PROFILE_IMG_URI, "content://photo/1");
        assertEquals("content://photo/1", Util.getUserProfileUri(context));
    }

    @Test
    public void shareTheAppSendsText() {
        Intent share = Util.shareTheApp();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Download this app!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.evnelia.chat.lovechat"));
    }

    @Test
    public void internetConnectedFollowsTheActiveNetwork() {
        // Robolectric starts with a connected active network, and setting it to null has to make
        // the check false.
        assertTrue(Util.isInternetConnected(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(Util.isInternetConnected(context));
    }

    @Test
    public void storeDataInFireBaseKeepsUserUnderItsPushKey() {
        // getInstance() returns one shared database, so its values map is cleared first and only
        // this call's write gets counted.
        Map<String, Object> values = FirebaseDatabase.getInstance().values;
        values.clear();
        Util.storeDataInFireBase();

        assertEquals(1, values.size());
        Map.Entry<String, Object> stored = values.entrySet().iterator().next();
        // A single stored path whose key equals the user's id shows that the user was written at
        // the root under its own push key.
        assertEquals(stored.getKey(), ((User) stored.getValue()).id);
    }

    @Test
    public void interstitialIsLoadedAgainAfterItCloses() {
        Util.showInterstitialAds(context);
        // show() clears loaded and then fires onAdClosed, so isLoaded() being true again means
        // Util's close listener requested the next ad.
        assertTrue(Util.mInterstitialAd.isLoaded());
        Util.mInterstitialAd.show();
        assertTrue(Util.mInterstitialAd.isLoaded());
    }
}
