/*
 * Share-feedback screen view that also acts as its interactor's presenter, turning toolbar back
 * taps into close events.
 */
package com.lanroren.android.root.loggedin.sharefeedback

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import app.ui.binding.ShareFeedbackViewBinding
import com.lanroren.android.util.views.BrivoBexToolbar
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ShareFeedbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    InsetAwareConstraintLayout(context, attrs, defStyle), ShareFeedbackInteractor.ShareFeedbackPresenter {

    lateinit var binding: ShareFeedbackViewBinding

    private val closeSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // A zero top inset leaves the existing padding untouched; otherwise, for example, a 72 px
        // inset sets padding to (0, 72, 0, 0), which also zeroes any side padding.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding exists only from here on, so the toolbar action cannot fire before inflation
        // has finished.
        binding = ShareFeedbackViewBinding.bind(this)
        binding.toolbar.apply {
            setNavigationType(BrivoBexToolbar.NavigationType.Back)
            setNavigationAction { closeSubject.onNext(Unit) }
            setToolbarTitle("Share Feedback")
            setPrimaryVisible(false)
        }
    }

    /**
     * hide stops callers from pushing events into the subject; because it is a PublishSubject,
     * taps made before anyone subscribes are dropped.
     */
    override fun close(): Observable<Unit> = closeSubject.hide()
}
