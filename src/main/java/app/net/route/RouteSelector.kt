package app.net.route

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Proxy.Type
import java.net.SocketException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.connection.RouteDatabase
import text.StringDecoder
import okhttp3.internal.toImmutableList

class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: Call,
    private val eventListener: EventListener,
) {
    // State for negotiating the next proxy to use.
    private var proxies: List<Proxy> = emptyList()
    private var nextProxyIndex = 0

    // State for negotiating the next socket address to use.
    private var socketAddresses: List<InetSocketAddress> = emptyList()

    // State for tracking failed routes.
    private val failedRoutes = mutableListOf<Route>()

    init {
        resetProxies(address.url, address.proxy)
    }

    /** Returns true if there's another set of routes to attempt. */
    operator fun hasNext(): Boolean = hasNextProxy() || failedRoutes.isNotEmpty()

    @Throws(IOException::class)
    operator fun next(): RouteSelection {
        if (!hasNext()) throw NoSuchElementException()

        // Collect a batch of routes.
        val routes = mutableListOf<Route>()
        while (hasNextProxy()) {
            val proxy = nextProxy()

            for (socketAddress in socketAddresses) {
                val route = Route(address, proxy, socketAddress)
                if (routeDatabase.shouldPostpone(route)) {
                    failedRoutes.add(route)
                } else {
                    routes.add(route)
                }
            }

            if (routes.isNotEmpty()) break
        }

        if (routes.isEmpty()) {
            // We've exhausted all Proxies so fallback to the failed routes.
            routes.addAll(failedRoutes)
            failedRoutes.clear()
        }

        return RouteSelection(routes)
    }

    /** Prepares the proxy servers to try. */
    private fun resetProxies(url: HttpUrl, proxy: Proxy?) {
        fun selectProxies(): List<Proxy> {
            // If the user specifies a proxy, try that and only that.
            if (proxy != null) return listOf(proxy)

            // Otherwise ask the ProxySelector, falling back to a direct connection.
            val proxiesOrNull = url.toUri().takeIf { it.host != null }?.let {
                address.proxySelector.select(it)
            }
            if (proxiesOrNull.isNullOrEmpty()) {
                return listOf(Proxy.NO_PROXY)
            }

            return proxiesOrNull.toImmutableList()
        }

        eventListener.proxySelectStart(call, url)
        proxies = selectProxies()
        nextProxyIndex = 0
        eventListener.proxySelectEnd(call, url, proxies)
    }

    /** Returns true if there's another proxy to try. */
    private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

    @Throws(IOException::class)
    private fun nextProxy(): Proxy {
        if (!hasNextProxy()) {
            throw SocketException(
                StringDecoder.decode("", "") + address.url.host +
                    StringDecoder.decode("", "") +
                    proxies
            )
        }
        val result = proxies[nextProxyIndex++]
        resolveSocketAddresses(result)
        return result
    }

    /** Prepares the socket addresses to attempt for the current proxy or host. */
    @Throws(IOException::class)
    private fun resolveSocketAddresses(proxy: Proxy) {
        val mutableSocketAddresses = mutableListOf<InetSocketAddress>()
        socketAddresses = mutableSocketAddresses

        val socketHost: String
        val socketPort: Int
        if (proxy.type() == Type.DIRECT || proxy.type() == Type.SOCKS) {
            socketHost = address.url.host
            socketPort = address.url.port
        } else {
            val proxyAddress = proxy.address()
            require(proxyAddress is InetSocketAddress) {
                StringDecoder.decode("", "") +
                    proxyAddress::class.java
            }
            socketHost = formatHost(proxyAddress)
            socketPort = proxyAddress.port
        }

        if (socketPort !in 1..65535) {
            throw SocketException(
                StringDecoder.decode("", "") + socketHost + ':' + socketPort +
                    StringDecoder.decode("", "")
            )
        }

        if (proxy.type() === Type.SOCKS) {
            mutableSocketAddresses.add(InetSocketAddress.createUnresolved(socketHost, socketPort))
        } else {
            // Resolve the host and try each of the returned addresses.
            eventListener.dnsStart(call, socketHost)
            val addresses = address.dns.lookup(socketHost)
            if (addresses.isEmpty()) {
                throw UnknownHostException(
                    "${address.dns}" +
                        StringDecoder.decode("", "") +
                        socketHost
                )
            }

            eventListener.dnsEnd(call, socketHost, addresses)

            for (inetAddress in addresses) {
                mutableSocketAddresses.add(InetSocketAddress(inetAddress, socketPort))
            }
        }
    }

    /** A subset of the planned route attempts. */
    class RouteSelection(val routes: List<Route>) {
        private var nextIndex = 0

        operator fun hasNext(): Boolean = nextIndex < routes.size

        operator fun next(): Route {
            if (!hasNext()) throw NoSuchElementException()
            return routes[nextIndex++]
        }
    }

    companion object {
        /** Returns the host address, or the host name when the address is unresolved. */
        fun formatHost(address: InetSocketAddress): String {
            val inetAddress = address.address
            return if (inetAddress != null) inetAddress.hostAddress else address.hostName
        }
    }
}
