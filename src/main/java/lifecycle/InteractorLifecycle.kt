package lifecycle

/**
 * Marks an interactor whose work follows its RIB lifecycle (didBecomeActive to willResignActive).
 */
interface InteractorLifecycle
