// Stand-in for the app's REST server (the edu API under /api/v1/), for runs and tests: the in-memory
// state, seeded from the class-path resource "stubserver/seed.json", and the work every route does.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.floor
import kotlin.math.min

/** A failure answered in the envelope: error_code [code] with [message] as error_msg. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

// Ordinary failures use codes outside 1000-1005 (token errors) and 1100 (login environment).
private const val BAD_PARAM = 4000
private const val BAD_LOGIN = 4001
private const val BAD_CODE = 4002
private const val FORBIDDEN = 4003
private const val NOT_FOUND = 4004
private const val CONFLICT = 4009

private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val COMPACT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

fun nowStr(): String = LocalDateTime.now().format(TIME)
private fun parseTime(s: String): LocalDateTime? = runCatching { LocalDateTime.parse(s, TIME) }.getOrNull()
private fun money(x: Double) = Math.round(x * 100) / 100.0
private fun plain(x: Double) = if (x == floor(x)) "${x.toLong()}" else "${money(x)}"

/** Seed times may be relative to the start: "+20h", "-3d", "+0d" (now); anything else is kept. */
private fun seedTime(s: String): String {
    val m = Regex("([+-])(\\d+)([dhm])").matchEntire(s) ?: return s
    val n = m.groupValues[2].toLong() * if (m.groupValues[1] == "-") -1 else 1
    val t = LocalDateTime.now()
    return when (m.groupValues[3]) {
        "d" -> t.plusDays(n)
        "h" -> t.plusHours(n)
        else -> t.plusMinutes(n)
    }.format(TIME)
}

// ---- state (also the seed.json shapes; every field has a default so Gson keeps them) ----

class Config(
    val contact: String = "", val cooperate: String = "",
    var latestBuild: Int = 0, val latestVersion: String = "", val apk: String = "", var forceUpdate: Boolean = false,
    val checking: Boolean = false,
    val deliveryFee: Double = 0.0, val remoteDeliveryFee: Double = 0.0, val remoteProvinces: List<String> = emptyList(),
    val expressCompany: String = "", val expressIcon: String = "",
    val shareCard: String = "", val defaultAvatar: String = "",
    val smsCodeMinutes: Long = 10, val tokenSeconds: Long = 7 * 24 * 3600
)

class ChannelSeed(val id: Int = 0, val title: String = "", val sections: List<Int> = emptyList())

class SectionSeed(
    val id: Int = 0, val title: String = "", val subTitle: String = "", val type: String = "",
    val showHead: Int = 1, val showMore: Int = 0, val limit: Int = 0, val routers: List<RouterSeed> = emptyList()
)

/** A section item: either a course (its card is built from the course) or a free route. */
class RouterSeed(
    val id: Int = 0, val course: String? = null, val operation: String = "", val params: Any? = null,
    val title: String = "", val subTitle: String = "", val cover: String = "", val tags: List<String>? = null,
    val price: Double = 0.0, val originPrice: Double = 0.0
)

class Course(
    val id: String = "", val operation: String = "course", val title: String = "", val subTitle: String = "",
    val cover: String = "", val tags: List<String> = emptyList(), val price: Double = 0.0, val originPrice: Double = 0.0,
    val status: Int = 1, val notice: String = "",
    val validType: Int = 0, val validDate: String = "", val validDay: Int = 0, val autoOfflineTime: String = "",
    val descImg: List<String> = emptyList(), val qqGroups: List<QqGroup> = emptyList(), val share: ShareSeed = ShareSeed(),
    val group: CourseGroup = CourseGroup(), val chapters: List<ChapterSeed> = emptyList(),
    val files: List<FileSeed> = emptyList(),
    /** What a purchase ships (books); empty = nothing is shipped and no delivery fee. */
    val ships: String = ""
) {
    fun lessons() = chapters.flatMap { it.lessons }
}

class QqGroup(val iosKey: String = "", val androidKey: String? = null, val groupId: String? = null, val groupName: String? = null)
class ShareSeed(val title: String = "", val url: String = "", val desc: String = "")

/** Group-buy settings of a course: [number] people, [price] each, a group stays open [duration] seconds. */
class CourseGroup(
    val id: Int = 0, val show: Int = 0, val number: Int = 0, val price: String = "0", val duration: Int = 0,
    var startTime: String = "", var endTime: String = ""
)

class ChapterSeed(val id: String = "", val title: String = "", val lessons: List<LessonSeed> = emptyList())

class LessonSeed(
    val id: String = "", val title: String = "", val free: Int = 0, val videoId: String = "", val duration: Int = 0,
    var updatedAt: String = "", val shareUrl: String? = null, val shareTitle: String = "", val shareContent: String = ""
)

class FileSeed(val id: String = "", val title: String = "", val type: String = "pdf", val author: String = "")

class User(
    var id: String = "", var mobile: String = "", var password: String = "", var nickname: String? = null,
    var avatar: String = "", var score: Double = 0.0,
    /** Device ids this user has logged in or registered from (the risk-login check). */
    var devices: MutableSet<String> = mutableSetOf(), var deleted: Boolean = false
)

/** Coupon kind: type 0 cuts [cutFee] when the price reaches [totalFee]; type 1 multiplies by [discount]. */
class CardTemplate(
    val id: String = "", val type: Int = 0, val totalFee: Double = 0.0, val cutFee: Double = 0.0,
    val discount: Double = 1.0, var validStart: String = "", var validEnd: String = "",
    /** Course ids the coupon is limited to; empty = every course. */
    val courses: List<String> = emptyList()
)

class RedeemCode(val code: String = "", val template: String = "", var usedBy: String? = null)

/** A coupon a user holds: status 0 unused, 1 used (expired is computed from the template). */
class UserCard(var id: String = "", var userId: String = "", var template: String = "", var status: Int = 0, var orderId: String = "")

class Address(
    var id: Int = 0, var userId: String = "", var province: String = "", var city: String = "", var region: String = "",
    var detailAddress: String = "", var name: String = "", var mobile: String = "", var isDefault: Int = 0
)

class Member(var id: Int = 0, var userId: String = "", var orderId: String = "")

class GroupBuy(
    var id: Int = 0, var courseId: String = "", var ownerId: String = "", var size: Int = 0, var price: String = "0",
    var members: MutableList<Member> = mutableListOf(), var createdAt: String = "", var updatedAt: String = "",
    var endTime: String = ""
)

