/*
 * Keeps one context's session settings in public fields and does two jobs: removing a session's id
 * through the SessionIdManager, and telling each attribute listener about an attribute change.
 * removeSession calls idManager without a null check, so idManager must be set before any session
 * is removed. Listener callbacks run on the caller's thread, in registration order.
 */
package app.session;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionContext;

import org.eclipse.jetty.server.SessionIdManager;

/**
 * Manages the sessions of one context: their settings, their ids through the id manager, and the attribute listeners.
 */
public class SessionHandler
{
    /**
     * A shared deprecated HttpSessionContext whose getSession always answers null and whose getIds
     * is always empty.
     */
    @SuppressWarnings("deprecation")
    public static final HttpSessionContext SESSION_CONTEXT = new HttpSessionContext()
    {
        @Override
        public HttpSession getSession(String sessionId)
        {
            return null;
        }

        @Override
        public Enumeration<String> getIds()
        {
            return Collections.emptyEnumeration();
        }
    };

    /**
     * CopyOnWriteArrayList lets listeners be registered while a notification is iterating, without
     * locking.
     */
    public final List<HttpSessionAttributeListener> attributeListeners = new CopyOnWriteArrayList<>();
    public SessionIdManager idManager;
    public int maxInactiveInterval = -1;
    public boolean useNodeId;
    public ServletContext servletContext;

    /** A session as its manager sees it. */
    public interface SessionContract extends HttpSession
    {
        AbstractSession getSession();
    }

    /** Drops the session's id; when invalidating, the id is dropped from every context. */
    public void removeSession(AbstractSession session, boolean invalidate)
    {
        // Removal from the id manager happens first; only then, with invalidate set, is the raw id
        // invalidated across contexts.
        idManager.removeSession(session);
        if (invalidate) {
            idManager.invalidateAll(session.getRawId());
        }
    }

    public void notifyAttributeChanged(AbstractSession session, String name, Object old, Object value)
    {
        for (HttpSessionAttributeListener listener : attributeListeners) {
            // The event carries the old value when there is one, else the new one: adding 5
            // carries 5, replacing 5 with 6 carries 5, and removing 5 carries 5.
            HttpSessionBindingEvent event = new HttpSessionBindingEvent(session, name, old == null ? value : old);
            // A null old value means added and a null new value means removed, otherwise the
            // change is a replace; when both are null the change still counts as added, with a
            // null value.
            if (old == null) {
                listener.attributeAdded(event);
            } else if (value == null) {
                listener.attributeRemoved(event);
            } else {
                listener.attributeReplaced(event);
            }
        }
    }
}
