/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.lanroren.android.root.loggedout.onboarding;

public abstract class OnboardingScope {

}