class Order(
    var id: String = "", var userId: String = "", var courseId: String = "", var cardId: String = "",
    var deliveryId: Int = 0, var buyGroupId: Int = 0, var payType: Int = 0, var status: Int = 0,
    var originFee: Double = 0.0, var currentFee: Double = 0.0, var cardFee: Double = 0.0,
    var deliveryFee: Double = 0.0, var realFee: Double = 0.0,
    var createdAt: String = "", var payedAt: String = "", var rechargeId: String = "",
    /** The address as it was when the order was placed (shipping uses it). */
    var address: Address? = null
)

class Delivery(
    var id: Int = 0, var userId: String = "", var orderId: String = "", var name: String = "", var mobile: String = "",
    var address: String = "", var book: String = "", var company: String = "", var icon: String = "",
    var expressId: String? = null
)

class PlayRecord(
    var userId: String = "", var courseId: String = "", var videoId: String = "", var start: Int = 0, var end: Int = 0,
    var speed: Double = 1.0, var at: String = ""
)

class QuestionBank(
    var id: String = "", var userId: String = "", var folderId: Int = 0, var folderTitle: String = "", var type: Int = 0,
    var endTime: String = ""
)

class Page(val title: String = "", val body: String = "")

class Seed(
    val config: Config = Config(), val channels: List<ChannelSeed> = emptyList(),
    val sections: List<SectionSeed> = emptyList(), val courses: List<Course> = emptyList(),
    val cardTemplates: List<CardTemplate> = emptyList(), val redeemCodes: List<RedeemCode> = emptyList(),
    val users: List<User> = emptyList(), val cards: List<UserCard> = emptyList(),
    val addresses: List<Address> = emptyList(), val groupBuys: List<GroupBuy> = emptyList(),
    val orders: List<Order> = emptyList(), val deliveries: List<Delivery> = emptyList(),
    val playRecords: List<PlayRecord> = emptyList(), val questionBanks: List<QuestionBank> = emptyList(),
    val pages: Map<String, Page> = emptyMap()
)

private class Session(val userId: String, val expiresAt: Long)
private class SmsCode(val code: String, val type: Int, val expiresAt: Long)

/** One uploaded file part or stored media. */
class Blob(val name: String, val contentType: String, val bytes: ByteArray)

/**
 * All server state and the logic of the routes. Not thread safe by itself: ApiServer calls it under
 * one lock. [root] is the server's own address ("http://127.0.0.1:<port>/"); returned URLs are built on it.
 */
class Store(seedJson: String) {
    var root = "http://127.0.0.1/"

    private val seed = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        .fromJson(seedJson, Seed::class.java)
    private val config = seed.config
    private val channels = seed.channels
    private val sections = seed.sections.associateBy { it.id }
    private val courses = seed.courses.associateBy { it.id }
    private val templates = seed.cardTemplates.associateBy { it.id }
    private val redeemCodes = seed.redeemCodes.associateBy { it.code.uppercase() }
    private val users = seed.users.toMutableList()
    private val cards = seed.cards.toMutableList()
    private val addresses = seed.addresses.toMutableList()
    private val groupBuys = seed.groupBuys.toMutableList()
    private val orders = seed.orders.toMutableList()
    private val deliveries = seed.deliveries.toMutableList()
    private val records = seed.playRecords.toMutableList()
    private val questionBanks = seed.questionBanks
    private val sessions = HashMap<String, Session>()
    private val smsCodes = HashMap<String, MutableList<SmsCode>>()
    private val lastSms = HashMap<String, String>()
    private val sharedCardDays = HashSet<String>()
    private val uploads = HashMap<String, Blob>()
    private var seq = 1000

    init {
        courses.values.forEach { c ->
            c.group.startTime = seedTime(c.group.startTime)
            c.group.endTime = seedTime(c.group.endTime)
            c.lessons().forEach { it.updatedAt = seedTime(it.updatedAt) }
        }
        templates.values.forEach { it.validStart = seedTime(it.validStart); it.validEnd = seedTime(it.validEnd) }
        groupBuys.forEach {
            it.createdAt = seedTime(it.createdAt); it.updatedAt = seedTime(it.updatedAt); it.endTime = seedTime(it.endTime)
        }
        orders.forEach { it.createdAt = seedTime(it.createdAt); it.payedAt = seedTime(it.payedAt) }
        records.forEach { it.at = seedTime(it.at) }
        questionBanks.forEach { it.endTime = seedTime(it.endTime) }
        // New ids continue above every seeded numeric id.
        val ids = users.map { it.id } + cards.map { it.id } + addresses.map { "${it.id}" } + groupBuys.map { "${it.id}" } +
            deliveries.map { "${it.id}" } + groupBuys.flatMap { g -> g.members.map { "${it.id}" } }
        seq = maxOf(seq, ids.mapNotNull { it.filter(Char::isDigit).toIntOrNull() }.maxOrNull() ?: 0)
    }

    private fun nextId() = ++seq

    fun url(path: String): String = if (Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://.*").matches(path)) path else root + path.trimStart('/')

    // ---- sessions, users, SMS codes ----

    /** The user of a token (auth routes): none -> 1000, unknown/logged out -> 1001, expired -> 1002. */
    fun auth(token: String?): User {
        if (token.isNullOrBlank()) throw ApiError(1000, "请先登录")
        val session = sessions[token] ?: throw ApiError(1001, "登录已失效，请重新登录")
        if (session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token)
            throw ApiError(1002, "登录已过期，请重新登录")
        }
        return users.firstOrNull { it.id == session.userId && !it.deleted } ?: throw ApiError(1003, "账号已注销")
    }

    /** The user for "opt" routes: a missing or bad token just means anonymous. */
    fun optionalUser(token: String?): User? = runCatching { auth(token) }.getOrNull()

    private fun activeUser(mobile: String) = users.firstOrNull { it.mobile == mobile && !it.deleted }

    private fun checkMobile(mobile: String?): String {
        if (mobile == null || !Regex("1\\d{10}").matches(mobile)) throw ApiError(BAD_PARAM, "请输入正确的手机号")
        return mobile
    }

    private fun checkPassword(password: String?): String {
        if (password == null || password.length < 6 || password.length > 20) throw ApiError(BAD_PARAM, "密码长度为6-20位")
        return password
    }

