/*
 * Holds an activity's request code, result code and optional data Intent together.
 */
package com.brivobex.authentication.model

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
