package com.lanroren.android.root.loggedin;

/**
 * Named streams that the workflow reacts to for this screen.
 */
public interface LoggedInStreams extends com.uber.rib.workflow.core.a_2 {

    com.uber.rib.workflow.core.f_2 viewAttached();

    com.uber.rib.workflow.core.f_2 favoritesStream();

    com.uber.rib.workflow.core.f_2 orderStream();

    com.uber.rib.workflow.core.f_2 locationStream();

    com.uber.rib.workflow.core.f_2 backStream();

    com.uber.rib.workflow.core.f_2 logoutStream();
}
