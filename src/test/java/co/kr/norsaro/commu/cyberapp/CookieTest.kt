/*
 * Checks how the app's injected OkHttpClient handles session cookies, against a loopback
 * HttpServer. The path of each request sets how many of the three session cookies the response
 * carries, and the query sets their value. A response with only two of them stores nothing. One
 * with all three is stored without attributes and is sent on later requests, and a later complete
 * set does not replace it.
 */
package co.kr.norsaro.commu.cyberapp

import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The session cookie interceptors of the app's OkHttp client and the stored cookie. */
@RunWith(RobolectricTestRunner::class)
class CookieTest : AppTestBase() {
    private val names = listOf("EduminSessionAPP1", "EduminSessionUSR1", "EduminSessionMeta")

    /** GET /n?v answers the first n session cookies valued v, and echoes the Cookie header it got. */
    private val local = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val uri = exchange.requestURI
            // For /3?a this adds EduminSessionAPP1=a; path=/ and the other two likewise, while
            // /2?a leaves out EduminSessionMeta.
            names.take(uri.path.drop(1).toInt()).forEach { exchange.responseHeaders.add("Set-Cookie", "$it=${uri.query}; path=/") }
            // orEmpty makes a request with no Cookie header echo just the prefix, so get returns
            // an empty string for it.
            val body = ("Cookie:" + exchange.requestHeaders.getFirst("Cookie").orEmpty()).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopLocal() = local.stop(0)

    @Test
    fun onlyACompleteSetIsStoredThenKeptAndSent() {
        val stored = inject<SharedPreferencesRepository>()
        val client = inject<OkHttpClient>()
        val get = { path: String ->
            client.newCall(Request.Builder().url("http://127.0.0.1:${local.address.port}$path").build()).execute()
                .use { it.body!!.string().removePrefix("Cookie:") }
        }

        assertEquals("", get("/2?a"))
        assertNull(stored.loginCookie)

        get("/3?a")
        val cookie = stored.loginCookie!!
        names.forEach { assertTrue(cookie, cookie.contains("$it=a;")) }
        assertFalse(cookie, cookie.contains("path"))

        assertEquals(cookie.trim(), get("/3?b"))
        assertEquals(cookie, stored.loginCookie)
    }
}
