package com.lanroren.android.di

import com.bumptech.glide.annotation.GlideModule

/**
 * Glide setup
 */
@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
