/*
 * A ConstraintLayout that only carries a view binding for whichever code fills it in.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.menuonboarding

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewBindingBase2

class MenuOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBindingBase2

}