    /** Makes a numeric code (no leading zero), "sends" it by printing it, keeps it for the mobile and type. */
    fun sendCode(mobile: String?, type: Int?) {
        val m = checkMobile(mobile)
        if (type == null || type !in 0..3) throw ApiError(BAD_PARAM, "验证码类型错误")
        if (type == 0 && activeUser(m) != null) throw ApiError(CONFLICT, "该手机号已注册")
        if (type != 0 && activeUser(m) == null) throw ApiError(NOT_FOUND, "该手机号未注册")
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        smsCodes.getOrPut(m) { mutableListOf() }.add(SmsCode(code, type, System.currentTimeMillis() + config.smsCodeMinutes * 60_000))
        lastSms[m] = code
        println("[stubserver] SMS code for $m (type $type): $code")
    }

    fun lastSmsCode(mobile: String): String? = lastSms[mobile]

    /**
     * A code is good when it was sent to [mobile] with one of [types] and has not expired; it is used up.
     * Types as the app really sends them: register 0, risk login and password change 1, reset password 2.
     */
    private fun useCode(mobile: String, code: String?, vararg types: Int) {
        val list = smsCodes[mobile]
        val hit = list?.firstOrNull { it.code == code?.trim() && it.type in types && it.expiresAt >= System.currentTimeMillis() }
            ?: throw ApiError(BAD_CODE, "验证码错误或已过期")
        list.remove(hit)
    }

    private fun issueToken(user: User): Map<String, Any> {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = Session(user.id, System.currentTimeMillis() + config.tokenSeconds * 1000)
        return mapOf("access_token" to token, "token_type" to "Bearer", "expires_in" to config.tokenSeconds)
    }

    /**
     * Risk check: [device] is the id the app sends (X-Genie-DeviceId, else the Cookie uuid). A login
     * without an SMS code is allowed only from a device the user has used before (the device they
     * registered from, or one where they already logged in); any other device gets 1100 and must log in
     * again with a code sent by [sendCode], which then adds the device to the user's known devices.
     */
    fun login(mobile: String?, password: String?, code: String?, device: String): Map<String, Any> {
        val user = activeUser(mobile ?: "")
        if (user == null || user.password != password) throw ApiError(BAD_LOGIN, "手机号或密码错误")
        if (!code.isNullOrBlank()) {
            useCode(user.mobile, code, 1, 3)
            user.devices.add(device)
        } else if (device !in user.devices) {
            throw ApiError(1100, "当前设备首次登录，请进行短信验证")
        }
        return issueToken(user)
    }

    /** Needs a type-0 code; the device it comes from becomes a known device. */
    fun register(mobile: String?, password: String?, code: String?, device: String) {
        val m = checkMobile(mobile)
        val pwd = checkPassword(password)
        if (activeUser(m) != null) throw ApiError(CONFLICT, "该手机号已注册")
        useCode(m, code, 0)
        users.add(User(id = "${nextId()}", mobile = m, password = pwd, devices = mutableSetOf(device)))
    }

    /** Forgotten password, with a type-2 code. */
    fun resetPassword(mobile: String?, password: String?, code: String?) {
        val user = activeUser(checkMobile(mobile)) ?: throw ApiError(NOT_FOUND, "该手机号未注册")
        val pwd = checkPassword(password)
        useCode(user.mobile, code, 2)
        user.password = pwd
    }

    fun logout(token: String) {
        sessions.remove(token)
    }

    /** The account is closed; its tokens stop working and the mobile can no longer log in to it. */
    fun deleteAccount(user: User) {
        user.deleted = true
        sessions.entries.removeIf { it.value.userId == user.id }
    }

    private fun avatarUrl(user: User) = url(user.avatar.ifEmpty { config.defaultAvatar })

    fun userInfo(user: User): Map<String, Any?> = linkedMapOf(
        "user_id" to user.id, "nick_name" to user.nickname, "mobile" to user.mobile,
        "avatar" to avatarUrl(user), "score" to user.score
    )

    /** Any of nickName, password (+ type-1 code) and an avatar file. */
    fun updateUser(user: User, nickName: String?, password: String?, code: String?, avatar: Blob?) {
        if (nickName == null && password == null && avatar == null) throw ApiError(BAD_PARAM, "没有要修改的内容")
        if (nickName != null) {
            val name = nickName.trim()
            if (name.isEmpty() || name.length > 20) throw ApiError(BAD_PARAM, "昵称长度为1-20个字")
            user.nickname = name
        }
        if (password != null) {
            val pwd = checkPassword(password)
            useCode(user.mobile, code, 1)
            user.password = pwd
        }
        if (avatar != null) {
            if (avatar.bytes.isEmpty()) throw ApiError(BAD_PARAM, "头像文件为空")
            val ext = avatar.name.substringAfterLast('.', "").lowercase().ifEmpty {
                avatar.contentType.substringAfter('/', "png")
            }.filter { it.isLetterOrDigit() }.ifEmpty { "png" }
            val path = "media/avatar/${user.id}-${nextId()}.$ext"
            uploads[path] = Blob(path, avatar.contentType.takeIf { it.startsWith("image/") && '*' !in it } ?: "image/$ext", avatar.bytes)
            user.avatar = path
        }
    }

    // ---- learning progress ----

    private fun watchedSeconds(list: List<PlayRecord>) = list.sumOf { maxOf(0, it.end - it.start) }

    /** Seconds of a video covered by the user's segments (overlaps counted once). */
    private fun coveredSeconds(list: List<PlayRecord>, duration: Int): Int {
        var total = 0
        var reach = 0
        list.map { it.start.coerceIn(0, duration) to it.end.coerceIn(0, duration) }.sortedBy { it.first }.forEach { (s, e) ->
            val from = maxOf(s, reach)
            if (e > from) {
                total += e - from
                reach = e
            }
        }
        return total
    }

    private fun courseRecord(user: User, course: Course): Map<String, Int> {
        val mine = records.filter { it.userId == user.id && it.courseId == course.id }
        val lessons = course.lessons()
        return mapOf(
            "total_duration" to lessons.sumOf { it.duration },
            "user_duration" to lessons.sumOf { l -> coveredSeconds(mine.filter { it.videoId == l.videoId }, l.duration) }
        )
    }

