/*
 * Provides a whitespace-tolerant string comparison.
 */
package app.startup

/** 比较去除首尾空白后的文本是否与 expected 相等。 */
object TextUtil {
    /**
     * Only text is trimmed: equalsTrimmed(" a ", "a") is true, but equalsTrimmed("a", " a") is
     * false.
     */
    @JvmStatic
    fun equalsTrimmed(text: String, expected: String): Boolean = text.trim() == expected
}
