/*
 * Static helpers shared across the app's screens. Most of them open the private SharedPreferences
 * file named by PREF_NAME and read or write one key, with fixed fallbacks for missing keys:
 * "notfound" for strings, 1 for ints, -1 for the hearts balance. The rest build a share intent,
 * check connectivity through ConnectionDetector, push a sample user to the Firebase Realtime
 * Database, and load an interstitial ad that reloads after every close. The static pref and editor
 * fields are reassigned on each call, so they only hold whatever the most recent helper opened.
 */
package com.evnelia.chat.lovechat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public class Util {

    public static List<User> puserList = null;
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    public static String PREF_NAME = "LoveChat";
    public static final String SPREF_PROFILE_IMG_URI = "profile_img_uri";
    public static final String SPREF_CHATTING_COUNT = "chatting_count";
    public static final String SPREF_MESSAGE_COUNT = "message_count";
    /**
     * This is the same key WelcomeActivity writes its starting balance under, so both classes
     * share one balance.
     */
    private static final String HEARTS_COUNT = "hearts_count";
    public static InterstitialAd mInterstitialAd;


    /**
     * push() makes a new unique key under the database root and the user is stored beneath it, so
     * each call adds a record instead of overwriting one.
     */
    public static void storeDataInFireBase(){

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        String userId = myRef.push().getKey();
        User user = new User(userId, "Alex Doe", "default_image",22,"Boston","english");
        myRef.child(userId).setValue(user);
    }

    /**
     * Only builds the intent; the caller has to start it, for example through a chooser.
     */
    public static Intent shareTheApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Enjoy Adult chat with people worldwide with adultchat app.Install Now for pure fun. https://play.google.com/store/apps/details?id=com.evnelia.chat.lovechat";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download this app!");
        return sharingIntent;
    }



    public static boolean isInternetConnected(Context context){
        ConnectionDetector cd = new ConnectionDetector(context);
        return cd.isConnectingToInternet();
    }

    public static void updateSharePref(Context c,String key, String newValue){
        // Every helper here opens the same file.
        pref = c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A local editor is used here, so the static editor field keeps its previous value.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key,newValue);
        editor.commit();

    }

    public static String getUserProfileUri(Context context) {

        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String img_uri = pref.getString(Util.SPREF_PROFILE_IMG_URI, "notfound");
        // The comparison ignores case, so any casing of "notfound" also falls back to
        // "default_image".
        if (img_uri.equalsIgnoreCase("notfound"))
        {
            //default_value for profile picture in ChatRoom
            img_uri = "default_image";

        }
        return img_uri;

    }

    public static int getPrefIntegerKeyValue(Context context,String key){
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing int key reads as 1, not 0: a counter that was never written starts at 1.
        return pref.getInt(key, 1);
    }

    public static String getPrefStringKeyValue(Context context,String key){
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Callers detect a missing key by comparing against "notfound".
        return pref.getString(key, "notfound");
    }
    public static void  updatePrefIntegerKeyValue(Context context,String key,int newValue){
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key,newValue);
        editor.commit();

    }

    public static int getUserHeartsCount(Context context){
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        // -1 means no balance has been stored yet; WelcomeActivity.startChatterActivity uses that
        // to choose a starting balance.
        return pref.getInt(HEARTS_COUNT, -1);
    }
    public static void updateUserHeartsBalance(Context context, int newHeartsBalance){
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putInt(HEARTS_COUNT, newHeartsBalance);
        editor.commit();
    }
    /**
     * This only creates and loads the ad and never shows it; each call replaces the static
     * instance, and a caller must call show once it reports isLoaded.
     */
    public static void showInterstitialAds(Context context){
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading after each close keeps the shared static ad ready for its next show.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
}
