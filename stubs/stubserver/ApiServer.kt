// Stand-in for the app's REST server (the routes ApiService calls, under /api/v1/), for runs and tests:
// HTTP on the JDK's HttpServer at 127.0.0.1, request parsing, routing, the JSON envelope, and the media
// and web pages it hands out (/media/..., /web/...), with HTTP Range support for resumed downloads.
package stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Usage: `val server = ApiServer().start()`; point the app at [baseUrl]; `server.stop()`.
 * Test hooks: [lastSmsCode] (codes are "sent" by printing them), [completePayment] (the payment
 * provider's confirmation, which the app itself can never give) and [setLatestBuild].
 */
class ApiServer {
    private val store = Store(
        ApiServer::class.java.classLoader.getResourceAsStream("stubserver/seed.json")!!.use { it.readBytes().decodeToString() }
    )
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** "http://127.0.0.1:<port>/api/v1/", set by [start]. */
    var baseUrl: String = ""
        private set

    /** Listens on 127.0.0.1:[port] (0 = any free port). */
    fun start(port: Int = 0): ApiServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stubserver").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { ex -> ex.use { handle(it) } }
        http.start()
        server = http
        executor = pool
        store.root = "http://127.0.0.1:${http.address.port}/"
        baseUrl = store.root + "api/v1/"
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** The last SMS code "sent" to [mobile] (any type), or null. */
    fun lastSmsCode(mobile: String): String? = synchronized(store) { store.lastSmsCode(mobile) }

    /** The last SMS code "sent" to any mobile, or null. */
    fun lastSmsCode(): String? = lastSmsMobile?.let(::lastSmsCode)

    @Volatile private var lastSmsMobile: String? = null

    /** Marks the unpaid order paid, with everything that follows; false if no such unpaid order. */
    fun completePayment(orderId: String): Boolean = synchronized(store) { store.completePayment(orderId) }

    /** The newest build the update check offers, and whether installing it is forced. */
    fun setLatestBuild(build: Int, force: Boolean = false) = synchronized(store) { store.setLatestBuild(build, force) }

    /** A slow server: requests wait until [block] has run. */
    fun <T> whileBusy(block: () -> T): T = synchronized(store) { block() }

    // ---- requests ----

    private class Req(
        val ex: HttpExchange, val query: Map<String, String>, val form: Map<String, String>, val files: Map<String, Blob>,
        private val store: Store
    ) {
        fun p(name: String): String? = form[name] ?: query[name]
        fun int(name: String, default: Int) = p(name)?.toIntOrNull() ?: default
        private fun header(name: String): String? = ex.requestHeaders.getFirst(name)?.takeIf { it.isNotBlank() }
        private val cookies: Map<String, String> = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
            .filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }

        /** "Authorization: <token_type> <access_token>" (TokenInterceptor), the type word dropped. */
        val token: String? = header("Authorization")?.trim()?.substringAfterLast(' ')

        /** Device id as SafeInterceptor (X-Genie-DeviceId) or CookieInterceptor (uuid=) send it; "" when none. */
        val device: String = header("X-Genie-DeviceId") ?: cookies["uuid"] ?: ""

        /** The app's build number (header "build", or build= in the Cookie); 0 when absent. */
        val build: Int = (header("build") ?: cookies["build"])?.trim()?.toIntOrNull() ?: 0

        fun user(): User = store.auth(token)
    }

    private class Route(val method: String, pattern: String, val run: (Req, List<String>) -> Any?) {
        val regex = Regex(pattern.replace("{id}", "([^/]+)"))
    }

    private val routes: List<Route> = listOf(
        Route("GET", "user/login/new") { r, _ -> store.login(r.p("mobile"), r.p("password"), r.p("code"), r.device) },
        Route("POST", "user/register") { r, _ -> store.register(r.p("mobile"), r.p("password"), r.p("code"), r.device); null },
        Route("GET", "user") { r, _ -> store.userInfo(r.user()) },
        Route("GET", "user/rank") { r, _ -> store.rank(r.user()) },
        Route("POST", "user") { r, _ ->
            store.updateUser(r.user(), r.form["nickName"], r.form["password"], r.form["code"], r.files["avatar"]); null
        },
        Route("GET", "mine") { _, _ -> store.mine() },
        Route("POST", "buy/groups") { r, _ -> store.createGroup(r.user(), r.p("courseId")) },
        Route("POST", "code") { r, _ -> store.sendCode(r.p("mobile"), r.p("type")?.toIntOrNull()); lastSmsMobile = r.p("mobile"); null },
        Route("POST", "user/password") { r, _ -> store.resetPassword(r.p("mobile"), r.p("password"), r.p("code")); null },
        Route("POST", "user/logout") { r, _ -> r.user(); store.logout(r.token!!); null },
        Route("POST", "user/user/logout") { r, _ -> store.deleteAccount(r.user()); null },
        Route("GET", "root/channels") { _, _ -> store.channelList() },
        Route("GET", "channels/{id}") { _, m -> store.channel(m[0].toIntOrNull()) },
        Route("GET", "courses/{id}") { r, m -> store.courseDetail(m[0], store.optionalUser(r.token)) },
        Route("GET", "sections/{id}") { _, m -> store.section(m[0].toIntOrNull()) },
        Route("GET", "courses") { r, _ -> store.search(r.p("query"), r.int("page", 1), r.int("perpage", 10)) },
        Route("GET", "user/courses") { r, _ -> store.userCourses(r.user(), r.int("page", 1), r.int("perpage", 10)) },
        Route("GET", "files/{id}/url") { r, m -> store.fileUrl(r.user(), m[0]) },
        Route("GET", "videos/{id}/url") { r, m -> store.videoUrl(r.user(), m[0]) },
        Route("POST", "user/cards") { r, _ -> store.redeem(r.user(), r.p("cardId")); null },
        Route("GET", "user/cards") { r, _ ->
            store.userCards(r.user(), r.p("status")?.toIntOrNull(), r.int("page", 1), r.int("perpage", 10))
        },
        Route("GET", "user/courses/{id}/cards") { r, m -> store.usableCards(r.user(), m[0]) },
        Route("POST", "user/orders/scan") { r, _ -> store.scan(r.user(), r::p) },
        Route("POST", "user/orders/{id}/pay") { r, m -> store.payAgain(r.user(), m[0], r.p("payType")) },
        Route("POST", "user/orders") { r, _ -> store.placeOrder(r.user(), r::p) },
        Route("GET", "user/orders") { r, _ -> store.orderList(r.user(), r.int("page", 1), r.int("perpage", 10)) },
        Route("GET", "user/orders/{id}") { r, m -> store.orderDetail(r.user(), m[0]) },
        Route("GET", "user/question/bank/permissions") { r, _ -> store.questionBanks(r.user()) },
        Route("GET", "user/order/delivery") { r, _ -> store.deliveryList(r.user(), r.int("page", 1), r.int("perpage", 10)) },
        Route("GET", "user/deliveries") { r, _ ->
            store.addressList(r.user(), r.p("defaultAddress") == "1", r.int("page", 1), r.int("perpage", 10))
        },
        Route("POST", "user/deliveries") { r, _ -> store.addAddress(r.user(), r::p); null },
        Route("PATCH", "user/deliveries/{id}") { r, m -> store.updateAddress(r.user(), m[0], r::p); null },
        Route("DELETE", "user/deliveries/{id}") { r, m -> store.deleteAddress(r.user(), m[0]); null },
        Route("POST", "user/share/card") { r, _ -> store.shareCard(r.user()) },
        Route("POST", "play/records") { r, _ ->
            val user = r.user()
            // records[<i>][field]; the token's user owns them (a record naming another userId is dropped).
            val indexes = r.form.keys.mapNotNull { Regex("records\\[(\\d+)]\\[\\w+]").matchEntire(it)?.groupValues?.get(1)?.toInt() }
            store.addRecords(user, indexes.toSortedSet().map { i ->
                fun f(name: String) = r.form["records[$i][$name]"]
                Store.RecordIn(
                    f("courseId").takeIf { f("userId").let { id -> id == null || id == user.id } },
                    f("videoId"), f("startNode"), f("endNode"), f("speed")
                )
            })
        },
        Route("GET", "device") { r, _ -> store.device(r.build) }
    )

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trim('/').split('/').joinToString("/") { decode(it) }
        val api = path.removePrefix("api/v1").trim('/')
        if (path.startsWith("api/v1") && !api.startsWith("media/") && !api.startsWith("web/")) return handleApi(ex, api)
        val blob = synchronized(store) { media(api) }
        if (blob == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".toByteArray())
        } else {
            sendRanged(ex, blob)
        }
    }

    private fun handleApi(ex: HttpExchange, path: String) {
        var code = 0
        var msg = ""
        var data: Any? = null
        var status = 200
        try {
            val method = ex.requestMethod.uppercase()
            var args: List<String> = emptyList()
            val route = routes.firstOrNull { route ->
                route.method == method && route.regex.matchEntire(path)?.also { args = it.groupValues.drop(1) } != null
            }
            if (route == null) {
                status = 404
                throw ApiError(404, "no route: $method $path")
            }
            val query = parseForm(ex.requestURI.rawQuery ?: "")
            val form = HashMap<String, String>()
            val files = HashMap<String, Blob>()
            val body = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            when {
                type.startsWith("multipart/", true) -> parseMultipart(body, boundary(type), form, files)
                body.isNotEmpty() -> form.putAll(parseForm(body.decodeToString()))
            }
            val req = Req(ex, query, form, files, store)
            // A route with nothing to return answers {}: the app reads these as BaseResponse<Any>, whose
            // success callbacks take a non-null Any (a null data fails them).
            data = synchronized(store) { route.run(req, args) } ?: emptyMap<String, Any>()
        } catch (e: ApiError) {
            code = e.code
            msg = e.message ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            code = 5000
            msg = "服务器内部错误"
        }
        println("[stubserver] ${ex.requestMethod} /api/v1/$path -> $code $msg")
        val json = gson.toJson(linkedMapOf("error_code" to code, "error_msg" to msg, "server_time" to System.currentTimeMillis() / 1000, "data" to data))
        send(ex, status, "application/json; charset=utf-8", json.toByteArray())
    }

    // ---- media ----

    private fun media(path: String): Blob? {
        val name = path.substringAfterLast('/')
        return when {
            path.startsWith("media/img/") && name.endsWith(".png") -> Blob(name, "image/png", Media.png(name))
            path.startsWith("media/avatar/") -> store.upload(path)
            path.startsWith("media/video/") && name.endsWith(".mp4") ->
                name.removeSuffix(".mp4").takeIf { store.video(it) }?.let { Blob(name, "video/mp4", Media.video(it)) }
            path.startsWith("media/file/") -> store.file(name)
            path.startsWith("media/app/") && name.endsWith(".apk") -> Blob(name, Media.typeOf(name), Media.apk(name))
            path.startsWith("web/") && name.endsWith(".html") -> store.webPage(name.removeSuffix(".html"))?.let {
                val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" " +
                    "content=\"width=device-width,initial-scale=1\"><title>${it.title}</title></head>" +
                    "<body><h1>${it.title}</h1>${it.body}</body></html>"
                Blob(name, Media.typeOf(name), html.toByteArray())
            }
            else -> null
        }
    }

    /** Whole file, or the asked byte range ("bytes=a-b", "bytes=a-", "bytes=-n") as 206 with Content-Range. */
    private fun sendRanged(ex: HttpExchange, blob: Blob) {
        val total = blob.bytes.size
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        val range = ex.requestHeaders.getFirst("Range")?.trim()
        val m = range?.let { Regex("bytes=(\\d*)-(\\d*)").matchEntire(it) }
        if (range == null || m == null) return send(ex, 200, blob.contentType, blob.bytes)
        val (a, b) = m.destructured
        val start: Int
        val end: Int
        if (a.isEmpty()) {
            start = maxOf(0, total - (b.toIntOrNull() ?: 0))
            end = total - 1
        } else {
            start = a.toLongOrNull()?.coerceAtMost(Int.MAX_VALUE.toLong())?.toInt() ?: total
            end = minOf(total - 1L, b.toLongOrNull() ?: (total - 1L)).toInt()
        }
        if (start >= total || end < start) {
            ex.responseHeaders.add("Content-Range", "bytes */$total")
            return send(ex, 416, "text/plain; charset=utf-8", ByteArray(0))
        }
        ex.responseHeaders.add("Content-Range", "bytes $start-$end/$total")
        send(ex, 206, blob.contentType, blob.bytes.copyOfRange(start, end + 1))
    }

    private fun send(ex: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", contentType)
        ex.responseHeaders.add("Cache-Control", "no-store")
        val head = ex.requestMethod.equals("HEAD", true)
        if (head) ex.responseHeaders.add("Content-Length", "${bytes.size}")
        ex.sendResponseHeaders(status, if (head || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (!head && bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    // ---- parsing ----

    private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

    /** "a=1&b=2" (query strings and x-www-form-urlencoded bodies). */
    private fun parseForm(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
    }

    private fun boundary(contentType: String) =
        Regex("boundary=(\"?)([^\";]+)\\1").find(contentType)?.groupValues?.get(2) ?: ""

    /** multipart/form-data: text parts go to [form], parts with a filename to [files]. */
    private fun parseMultipart(body: ByteArray, boundary: String, form: MutableMap<String, String>, files: MutableMap<String, Blob>) {
        if (boundary.isEmpty()) return
        val next = "\r\n--$boundary".toByteArray()
        var pos = indexOf(body, "--$boundary".toByteArray(), 0)
        while (pos >= 0) {
            pos += boundary.length + 2
            if (pos + 1 >= body.size || (body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte())) return
            pos += 2 // CRLF after the boundary line
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), pos)
            if (headerEnd < 0) return
            val headers = String(body, pos, headerEnd - pos, Charsets.UTF_8).split("\r\n")
            val end = indexOf(body, next, headerEnd + 4)
            if (end < 0) return
            val content = body.copyOfRange(headerEnd + 4, end)
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            if (name != null) {
                if (fileName != null) files[name] = Blob(fileName, type ?: "application/octet-stream", content)
                else form[name] = content.decodeToString()
            }
            pos = end + 2
        }
    }

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..hay.size - needle.size) {
            for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }
}

/** Runs the server on the port given as the first argument (default 0 = any free port) and prints the base URL. */
fun main(args: Array<String>) {
    val server = ApiServer().start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println(server.baseUrl)
    Thread.currentThread().join()
}
