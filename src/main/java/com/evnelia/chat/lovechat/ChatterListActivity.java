package com.evnelia.chat.lovechat;

import android.support.v7.app.AppCompatActivity;

/**
 * The list of chatters that WelcomeActivity opens after Join.
 */
public class ChatterListActivity extends AppCompatActivity {
}
