/*
 * Holds one HTTP session's state (attribute map, creation and access times, idle limit and a count
 * of requests in progress) and implements the servlet session API over it. A SessionHandler
 * supplies the id manager, the default idle limit and the servlet context, and is told of removals
 * and attribute changes. Requests are expected to call touch on entry and leaveRequest on exit, so
 * requestCount tells releaseRequest whether invalidation must wait. Most state access locks on the
 * session object; setAttribute and clearAttributes take that lock only around map access and call
 * binding listeners and the handler after releasing it. Invalidation clears attributes once and
 * then sets invalid, after which checkValid throws IllegalStateException.
 */
package app.session;

import app.log.Logger;
import app.util.StringKeys.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionActivationListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.http.HttpSessionContext;
import javax.servlet.http.HttpSessionEvent;

public abstract class AbstractSession implements SessionHandler.SessionContract
{
    public static final Logger LOG;
    /**
     * Written through replaceAttribute and putAllAttributes; replaceAttribute removes the key
     * instead of storing null. getAttributeMap hands out this live map, not a copy.
     */
    public final Map<String, Object> attributes = new HashMap<>();
    public final long createdTime;
    public final String id;
    public final SessionHandler manager;
    /**
     * Derived by the id manager from id and, for new sessions, the request; getId returns this
     * instead of id when the handler's useNodeId is set.
     */
    public final String nodeId;
    /**
     * Set only by doInvalidate, under the session lock; once true, checkValid throws and touch
     * returns false.
     */
    public boolean invalid;
    /**
     * Set by releaseRequest while requests are still in progress, so that leaveRequest invalidates
     * once the count reaches zero.
     */
    public boolean invalidateWhenIdle;
    public long lastAccessTime;
    /**
     * Idle limit in milliseconds; touch enforces it only when it is above zero.
     */
    public long maxIdleMillis;
    public boolean newSession;
    /**
     * Requests currently using the session; starts at 1 for the request that creates or loads it,
     * touch adds one and leaveRequest takes one away.
     */
    public int requestCount;
    public long savedTime;
    public boolean resident;
    /**
     * The access before lastAccessTime; touch shifts lastAccessTime into it, and
     * getLastAccessedTime reports it.
     */
    public long previousAccessTime;

    public AbstractSession(SessionHandler manager, HttpServletRequest request)
    {
        this.manager = manager;
        this.newSession = true;
        this.createdTime = System.currentTimeMillis();
        // The id manager may reuse an id the request already carries, so a new session object can
        // share an existing id.
        this.id = manager.idManager.newSessionId(request, this.createdTime);
        this.nodeId = manager.idManager.getNodeId(this.id, request);
        this.lastAccessTime = this.createdTime;
        this.previousAccessTime = this.createdTime;
        this.requestCount = 1;
        int maxInactiveSec = manager.maxInactiveInterval;
        // Multiplying by 1000L keeps the product in long: 1800 seconds gives 1,800,000 ms, while 0
        // or a negative interval becomes -1, meaning no idle expiry.
        this.maxIdleMillis = maxInactiveSec > 0 ? maxInactiveSec * 1000L : -1L;
        if (LOG.isDebugEnabled()) {
            LOG.debug(StringDecoder.decode("", "") + this.nodeId + " " + this.id);
        }

    }

    /**
     * Rebuilds a session from stored times and a cluster id; newSession keeps its default false
     * and the node id is derived without a request.
     */
    public AbstractSession(SessionHandler manager, long created, long accessed, String clusterId)
    {
        this.manager = manager;
        this.createdTime = created;
        this.id = clusterId;
        this.nodeId = manager.idManager.getNodeId(this.id, null);
        this.lastAccessTime = accessed;
        this.previousAccessTime = accessed;
        this.requestCount = 1;
        int maxInactiveSec = manager.maxInactiveInterval;
        this.maxIdleMillis = maxInactiveSec > 0 ? maxInactiveSec * 1000L : -1L;
        if (LOG.isDebugEnabled()) {
            LOG.debug(StringDecoder.decode("", "") + this.nodeId + " " + this.id);
        }

    }

    @Override
    public long getLastAccessedTime() throws IllegalStateException
    {
        this.checkValid();
        // Returns the previous access rather than lastAccessTime, so during a request it tells
        // when the client was seen before this request.
        return this.previousAccessTime;
    }

    public String getNodeId()
    {
        return this.nodeId;
    }

    public boolean isResident()
    {
        return this.resident;
    }

    public boolean isValid()
    {
        return !this.invalid;
    }

    public void setResident(boolean resident)
    {
        this.resident = resident;
    }

    public void setPreviousAccessTime(long previousAccessTime)
    {
        this.previousAccessTime = previousAccessTime;
    }

    @Override
    public void removeAttribute(String name)
    {
        this.setAttribute(name, null);
    }

    public void putAllAttributes(Map<String, Object> attributes)
    {
        this.attributes.putAll(attributes);
    }

