package com.evnelia.chat.lovechat;

import android.support.v7.app.AppCompatActivity;

/**
 * The chat thread with the botUser extra, which ShopActivity reopens on back and up.
 */
public class ChatRoomThreadActivity extends AppCompatActivity {
}
