/*
 * A loading row view that adds nothing to CircleProgressBar except JvmOverloads constructors, so
 * it can be built from code or inflated from XML.
 */
package com.lanroren.android.util.epoxy

import android.content.Context
import android.util.AttributeSet
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar

internal class LoaderModel @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : CircleProgressBar(context, attrs, defStyleAttr)
