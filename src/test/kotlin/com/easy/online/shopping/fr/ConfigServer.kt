package com.easy.online.shopping.fr

import com.easy.online.shopping.fr.utils.AppRetrofitService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/**
 * An HTTP server inside the test that the setting app.server points the app at: it answers
 * 5bestappjson-v1.php with the replies queued by reply, in order, and any other path with an icon.
 */
class ConfigServer : ExternalResource() {
    val server = MockWebServer()
    val configRequests = LinkedBlockingQueue<RecordedRequest>()
    private val replies = LinkedBlockingQueue<MockResponse>()

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/5bestappjson-v1.php") {
                    configRequests.add(request)
                    replies.poll() ?: MockResponse().setResponseCode(404)
                } else MockResponse().setBody(okio.Buffer().write(File("stubs/icons/home.png").readBytes()))
        }
        server.start()
        System.setProperty("app.server", server.url("/").toString())
        AppRetrofitService.retrofitService = null
    }

    override fun after() {
        server.shutdown()
        System.clearProperty("app.server")
        AppRetrofitService.retrofitService = null
    }

    fun reply(json: String, code: Int = 200) = replies.add(MockResponse().setResponseCode(code).setBody(json))

    /** A config reply: one info entry with the given jsonversion, then the menu entries. */
    fun config(jsonversion: String, vararg menu: String) =
        """{"info": [{"category": "AppInfo", "inappurl": "", "jsonlastchange": "", "currentappversion": "1.3.7",
           "jsonversion": "$jsonversion"}], "menu": [${menu.joinToString()}]}"""

    fun entry(category: String, text: String, url: String, default: Boolean = false) =
        """{"category": "$category", "text": "$text", "icon": "${server.url("/$text.png")}", "url": "$url",
           "default": $default}"""
}
