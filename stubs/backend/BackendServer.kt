// Stands in for the app's own backend server, which can't be had: the endpoints that
// app.network.api.AppApi declares, over the JDK's HttpServer on the loopback address. Accounts,
// tokens, users, their marked territories, permissions, trips and avatars are kept in memory;
// territories, explore / covid info, covid map info, map styles and territory images come from the
// files in stubs/backend/data ("{server}/" in them becomes this server's URL), and files/<name> is
// served from data/files or the uploaded avatars. A verification code (four digits, as the app's PIN
// view takes; sent by e-mail or SMS in the real service) goes to whoever runs the server: printed,
// and returned by verificationCode().
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import world.skratch.app.services.database.model.AccessTokenData
import world.skratch.app.services.database.model.AuthToken
import world.skratch.app.services.network.model.AddTripReqDto
import world.skratch.app.services.network.model.CheckUsernameReqDto
import world.skratch.app.services.network.model.CheckUsernameResultDto
import world.skratch.app.services.network.model.LoginEmailReqDto
import world.skratch.app.services.network.model.LoginResponseDto
import world.skratch.app.services.network.model.LoginSmsReqDto
import world.skratch.app.services.network.model.RefreshTokenDto
import world.skratch.app.services.network.model.UpdateUserDto
import world.skratch.app.services.network.model.UserResultDto
import world.skratch.app.services.network.model.UserTerritoriesDto
import world.skratch.app.services.network.model.VerifyRequestDto
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID

