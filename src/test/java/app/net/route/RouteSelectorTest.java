/*
 * Drives RouteSelector over a fake DNS and a fixed ProxySelector to check the order in which
 * routes are offered. Each call to next() returns one RouteSelection covering one proxy with all
 * its resolved addresses. Proxies follow the selector's order, and routes marked failed in a
 * shared RouteDatabase are held back until a final selection. The tests also check the errors for
 * unknown hosts and bad proxy ports, and how formatHost renders addresses.
 */
package app.net.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.SocketFactory;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Route;
import okhttp3.internal.connection.RouteDatabase;
import org.junit.Test;

public class RouteSelectorTest {

    /**
     * Builds the address 10.0.0.last, so expected routes can be written as dotted strings.
     */
    private static InetAddress ip(int last) throws UnknownHostException {
        return InetAddress.getByAddress(new byte[] {10, 0, 0, (byte) last});
    }

    /**
     * Resolves site.test to two addresses and proxy.test to one. Every other name yields an empty
     * list, which the selector reports as an unknown host.
     */
    private final Dns dns = host -> {
        switch (host) {
            case "site.test":
                return List.of(ip(1), ip(2));
            case "proxy.test":
                return List.of(ip(9));
            default:
                return Collections.emptyList();
        }
    };

    /**
     * Returns the same fixed proxy list for every URI and ignores reported connection failures.
     */
    private static ProxySelector selecting(List<Proxy> proxies) {
        return new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return proxies;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        };
    }

    /**
     * Builds a plain-HTTP address on port 80 that carries the given DNS and proxy selector,
     * allowing HTTP/1.1 over cleartext only. A fresh call is passed because the constructor takes
     * one.
     */
    private RouteSelector selector(String host, ProxySelector proxySelector, RouteDatabase database) {
        Address address = new Address(host, 80, dns, SocketFactory.getDefault(), null, null, null, Authenticator.NONE, null,
                List.of(Protocol.HTTP_1_1), List.of(ConnectionSpec.CLEARTEXT), proxySelector);
        return new RouteSelector(address, database,
                new OkHttpClient().newCall(new Request.Builder().url("http://" + host + "/").build()), EventListener.NONE);
    }

    private static List<String> targets(RouteSelector.RouteSelection selection) {
        List<String> out = new ArrayList<>();
        for (Route route : selection.getRoutes()) {
            out.add(route.proxy().type() + " " + route.socketAddress().getAddress().getHostAddress());
        }
        return out;
    }

    @Test
    public void proxiesComeFirstAndPostponedRoutesLast() throws Exception {
        Proxy http = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.test", 8080));
        RouteDatabase database = new RouteDatabase();
        ProxySelector proxies = selecting(List.of(http, Proxy.NO_PROXY));
        RouteSelector first = selector("site.test", proxies, database);
        RouteSelector.RouteSelection viaProxy = first.next();
        assertEquals(List.of("HTTP 10.0.0.9"), targets(viaProxy));
        assertEquals(8080, viaProxy.getRoutes().get(0).socketAddress().getPort());
        // NO_PROXY comes next, yielding DIRECT routes to both site addresses in DNS order.
        assertEquals(List.of("DIRECT 10.0.0.1", "DIRECT 10.0.0.2"), targets(first.next()));
        assertFalse(first.hasNext());

        // Marking the proxy route as failed in the shared database makes any new selector postpone
        // it.
        database.failed(viaProxy.next());
        RouteSelector again = selector("site.test", proxies, database);
        // The second selector offers the direct routes first. hasNext is still true because the
        // postponed proxy route remains, and that route then comes alone in the last selection.
        assertEquals(List.of("DIRECT 10.0.0.1", "DIRECT 10.0.0.2"), targets(again.next()));
        assertTrue(again.hasNext());
        assertEquals(List.of("HTTP 10.0.0.9"), targets(again.next()));
        assertFalse(again.hasNext());

        // An empty proxy list falls back to a single direct selection.
        assertEquals(List.of("DIRECT 10.0.0.1", "DIRECT 10.0.0.2"),
                targets(selector("site.test", selecting(Collections.emptyList()), new RouteDatabase()).next()));
    }

    @Test
    public void unresolvableHostsAndBadPortsFail() throws Exception {
        try {
            // nowhere.test resolves to no addresses, which surfaces as UnknownHostException.
            selector("nowhere.test", selecting(Collections.emptyList()), new RouteDatabase()).next();
            fail();
        } catch (UnknownHostException expected) {
        }
        // Port 0 lies outside the valid range of 1 to 65535, so next() throws SocketException.
        Proxy badPort = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.test", 0));
        try {
            selector("site.test", selecting(List.of(badPort)), new RouteDatabase()).next();
            fail();
        } catch (SocketException expected) {
        }
        // formatHost returns the host name for an unresolved address and the IP text for a
        // resolved one.
        assertEquals("proxy.test", RouteSelector.Companion.formatHost(InetSocketAddress.createUnresolved("proxy.test", 1)));
        assertEquals("10.0.0.2", RouteSelector.Companion.formatHost(new InetSocketAddress(ip(2), 1)));
    }
}
