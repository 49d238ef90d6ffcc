/*
 * When the web application shuts down, removes entries from a static map held by a class found by
 * reflection, dropping the entries whose classes belong to the current thread's context class
 * loader. contextDestroyed loads the class, findMapField looks up the declared field, and
 * clearLoaderEntries makes the field accessible, reads it as a ConcurrentHashMap keyed by Class
 * and prunes it. A missing class ends the work silently, a missing field is only logged at debug
 * level, and reflection failures are logged as warnings.
 */
package app.lifecycle;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import app.text.StringDecoder;

import reflection.ReflectionUtils;

import app.log.LoggerFactory;

import app.log.Logger2;

public class ClassLoaderCleanupListener implements ServletContextListener {

  public static final Logger2 logger = LoggerFactory.getLogger( ClassLoaderCleanupListener.class );

  @SuppressWarnings("rawtypes")
  @Override
  public void contextDestroyed(ServletContextEvent sce) {
    try {
      Class c = ReflectionUtils.loadClass( getClass(), StringDecoder.decode("", ""), false );

      Field f = findMapField( c );
      clearLoaderEntries( f );
      logger.debug( StringDecoder.decode("", "") );
    } catch (ClassNotFoundException e) {
    } catch (SecurityException e) {
      logger.warn( StringDecoder.decode("", ""), e );
    } catch (IllegalArgumentException e) {
      logger.warn( StringDecoder.decode("", ""), e );
    } catch (IllegalAccessException e) {
      logger.warn( StringDecoder.decode("", ""), e );
    } catch (NoSuchFieldException e) {
      logger.debug( StringDecoder.decode("", "") );
    }
  }

  public void clearLoaderEntries(Field f) throws IllegalArgumentException, IllegalAccessException {
    if (f == null) {
      return;
    }
    if ( !f.isAccessible() ) {
        f.setAccessible( true );
    }

    // Reading with a null target only works for a static field; a null map value means there is
    // nothing to prune.
    Object roc = f.get( null );

    if ( roc == null ) {
      return;
    }

    // now compare classes in the concurrent hashmap
    ConcurrentHashMap<?, ?> concurrentHashMap = (ConcurrentHashMap<?, ?>) roc;

    // A ConcurrentHashMap allows removal through its key-set iterator without throwing
    // ConcurrentModificationException, so entries can be pruned during the loop.
    for (Iterator<?> iter = concurrentHashMap.keySet().iterator() ; iter.hasNext(); ) {
      Class<?> clazz = (Class<?>)iter.next();
      logger.debug( StringDecoder.decode("", "") + clazz + StringDecoder.decode("", "") +
                      clazz.getClassLoader() );
      // Classes from the bootstrap loader report a null class loader, which never equals the
      // context loader, so their entries are kept.
      if ( Thread.currentThread().getContextClassLoader().equals( clazz.getClassLoader() ) ) {
        iter.remove();
        logger.debug( StringDecoder.decode("", "") );
      } else {
        logger.debug( StringDecoder.decode("", "") + Thread.currentThread().getContextClassLoader() +
                    StringDecoder.decode("", "") + clazz.getClassLoader() );
      }
    }
  }

  @SuppressWarnings("rawtypes")
  public Field findMapField(Class c) throws  SecurityException, NoSuchFieldException {
    if ( c == null ) {
      return null;
    }
    return c.getDeclaredField(StringDecoder.decode("", "") );
  }

  @Override
  public void contextInitialized(ServletContextEvent event) {
  }

}
