/*
 * Hosts the group wall. It sets up a toolbar with a back arrow and the group name from the gName
 * extra, then adds a WallFragment to the container. The fragment reads the same intent extras and
 * takes notification_ring from this activity, so that field is set before the fragment is added.
 */
package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvavel.elearning.R;

public class WallPostActivity extends AppCompatActivity {
    Toolbar toolbar;
    FrameLayout frameLayout;
    FragmentManager fragmentManager;

    /**
     * Public so that WallFragment can show the toolbar bell and handle its clicks.
     */
    public ImageView notification_ring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_main_layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.heading_text);

         notification_ring = (ImageView) toolbar.findViewById(R.id.notification_ring);
        // The starting intent must carry extras that include gName; getExtras returns null
        // otherwise.
        mTitle.setText(getIntent().getExtras().getString("gName"));

        fragmentManager = getSupportFragmentManager();
        frameLayout = findViewById(R.id.fragmentContainer);
        addingView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar arrow arrives as android.R.id.home and acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void addingView() {
        WallFragment wallFragment = new WallFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer, wallFragment);
        fragmentTransaction.commit();
    }

}
