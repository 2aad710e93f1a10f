/*
 * Callback that receives the Course a user tapped.
 */
package com.garvavel.elearning.uipckg.ui.home.model;

public interface ProductItemClickListener {
    void onProductItemClicked(Course model);
}
