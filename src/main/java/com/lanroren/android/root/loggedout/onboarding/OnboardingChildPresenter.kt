package com.lanroren.android.root.loggedout.onboarding

import com.uber.rib.core.ViewRouter
import com.lanroren.android.root.loggedout.onboarding.OnboardingBuilder.Component2

/**
 * Onboarding child presenter built by OnboardingBuilder; it adds nothing to ViewRouter.
 */
class OnboardingChildPresenter(
    view: OnboardingView,
    interactor: OnboardingInteractor,
    component: Component2
) : ViewRouter<OnboardingView, OnboardingInteractor>(view, interactor, component)
