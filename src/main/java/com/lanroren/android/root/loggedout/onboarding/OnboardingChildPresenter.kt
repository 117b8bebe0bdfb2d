package com.lanroren.android.root.loggedout.onboarding

import F6.BasePresenter
import com.lanroren.android.root.loggedout.onboarding.OnboardingBuilder.OrderComponentBuilder

/**
 * Onboarding child presenter built by OnboardingBuilder; it adds nothing to BasePresenter.
 */
class OnboardingChildPresenter(
    view: OnboardingView,
    interactor: OnboardingInteractor,
    component: OrderComponentBuilder
) : BasePresenter(view, interactor, component)