class BackendServer(
    port: Int = 0,
    private val dataDir: File = File("stubs/backend/data"),
    private val accessTokenSeconds: Long = 3600,
) {
    private class Pending(val userId: Long, val code: String)
    private class Access(val userId: Long, var exp: Long)
    private class Reply(val status: Int, val body: ByteArray = "{}".toByteArray())

    private val gson = Gson()
    private val random = SecureRandom()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val users = mutableMapOf<Long, UserResultDto>()
    private val accounts = mutableMapOf<String, Long>() // e-mail or phone number -> user id
    private val codes = mutableMapOf<String, String>() // e-mail or phone number -> last code
    private val pending = mutableMapOf<String, Pending>() // verification hash -> code
    private val refreshTokens = mutableMapOf<String, Long>()
    private val accessTokens = mutableMapOf<String, Access>()
    private val permissions = mutableMapOf<Long, List<String>>()
    private val trips = mutableMapOf<Long, MutableList<String?>>()
    private val avatars = mutableMapOf<String, ByteArray>()
    private var nextId = 1L

    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    /** Starts serving and returns the base URL. */
    fun start(): String = url.also { server.start() }

    fun stop() = server.stop(0)

    /** The last code sent to this e-mail address or phone number. */
    @Synchronized
    fun verificationCode(contact: String): String? = codes[contact]

    /** Lets every access token handed out so far run out, as time would. */
    @Synchronized
    fun expireAccessTokens() = accessTokens.values.forEach { it.exp = 0 }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange, exchange.requestBody.readBytes())
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(400)
        }
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(exchange: HttpExchange, body: ByteArray): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/').split('/')
        val type = exchange.requestURI.query?.substringAfter("type=")
        val text = String(body)
        when ("$method ${path.joinToString("/")}") {
            "GET territories" -> return data("territories.json")
            "GET territories/covid-map-info" -> return data("covid-map-info.json")
            "GET style" -> return data("style.json")
            "POST v2/auth/login" -> return login(type, text, signup = false)
            "POST v2/auth/signup" -> return login(type, text, signup = true)
            "POST v2/auth/verify" -> return verify(json(text))
            "POST v2/auth/refresh" -> return refresh(json(text))
        }
        if (method == "GET" && path.size == 3 && path[0] == "territories") {
            val file = mapOf("explore-info" to "explore-info.json", "covid-info" to "covid-info.json", "image" to "territory-images.json")
            val byCode = JsonParser.parseString(String(data(file[path[2]] ?: return Reply(404)).body)).asJsonObject
            // An entry for the signed-in user's origin ("FRA/USA": France for travellers from the USA) wins.
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val from = token?.let { accessTokens[it] }?.let { users[it.userId]?.fromTerritoryCode }
            return (byCode["${path[1]}/$from"] ?: byCode[path[1]])?.let { Reply(200, it.toString().toByteArray()) } ?: Reply(404)
        }
        if (method == "GET" && path[0] == "files") {
            val name = path.drop(1).joinToString("/")
            val file = File(dataDir, "files/$name")
            return avatars[name]?.let { Reply(200, it) } ?: if (file.isFile) Reply(200, file.readBytes()) else Reply(404)
        }

        // Everything below needs a valid access token
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        token?.let { accessTokens[it] }?.takeIf { it.exp > now() } ?: return Reply(401)
        if (method == "POST" && path == listOf("users", "username")) {
            val username = json<CheckUsernameReqDto>(text).username
            return ok(CheckUsernameResultDto(users.values.any { it.username == username }))
        }
        val id = path.getOrNull(if (path[0] == "v2") 2 else 1)?.toLongOrNull() ?: return Reply(404)
        val user = users[id] ?: return Reply(404)
        return when ("$method ${path.joinToString("/").replace("/$id", "/{id}")}") {
            "GET v2/users/{id}" -> ok(user)
            "PUT v2/users/{id}" -> ok(json<UpdateUserDto>(text).let {
                user.copy(
                    username = it.username, name = it.name, vaccinated = it.vaccinated,
                    shareMapPublic = it.shareMapPublic ?: user.shareMapPublic,
                    themeId = it.themeId ?: user.themeId,
                    mapStyleId = it.mapStyleId ?: user.mapStyleId,
                    landaLor = it.landaLor ?: user.landaLor,
                    passportTerritoryCode = it.passportTerritoryCode ?: user.passportTerritoryCode,
                    fromTerritoryCode = it.fromTerritoryCode ?: user.fromTerritoryCode,
                ).also { users[id] = it }
            })
            "DELETE users/{id}" -> {
                users.remove(id)
                accounts.values.removeAll { it == id }
                refreshTokens.values.removeAll { it == id }
                accessTokens.values.removeAll { it.userId == id }
                Reply(200)
            }
            "POST users/{id}/avatar" -> {
                avatars["avatars/$id"] = filePart(exchange, body) ?: return Reply(400)
                users[id] = user.copy(avatar = "${url}files/avatars/$id")
                Reply(200)
            }
            "PUT v2/users/{id}/visitedTerritories" -> saved { users[id] = user.copy(visited = json(text)) }
            "PUT v2/users/{id}/wantToVisitTerritories" -> saved { users[id] = user.copy(wantTo = json(text)) }
            "PUT v2/users/{id}/wilTerritories" -> saved { users[id] = user.copy(wil = json(text)) }
            "PUT v2/users/{id}/permissions" -> saved { permissions[id] = gson.fromJson(text, Array<String>::class.java).toList() }
            "POST users/{id}/trips" -> saved {
                val code = json<AddTripReqDto>(text).code
                trips.getOrPut(id) { mutableListOf() }.add(code)
                users[id] = user.copy(currentCountry = code)
            }
            else -> Reply(404)
        }
    }

    private fun login(type: String?, text: String, signup: Boolean): Reply {
        val sms = type == "sms"
        val contact = if (sms) json<LoginSmsReqDto>(text).number else json<LoginEmailReqDto>(text).email
        if (contact.isBlank() || !sms && '@' !in contact) return Reply(400)
        val known = accounts[contact]
        if (known == null && !signup) return Reply(404)
        val id = known ?: nextId++.also {
            accounts[contact] = it
            users[it] = UserResultDto(
                it, null, null, if (sms) null else contact, if (sms) contact else null, null, null, true, 1, 1,
                "", "${url}users/$it/map", noTerritories(), noTerritories(), noTerritories(), null, null, false
            )
        }
        val hash = UUID.randomUUID().toString()
        val code = "%04d".format(random.nextInt(10_000))
        pending[hash] = Pending(id, code)
        codes[contact] = code
        println("Verification code for $contact: $code")
        return ok(LoginResponseDto(id, hash, known == null))
    }

    private fun verify(request: VerifyRequestDto): Reply {
        val entry = pending[request.verificationHash]?.takeIf { it.code == request.code } ?: return Reply(403)
        pending.remove(request.verificationHash)
        return ok(RefreshTokenDto(newToken().also { refreshTokens[it] = entry.userId }))
    }

    private fun refresh(request: RefreshTokenDto): Reply {
        val id = refreshTokens[request.refreshToken] ?: return Reply(401)
        val exp = now() + accessTokenSeconds
        return ok(AuthToken(newToken().also { accessTokens[it] = Access(id, exp) }, AccessTokenData(id, now(), exp)))
    }

    // The bytes of the multipart part named "file"
    private fun filePart(exchange: HttpExchange, body: ByteArray): ByteArray? {
        val boundary = "--" + exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        return String(body, Charsets.ISO_8859_1).split(boundary)
            .firstOrNull { "name=\"file\"" in it.substringBefore("\r\n\r\n") }
            ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")?.toByteArray(Charsets.ISO_8859_1)
    }

    private fun data(name: String): Reply {
        val file = File(dataDir, name)
        return if (file.isFile) Reply(200, file.readText().replace("{server}/", url).toByteArray()) else Reply(404)
    }

    private inline fun saved(block: () -> Unit) = block().let { Reply(200) }

    private fun ok(value: Any) = Reply(200, gson.toJson(value).toByteArray())

    private inline fun <reified T> json(text: String): T = gson.fromJson(text, T::class.java)

    private fun noTerritories() = UserTerritoriesDto(emptyList(), emptyList(), emptyList())

    private fun newToken() = UUID.randomUUID().toString()

    private fun now() = System.currentTimeMillis() / 1000
}

const val DEFAULT_PORT = 8080

/** Runs the server on the given port (default 8080) until the process is stopped. */
fun main(args: Array<String>) {
    println("Backend stand-in at " + BackendServer(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start())
}
