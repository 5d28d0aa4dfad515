package permission

import request.PermissionRequestFactory

object PermissionHelper {
    /**
     * Runs the methods of target's class that carry the request's callback annotation with the
     * request's code. A class without such methods is left alone.
     */
    fun dispatch(target: Any, request: PermissionRequestFactory.Request) {
        val codeOf = request.callback.getMethod("requestCode")
        for (method in request.target.declaredMethods) {
            val mark = method.getAnnotation(request.callback) ?: continue
            if (codeOf.invoke(mark) == request.requestCode && method.parameterCount == 0) {
                method.isAccessible = true
                method.invoke(target)
            }
        }
    }
}