    @Override
    public long getCreationTime() throws IllegalStateException
    {
        return this.createdTime;
    }

    @Override
    public String getId() throws IllegalStateException
    {
        return this.manager.useNodeId ? this.nodeId : this.id;
    }

    @Override
    public ServletContext getServletContext()
    {
        return this.manager.servletContext;
    }

    @Override
    public void setMaxInactiveInterval(int seconds)
    {
        // Unlike the constructors, zero or negative seconds are stored scaled, so -1 becomes
        // -1000; touch still treats that as no limit because it only checks for a positive value.
        this.maxIdleMillis = seconds * 1000L;
    }

    public Object getAttributeRaw(String name)
    {
        return this.attributes.get(name);
    }

    public Object replaceAttribute(String name, Object attribute)
    {
        // Takes no lock itself; setAttribute and clearAttributes call it inside synchronized
        // blocks. Returns the previous value, or null if the name was absent.
        return attribute == null ? this.attributes.remove(name) : this.attributes.put(name, attribute);
    }

    public Map<String, Object> getAttributeMap()
    {
        return this.attributes;
    }

    @Override
    @Deprecated
    public Object getValue(String name) throws IllegalStateException
    {
        return this.getAttribute(name);
    }

    @Override
    @Deprecated
    public void removeValue(String name) throws IllegalStateException
    {
        this.removeAttribute(name);
    }

    @Override
    @Deprecated
    public void putValue(String name, Object value) throws IllegalStateException
    {
        this.setAttribute(name, value);
    }

    @Override
    public String toString()
    {
        return this.getClass().getName() + StringDecoder.decode("", "") + this.getId() + StringDecoder.decode("", "") + this.hashCode();
    }

    @Override
    public AbstractSession getSession()
    {
        return this;
    }

    public String getRawId()
    {
        return this.id;
    }

    public long getSavedTime()
    {
        return this.savedTime;
    }

    @Override
    public int getMaxInactiveInterval()
    {
        // Integer division truncates: 1500 ms reports 1, and the constructors' -1 reports 0.
        return (int)(this.maxIdleMillis / 1000L);
    }

    @Override
    @Deprecated
    public HttpSessionContext getSessionContext() throws IllegalStateException
    {
        this.checkValid();
        return SessionHandler.SESSION_CONTEXT;
    }

    @Override
    public boolean isNew() throws IllegalStateException
    {
        this.checkValid();
        return this.newSession;
    }

    public int getRequestCount()
    {
        synchronized (this) {
            return this.requestCount;
        }
    }

    public void setRequestCount(int count)
    {
        synchronized (this) {
            this.requestCount = count;
        }
    }

    // Invalidates at once, or marks the session to be invalidated when its last request leaves
    public void releaseRequest() throws IllegalStateException
    {
        // The handler is told to remove the session first, in every case, even when invalidation
        // is deferred below.
        this.manager.removeSession(this, true);
        boolean invalidate = false;
        synchronized (this) {
            if (this.invalid) {
                invalidate = false;
            } else {
                if (this.requestCount > 0) {
                    this.invalidateWhenIdle = true;
                    // Leaves invalid false so requests still in flight keep working; leaveRequest
                    // finishes the invalidation.
                    return;
                }

                invalidate = true;
            }
        }

        if (invalidate) {
            // Runs outside the lock, so listeners fired while clearing attributes do not run under
            // this method's lock.
            this.doInvalidate();
        }

    }

    public void notifyValueUnbound(String name, Object value)
    {
        if (value != null && value instanceof HttpSessionBindingListener) {
            ((HttpSessionBindingListener)value).valueUnbound(new HttpSessionBindingEvent(this, name));
        }

    }

