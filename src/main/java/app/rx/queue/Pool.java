package app.rx.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

/** A pool of reusable objects: borrowed ones are taken from the pool or created, returned ones are kept. */
public abstract class Pool<T> {

    private final ConcurrentLinkedQueue<T> idle = new ConcurrentLinkedQueue<>();

    public abstract T createQueue();

    public T borrowObject() {
        T object = idle.poll();
        return object != null ? object : createQueue();
    }

    public void returnObject(T object) {
        if (object != null) {
            idle.offer(object);
        }
    }
}
