/*
 * Gson type token for decoding cached lists of hot words.
 */
package app.search.coroutine

class HotWordsCacheType : com.google.gson.reflect.TypeToken<List<String?>>()