    public void notifyWillPassivate()
    {
        // Listeners are called with the session lock held.
        synchronized (this) {
            HttpSessionEvent event = new HttpSessionEvent(this);
            Iterator<Object> iterator = this.attributes.values().iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object value = iterator.next();
                if (value instanceof HttpSessionActivationListener) {
                    HttpSessionActivationListener listener = (HttpSessionActivationListener)value;
                    listener.sessionWillPassivate(event);
                }
            }
        }

    }

    @Override
    public Object getAttribute(String name)
    {
        synchronized (this) {
            this.checkValid();
            return this.attributes.get(name);
        }
    }

    /**
     * Records an access and counts one more request; returns false if the session is invalid or
     * idle too long. Example: limit 60000, last access 1000, now 62000 gives 1000 + 60000 < 62000,
     * so the session is invalidated and requestCount is not raised. newSession is cleared even on
     * that path.
     */
    public boolean touch(long lastAccessed)
    {
        synchronized (this) {
            if (this.invalid) {
                return false;
            } else {
                this.newSession = false;
                this.previousAccessTime = this.lastAccessTime;
                this.lastAccessTime = lastAccessed;
                // A previous access time of 0 skips the idle check, as does a limit of zero or
                // less.
                if (this.maxIdleMillis > 0L && this.previousAccessTime > 0L && this.previousAccessTime + this.maxIdleMillis < lastAccessed) {
                    this.invalidate();
                    return false;
                } else {
                    ++this.requestCount;
                    return true;
                }
            }
        }
    }

    @Override
    public void setAttribute(String name, Object value)
    {
        Object old;
        synchronized (this) {
            this.checkValid();
            old = this.replaceAttribute(name, value);
        }

        // Setting a value equal to the current one fires nothing; removing an absent name still
        // reaches the handler with null old and new values.
        if (value == null || !value.equals(old)) {
            if (old != null) {
                this.notifyValueUnbound(name, old);
            }

            if (value != null) {
                this.notifyValueBound(name, value);
            }

            this.manager.notifyAttributeChanged(this, name, old, value);
        }
    }

    @Override
    public Enumeration<String> getAttributeNames()
    {
        synchronized (this) {
            this.checkValid();
            // Copies the keys so the enumeration is unaffected by later changes to the map.
            List<String> names = this.attributes == null ? Collections.EMPTY_LIST : new ArrayList(this.attributes.keySet());
            return Collections.enumeration(names);
        }
    }

    public void notifyValueBound(String name, Object value)
    {
        if (value != null && value instanceof HttpSessionBindingListener) {
            ((HttpSessionBindingListener)value).valueBound(new HttpSessionBindingEvent(this, name));
        }

    }

    public void checkValid() throws IllegalStateException
    {
        if (this.invalid) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void invalidate() throws IllegalStateException
    {
        // doInvalidate clears attributes only if the session is still valid, so a second call does
        // no clearing.
        this.manager.removeSession(this, true);
        this.doInvalidate();
    }

    public void clearAttributes()
    {
        // Repeats because unbound listeners or handler callbacks may add attributes back; each
        // pass snapshots the keys under the lock, removes one key at a time and notifies outside
        // the lock.
        while(this.attributes != null && this.attributes.size() > 0) {
            ArrayList keys;
            synchronized (this) {
                keys = new ArrayList(this.attributes.keySet());
            }

            Iterator iterator = keys.iterator();

            while (iterator.hasNext()) {
                String key = (String)iterator.next();
                Object value;
                synchronized (this) {
                    value = this.replaceAttribute(key, null);
                }

                this.notifyValueUnbound(key, value);
                this.manager.notifyAttributeChanged(this, key, value, null);
            }
        }

        if (this.attributes != null) {
            this.attributes.clear();
        }

    }

    public void leaveRequest()
    {
        synchronized (this) {
            --this.requestCount;
            // Completes a deferred releaseRequest once the last request leaves; here doInvalidate
            // runs while the lock is held. Any count of zero or below triggers it.
            if (this.invalidateWhenIdle && this.requestCount <= 0) {
                this.doInvalidate();
            }
        }

    }

    public void markSaved()
    {
        synchronized (this) {
            // Records the last access time as the saved time, not the wall-clock time of the save.
            this.savedTime = this.lastAccessTime;
        }

    }

    public void notifyDidActivate()
    {
        synchronized (this) {
            HttpSessionEvent event = new HttpSessionEvent(this);
            Iterator<Object> iterator = this.attributes.values().iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object value = iterator.next();
                if (value instanceof HttpSessionActivationListener) {
                    HttpSessionActivationListener listener = (HttpSessionActivationListener)value;
                    listener.sessionDidActivate(event);
                }
            }
        }

    }

    public void doInvalidate() throws IllegalStateException
    {
        // The finally block marks the session invalid even if a listener throws while attributes
        // are cleared.
        try {
            LOG.debug(StringDecoder.decode("", ""), new Object[]{this.id});
            // Clearing is skipped when the session is already invalid, so a later call does not
            // unbind attributes again.
            if (this.isValid()) {
                this.clearAttributes();
            }
        } finally {
            synchronized (this) {
                this.invalid = true;
            }
        }

    }

    public long getLastAccessTime()
    {
        synchronized (this) {
            return this.lastAccessTime;
        }
    }

    public int getAttributeCount()
    {
        synchronized (this) {
            this.checkValid();
            return this.attributes.size();
        }
    }

    public Set<String> getAttributeNameSet()
    {
        synchronized (this) {
            // Returns a copy, so callers may iterate or change it without affecting the session.
            return new HashSet(this.attributes.keySet());
        }
    }

    @Override
    @Deprecated
    public String[] getValueNames() throws IllegalStateException
    {
        synchronized (this) {
            this.checkValid();
            // The array is sized to the map, so toArray fills it instead of allocating another.
            return this.attributes == null ? new String[0] : (String[])this.attributes.keySet().toArray(new String[this.attributes.size()]);
        }
    }

    static {
        // Shares the session package's logger.
        LOG = SessionLogging.LOG;
    }
}
