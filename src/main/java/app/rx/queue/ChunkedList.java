/*
 * Append-only list of objects kept in linked fixed-size arrays. Each chunk holds chunkSize items
 * plus one extra last slot that points to the next chunk. add fills the tail chunk and, once it is
 * full, allocates a new chunk and links it from the old tail's extra slot. toList walks from head
 * and copies size items into an ArrayList.
 */
package app.rx.queue;

import java.util.ArrayList;
import java.util.List;

public class ChunkedList {
// Fields
    public final int chunkSize;
    public Object[] head;
    public Object[] tail;
    public int tailFill;
    public volatile int size;

// Public Constructors
    public ChunkedList(final int chunkSize) {
        this.chunkSize = chunkSize;
    }

// Public Methods
    public void add(final Object obj) {
        // Whenever size is 0, a new head chunk is allocated and any earlier chain is replaced.
        if(size == 0) {
            final Object[] array = new Object[chunkSize + 1];
            tail = array;
            head = array;
            head[0] = obj;
            tailFill = 1;
            size = 1;
        }
        else {
            // With chunkSize 2, the third add finds tailFill at 2, so it puts the item at index 0
            // of a new chunk and stores that chunk in tail[2].
            if(tailFill == chunkSize) {
                final Object[] array = new Object[chunkSize + 1];
                array[0] = obj;
                tail[chunkSize] = array;
                tail = array;
                tailFill = 1;
                size++;
            }
            else {
                tail[tailFill] = obj;
                tailFill++;
                size++;
            }
        }
    }

    public List<Object> toList() {
        final int s = chunkSize;
        // size is read once, so items added during the walk are left out.
        final int index = size;
        final List<Object> list = new ArrayList<Object>(index + 1);
        int i = 0;
        Object[] b = getHead();
outer:
        do {
            int j = 0;
            while(j < s) {
                if(i >= index) {
                    break outer;
                }
                list.add(b[j]);
                i++;
                j++;
            }
            // When the last chunk is exactly full, this link is null. The next pass still breaks
            // on the count check before indexing it, and an empty list never touches its null
            // head.
            final Object next = b[s];
            b = (Object[])next;
        }
        while(true);
        return list;
    }

    @Override
    public String toString() {
        return toList().toString();
    }

// Accessor Methods
    public int getChunkSize() {
        return chunkSize;
    }

    public Object[] getHead() {
        return head;
    }

    public int getTailFill() {
        return tailFill;
    }

    public int getSize() {
        return size;
    }

    public Object[] getTail() {
        return tail;
    }
}
