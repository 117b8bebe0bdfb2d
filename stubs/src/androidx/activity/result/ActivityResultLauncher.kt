// Stand-in for the activity-result API of androidx.activity (1.7, where PickVisualMediaRequest came
// in). Activity 1.7 needs androidx.core 1.9, whose resources Debian's aapt (Android 10) cannot
// compile, and 1.2 to 1.6 lack PickVisualMediaRequest; the build keeps activity 1.0.0, which has no
// result API, so these classes stand alone.
// Starts the activity of a contract with an input; the activity that creates it says how.
package androidx.activity.result

/**
 * Only launch(input) here; androidx's also has unregister.
 */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
