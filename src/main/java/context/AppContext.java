package context;

import load.NodeLoadTask;
import model.NodeSource;

/**
 * What a tree knows of the program that hosts it: its connection to the server whose nodes it shows.
 */
public interface AppContext {

    Connection getConnection();

    interface Connection {

        String getName();

        /** The nodes and items that the task asks for. */
        NodeSource load(NodeLoadTask task) throws Exception;
    }
}