    /** Today's and total watching time in minutes (rounded up) and the share of other users with less. */
    fun rank(user: User): Map<String, Int> {
        val mine = records.filter { it.userId == user.id }
        val today = nowStr().take(10)
        val total = watchedSeconds(mine)
        val others = users.filter { !it.deleted && it.id != user.id }
        val behind = others.count { o -> watchedSeconds(records.filter { it.userId == o.id }) < total }
        return mapOf(
            "time" to (watchedSeconds(mine.filter { it.at.startsWith(today) }) + 59) / 60,
            "percent" to if (others.isEmpty()) 100 else behind * 100 / others.size,
            "total_time" to (total + 59) / 60
        )
    }

    class RecordIn(val courseId: String?, val videoId: String?, val start: String?, val end: String?, val speed: String?)

    /** Keeps the well-formed segments of known videos; others are dropped (so the app's queue clears). */
    fun addRecords(user: User, list: List<RecordIn>): Map<String, Int> {
        var saved = 0
        list.forEach { r ->
            val lesson = courses[r.courseId]?.lessons()?.firstOrNull { it.videoId == r.videoId } ?: return@forEach
            val start = r.start?.toDoubleOrNull()?.toInt() ?: return@forEach
            val end = r.end?.toDoubleOrNull()?.toInt() ?: return@forEach
            val speed = r.speed?.toDoubleOrNull() ?: 1.0
            if (start < 0 || end <= start || speed <= 0) return@forEach
            records.add(PlayRecord(user.id, r.courseId!!, lesson.videoId, start, min(end, lesson.duration), speed, nowStr()))
            saved++
        }
        return mapOf("saved" to saved)
    }

    // ---- catalogue ----

    fun mine() = mapOf("contact" to config.contact, "cooperate" to url(config.cooperate))

    /** Update only when the seed's latest build is newer than the client's. */
    fun device(clientBuild: Int) = linkedMapOf(
        "checking" to config.checking, "update" to (config.latestBuild > clientBuild),
        "updateAddress" to url(config.apk), "force" to config.forceUpdate
    )

    /** Test hook: what [device] answers from now on. */
    fun setLatestBuild(build: Int, force: Boolean) {
        config.latestBuild = build
        config.forceUpdate = force
    }

    fun channelList() = channels.map { mapOf("id" to it.id, "title" to it.title) }

    private fun course(id: String?) = courses[id] ?: throw ApiError(NOT_FOUND, "课程不存在")

    private fun courseParams(c: Course) = mapOf("course_id" to c.id)

    /** Web-view style params get an absolute url (a relative one would be put after the API base by the app). */
    private fun absoluteParams(params: Any?): Any? {
        if (params !is Map<*, *>) return params
        return params.entries.associate { (k, v) -> "$k" to if (k == "url" && v is String) url(v) else v }
    }

    private fun router(r: RouterSeed): Map<String, Any?> {
        val c = r.course?.let { courses[it] }
        return if (c != null) linkedMapOf(
            "id" to r.id, "operation" to c.operation, "params" to courseParams(c), "title" to c.title,
            "sub_title" to c.subTitle, "cover_url" to url(c.cover), "tags" to c.tags, "price" to c.price,
            "origin_price" to c.originPrice
        ) else linkedMapOf(
            "id" to r.id, "operation" to r.operation, "params" to absoluteParams(r.params), "title" to r.title,
            "sub_title" to r.subTitle, "cover_url" to url(r.cover), "tags" to r.tags, "price" to r.price,
            "origin_price" to r.originPrice
        )
    }

    /** A section; on a channel page [limit] cuts the list (the rest is behind "查看更多", the section route, with no limit). */
    private fun section(s: SectionSeed, channelId: Int?, limited: Boolean): Map<String, Any?> {
        val items = s.routers.filter { r -> r.course == null || courses[r.course]?.status == 1 }
        val shown = if (limited && s.limit > 0) items.take(s.limit) else items
        val channel = channelId ?: channels.firstOrNull { s.id in it.sections }?.id ?: 0
        return linkedMapOf(
            "id" to s.id, "title" to s.title, "sub_title" to s.subTitle, "show_more" to (if (limited) s.showMore else 0),
            "show_head" to s.showHead, "section_type" to s.type, "routers" to shown.map { router(it) },
            "pivot" to mapOf("channel_id" to "$channel", "section_id" to "${s.id}", "section_type" to s.type)
        )
    }

    fun channel(id: Int?): Map<String, Any> {
        val c = channels.firstOrNull { it.id == id } ?: throw ApiError(NOT_FOUND, "频道不存在")
        return mapOf("title" to c.title, "sections" to c.sections.mapNotNull { sections[it] }.map { section(it, c.id, true) })
    }

    fun section(id: Int?): Map<String, Any?> = section(sections[id] ?: throw ApiError(NOT_FOUND, "栏目不存在"), null, false)

    /** Courses on sale whose title, subtitle or tags contain the query (case-insensitive). */
    fun search(query: String?, page: Int, perpage: Int): Map<String, Any> {
        val q = query?.trim()?.lowercase() ?: ""
        val hits = courses.values.filter { c ->
            c.status == 1 && (q.isEmpty() || (listOf(c.title, c.subTitle) + c.tags).any { q in it.lowercase() })
        }.map { c ->
            linkedMapOf(
                "course_id" to c.id, "operation" to c.operation, "title" to c.title, "sub_title" to c.subTitle,
                "cover_url" to url(c.cover), "tags" to c.tags, "price" to c.price, "origin_price" to c.originPrice,
                "params" to courseParams(c)
            )
        }
        return paged(hits, page, perpage)
    }

    // ---- ownership ----

    /** When the access bought by a paid order ends ("" = never). */
    private fun expiry(c: Course, o: Order): String = when (c.validType) {
        1 -> parseTime(o.payedAt)?.plusDays(c.validDay.toLong())?.format(TIME) ?: ""
        else -> c.validDate
    }

    private fun paidOrder(user: User?, c: Course): Order? = orders.filter {
        user != null && it.userId == user.id && it.courseId == c.id && it.status == 1
    }.firstOrNull { o -> expiry(c, o).let { it.isEmpty() || it > nowStr() } }

    private fun owns(user: User?, c: Course) = paidOrder(user, c) != null

    private fun masked(mobile: String) = if (mobile.length == 11) mobile.take(3) + "****" + mobile.takeLast(4) else mobile

    private fun isOpen(g: GroupBuy) = g.members.size < g.size && g.endTime > nowStr()

