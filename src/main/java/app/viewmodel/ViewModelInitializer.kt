package app.viewmodel

/**
 * Composite class to reference a view model paired to a initialization lambda.
 * */
class ViewModelInitializer(
    val clazz: Class<*>,
    val initializer: (ViewModelExtras) -> Any?
)
