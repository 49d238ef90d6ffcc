/*
 * Provides three small Iterator implementations. The first yields nothing, the second yields one
 * value, and the third walks a snapshot of a collection while passing each remove() to removeAt
 * with an index.
 */
package app.util2;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

public class Iterators {
    public static class EmptyIterator<E> implements Iterator<E> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public E next() {
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class IndexedRemovalIterator<E> implements Iterator<E> {
        public final Iterator<E> delegate;
        public int position = 0;
        public boolean canRemove = false;

        public IndexedRemovalIterator(Collection<E> collection) {
            // Iterating a CopyOnWriteArrayList copy means changes to the source collection during
            // iteration do not affect what next returns.
            this.delegate = new CopyOnWriteArrayList<>(collection).iterator();
        }

        @Override
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        @Override
        public E next() {
            // position counts the elements returned so far. Clearing canRemove allows one remove
            // after each next.
            this.canRemove = false;
            this.position++;
            return this.delegate.next();
        }

        @Override
        public void remove() {
            // remove fails before the first next and on a second remove without an intervening
            // next. Because position is decremented, indexes follow the source after removals: for
            // a, b, c, removing after a and again after b calls removeAt(0) both times.
            if (this.position == 0) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            } else if (this.canRemove) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            } else {
                removeAt(--this.position);
                this.canRemove = true;
            }
        }


        /**
         * Receives the index, in the source's current numbering, of the element most recently
         * returned by next.
         */
        public abstract void removeAt(int i);
    }

    public static class SingletonIterator<E> implements Iterator<E> {
        public final E value;
        public int readCount;

        public SingletonIterator(E value) {
            this.value = value;
        }

        @Override
        public E next() {
            this.readCount++;
            return this.value;
        }

        @Override
        public boolean hasNext() {
            // Only the first next changes hasNext. next itself never checks and keeps returning
            // value.
            return this.readCount == 0;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
