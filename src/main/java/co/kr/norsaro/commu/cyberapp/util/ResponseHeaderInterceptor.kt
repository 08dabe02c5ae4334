/*
 * Collects the three Edumin session cookies from response Set-Cookie headers and saves them as one
 * login cookie string, which the request interceptor later sends back. The response itself is
 * always returned unchanged.
 */
package co.kr.norsaro.commu.cyberapp.util

import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import okhttp3.Interceptor
import okhttp3.Response

class ResponseHeaderInterceptor(private val sharedPreferencesRepository: SharedPreferencesRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalResponse = chain.proceed(chain.request())

        if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
            val headerCookie: MutableSet<String?> = HashSet()
            for (header in originalResponse.headers("Set-Cookie")) {
                if (
                    header.contains("EduminSessionAPP1") ||
                    header.contains("EduminSessionUSR1") ||
                    header.contains("EduminSessionMeta")
                ) {
                    // Keeps the text before the first lowercase "path", so "EduminSessionAPP1=x;
                    // path=/" becomes "EduminSessionAPP1=x; "; the set drops duplicate headers.
                    headerCookie.add(header.split("path".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                }
            }

            if (headerCookie.isNotEmpty()) {
                val cookie = sharedPreferencesRepository.loginCookie
                // A stored cookie that already holds all three names is kept, even if the server
                // sent new values.
                if (cookie != null && (cookie.contains("EduminSessionAPP1") && cookie.contains("EduminSessionUSR1") && cookie.contains(
                        "EduminSessionMeta"
                    ))
                ) {
                    // already logged in
                    return originalResponse
                }

                // Set.toString gives "[a, b]"; dropping the commas and the brackets joins the
                // entries with spaces, in HashSet order.
                val headerCookieSet = headerCookie.toString().replace(",", "")
                    .split("\\[".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].split("]".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[0]

                // Saved only when this response carried all three session cookies.
                if (headerCookieSet.contains("EduminSessionAPP1") && headerCookieSet.contains("EduminSessionUSR1") && headerCookieSet.contains(
                        "EduminSessionMeta"
                    )
                ) {
                    sharedPreferencesRepository.loginCookie = headerCookieSet
                }
            }
        }

        return originalResponse
    }
}
