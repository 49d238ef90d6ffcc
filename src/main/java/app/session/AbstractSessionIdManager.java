/*
 * Generates session ids from a shared Random while holding the manager's lock, reusing an id from
 * the request when that id is already in use. doStart creates the generator, a SecureRandom with a
 * fallback to java.util.Random that sets weakRandom, or reseeds one supplied earlier. newSessionId
 * first tries the request's requested session id, mapped through getClusterId, and then an id
 * stored on the request; otherwise it draws two non-negative longs, joins their base-36 forms,
 * adds the worker prefix and repeats until idInUse reports the id free. The chosen id is stored on
 * the request.
 */
package app.session;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import app.log.Logger;
import app.log.LoggerFactory;
import app.util.StringKeys.StringDecoder;

import org.eclipse.jetty.server.SessionIdManager;
import org.eclipse.jetty.util.component.AbstractLifeCycle;

public abstract class AbstractSessionIdManager extends AbstractLifeCycle implements SessionIdManager
{
    /**
     * Request attribute under which newSessionId stores the id it chose, so later calls for the
     * same request can reuse it.
     */
    public static final String SESSION_ID_ATTR = StringDecoder.decode("", "");
    public static final Logger LOG = LoggerFactory.getLogger(AbstractSessionIdManager.class);
    public String workerName;
    public Random random;
    /**
     * True only when initRandom fell back to java.util.Random; newSessionId then mixes extra
     * values into each draw.
     */
    public boolean weakRandom;
    /**
     * Reseeding happens when a draw modulo this value equals 1; zero or less disables it.
     */
    public long reseedModulus = 100000;

    public Random getRandom()
    {
        return random;
    }

    public long getReseedModulus()
    {
        return this.reseedModulus;
    }

    public void setReseedModulus(long reseedModulus)
    {
        this.reseedModulus = reseedModulus;
    }

    /**
     * Creates the random number generator, falling back to a weak one if no
     * secure generator is available, or reseeds the existing one.
     */
    public void initRandom()
    {
        if (this.random == null) {
            try {
                this.random = new SecureRandom();
            } catch (Exception e) {
                LOG.warn(StringDecoder.decode("", ""), e);
                this.random = new Random();
                this.weakRandom = true;
            }
        } else {
            // Reset the seed of the existing random to be unpredictable
            random.setSeed(random.nextLong() ^ System.currentTimeMillis() ^ hashCode() ^ Runtime.getRuntime().freeMemory());
        }
    }

    /**
     * @param random the secure random number generator to use
     */
    public synchronized void setRandom(Random random)
    {
        // Clears weakRandom, so newSessionId takes nextLong directly from this generator.
        this.random = random;
        this.weakRandom = false;
    }

    /**
     * Set the worker name. If set, the worker name is prepended to newly
     * generated session ids.
     *
     * @param worker String to prepend to new session ids
     */
    public void setWorkerName(String worker)
    {
        // A null worker throws NullPointerException here; a name containing the rejected substring
        // throws IllegalArgumentException.
        if (worker.contains(StringDecoder.decode("", ""))) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.workerName = worker;
    }

    @Override
    public void doStart() throws Exception
    {
        // If setRandom was called before start, that generator is reseeded here rather than
        // replaced.
        initRandom();
    }

    @Override
    public void doStop() throws Exception
    {
    }

    @Override
    public String getWorkerName()
    {
        return this.workerName;
    }

    @Override
    public String newSessionId(HttpServletRequest request, long createTime)
    {
        synchronized (this) {
            // Reuse the requested id, or the one already set on this request, if it is in use
            if (request != null) {
                String id = request.getRequestedSessionId();
                if (id != null) {
                    // The id converted by getClusterId is both what gets checked and what gets
                    // returned.
                    id = getClusterId(id);
                    if (idInUse(id)) {
                        return id;
                    }
                }

                String requested_id = (String) request.getAttribute(SESSION_ID_ATTR);
                // A stored id is reused only if it is already in use, like the requested id.
                if (requested_id != null && idInUse(requested_id)) {
                    return requested_id;
                }

            }

            String id = null;
            // Keeps drawing until the id is non-empty and idInUse reports it free.
            while (id == null || id.length() == 0 || idInUse(id)) {
                // In weak mode the draw XORs the hash code, free memory and nextInt, with the
                // request's hash shifted into the high 32 bits.
                long r1 = weakRandom
                        ? (hashCode() ^ Runtime.getRuntime().freeMemory() ^ random.nextInt() ^ (((long) Objects.hashCode(request)) << 32))
                        : random.nextLong();
                if (r1 < 0) {
                    r1 = -r1;
                }

                // Every so often reseed the generator
                if (reseedModulus > 0 && r1 % reseedModulus == 1) {
                    LOG.debug(StringDecoder.decode("", ""), this);
                    if (random instanceof SecureRandom) {
                        ((SecureRandom) random).setSeed(((SecureRandom) random).generateSeed(8));
                    } else {
                        random.setSeed(random.nextLong() ^ System.currentTimeMillis() ^ Objects.hashCode(request) ^ Runtime.getRuntime().freeMemory());
                    }
                }

                long r2 = weakRandom
                        ? (hashCode() ^ Runtime.getRuntime().freeMemory() ^ random.nextInt() ^ (((long) Objects.hashCode(request)) << 32))
                        : random.nextLong();
                if (r2 < 0) {
                    r2 = -r2;
                }

                // Two base-36 numbers are joined before any worker prefix: r1 = 35 and r2 = 36
                // give "z" + "10" = "z10".
                id = Long.toString(r1, 36) + Long.toString(r2, 36);

                if (workerName != null) {
                    id = workerName + id;
                }
            }

            if (request != null) {
                // Stored so a second newSessionId call for this request can return the same id
                // once it is in use.
                request.setAttribute(SESSION_ID_ATTR, id);
            }

            return id;
        }
    }

    public AbstractSessionIdManager()
    {
    }

    public AbstractSessionIdManager(Random random)
    {
        this.random = random;
    }
}
