/*
 * Offers a rewarded video ad that adds hearts to the user's stored balance. The ad loads when the
 * screen is created and again after each close, and the button shows it only once it has loaded.
 * When a reward arrives, onRewarded reads the current balance through Util, adds the reward amount
 * and writes the total back. Up and back navigation both start ChatRoomThreadActivity with the
 * same botUser extra this screen received, then finish this one.
 */
package com.evnelia.chat.lovechat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class ShopActivity extends AppCompatActivity implements RewardedVideoAdListener{

    private RewardedVideoAd mAd;
    User botUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Earn Hearts");

        // botUser is only kept so it can be passed back to the chat room on up or back navigation;
        // nothing here reads its fields.
        botUser = (User) getIntent().getSerializableExtra("botUser");
        Button watchVideoBtn = findViewById(R.id.watchVideoBtn);

        // Load the RewardedVideoAd Instance
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);

        // Loading starts right away, so a tap on the button before isLoaded turns true does
        // nothing.
        loadRewardedVideoAd();

        watchVideoBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if (mAd.isLoaded()) {
                    mAd.show();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp(){
        // This starts a new chat room screen instead of popping the back stack, so the botUser
        // extra has to be passed again.
        Intent intent = new Intent(
                getApplicationContext(),
                ChatRoomThreadActivity.class);
        intent.putExtra("botUser",botUser);
        startActivity(intent);
        finish();
        return true;
    }

    private void loadRewardedVideoAd(){
        mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
    }


    @Override
    public void onRewardedVideoAdLoaded() {}

    @Override
    public void onRewardedVideoAdOpened(){ }

    @Override
    public void onRewardedVideoStarted() {}


    @Override
    public void onRewarded(RewardItem reward) {
        System.out.println("User has finished the ad");
        // Reads the balance, then writes it back plus the reward: for example, a stored 5 and a
        // reward amount of 10 store 15.
        int userHeartsBalance = Util.getUserHeartsCount(this.getApplicationContext());
        Util.updateUserHeartsBalance(this.getApplicationContext(),userHeartsBalance+reward.getAmount());
        Toast.makeText(this, "You have earned "+reward.getAmount()+"Hearts Successfully!", Toast.LENGTH_LONG).show();
    }

        @Override
    public void onRewardedVideoAdLeftApplication() {

        // Fires when the ad sends the user out of the app.
        Toast.makeText(this, "You need to watch the full video to earn Free Hearts", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown ad no longer reports isLoaded, so loading a fresh one here keeps the button
        // usable for the next view.
        loadRewardedVideoAd();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(
                getApplicationContext(),
                ChatRoomThreadActivity.class);
        intent.putExtra("botUser",botUser);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The ad instance is shared, so it must let go of this screen.
        mAd.destroy(this);
        super.onDestroy();
    }
}
