package com.garvavel.elearning.uipckg.ui.home;

/**
 * The start screen: Mycourses's screen with the category strip shown, fed by the category call.
 * A category chip opens that category's courses.
 */
public class HomeFragment extends Mycourses {
    @Override
    boolean isHome() {
        return true;
    }
}