    private fun groupShare(g: GroupBuy): Map<String, String> {
        val c = courses[g.courseId]
        return mapOf(
            "share_url" to url("web/group.html?id=${g.id}"),
            "share_title" to "${g.price}元拼团：${c?.title ?: ""}",
            "share_content" to "${g.size}人成团，还差${g.size - g.members.size}人，快来一起拼吧"
        )
    }

    private fun courseBuyGroup(g: GroupBuy): Map<String, Any?> {
        val infos = g.members.mapNotNull { m ->
            users.firstOrNull { it.id == m.userId }?.let { u ->
                linkedMapOf("id" to m.id, "user_id" to u.id, "mobile" to masked(u.mobile), "user" to userInfo(u))
            }
        }
        // number = the group's size (the app shows number - members as open places); full = size too.
        return linkedMapOf(
            "id" to g.id, "number" to g.size, "full" to g.size, "end_time" to g.endTime, "created_at" to g.createdAt,
            "updated_at" to g.updatedAt, "group_infos_count" to infos.size, "group_infos" to infos,
            "group_info" to infos.firstOrNull()
        ) + groupShare(g)
    }

    /** One answer for both course and book pages, personalised when a user is known. */
    fun courseDetail(id: String?, user: User?): Map<String, Any?> {
        val c = course(id)
        val order = paidOrder(user, c)
        val lastRecord = records.lastOrNull { user != null && it.userId == user.id && it.courseId == c.id }
        val lessonCount = c.lessons().size
        val openGroups = groupBuys.filter {
            it.courseId == c.id && it.members.isNotEmpty() && isOpen(it) && it.members.none { m -> m.userId == user?.id }
        }.sortedBy { it.endTime }
        return linkedMapOf(
            "course_id" to c.id, "operation" to c.operation, "title" to c.title, "sub_title" to c.subTitle,
            "cover_url" to url(c.cover), "tags" to c.tags, "price" to c.price, "origin_price" to c.originPrice,
            "status" to c.status, "total_course" to lessonCount, "current_course" to lessonCount, "notice" to c.notice,
            "valid_type" to c.validType, "valid_date" to (order?.let { expiry(c, it) } ?: if (c.validType == 1) "" else c.validDate),
            "valid_day" to c.validDay, "auto_offline_time" to c.autoOfflineTime,
            "groups" to c.qqGroups.map {
                linkedMapOf("iOS_key" to it.iosKey, "android_key" to it.androidKey, "group_id" to it.groupId, "group_name" to it.groupName)
            },
            "desc_img" to c.descImg.map { url(it) },
            "files" to c.files.map {
                linkedMapOf("file_id" to it.id, "title" to it.title, "type" to it.type, "size" to fileBytes(c, it).size.toLong(), "author" to it.author)
            },
            "chapters" to c.chapters.map { ch ->
                linkedMapOf("chapter_id" to ch.id, "title" to ch.title, "lessons" to ch.lessons.map { l ->
                    linkedMapOf(
                        "lesson_id" to l.id, "title" to l.title, "free" to l.free, "video_id" to l.videoId,
                        "video" to linkedMapOf(
                            "video_id" to l.videoId, "duration" to l.duration, "updated_at" to l.updatedAt,
                            "share" to linkedMapOf(
                                "share_url" to l.shareUrl?.let { url(it) }, "share_title" to l.shareTitle,
                                "share_content" to l.shareContent
                            )
                        )
                    )
                })
            },
            "bought" to if (order != null) 1 else 0,
            "record" to user?.let { courseRecord(it, c) },
            "last_record" to lastRecord?.let { mapOf("video_id" to it.videoId, "end_node" to it.end) },
            "share" to mapOf("title" to c.share.title, "url" to url(c.share.url), "desc" to c.share.desc),
            "course_group" to linkedMapOf(
                "id" to c.group.id, "number" to c.group.number, "price" to c.group.price, "show" to c.group.show,
                "duration" to c.group.duration, "start_time" to c.group.startTime, "end_time" to c.group.endTime
            ),
            "buy_groups" to openGroups.map { courseBuyGroup(it) }
        )
    }

    /** The courses the user's paid orders give access to, newest purchase first. */
    fun userCourses(user: User, page: Int, perpage: Int): Map<String, Any> {
        val owned = orders.filter { it.userId == user.id && it.status == 1 }.sortedByDescending { it.payedAt }
            .mapNotNull { courses[it.courseId] }.distinctBy { it.id }.filter { owns(user, it) }
        return paged(owned.map { c ->
            linkedMapOf(
                "course_id" to c.id, "title" to c.title, "sub_title" to c.subTitle, "cover_url" to url(c.cover),
                "tags" to c.tags, "bought" to 1, "params" to courseParams(c), "operation" to c.operation
            )
        }, page, perpage)
    }

    /** A free lesson's video, or any video of a course the user owns. */
    fun videoUrl(user: User, videoId: String?): Map<String, String> {
        val c = courses.values.firstOrNull { c -> c.lessons().any { it.videoId == videoId } }
            ?: throw ApiError(NOT_FOUND, "视频不存在")
        val lesson = c.lessons().first { it.videoId == videoId }
        if (lesson.free != 1 && !owns(user, c)) throw ApiError(FORBIDDEN, "请先购买课程")
        return mapOf("url" to url("media/video/$videoId.mp4"))
    }

    /** Handouts of a course the user owns or that has free lessons. */
    fun fileUrl(user: User, fileId: String?): Map<String, String> {
        val c = courses.values.firstOrNull { c -> c.files.any { it.id == fileId } } ?: throw ApiError(NOT_FOUND, "讲义不存在")
        val f = c.files.first { it.id == fileId }
        if (!owns(user, c) && c.lessons().none { it.free == 1 }) throw ApiError(FORBIDDEN, "请先购买课程")
        return mapOf("filename" to f.title.substringBeforeLast('.'), "type" to f.type, "url" to url("media/file/${f.id}.${f.type}"))
    }

    fun questionBanks(user: User) = questionBanks.filter { it.userId == user.id }.map {
        linkedMapOf(
            "permission_id" to it.id, "folder_id" to it.folderId, "type" to it.type,
            "folder" to mapOf("id" to it.folderId, "title" to it.folderTitle), "pivot" to mapOf("end_time" to it.endTime)
        )
    }

    // ---- coupons ----

    private fun template(card: UserCard) = templates[card.template]

    private fun cardExpired(t: CardTemplate) = t.validEnd.isNotEmpty() && t.validEnd < nowStr()

