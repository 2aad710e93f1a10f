/*
 * Registers the app with Glide by extending AppGlideModule, with no custom settings.
 */
package com.garvavel.elearning.uipckg.ui;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
