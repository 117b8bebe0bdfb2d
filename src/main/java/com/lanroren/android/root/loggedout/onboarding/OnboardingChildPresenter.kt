package com.lanroren.android.root.loggedout.onboarding

import com.uber.rib.core.ViewRouter
import com.lanroren.android.root.loggedout.onboarding.OnboardingBuilder.OrderComponentBuilder

/**
 * Onboarding child presenter built by OnboardingBuilder; it adds nothing to ViewRouter.
 */
class OnboardingChildPresenter(
    view: OnboardingView,
    interactor: OnboardingInteractor,
    component: OrderComponentBuilder
) : ViewRouter<OnboardingView, OnboardingInteractor>(view, interactor, component)
