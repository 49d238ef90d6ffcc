/*
 * Runs an embedded Jetty server whose session id manager extends the program's
 * AbstractSessionIdManager. It checks that container sessions take their cluster and node ids from
 * that manager, and that the program's AbstractSession handles attributes, listeners, idle limits
 * and invalidation. For each request, a servlet creates a container session and wraps the request
 * in an AbstractSession bound to a shared SessionHandler, and the test then works with that
 * session directly. It also checks the cleanup listeners on the context: the Introspector cache
 * survives while the server runs and is flushed once it stops.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.lifecycle.ClassLoaderCleanupListener;
import app.lifecycle.IntrospectorCacheFlushListener;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionContainerTest {

    /** The id bookkeeping a container's id manager adds to the program's id generator. */
    static class IdManager extends AbstractSessionIdManager {
        /**
         * Holds the cluster ids currently in use. A concurrent set is used because requests may
         * arrive on several server threads.
         */
        final Set<String> ids = ConcurrentHashMap.newKeySet();

        IdManager() {
            super(new Random());
        }

        public boolean idInUse(String id) {
            return ids.contains(id);
        }

        public void addSession(HttpSession session) {
            ids.add(getClusterId(session.getId()));
        }

        public void removeSession(HttpSession session) {
            ids.remove(getClusterId(session.getId()));
        }

        public void invalidateAll(String id) {
            ids.remove(id);
        }

        /**
         * Strips everything from the last dot onward, so "abc.node1" gives "abc". A dot at index
         * 0, or no dot at all, leaves the id whole.
         */
        public String getClusterId(String nodeId) {
            int dot = nodeId.lastIndexOf('.');
            return dot > 0 ? nodeId.substring(0, dot) : nodeId;
        }

        /**
         * Appends the worker name, so cluster id "abc" on worker "node1" becomes "abc.node1".
         */
        public String getNodeId(String clusterId, HttpServletRequest request) {
            return clusterId + '.' + workerName;
        }
    }

    /**
     * Shared by every Listener instance, so the handler's attribute listener and the bound value
     * record into one ordered list.
     */
    static final List<String> events = new ArrayList<>();

    /**
     * Records binding events when it is itself an attribute value, and attribute events when it is
     * registered on the handler.
     */
    static class Listener implements HttpSessionBindingListener, HttpSessionAttributeListener {
        public void valueBound(HttpSessionBindingEvent e) {
            events.add("bound " + e.getName());
        }

        public void valueUnbound(HttpSessionBindingEvent e) {
            events.add("unbound " + e.getName());
        }

        public void attributeAdded(HttpSessionBindingEvent e) {
            events.add("added " + e.getName());
        }

        public void attributeRemoved(HttpSessionBindingEvent e) {
            events.add("removed " + e.getName());
        }

        public void attributeReplaced(HttpSessionBindingEvent e) {
            events.add("replaced " + e.getName());
        }
    }

    /**
     * Requests /s, sending an existing id as the JSESSIONID cookie when one is given. It returns
     * the body's three words followed by the id from Set-Cookie: session id, isNew, raw id, cookie
     * id. When no Set-Cookie header is sent, the last element is the text "null", which the regex
     * leaves alone.
     */
    private static String[] get(int port, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/s").openConnection();
        if (cookie != null) {
            c.setRequestProperty("Cookie", "JSESSIONID=" + cookie);
        }
        String setCookie = String.valueOf(c.getHeaderField("Set-Cookie"));
        return (new String(c.getInputStream().readAllBytes()) + " " + setCookie.replaceAll("JSESSIONID=([^;]*).*", "$1")).split(" ");
    }

    @Test
    public void containerSessionsTakeTheirIdsFromTheProgram() throws Exception {
        IdManager idManager = new IdManager();
        idManager.workerName = "node1";
        SessionHandler handler = new SessionHandler();
        handler.idManager = idManager;
        // Sessions built from this handler get a 60-second idle limit, which is checked below.
        handler.maxInactiveInterval = 60;
        handler.attributeListeners.add(new Listener());
        AtomicReference<AbstractSession> own = new AtomicReference<>();

        Server server = new Server();
        SelectChannelConnector connector = new SelectChannelConnector();
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        // The same id manager serves the server, so the container's own sessions draw their ids
        // from it.
        server.setSessionIdManager(idManager);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        // Both listeners run when the context stops, and the last assertion expects the
        // Introspector cache to have been flushed by then.
        context.addEventListener(new ClassLoaderCleanupListener());
        context.addEventListener(new IntrospectorCacheFlushListener());
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                HttpSession session = req.getSession(true);
                // Taken from the request, so the wrapped session reports the same servlet context
                // as the container.
                handler.servletContext = req.getServletContext();
                // A new AbstractSession wraps every request, and only the latest is kept for the
                // direct checks below.
                own.set(new AbstractSession(handler, req) {
                });
                resp.getWriter().print(session.getId() + " " + session.isNew() + " " + own.get().getRawId());
            }
        }), "/s");
        server.setHandler(context);
        server.start();
        // Bean info is cached before any request. The same object must come back while the server
        // is running.
        BeanInfo info = Introspector.getBeanInfo(SessionContainerTest.class);
        try {
            int port = connector.getLocalPort();
            String[] first = get(port, null);
            String clusterId = first[0];
            assertTrue(clusterId.startsWith("node1"));
            // The cookie carries the node id, which is the cluster id plus ".node1". The cluster
            // id itself starts with the worker name.
            assertEquals(clusterId + ".node1", first[3]);
            assertEquals("true", first[1]);
            assertEquals(clusterId, first[2]);
            assertTrue(idManager.idInUse(clusterId));

            // A second request without a cookie gets a different session.
            assertNotEquals(first[0], get(port, null)[0]);
            // Sending the node id back reuses the session: the id is the same, the session is no
            // longer new, and the raw id matches.
            String[] again = get(port, first[3]);
            assertEquals(first[0], again[0]);
            assertEquals("false", again[1]);
            assertEquals(clusterId, again[2]);

            AbstractSession session = own.get();
            assertSame(context.getServletContext(), session.getServletContext());
            assertEquals(60, session.getMaxInactiveInterval());
            Listener value = new Listener();
            // Setting the same value twice produces one bound event and one added event. The
            // repeat records nothing, not even a replace.
            session.setAttribute("a", value);
            session.setAttribute("a", value);
            session.setAttribute("b", "x");
            session.removeAttribute("b");
            // Invalidation unbinds the remaining attribute, firing valueUnbound before
            // attributeRemoved, and drops the cluster id from the id manager.
            session.invalidate();
            assertEquals(List.of("bound a", "added a", "added b", "removed b", "unbound a", "removed a"), events);
            assertFalse(idManager.idInUse(clusterId));
            try {
                // Once invalidated, the session refuses attribute reads with
                // IllegalStateException.
                session.getAttribute("a");
                fail();
            } catch (IllegalStateException expected) {
            }
            assertSame(info, Introspector.getBeanInfo(SessionContainerTest.class));
        } finally {
            server.stop();
        }
        // After stop, the flush listener has cleared the Introspector cache, so a fresh BeanInfo
        // is built.
        assertNotSame(info, Introspector.getBeanInfo(SessionContainerTest.class));
    }

    @Test
    public void newSessionIdWithoutARequest() {
        IdManager idManager = new IdManager();
        // A null request still yields a non-empty id, both with weakRandom off and with it on.
        assertFalse(idManager.newSessionId(null, 0L).isEmpty());
        idManager.weakRandom = true;
        assertFalse(idManager.newSessionId(null, 0L).isEmpty());
        // a plain generator is reseeded when its first draw modulo the reseed modulus is 1
        idManager.setRandom(new Random(7));
        // With the same seed, take the first draw's absolute value as d. Then d mod (d − 1) is 1
        // whenever d > 2, so this modulus forces the reseed on this very call.
        idManager.setReseedModulus(Math.abs(new Random(7).nextLong()) - 1);
        assertFalse(idManager.newSessionId(null, 0L).isEmpty());
    }

    @Test
    public void idleSessionsAreInvalidatedOnTheirNextTouch() {
        IdManager idManager = new IdManager();
        SessionHandler handler = new SessionHandler();
        handler.idManager = idManager;
        handler.maxInactiveInterval = 1;
        // A session with times of 1000 ms and id "abc", under a one-second idle limit.
        AbstractSession session = new AbstractSession(handler, 1000L, 1000L, "abc") {
        };
        // At 1500 ms the session has been idle 500 ms, within the 1000 ms limit, so touch
        // succeeds. The last accessed time still reads 1000 afterwards, and the session stops
        // being new.
        assertTrue(session.touch(1500L));
        assertEquals(1000L, session.getLastAccessedTime());
        assertFalse(session.isNew());
        // At 3000 ms the idle gap is at least 1500 ms, which exceeds one second, so touch fails
        // and the session becomes invalid.
        assertFalse(session.touch(3000L));
        assertFalse(session.isValid());
    }
}
