package com.lanroren.android.di

import com.bumptech.glide.annotation.GlideModule

/**
 * Glide setup
 */
@GlideModule
class AppGlideModule : N2.a_2()
