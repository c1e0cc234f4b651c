/*
 * First screen: it collects a username and a language preference, then moves on to
 * ChatterListActivity. A spinner selection other than the "Select" placeholder is committed at
 * once to the shared "LoveChat" preferences as "user_lang". In parallel, a Remote Config fetch
 * sets the static welcomeHeartsCount when it completes. Join validates both inputs, then shows an
 * interstitial if one has loaded and waits for its close; otherwise it continues right away.
 * startChatterActivity sets the starting hearts balance, saves the name, opens the chatter list
 * and finishes this screen. Because the fetch is asynchronous, a join before it completes sees
 * welcomeHeartsCount as 0.
 */
package com.evnelia.chat.lovechat;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.skyfishjy.library.RippleBackground;
import com.varunest.sparkbutton.SparkButton;

public class WelcomeActivity extends Activity implements AdapterView.OnItemSelectedListener {


    /**
     * This matches Util.PREF_NAME, so values written here are visible to Util's helpers, such as
     * getUserHeartsCount.
     */
    private static final String PREF_NAME = "LoveChat";
    //To check if the user has added the username or not
    private static final String USER_NAME = "userName";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * This matches Util's private hearts key, so the balance written in startChatterActivity is
     * the one Util reads and updates.
     */
    private static String HEARTS_COUNT = "hearts_count";
    EditText username;
    private String name;
    private String languageSelected;
    private FirebaseRemoteConfig mRemoteConfig;
    private InterstitialAd mInterstitialAd;
    //Free hearts count from remote config
    private static int welcomeHeartsCount;
    /**
     * Holds the balance chosen in startChatterActivity just before it is written to preferences.
     */
    private int heartsAvailable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Spinner staticSpinner = findViewById(R.id.static_spinner);
        staticSpinner.setOnItemSelectedListener(this);

// Get Remote Config instance.
        mRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode makes fetchWelcome use a cache expiration of 0, so each launch asks the
        // service for values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        mRemoteConfig.setConfigSettings(configSettings);
        // getString returns values from this XML resource until fetched values are activated.
        mRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> staticAdapter = ArrayAdapter.createFromResource(this,
                R.array.lang_array, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        staticAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        staticSpinner.setAdapter(staticAdapter);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Navigation continues from the close callback, so when the ad is shown the next screen
        // opens only after the user dismisses it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startChatterActivity();
            }
        });



        username = findViewById(R.id.userName);


        // onItemSelected and startChatterActivity both write through this editor, so it has to be
        // assigned before either runs.
        pref = getApplicationContext().getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = pref.edit();
        fetchWelcome();
        // "not found" marks a missing name, and only a real saved name is put into the field.
        String savedName=pref.getString(USER_NAME, "not found");

        if(!savedName.equalsIgnoreCase("not found")){
            username.setText(savedName);

        }

        RippleBackground rippleBackground = findViewById(R.id.content);
        SparkButton button = findViewById(R.id.centerImage);
        rippleBackground.startRippleAnimation();
        button.playAnimation();
        Button join = findViewById(R.id.btn_send);
        join.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                name = username
                        .getText().toString().trim();
                // The language check relies on onItemSelected having set languageSelected;
                // "Select" is the placeholder entry.
                if (TextUtils.isEmpty(name)) {
                    Snackbar.make(v, "Enter username", Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();

                }
                else if(languageSelected.equalsIgnoreCase("Select")){
                    Snackbar.make(v, "Select your language preference", Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }
                else {

                    // An unloaded ad doesn't block the user; it is skipped and the next screen
                    // opens directly.
                    if(mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        startChatterActivity();
                    }


                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Store the selected language unless it is the "Select" placeholder
        languageSelected =parent.getItemAtPosition(position).toString();
        if(!languageSelected.equalsIgnoreCase("Select")) {
            editor.putString("user_lang", languageSelected);
            editor.commit();

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    /**
     * Chooses the starting balance. A stored -1 with welcomeHeartsCount still 0 gives 10. A stored
     * -1 with a fetched 25 gives 25. A stored 7 keeps 7, so a returning user's balance is never
     * reset.
     */
    private void startChatterActivity() {
        int heartsCount=Util.getUserHeartsCount(this);

        if(heartsCount==-1){
            if(welcomeHeartsCount==0){
                heartsAvailable = 10;
            }
            else{
                heartsAvailable = welcomeHeartsCount;
            }
        }
        else
            heartsAvailable=heartsCount;
        // The balance and the name are written together by the single commit below; the saved name
        // prefills the field on the next launch.
        editor.putInt(HEARTS_COUNT, heartsAvailable);

        editor.putString(USER_NAME, name);
        editor.commit();
        Intent intent = new Intent(getApplicationContext(),
                ChatterListActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from the chatter list does
        // not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void fetchWelcome() {

        long cacheExpiration = 3600; // 1 hour in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (mRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // cacheExpirationSeconds is set to cacheExpiration here, indicating the next fetch request
        // will use fetch data from the Remote Config service, rather than cached parameter values,
        // if cached parameter values are more than cacheExpiration seconds old.
        mRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // When the fetch fails, nothing is activated, and getString returns the
                        // previously active or default values.
                        if (task.isSuccessful()) {
                            mRemoteConfig.activateFetched();
                        }
                        System.out.println(mRemoteConfig.getString("free_hearts_count"));
                        // The value must be a plain base-10 integer string; it only affects users
                        // whose stored balance is still -1 when they join.
                        welcomeHeartsCount=Integer.parseInt(mRemoteConfig.getString("free_hearts_count"));
                        System.out.println("Hearts from remote config"+welcomeHeartsCount);
                    }
                });
    }
}
