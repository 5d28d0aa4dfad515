/*
 * Sends a click record for one book to the API host, encrypting a small JSON payload before the
 * addHit call. Every outcome ends in handleSuccess, whether the record was sent, skipped for
 * missing config or failed. Callers therefore continue the same way regardless.
 */
package app.home.callbacks

import android.text.TextUtils
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.util.Base64Util
import com.garnevex.yitulistenbookapp.base.util.DecodeUtil
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import com.google.gson.Gson

suspend fun BaseAndroidViewModel<*>.reportClick(
    bookId: Int,
    handleSuccess: () -> Unit
) {
    runCatching {
        val host = YituListenBookApp.config.api_url
        // An empty configured version falls back to the installed package's versionName. A lookup
        // exception lands in onFailure.
        val versionName = if (TextUtils.isEmpty(YituListenBookApp.config.versionName)) {
            getApplication<YituListenBookApp>().packageManager.getPackageInfo(
                getApplication<YituListenBookApp>().packageName,
                0
            ).versionName
        } else {
            YituListenBookApp.config.versionName
        }
        // Returning from runCatching here yields a success result, so onSuccess runs without any
        // request being made.
        if (host == null || versionName == null) return@runCatching
        RetrofitUrlManager.getInstance().putDomain("apiUrl", host)
        val map: MutableMap<String, String> = mutableMapOf()
        map["road"] = "addclick"
        map["book_id"] = bookId.toString()
        map["app_version"] = versionName
        // For example, book 42 with version 1.0 gives
        // {"road":"addclick","book_id":"42","app_version":"1.0"}, with keys in insertion order.
        val jsonStr = Gson().toJson(map)
        // Request parameters are encrypted with the server's public key
        val params = DecodeUtil.encryptBase64(
            jsonStr.toByteArray(),
            Base64Util.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuTx7ONxN0Ghy55NdLbjSC7yz9Pv1f7XvSCQcjd1P+Pkd2Y6tzpEcyfzEvPgVPp/Co0/YR9zRQYrd/kPg0VXcU4Zn2L5gCI3OiJXdE/kSHEPot+0NVUG1hKnoKrF5ZpL4qKm06L1n/YuF8+6eaWiHEZF/fiZsRgAOJkqJEo9KF+dngDnw5lCdUjzceFvC86OuZwIG0vPIviju3NudeIp3qAzu4A5arZ6otA052cf6u5vJhUmAI/TSssmLiqfhy/NDucPGy2wBXN1YsjF8utVgHnfpiCh5oiVOcLrhvW3rD6Jdh1BohtbycnyJ9SPOgcl9Sms2O4bg8zAM/FsiuGyJ3wIDAQAB")
        ) ?: return@runCatching
        // Reached only when encryption returned non-null. The response is not examined.
        mRepository.apiService.addHit(params)
    }.onSuccess {
        handleSuccess()
    }.onFailure {
        handleSuccess()
    }
}
