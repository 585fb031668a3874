package iterators;

import com.google.android.gms.internal.common.zzag;
import com.google.android.gms.internal.common.zzak;
import com.google.android.gms.internal.common.zzs;

import java.util.NoSuchElementException;

/**
 * Final class extending zzak for iterating over a zzag object.
 */
public final class IndexedIterator extends zzak {
    public final int size;
    public int index;
    public final zzag list;

    /**
     * Initializes the IndexedIterator with a list and a start index.
     *
     * @param list The zzag object to iterate over.
     * @param index The starting index for the iterator.
     */
    public IndexedIterator(zzag list, int index) {
        int size = list.size();
        zzs.zzb(index, size, "index");
        // The size is read once here, so hasNext never sees later changes to the list's length.
        this.size = size;
        this.index = index;
        this.list = list;
    }

    /**
     * Checks if the iterator has more elements in the forward direction.
     *
     * @return true if there are more elements, false otherwise.
     */
    @Override
    public final boolean hasNext() {
        // The index stays in 0..size; at size, forward iteration is over.
        return index < size;
    }

    /**
     * Checks if the iterator has more elements in the backward direction.
     *
     * @return true if there are more elements, false otherwise.
     */
    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    /**
     * Returns the next element in the iterator, moving forward.
     *
     * @return the next object in the iterator.
     * @throws NoSuchElementException if there are no more elements.
     */
    @Override
    public final Object next() {
        if (hasNext()) {
            // The element is read at the old index before moving, e.g. index 0 returns element 0
            // and leaves 1.
            int i = index;
            index = i + 1;
            return list.get(i);
        } else {
            throw new NoSuchElementException();
        }
    }

    /**
     * Returns the index of the next element in the iterator.
     *
     * @return the index of the next element.
     */
    @Override
    public final int nextIndex() {
        return index;
    }

    /**
     * Returns the previous element in the iterator, moving backward.
     *
     * @return the previous object in the iterator.
     * @throws NoSuchElementException if there are no more previous elements.
     */
    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // This steps back before reading, so next() then previous() return the same element.
            int i = index - 1;
            index = i;
            return list.get(i);
        } else {
            throw new NoSuchElementException();
        }
    }

    /**
     * Returns the index of the previous element in the iterator.
     *
     * @return the index of the previous element.
     */
    @Override
    public final int previousIndex() {
        // This is -1 at the start, which is the ListIterator convention for "no previous element".
        return index - 1;
    }
}
