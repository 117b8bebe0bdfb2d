/*
 * Bottom-sheet view that lists state names and reports the user's choice. It exposes three
 * PublishSubjects through hide() as the presenter streams, fills its RecyclerView from
 * stateRegions when showStateRegions is called, and animates itself in on attach and out before
 * each close. A row tap emits the name on stateSelected and then, after the 300 ms hide animation,
 * a close. Tapping the overlay, a back press through handleBack, or dragging the sheet to hidden
 * emits only the close.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanroren.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity
import app.core.Background
import app.core.LayoutAdapter
import core.applyStatusBar
import core.getBottomSheetBehavior
import core.getCurrentStatusBar
import core.setStatusBarStyle
import core.setTransparentStatusBar
import app.ui.binding.LabelTextBinding
import app.ui.binding.StateAddressBinding
import io.reactivex.subjects.PublishSubject

class StateAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), StateAddressContract.Presenter {

    lateinit var binding: StateAddressBinding

    private val closeSubject = PublishSubject.create<Unit>()
    private val stateSelectedSubject = PublishSubject.create<String>()
    private val backSubject = PublishSubject.create<Unit>()

    private val stateRegions = mutableListOf<StateRegionsEntity>()

    // Status bar state saved on attach and restored when the sheet hides
    private var ribScope: Background? = null

    override fun close(): Observable<Unit> =
        closeSubject.hide()

    override val stateSelected: Observable<String>
        get() = stateSelectedSubject.hide()

    override val backEvents: Observable<Unit>
        get() = backSubject.hide()

    /**
     * Always returns true, so the interactor's back listener does not call onClose itself. The
     * close arrives later through closeSubject, once the slide-down ends.
     */
    override fun handleBack(): Boolean {
        animateHide { closeSubject.onNext(Unit) }
        return true
    }

    /**
     * Replaces all earlier entries in the view-owned list and redraws every row. binding must
     * already be set, which happens in onFinishInflate.
     */
    override fun showStateRegions(list: List<StateRegionsEntity>) {
        stateRegions.clear()
        stateRegions.addAll(list)
        binding.recyclerAddress.adapter?.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = StateAddressBinding.bind(this)

        setStatusBarStyle(darkIcons = true)

        binding.emptyView.setOnClickListener {
            animateHide { closeSubject.onNext(Unit) }
        }

        val recyclerView = binding.recyclerAddress
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        // Each row shows the entity's name, and its click listener captures that name. A tap emits
        // the name first and the close only after the hide animation, so the interactor calls
        // onStateSelected before onClose.
        recyclerView.adapter = LayoutAdapter(R.layout.label_text, stateRegions) { holder, data ->
            val item = data as StateRegionsEntity
            holder.containerView.let { row ->
                val labels = LabelTextBinding.bind(row)
                val stateName = item.name
                labels.messageText.text = stateName

                holder.containerView.setOnClickListener {
                    stateSelectedSubject.onNext(stateName)
                    animateHide { closeSubject.onNext(Unit) }
                }
            }
        }
        // Tells the interactor the list is ready to be filled
        post { backSubject.onNext(Unit) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in edit mode, so the layout preview does not run status bar, bottom sheet or
        // animation code.
        if (isInEditMode) return

        ribScope = getCurrentStatusBar()
        setTransparentStatusBar()

        val bottomSheet: ConstraintLayout = binding.wrapperItem
        val behavior = bottomSheet.getBottomSheetBehavior()

        // When the sheet is dragged fully down it reaches STATE_HIDDEN. That state reuses
        // handleBack, so the drag closes the screen the same way a back press does.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, i: Int) {
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    handleBack()
                }
            }

            override fun onSlide(bottomSheet: View, v: Float) {}
        })

        // Posted to the view's message queue, so the expand runs after this attach pass instead of
        // during it.
        post {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        val overlayAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_show)
        overlayAnimation.duration = 300
        binding.emptyView.startAnimation(overlayAnimation)

        val sheetAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        sheetAnimation.duration = 300
        sheetAnimation.interpolator = FastOutSlowInInterpolator()
        binding.wrapperItem.startAnimation(sheetAnimation)
    }

    private fun animateHide(onEnd: () -> Unit) {
        val overlayAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_hide)
        overlayAnimation.duration = 300
        binding.emptyView.startAnimation(overlayAnimation)

        val sheetAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        sheetAnimation.duration = 300
        sheetAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // onEnd is posted rather than run inside the animation callback, so the close
                // event reaches the interactor on a later pass of the main thread.
                post { onEnd() }
            }
        })
        sheetAnimation.interpolator = FastOutSlowInInterpolator()
        binding.wrapperItem.startAnimation(sheetAnimation)
        // Restores the saved status bar as the hide begins, not when it ends. Nothing is applied
        // if onAttachedToWindow never saved one.
        ribScope?.let { applyStatusBar(it) }
    }

    companion object
}
