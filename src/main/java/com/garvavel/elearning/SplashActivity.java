/*
 * Routes on launch by reading the stored "is_login" integer: exactly 1 opens MainActivity, and any
 * other value opens Login.
 */
package com.garvavel.elearning;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.Session;

/**
 * Launcher: opens MainActivity when a user is logged in, else Login.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Session.getInstance(SplashActivity.this).getInt("is_login") == 1)
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        else
            startActivity(new Intent(SplashActivity.this, Login.class));
        // Finishing takes the splash off the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
