package app.search.coroutine

/**
 * Subclassing keeps List<String?> as the type fromJson parses the cache into.
 */
class HotWordsRemoteType : com.google.gson.reflect.TypeToken<List<String?>>()
