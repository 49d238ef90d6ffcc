package control;

/**
 * Runs the loaders of a tree; the program that hosts the tree hands it in.
 */
public interface ControlPoint {

    void submit(Loader loader);
}
