// Stand-in for the tracker server at the keys' base URL: /link?q=Q, Q the query of the attribution and ad
// id, answers the link /landing?Q, encrypted as Decryptor decrypts; a request without an ad id gets 400.
package tracker

import com.sun.net.httpserver.HttpServer
import telbetro.akehs.com.domain.SystemManager
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object TrackerServer {
    @JvmStatic fun start(keys: SystemManager): HttpServer {
        val base = URI.create(keys.baseUrl)
        val server = HttpServer.create(InetSocketAddress(base.host, base.port), 0)
        server.createContext("/link") { exchange ->
            val query = exchange.requestURI.rawQuery?.removePrefix("q=")?.let { URLDecoder.decode(it, "UTF-8") }
            var body = ByteArray(0)
            if (query != null && query.startsWith("gadid=")) {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keys.urlHash.toByteArray(), "AES"), IvParameterSpec(keys.ivParameter.toByteArray()))
                body = Base64.getEncoder().encode(cipher.doFinal("http://${base.authority}/landing?$query".toByteArray()))
            }
            exchange.sendResponseHeaders(if (body.isEmpty()) HttpURLConnection.HTTP_BAD_REQUEST else HttpURLConnection.HTTP_OK, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return server
    }
}