    private fun cardUsable(card: UserCard, c: Course, fee: Double): Boolean {
        val t = template(card) ?: return false
        val now = nowStr()
        return card.status == 0 && !cardExpired(t) && (t.validStart.isEmpty() || t.validStart <= now) &&
            (t.courses.isEmpty() || c.id in t.courses) && fee >= t.totalFee
    }

    private fun cardFee(card: UserCard?, fee: Double): Double {
        val t = card?.let { template(it) } ?: return 0.0
        return money(if (t.type == 1) fee * (1 - t.discount) else min(t.cutFee, fee))
    }

    private fun cardFields(card: UserCard, t: CardTemplate) = linkedMapOf(
        "card_id" to card.id, "valid_start_time" to t.validStart, "valid_end_time" to t.validEnd, "type" to t.type,
        "total_fee" to t.totalFee, "cut_fee" to t.cutFee, "discount" to t.discount,
        "valid_course_type" to if (t.courses.isEmpty()) 0 else 1
    )

    private fun grantCard(user: User, templateId: String): UserCard {
        val card = UserCard("${nextId()}", user.id, templateId)
        cards.add(card)
        return card
    }

    /** A redeem code gives one coupon, once. */
    fun redeem(user: User, code: String?) {
        val r = redeemCodes[code?.trim()?.uppercase()] ?: throw ApiError(NOT_FOUND, "兑换码不存在")
        if (r.usedBy != null) throw ApiError(CONFLICT, "兑换码已被使用")
        val t = templates[r.template] ?: throw ApiError(NOT_FOUND, "兑换码不存在")
        if (cardExpired(t)) throw ApiError(FORBIDDEN, "兑换码已过期")
        r.usedBy = user.id
        grantCard(user, t.id)
    }

    /** Status 0 unused and valid, 1 used, 2 unused but expired. */
    fun userCards(user: User, status: Int?, page: Int, perpage: Int): Map<String, Any> {
        val list = cards.filter { it.userId == user.id }.mapNotNull { card -> template(card)?.let { card to it } }.filter { (card, t) ->
            when (status) {
                1 -> card.status == 1
                2 -> card.status == 0 && cardExpired(t)
                else -> card.status == 0 && !cardExpired(t)
            }
        }.reversed().map { (card, t) ->
            cardFields(card, t) + ("valid_course" to t.courses.mapNotNull { courses[it] }.map { mapOf("course_id" to it.id, "title" to it.title) })
        }
        return paged(list, page, perpage)
    }

    /** Coupons usable on the course at its current price. */
    fun usableCards(user: User, courseId: String?): List<Map<String, Any>> {
        val c = course(courseId)
        return cards.filter { it.userId == user.id && cardUsable(it, c, c.price) }.map { card ->
            linkedMapOf<String, Any>("status" to "${card.status}", "order_id" to card.orderId, "user_id" to user.id) +
                cardFields(card, template(card)!!)
        }
    }

    /** Sharing gives the share coupon once a day. */
    fun shareCard(user: User): Map<String, String> {
        val key = user.id + "@" + nowStr().take(10)
        if (config.shareCard.isEmpty() || templates[config.shareCard] == null) return mapOf("message" to "分享成功")
        if (!sharedCardDays.add(key)) return mapOf("message" to "分享成功，今天的分享优惠券已领取过啦")
        val t = templates.getValue(config.shareCard)
        grantCard(user, t.id)
        val what = if (t.type == 1) "${plain(t.discount * 10)}折优惠券" else "${plain(t.cutFee)}元优惠券"
        return mapOf("message" to "分享成功，获得一张$what，可在「优惠券」中查看")
    }

    // ---- addresses ----

    private class AddressIn(
        val province: String?, val city: String?, val region: String?, val detail: String?, val mobile: String?,
        val name: String?, val isDefault: String?
    )

    private fun checkAddress(a: AddressIn) {
        if (a.name.isNullOrBlank()) throw ApiError(BAD_PARAM, "请填写收货人的姓名")
        if (a.mobile == null || !Regex("\\d{11}").matches(a.mobile)) throw ApiError(BAD_PARAM, "请输入正确的手机号")
        if (a.province.isNullOrBlank() || a.city.isNullOrBlank()) throw ApiError(BAD_PARAM, "请填写收货人的地区")
        if (a.detail.isNullOrBlank()) throw ApiError(BAD_PARAM, "请填写收货人的详细地址")
    }

    private fun fill(target: Address, a: AddressIn) {
        target.province = a.province!!; target.city = a.city!!; target.region = a.region ?: ""
        target.detailAddress = a.detail!!; target.name = a.name!!; target.mobile = a.mobile!!
        target.isDefault = if (a.isDefault == "1") 1 else 0
        if (target.isDefault == 1) addresses.filter { it.userId == target.userId && it !== target }.forEach { it.isDefault = 0 }
    }

    fun addAddress(user: User, p: (String) -> String?) {
        val a = AddressIn(p("province"), p("city"), p("region"), p("detailAddress"), p("addressMobile"), p("name"), p("defaultAddress"))
        checkAddress(a)
        val address = Address(id = nextId(), userId = user.id)
        addresses.add(address)
        fill(address, a)
    }

    private fun ownAddress(user: User, id: String?) =
        addresses.firstOrNull { "${it.id}" == id && it.userId == user.id } ?: throw ApiError(NOT_FOUND, "地址不存在")

    fun updateAddress(user: User, id: String?, p: (String) -> String?) {
        val address = ownAddress(user, id)
        val a = AddressIn(p("province"), p("city"), p("region"), p("detailAddress"), p("addressMobile"), p("name"), p("defaultAddress"))
        checkAddress(a)
        fill(address, a)
    }

    fun deleteAddress(user: User, id: String?) {
        addresses.remove(ownAddress(user, id))
    }

    /** The default address first; defaultAddress=1 keeps only the default one. */
    fun addressList(user: User, onlyDefault: Boolean, page: Int, perpage: Int): Map<String, Any> {
        val list = addresses.filter { it.userId == user.id && (!onlyDefault || it.isDefault == 1) }
            .sortedByDescending { it.isDefault }.map {
                linkedMapOf(
                    "id" to it.id, "province" to it.province, "city" to it.city, "region" to it.region,
                    "detail_address" to it.detailAddress, "name" to it.name, "address_mobile" to it.mobile,
                    "is_defaut_address" to it.isDefault
                )
            }
        return paged(list, page, perpage)
    }

