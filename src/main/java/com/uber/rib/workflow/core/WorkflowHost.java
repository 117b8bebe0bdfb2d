package com.uber.rib.workflow.core;

import reactive.Observable;

/**
 * Exposes its scope as an untyped Observable, so callers must cast emitted items.
 */
public interface WorkflowHost {
    Observable getScope();
}
