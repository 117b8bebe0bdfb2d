/*
 * Declares one method returning a raw RxJava Observable for the host's scope.
 */
package com.uber.rib.workflow.core;

import io.reactivex.Observable;

public interface WorkflowHost {
    Observable getScope();
}
