package request

object PermissionRequestFactory {
    /** Which annotated callback of which class answers which request code. */
    class Request(val target: Class<*>, val callback: Class<out Annotation>, val requestCode: Int)

    fun create(target: Class<*>, callback: Class<out Annotation>, requestCode: Int) =
        Request(target, callback, requestCode)
}
