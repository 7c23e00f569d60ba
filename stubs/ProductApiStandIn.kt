/*
 * Stand-in for the product-data web API, which can't be had here: a small HTTP server on this
 * machine. It answers the request OpenFoodAPI makes, "api/v0/product/<barcode>.json", from
 * stubs/products.json, found (status 1, with the product) or not found (status 0) as the real API
 * answers, and serves the product pictures under "images/" that the file's image_url fields name.
 * Point the app at it with the system property "openfood.url" set to its url.
 */
package stubs

import com.google.gson.JsonObject
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class ProductApiStandIn(private val dir: File = File("stubs")) : AutoCloseable {
    private val products = Gson().fromJson(File(dir, "products.json").readText(), JsonObject::class.java)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val barcode = Regex("/api/v0/product/([^/]+)\\.json").matchEntire(path)?.groupValues?.get(1)
        val picture = File(dir, path)
        val (type, body) = when {
            barcode != null -> "application/json" to productJson(barcode).toString().toByteArray()
            path.startsWith("/images/") && picture.isFile -> "image/png" to picture.readBytes()
            else -> {
                exchange.sendResponseHeaders(404, -1)
                return
            }
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun productJson(barcode: String) = JsonObject().apply {
        val product = products.getAsJsonObject(barcode)?.deepCopy()
        addProperty("status", if (product != null) 1 else 0)
        if (product != null) {
            product.addProperty("image_url", url + product.get("image_url").asString)
            add("product", product)
        }
    }

    override fun close() = server.stop(0)
}
