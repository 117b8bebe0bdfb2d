/*
 * Declares the workflow steps that a logged-in ActionableItem exposes: one Step for view
 * attachment and one each for the loyalty, history, favourites, home and menu streams.
 */
package com.lanroren.android.root.loggedin;

public interface LoggedInStreams extends com.uber.rib.workflow.core.ActionableItem {

    com.uber.rib.workflow.core.Step viewAttached();

    com.uber.rib.workflow.core.Step loyaltyStream();

    com.uber.rib.workflow.core.Step historyStream();

    com.uber.rib.workflow.core.Step favouritesStream();

    com.uber.rib.workflow.core.Step homeStream();

    com.uber.rib.workflow.core.Step menuStream();
}
