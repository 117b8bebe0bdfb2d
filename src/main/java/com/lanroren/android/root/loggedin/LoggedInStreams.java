package com.lanroren.android.root.loggedin;

/**
 * Named streams that the workflow reacts to for this screen.
 */
public interface LoggedInStreams extends com.uber.rib.workflow.core.ActionableItem {

    com.uber.rib.workflow.core.Step viewAttached();

    com.uber.rib.workflow.core.Step favoritesStream();

    com.uber.rib.workflow.core.Step orderStream();

    com.uber.rib.workflow.core.Step locationStream();

    com.uber.rib.workflow.core.Step backStream();

    com.uber.rib.workflow.core.Step logoutStream();
}
