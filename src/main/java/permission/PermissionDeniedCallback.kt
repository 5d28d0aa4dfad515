package permission

/**
 * Marks a method (no parameters) of an activity that PermissionHelper.dispatch runs when some of
 * the permissions asked with requestCode were denied.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PermissionDeniedCallback(val requestCode: Int)
