/*
 * Clears the JavaBeans Introspector caches when the web application shuts down; startup does
 * nothing.
 */
package app.lifecycle;

import java.beans.Introspector;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class IntrospectorCacheFlushListener
  implements ServletContextListener
{
  @Override
  public void contextInitialized( ServletContextEvent event )
  {
  }

  @Override
  public void contextDestroyed( ServletContextEvent event ) {
    Introspector.flushCaches();
  }
}
