package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's JSON helper over Gson.
 */
class JsonParser {
    private val gson = Gson()

    fun <T> parse(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
