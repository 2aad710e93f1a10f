/*
 * Main screen that ties the toolbar, the bottom navigation bar and the side drawer to one
 * NavController, so all three follow the same destination in the nav host fragment. onCreate fills
 * the drawer header from Session, sets the toolbar title for each known destination, hooks the
 * drawer's logout and reset-password items to their own handlers, and animates the content frame
 * as the drawer moves. onSupportNavigateUp reuses the same AppBarConfiguration, so the Up button
 * and the drawer toggle agree with the action bar.
 */
package com.garvavel.elearning.uipckg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.garvavel.elearning.R;
import com.garvavel.elearning.utils.Helperfunctions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {
    /**
     * Built from the nav graph, so only the graph's start destination counts as top level: there
     * the toolbar shows the drawer toggle, and elsewhere it shows an Up arrow.
     */
    AppBarConfiguration appBarConfiguration;

    DrawerLayout drawerLayout;
    Toolbar toolbar;
    /**
     * Container that the drawer listener slides and scales while the drawer opens.
     */
    FrameLayout frame;
    BottomNavigationView bottomNavi;
    private NavigationView navDrawerView;
    private ActionBarDrawerToggle mDrawerToggle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);



        navDrawerView = findViewById(R.id.navView);
        drawerLayout = findViewById(R.id.drawerLayout);
        View hView = navDrawerView.getHeaderView(0);
        TextView nav_user = (TextView) hView.findViewById(R.id.username);
        TextView nav_position = (TextView) hView.findViewById(R.id.position);
        // Session returns an empty string for a missing key, so the header stays blank until these
        // values are stored.
        nav_user.setText(Session.getInstance(MainActivity.this).get("username"));
        nav_position.setText(Session.getInstance(MainActivity.this).get("email_id"));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home");

        frame = findViewById(R.id.content_frame);
        bottomNavi = findViewById(R.id.nav_view);
        // Each item keeps its icon's own colour.
        bottomNavi.setItemIconTintList(null);

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph())
                .setDrawerLayout(drawerLayout)
                .build();

        NavigationUI.setupActionBarWithNavController(this, navController,appBarConfiguration);
        NavigationUI.setupWithNavController(bottomNavi, navController);

        NavigationUI.setupWithNavController(navDrawerView, navController);
        toolbar.setTitle(R.string.title_home);

        // Only the four listed destinations get a title here; any other destination leaves the
        // toolbar title as it was.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {

            switch (destination.getId()) {
                case R.id.navigation_dashboard:
                    toolbar.setTitle(R.string.title_announcement);
                    break;
                case R.id.navigation_home:
                    toolbar.setTitle(R.string.title_home);
                    break;
                case R.id.navigation_media_gallery:
                    toolbar.setTitle(R.string.media_gallery);
                    break;
                case R.id.navigation_mycourses:
                    toolbar.setTitle(R.string.my_courses);
                    break;
            }
        });


        Menu navMenu = navDrawerView.getMenu();
        MenuItem logout = navMenu.findItem(R.id.logout_user);
        MenuItem resetPass=navMenu.findItem(R.id.reset_password);
        logout.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                logoutUser();
                // Returning false leaves the click unconsumed, so the menu's own item handling,
                // set up by NavigationUI, still runs after this one.
                return false;
            }
        });

        resetPass.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                resetPassword();
                return false;
            }
        });


        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            // Divides the slide offset to shrink the content: fully open (offset 1) scales it to 1
            // - 1/6, about 0.83, and half open (0.5) to about 0.92.
            private float scaleFactor = 6f;

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Moves the content by the visible drawer width, keeping it beside the drawer's
                // edge; for example, a 300 px drawer at offset 0.5 shifts it by 150 px.
                float slideX = drawerView.getWidth() * slideOffset;
                frame.setTranslationX(slideX);
                frame.setScaleX(1 - (slideOffset / scaleFactor));
                frame.setScaleY(1 - (slideOffset / scaleFactor));


            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The open and closed colours mirror each other: open gives an accent background
                // with white bars and a black toolbar icon, and closed restores the reverse.
                drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                toolbar.setBackgroundColor(getResources().getColor(R.color.exo_white));
                bottomNavi.setBackgroundColor(getResources().getColor(R.color.exo_white));
                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.Black), PorterDuff.Mode.SRC_ATOP);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setBackgroundColor(getResources().getColor(R.color.exo_white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                bottomNavi.setBackgroundColor(getResources().getColor(R.color.colorAccent));

                toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.exo_white), PorterDuff.Mode.SRC_ATOP);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


        // A transparent scrim and zero elevation leave the scaled content undimmed and unshadowed
        // beside the drawer.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerElevation(0f);
    }


    public void updateStatusBarColor(String color) {
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse.
        getWindow().setStatusBarColor(Color.parseColor(color));
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // navigateUp opens the drawer at top-level destinations and pops back elsewhere; super
        // runs only when it handles nothing.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    private void resetPassword() {
        Intent intent=new Intent(MainActivity.this,ResetPassword.class);
        startActivity(intent);
    }

    private void logoutUser() {

        Helperfunctions.logoutUser(MainActivity.this);
    }
}
