/*
 * Carries five mutable string fields, with force kept as text rather than a boolean.
 */
package com.garnevex.yitulistenbookapp.module.main.model

data class UpdateResponse(var date:String,
                          var tile:String,
                          var message:String,
                          var url:String,
                          var force:String)