    // ---- group-buys, prices and orders ----

    private fun groupOrderFields(g: GroupBuy) = linkedMapOf<String, Any>(
        "id" to g.id, "course_id" to g.courseId, "full" to g.size, "number" to g.size - g.members.size,
        "price" to g.price, "end_time" to g.endTime
    )

    /** An open group-buy for the course owned by the user (the one already open is reused). */
    fun createGroup(user: User, courseId: String?): Map<String, Any> {
        val c = course(courseId)
        val now = nowStr()
        val cg = c.group
        if (cg.show != 1 || (cg.startTime.isNotEmpty() && cg.startTime > now) || (cg.endTime.isNotEmpty() && cg.endTime < now)) {
            throw ApiError(FORBIDDEN, "该课程暂未开放拼团")
        }
        if (owns(user, c)) throw ApiError(CONFLICT, "您已购买该课程")
        val g = groupBuys.firstOrNull { it.ownerId == user.id && it.courseId == c.id && it.members.isEmpty() && isOpen(it) }
            ?: GroupBuy(
                id = nextId(), courseId = c.id, ownerId = user.id, size = cg.number, price = cg.price, createdAt = now,
                updatedAt = now, endTime = LocalDateTime.now().plusSeconds(cg.duration.toLong()).format(TIME)
            ).also { groupBuys.add(it) }
        return groupOrderFields(g)
    }

    /** A group the user may buy into: their own new one, or an open one they are not in. */
    private fun joinableGroup(user: User, c: Course, id: String?): GroupBuy? {
        if (id.isNullOrEmpty() || id == "-1") return null
        val g = groupBuys.firstOrNull { "${it.id}" == id && it.courseId == c.id } ?: throw ApiError(NOT_FOUND, "拼团不存在")
        if (!isOpen(g)) throw ApiError(FORBIDDEN, "很抱歉，该拼团已结束~")
        if (g.members.any { it.userId == user.id }) throw ApiError(CONFLICT, "您已在该拼团中")
        if (g.members.isEmpty() && g.ownerId != user.id) throw ApiError(FORBIDDEN, "该拼团尚未开团")
        return g
    }

    private fun deliveryFee(c: Course, address: Address?): Double = when {
        c.ships.isEmpty() || address == null -> 0.0
        config.remoteProvinces.any { address.province.startsWith(it) } -> config.remoteDeliveryFee
        else -> config.deliveryFee
    }

    private class Quote(
        val course: Course, val group: GroupBuy?, val card: UserCard?, val address: Address?,
        val current: Double, val cardFee: Double, val delivery: Double
    ) {
        val real get() = money(maxOf(0.0, current - cardFee) + delivery)
    }

    private fun quote(user: User, p: (String) -> String?): Quote {
        val c = course(p("courseId"))
        if (c.status != 1) throw ApiError(FORBIDDEN, "课程已下架")
        if (owns(user, c)) throw ApiError(CONFLICT, "您已购买该课程")
        val group = joinableGroup(user, c, p("buyGroupId"))
        val current = group?.price?.toDoubleOrNull() ?: c.price
        val card = p("cardId")?.takeIf { it.isNotEmpty() }?.let { id ->
            cards.firstOrNull { it.id == id && it.userId == user.id }?.takeIf { cardUsable(it, c, current) }
                ?: throw ApiError(FORBIDDEN, "该优惠券不可用")
        }
        val address = p("deliveryId")?.takeIf { it.isNotEmpty() }?.let { ownAddress(user, it) }
        return Quote(c, group, card, address, current, cardFee(card, current), deliveryFee(c, address))
    }

    /** The price of an order before it is placed. */
    fun scan(user: User, p: (String) -> String?): Map<String, Any?> {
        val q = quote(user, p)
        return linkedMapOf(
            "current_fee" to q.current, "card_fee" to q.cardFee, "real_fee" to q.real, "score" to floor(q.real),
            "buy_group" to q.group?.let { groupOrderFields(it) + ("price" to (it.price.toDoubleOrNull() ?: 0.0).toInt()) },
            "delivery_fee" to q.delivery
        )
    }

