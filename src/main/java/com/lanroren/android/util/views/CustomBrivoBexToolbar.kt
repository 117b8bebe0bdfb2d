/*
 * A ConstraintLayout toolbar built on an image-and-text binding. The label holds the title, the
 * second image is the navigation button and the first image is an info button. Callers set the
 * title, the handlers and the navigation icon after construction.
 */
package com.lanroren.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanroren.android.R
import app.ui.binding.ImageTextLayoutBinding

class CustomBrivoBexToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    sealed class NavigationType {
        object Back : NavigationType()
        object Close : NavigationType()
    }

    val binding: ImageTextLayoutBinding = ImageTextLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setToolbarTitle(title: String) {
        binding.label.text = title
    }

    fun setNavigationAction(action: () -> Unit) {
        binding.secondImage.setOnClickListener { action.invoke() }
    }

    /**
     * Only this call makes the info image visible. Until an info action is set, the image keeps
     * whatever visibility the inflated layout gives it.
     */
    fun setInfoAction(action: () -> Unit) {
        binding.firstImage.apply {
            visibility = View.VISIBLE
            setOnClickListener { action.invoke() }
        }
    }

    /**
     * The drawable is chosen by an exhaustive when, so each NavigationType maps to exactly one
     * icon.
     */
    fun setNavigationType(type: NavigationType) {
        binding.secondImage.setImageResource(when (type) {
            is NavigationType.Back -> R.drawable.ic_baseline_arrow_back_24
            is NavigationType.Close -> R.drawable.ic_close
        })
    }

    companion object
}
