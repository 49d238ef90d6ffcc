package app.lifecycle;

import java.beans.Introspector;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class IntrospectorCacheFlushListener
  implements ServletContextListener
{
  @Override
  public void e( ServletContextEvent event )
  {
  }

  @Override
  public void J( ServletContextEvent event ) {
    Introspector.flushCaches();
  }
}
