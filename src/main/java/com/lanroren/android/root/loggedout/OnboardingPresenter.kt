/*
 * Shows and hides an onboarding child over the logged-out screen. It builds the child with
 * OnboardingBuilder, adds its view to the LoggedOutView and attaches it as a child router.
 * showOnboarding picks a fade or a slide-in and records that choice in animated, so hideOnboarding
 * can play the matching exit. replaceOnboarding and addOnboarding swap the child out for other
 * content and back, each inside one ChangeBounds transition. onboardingChild is null whenever
 * nothing is shown, and willDetach relies on that when it clears the child without animation.
 */
package com.lanroren.android.root.loggedout

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.ChangeBounds
import com.lanroren.android.root.loggedout.LoggedOutBuilder.LoggedOutComponent
import com.lanroren.android.root.loggedout.onboarding.OnboardingBuilder
import com.lanroren.android.root.loggedout.onboarding.OnboardingChildPresenter
import com.lanroren.android.root.loggedout.onboarding.OnboardingView

class OnboardingPresenter internal constructor(
    view: LoggedOutView,
    interactor: LoginFragment,
    component: LoggedOutComponent,
    private val onboardingBuilder: OnboardingBuilder
) : ViewRouter<LoggedOutView, LoginFragment>(view, interactor, component) {

    /**
     * Current onboarding child router. replaceOnboarding needs it to be non-null or its !! throws,
     * while hideOnboarding checks for null first.
     */
    private var onboardingChild: OnboardingChildPresenter? = null

    // Set while the onboarding view has been taken out in favour of other content
    private var animating = false
    /**
     * Records whether the last showOnboarding slid in, so hideOnboarding slides out instead of
     * fading; addOnboarding leaves it unchanged.
     */
    private var animated = false

    /**
     * Passed to slideInAndRun, which supplies the Animation. The safe call means nothing starts
     * when there is no child or no view.
     */
    private fun startEnterAnimation(animation: Animation) {
        (onboardingChild?.getView() as OnboardingView?)?.startAnimation(animation)
    }

    private fun startExitAnimation(animation: Animation) {
        (onboardingChild?.getView() as OnboardingView?)?.startAnimation(animation)
    }

    fun isAnimating() = animating

    fun replaceOnboarding(newViewLogic: () -> Unit) {
        animating = true

        // The transition starts before the view is removed and newViewLogic runs, so ChangeBounds
        // animates both layout changes together.
        TransitionManager.beginDelayedTransition(getView() as ViewGroup, ChangeBounds())
        detachChild(onboardingChild!!)
        (getView() as LoggedOutView).removeView(onboardingChild?.getView() as OnboardingView?)
        onboardingChild = null

        newViewLogic()
    }

    fun addOnboarding(oldViewLogic: () -> Unit) {
        animating = false
        // The replacement child is always built without animation and with no email, whatever the
        // earlier showOnboarding used.
        onboardingChild = onboardingBuilder.buildRouter(getView() as ViewGroup, false, null)
        TransitionManager.beginDelayedTransition(getView() as ViewGroup, ChangeBounds())

        oldViewLogic()

        (getView() as LoggedOutView).addView(onboardingChild?.getView() as OnboardingView?)
        attachChild(onboardingChild!!)
    }

    override fun willDetach() {
        // Removes the child without a transition; hideOnboarding returns at once if nothing is
        // shown.
        hideOnboarding(false)
    }

    fun showOnboarding(animated: Boolean, email: String? = null) {
        this.animated = animated
        onboardingChild = onboardingBuilder.buildRouter(getView() as ViewGroup, animated, email)

        if (!animated) {
            TransitionManager.beginDelayedTransition(getView() as ViewGroup, Fade())
        } else (getView() as LoggedOutView).slideInAndRun(::startEnterAnimation)

        (getView() as LoggedOutView).addView(onboardingChild?.getView() as OnboardingView?)
        attachChild(onboardingChild!!)
    }

    fun hideOnboarding(animate: Boolean = true) {
        animating = false

        if (onboardingChild == null) {
            return
        }

        if (animate) {

            if (!animated) {
                // Fade mirrors the entry of a non-animated show, and the else branch slides out
                // after an animated one.
                TransitionManager.beginDelayedTransition(getView() as ViewGroup, Fade(2))
            } else (getView() as LoggedOutView).slideOutAndRun(::startExitAnimation)
        }
        detachChild(onboardingChild!!)
        (getView() as LoggedOutView).removeView(onboardingChild?.getView() as OnboardingView?)
        onboardingChild = null
    }

    /**
     * Closes the onboarding that is shown over the login options, then runs onClosed.
     */
    fun closeOnboarding(onClosed: () -> Unit) {
        // onClosed runs straight after hideOnboarding returns, with the child already detached and
        // the field set to null.
        hideOnboarding()
        onClosed()
    }
}
