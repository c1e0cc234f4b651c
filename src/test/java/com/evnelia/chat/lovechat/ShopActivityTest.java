/*
 * Robolectric tests for ShopActivity, each started with a bot User in the botUser extra. They
 * check three things: each rewarded video a user watches adds to the stored hearts balance,
 * leaving the app mid-video shows a warning, and both back and the up arrow reopen the chat thread
 * for the same bot and finish the shop.
 */
package com.evnelia.chat.lovechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final User bot = new User("bot1", "Mia", "default_image", 24, "Paris", "english");

    /**
     * Every test starts the shop with the same bot, because assertReopensChatThread expects that
     * bot's id "bot1" in the reopened thread's extra.
     */
    private ShopActivity start() {
        Intent intent = new Intent(context, ShopActivity.class).putExtra("botUser", bot);
        return Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
    }

    /**
     * Checks that the next started activity is ChatRoomThreadActivity carrying the bot, and that
     * the shop finishes instead of staying underneath it.
     */
    private void assertReopensChatThread(ShopActivity shop) {
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(ChatRoomThreadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bot1", ((User) next.getSerializableExtra("botUser")).id);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void eachWatchedVideoAddsItsReward() {
        // Seeding 12 makes the sums exact: one reward of REWARD_AMOUNT 5 gives 17, and a second
        // gives 22.
        Util.updateUserHeartsBalance(context, 12);
        ShopActivity shop = start();
        assertEquals("Earn Hearts", shop.getSupportActionBar().getTitle());

        shop.findViewById(R.id.watchVideoBtn).performClick();
        assertEquals(12 + RewardedVideoAd.REWARD_AMOUNT, Util.getUserHeartsCount(context));
        // The toast text hard-codes 5, the value REWARD_AMOUNT has here.
        assertEquals("You have earned 5Hearts Successfully!", ShadowToast.getTextOfLatestToast());
        shop.findViewById(R.id.watchVideoBtn).performClick();
        assertEquals(12 + 2 * RewardedVideoAd.REWARD_AMOUNT, Util.getUserHeartsCount(context));
    }

    @Test
    public void leavingTheAppMidVideoWarns() {
        start().onRewardedVideoAdLeftApplication();
        assertEquals("You need to watch the full video to earn Free Hearts", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReopensChatThread() {
        ShopActivity shop = start();
        shop.onBackPressed();
        assertReopensChatThread(shop);
    }

    @Test
    public void upArrowReopensChatThread() {
        ShopActivity shop = start();
        shadowOf(shop).clickMenuItem(android.R.id.home);
        assertReopensChatThread(shop);
    }

    @Test
    public void leavingTheShopReleasesTheSharedAd() {
        Intent intent = new Intent(context, ShopActivity.class).putExtra("botUser", bot);
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class, intent).setup();
        shop.get().onBackPressed();
        // MobileAds hands out one shared rewarded ad, so the test reads it after destroy to check
        // that the shop left nothing loaded in it.
        shop.pause().stop().destroy();
        assertFalse(MobileAds.getRewardedVideoAdInstance(context).isLoaded());
    }
}
