package control;

/**
 * A piece of loading work that a {@link ControlPoint} runs.
 */
public interface Loader extends Runnable {
}