    /** Payment parameters for the SDKs (the pay stand-in in the app never completes them). */
    private fun payParams(o: Order): Map<String, Any> {
        val nonce = UUID.randomUUID().toString().replace("-", "").take(16)
        val ts = "${System.currentTimeMillis() / 1000}"
        val title = courses[o.courseId]?.title ?: ""
        val sign = md5("order=${o.id}&fee=${o.realFee}&nonce=$nonce&ts=$ts")
        return linkedMapOf(
            "order_id" to o.id, "pay_type" to o.payType,
            "alipay_app" to "app_id=stub&method=alipay.trade.app.pay&out_trade_no=${o.id}&total_amount=${o.realFee}" +
                "&subject=$title&timestamp=$ts&sign=$sign",
            "wechat_app" to linkedMapOf(
                "appid" to "wx-stub", "partnerid" to "1900000000", "prepayid" to "wx$ts${o.id}", "package" to "Sign=WXPay",
                "noncestr" to nonce, "timestamp" to ts, "sign" to sign
            )
        )
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Places an unpaid order at the price [scan] gives; shipped courses need an address. A 0.00 order is paid at once. */
    fun placeOrder(user: User, p: (String) -> String?): Map<String, Any> {
        val q = quote(user, p)
        if (q.course.ships.isNotEmpty() && q.address == null) throw ApiError(BAD_PARAM, "请填写您的收货地址")
        val payType = p("payType")?.toIntOrNull()?.takeIf { it in 0..1 } ?: throw ApiError(BAD_PARAM, "请选择支付方式")
        val now = LocalDateTime.now()
        val o = Order(
            id = "ED" + now.format(COMPACT) + nextId(), userId = user.id, courseId = q.course.id, cardId = q.card?.id ?: "",
            deliveryId = q.address?.id ?: 0, buyGroupId = q.group?.id ?: 0, payType = payType, originFee = q.course.originPrice,
            currentFee = q.current, cardFee = q.cardFee, deliveryFee = q.delivery, realFee = q.real,
            createdAt = now.format(TIME), address = q.address?.let { a ->
                Address(a.id, a.userId, a.province, a.city, a.region, a.detailAddress, a.name, a.mobile, a.isDefault)
            }
        )
        orders.add(o)
        if (o.realFee <= 0.0) completePayment(o.id)
        return payParams(o)
    }

    /** New payment parameters for an unpaid order of the user. */
    fun payAgain(user: User, orderId: String?, payType: String?): Map<String, Any> {
        val o = orders.firstOrNull { it.id == orderId && it.userId == user.id } ?: throw ApiError(NOT_FOUND, "订单不存在")
        if (o.status != 0) throw ApiError(CONFLICT, "订单状态不可支付")
        courses[o.courseId]?.let { if (owns(user, it)) throw ApiError(CONFLICT, "您已购买该课程") }
        o.payType = payType?.toIntOrNull()?.takeIf { it in 0..1 } ?: throw ApiError(BAD_PARAM, "请选择支付方式")
        return payParams(o)
    }

    /**
     * The payment provider's confirmation (called only by test code, and for 0.00 orders): the order is
     * paid, its coupon used, the buyer joins the group-buy, owns the course, and a shipment is created
     * when the course ships items. False when the order is unknown or not unpaid.
     */
    fun completePayment(orderId: String): Boolean {
        val o = orders.firstOrNull { it.id == orderId && it.status == 0 } ?: return false
        val user = users.firstOrNull { it.id == o.userId } ?: return false
        val now = LocalDateTime.now()
        o.status = 1
        o.payedAt = now.format(TIME)
        o.rechargeId = "PAY" + now.format(COMPACT) + nextId()
        cards.firstOrNull { it.id == o.cardId }?.let { it.status = 1; it.orderId = o.id }
        // The course is owned now: the user's other unpaid orders for it are closed.
        orders.filter { it !== o && it.userId == o.userId && it.courseId == o.courseId && it.status == 0 }.forEach { it.status = 4 }
        groupBuys.firstOrNull { it.id == o.buyGroupId }?.let { g ->
            if (g.members.none { it.userId == user.id }) g.members.add(Member(nextId(), user.id, o.id))
            g.updatedAt = o.payedAt
        }
        val c = courses[o.courseId]
        val a = o.address
        if (c != null && c.ships.isNotEmpty() && a != null) {
            deliveries.add(
                Delivery(
                    nextId(), user.id, o.id, a.name, a.mobile, a.province + a.city + a.region + a.detailAddress, c.ships,
                    config.expressCompany, config.expressIcon, null
                )
            )
        }
        user.score += floor(o.realFee)
        return true
    }

    private val statusText = mapOf(0 to "待支付", 1 to "支付成功", 2 to "退款部分", 3 to "全额退款", 4 to "订单关闭")

    private fun orderGroupInfo(o: Order): Map<String, Any>? {
        val g = groupBuys.firstOrNull { it.id == o.buyGroupId } ?: return null
        val member = g.members.firstOrNull { it.orderId == o.id }
        return linkedMapOf(
            "id" to (member?.id ?: 0), "buy_group_id" to g.id, "user_id" to o.userId, "order_id" to o.id,
            "buy_group" to groupOrderFields(g) + groupShare(g)
        )
    }

    /** Newest first. */
    fun orderList(user: User, page: Int, perpage: Int): Map<String, Any> {
        val list = orders.filter { it.userId == user.id }.sortedByDescending { it.createdAt }.map { o ->
            val c = courses[o.courseId]
            linkedMapOf(
                "order_id" to o.id, "title" to (c?.title ?: ""), "course_id" to o.courseId, "real_fee" to o.realFee,
                "status" to o.status,
                "course" to mapOf(
                    "cover_url" to url(c?.cover ?: ""), "operation" to (c?.operation ?: "course"),
                    "params" to mapOf("course_id" to o.courseId)
                ),
                "created_at" to o.createdAt, "group_info" to orderGroupInfo(o), "admin_fee" to o.cardFee
            )
        }
        return paged(list, page, perpage)
    }

    fun orderDetail(user: User, orderId: String?): Map<String, Any?> {
        val o = orders.firstOrNull { it.id == orderId && it.userId == user.id } ?: throw ApiError(NOT_FOUND, "订单不存在")
        return linkedMapOf(
            "order_id" to o.id, "user_id" to o.userId, "course_id" to o.courseId, "title" to (courses[o.courseId]?.title ?: ""),
            "origin_fee" to o.originFee, "current_fee" to o.currentFee, "admin_fee" to o.cardFee, "real_fee" to o.realFee,
            "notice" to (statusText[o.status] ?: "支付成功"), "status" to o.status,
            "recharge_order" to mapOf("out_recharge_order_id" to o.rechargeId, "pay_type" to "${o.payType}", "payed_time" to o.payedAt),
            "group_info" to orderGroupInfo(o)
        )
    }

    /** Shipments of the user's paid orders, newest first; express_id stays null until shipped. */
    fun deliveryList(user: User, page: Int, perpage: Int): Map<String, Any> {
        val list = deliveries.filter { it.userId == user.id }.reversed().map {
            linkedMapOf(
                "name" to it.name, "address_mobile" to it.mobile, "book" to it.book, "detail_address" to it.address,
                "company" to it.company, "express_id" to it.expressId, "id" to it.id, "icon" to url(it.icon)
            )
        }
        return paged(list, page, perpage)
    }

    // ---- media ----

    fun upload(path: String): Blob? = uploads[path]

    fun video(videoId: String): Boolean = courses.values.any { c -> c.lessons().any { it.videoId == videoId } }

    /** Courseware content by file id ("<id>.<type>"). */
    fun file(name: String): Blob? {
        for (c in courses.values) for (f in c.files) {
            if ("${f.id}.${f.type}" == name) return Blob(name, Media.typeOf(name), fileBytes(c, f))
        }
        return null
    }

    private fun fileBytes(c: Course, f: FileSeed): ByteArray =
        if (f.type == "pdf") Media.pdf("Courseware ${f.id} of course ${c.id}") else "${c.title}\n${f.title}\n${f.author}\n".toByteArray()

    fun webPage(name: String): Page? = seed.pages[name]

    private fun <T> paged(all: List<T>, page: Int, perpage: Int): Map<String, Any> {
        val pp = perpage.coerceIn(1, 100)
        val p = page.coerceAtLeast(1)
        return linkedMapOf(
            "total" to (all.size + pp - 1) / pp, "page" to p, "perpage" to pp, "total_num" to all.size,
            "data" to all.drop((p - 1) * pp).take(pp)
        )
    }
}
