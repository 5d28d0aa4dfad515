package permission

/**
 * Marks a method (no parameters) of an activity that PermissionHelper.dispatch runs when the
 * permissions asked with requestCode were granted.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PermissionGrantedCallback(val requestCode: Int)
