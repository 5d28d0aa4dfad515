/*
 * Generic response wrapper; code defaults to -1 and message and status to empty strings.
 */
package com.garnevex.yitulistenbookapp.base.net.response

open class BaseResponse<T> (var data: T,
                            var code: Int = -1,
                            var message: String= "",
                            var status: String = "")
