/*
 * A growable List backed by a plain Object array: only the first size slots hold elements, and the
 * rest of the array is spare capacity. Appends go through add, which calls grow when the array is
 * full; grow copies into a new array of the requested length. The removals treat order
 * differently: remove(Object) and the iterator's remove fill the hole with the last element, while
 * remove(int) shifts the tail left and keeps order. The iterator, filter, toString and sort read
 * elements and size directly, so the two fields must stay in step.
 */
package d.a.e.a.collections;

import app.engine.base.core.util.sort.array.heap.impl.CustomHeapSort;
import app.util.filter.Filterable;
import app.util.filter.Filters;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ObjectArrayList<DataType> implements List<DataType> , Filterable
{

    /**
     * Walks elements from index 0 up to the list's size. The size is read again on every call, so
     * elements appended during iteration are also visited.
     */
    public static class ObjectArrayListIterator<DataType> implements Iterator<DataType>
    {
        public ObjectArrayList<DataType> list;
        /**
         * Index of the next element to return. After next, it points one past the element just
         * returned.
         */
        public int cursor;

        public ObjectArrayListIterator(ObjectArrayList<DataType> list)
        {
            super();
            this.list = list;
            this.cursor = 0;
        }

        @Override
        public boolean hasNext()
        {
            return cursor < this.list.size;
        }

        @Override
        public DataType next()
        {
            if(cursor >= this.list.size) throw new NoSuchElementException("[InnerArrayIterator] : Out of bound next operation.");
            return (DataType) this.list.elements[cursor++];
        }

        @Override
        public void remove()
        {
            // A prior call to next is required; a cursor of 0 means nothing has been returned yet.
            if( cursor > this.list.size || cursor == 0 ) throw new NoSuchElementException("[InnerArrayIterator] : Out of bound delete operation.");
            int disposeIndex = cursor - 1;
            // The element just returned is overwritten by the last one, and size shrinks. The
            // cursor steps back so the moved element is returned by the following next. For
            // example, with [a,b,c], next returns a (cursor 1); remove then gives [c,b], and next
            // returns c.
            this.list.elements[disposeIndex] = this.list.elements[(this.list.size - 1)];
            this.list.size--;
            this.cursor--;
        }
    }

    /**
     * Accepts a half-open range [start,end) inside storage of the given length. Start must be
     * below the length, so an empty range at the very end is rejected, for example start 3 and end
     * 3 with length 3.
     */
    public static void checkRange( final int storageLength , final int start , final int end )
    {
        if( start >= storageLength || end > storageLength || start > end )
            throw new IndexOutOfBoundsException("[InnerArray] : elements are outside of the copied array capacity.");
    }

    // ------------------------- ATTRIBUTES
    public Object elements[];

    /**
     * Count of live elements. Slots from size onward are spare capacity.
     */
    public int size;

    // ------------------------- METHODS
    public ObjectArrayList()
    {
        // The default list reserves 16 slots.
        this( 16 );
    }

    /**
     * Capacity is exactly one, so the next add grows the array to 8 slots.
     */
    public ObjectArrayList( Object first )
    {
        this.elements    = new Object[1];
        this.elements[0] = first;
        this.size        = 1;
    }

    public ObjectArrayList( int reserved )
    {
        // Size stays 0. A reserved value of 0 still works, because add grows the array to at least
        // 8 slots.
        this.elements = new Object[reserved];
    }

    public ObjectArrayList( List coll )
    {
        // The argument is cast to ObjectArrayList to read its size and reserve that capacity
        // before copying, so it must be one.
        this( ((ObjectArrayList)coll).size );
        this.addAll( coll );
    }

    public void addArray(Object[] collection)
    {
        int addedLength = collection.length;
        if( addedLength != 0 )
        {
            ObjectArrayList.checkRange(collection.length,0,addedLength);
            // Grows once to the exact total, so the add loop below never has to grow again.
            if ( this.size + addedLength > this.elements.length ) // Growing the Array
            {
                this.grow(this.size + addedLength);
            }
            for (int i = 0; i < addedLength; i++) {
                this.add(collection[i]);
            }
        }
    }


    @Override
    public boolean add(final Object data)
    {
        // Grows to 1.75 times the size, with 8 as a floor. For example, a full list of 16 grows to
        // 28, and a full list of 0 or 1 grows to 8.
        if ( this.size == this.elements.length ) this.grow( Math.max(8,(int) ( this.size * 1.75f) ));
        this.elements[this.size++] = data;
        return true;
    }

    @Override
    public void add( int index , final Object data)
    {
        // An index equal to size appends at the end.
        if(index > this.size) throw new IndexOutOfBoundsException( "index can't be > size: "+ index + " > " + this.size );
        if ( this.size == this.elements.length ) this.grow( Math.max(8,(int) ( this.size * 1.75f) ));
        // Shifts the tail right by one to open the slot. For example, with size 3 and index 1, two
        // elements move.
        System.arraycopy( this.elements , index , this.elements , index + 1 , this.size - index );
        this.size++;
        this.elements[ index ] = data;
    }

    @Override
    public boolean addAll( Collection coll )
    {
        try
        {
            if ( coll == null )
            {
                throw new NullPointerException( "addAll: collection must not be null!" );
            }
            // Takes a snapshot array first, so adding this list to itself copies only the elements
            // present at the start.
            Iterator it = Arrays.asList( coll.toArray() ).iterator();
            while ( it.hasNext() )
            {
                this.add(it.next());
            }
            return true;
        }
        catch ( Exception e )
        {
            // Any exception, including the null check above, is printed and reported as false
            // instead of being thrown.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean addAll( int index , Collection coll ) {
        if( index > this.size || index < 0 ) {
            throw new IndexOutOfBoundsException("Index "+ index +" is out of bounds [" + 0 + "," + this.size + "]");
        }
        Object[] a = coll.toArray();
        int numNew = a.length;
        if ( (this.size + numNew) > this.elements.length )
        {
            // Grows to exactly the new total so both copies below fit.
            this.grow( (this.size + numNew) );
        }

        // Moves the tail right by the number of new elements before copying them in. For example,
        // with size 4, index 1 and three new elements, elements 1 to 3 move to 4 to 6.
        int numMoved = this.size - index;
        if (numMoved > 0)
            System.arraycopy(this.elements, index, this.elements, index + numNew, numMoved);
        System.arraycopy(a, 0, this.elements, index, numNew);
        this.size += numNew;
        // Returns false only when the collection was empty.
        return numNew != 0;
    }


    @Override
    public void clear()
    {
        // Nulls the live slots so the list stops referencing them; the capacity is kept.
        for ( int i = 0 ; i < this.size; i++) { this.elements[i] = null; }
        this.size = 0;
    }

    @Override
    public boolean contains(final Object data)
    {
        return this.indexOf(data) != -1;
    }

    @Override
    public boolean containsAll(Collection coll)
    {
        Iterator it = coll.iterator();
        while ( it.hasNext() )
        {
            if ( this.indexOf(it.next()) == -1 ) return false;
        }
        return true;
    }

    @Override
    public ObjectArrayList filter(Predicate pred)
    {
        return Filters.filter(this, pred);
    }

    @Override
    public ObjectArrayList filter(Predicate pred, ObjectArrayList objectsResult)
    {
        // Appends each element that passes pred to objectsResult, in list order, and returns that
        // same list.
        final int length = this.size;
        for(int count = 0 ; count < length; count++)
        {
            Object arg = this.elements[count];
            if(pred.test(arg)) objectsResult.add(arg);
        }
        return objectsResult;
    }

    /**
     * Replaces the backing array with a new one of exactly newLength slots and copies the first
     * min(size, newLength) elements. A smaller length drops the elements beyond it and lowers size
     * to match.
     */
    public void grow( int newLength )
    {
        Object[] tmp = new Object[newLength];
        for ( int i = 0 ; i < Math.min( this.size , newLength ) ; i++ )
        {
            tmp[i] = this.elements[i];
        }
        this.elements = tmp;
        this.size     = Math.min( this.size , newLength);
    }

    @Override
    public DataType get(int index)
    {
        if(index >= this.size) throw new IndexOutOfBoundsException("[InnerArray] : index : "+ index +" is out of the array bound : " + this.size);
        return (DataType) this.elements[index];
    }

    @Override
    public int indexOf(final Object data)
    {
        int i = 0;
        // Null is matched by identity and other values by equals on the argument. Returns the
        // first matching index, or -1.
        if ( data != null )
        {
            for ( ; i < this.size; i++ )
            {
                if ( data.equals(this.elements[i]) ) { return i; }
            }
        }
        else
        {
            for ( ; i < this.size; i++ )
            {
                if ( this.elements[i] == null ) { return i; }
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public Iterator iterator()
    {
        return new ObjectArrayListIterator(this);
    }

    @Override
    public int lastIndexOf(Object o) {
        return 0;
    }

    @Override
    public ListIterator listIterator() {
        return null;
    }

    @Override
    public ListIterator listIterator(int index) {
        return null;
    }

    /**
     * Copies live elements start to end-1 into dest at the same indexes, so dest must reach index
     * end-1; toArray always passes start 0. When start equals end, nothing is checked or copied.
     */
    public Object[] copyRange( Object[] dest , int start , int end )
    {
        if( start != end ) {
            if( dest.length < end - start) throw new IndexOutOfBoundsException("[InnerArray] : Given array cannot contain InnerArray datas.");
            checkRange( this.size , start ,end );
            for ( int i = start; i < end ; i++ )
            {
                dest[i] = this.elements[i];
            }
        }
        return dest;
    }

    @Override
    public boolean remove(final Object data)
    {
        final int index = this.indexOf(data);
        if ( index != -1 )
        {
            // The last element fills the hole, which changes the order. For example, removing b
            // from [a,b,c,d] gives [a,d,c].
            this.elements[index] = this.elements[this.size - 1];
            this.size = this.size - 1;
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection coll)
    {
        int originalSize = this.size;
        int aSize        = this.size;
        Object[] datas   = this.elements; // => retention of the base array
        // Iterator on the other collection
        Iterator it = Arrays.asList( coll.toArray() ).iterator();
        Object current;
        while(it.hasNext())
        {
            current = it.next();

            // For each value of coll, removes at most one element, the first that matches, by its
            // index. aSize tracks the shrinking live size.
            for ( int j = 0 ; j < aSize ; j++ ) {
                if ( current.equals( datas[j] ) ) {
                    remove( j ); // index of the element to remove !
                    aSize -= 1; // decrement the size of the remaining array
                    break; // break the for loop
                }
            }
        }
        // True when at least one element was removed.
        return aSize != originalSize;
    }

    @Override
    public boolean retainAll(Collection coll) {
        return false;
    }

    @Override
    public DataType remove( int index ) {
        if( index >= this.size ) {
            throw new IndexOutOfBoundsException("index can't be >= size: "+ index + " >= " + this.size );
        }
        Object[] data = this.elements;
        DataType res = (DataType) data[index];
        this.size = this.size - 1;
        // Shifts the tail left by one to close the gap and keep order, then nulls the freed last
        // slot.
        System.arraycopy( data , index + 1 , data ,  index , this.size - index);
        data[this.size] = null;
        return res;
    }

    /**
     * Returns the element that was stored at index before.
     */
    @Override
    public DataType set( int index , Object data ) {
        if( index >= this.size ) {
            throw new IndexOutOfBoundsException( "[InnerArray] : index : " + index + " is out of the array bound :" + this.size );
        }
        else {
            DataType previous = (DataType) this.elements[index];
            this.elements[index] = data;
            return previous;
        }
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void sort(Comparator comparator) {
        // Sorts only the live prefix of the array, using the given comparator.
        CustomHeapSort.sort(elements , this.size , comparator );
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        if (fromIndex < 0)
            throw new IndexOutOfBoundsException("fromIndex = " + fromIndex);
        if (toIndex > this.size)
            throw new IndexOutOfBoundsException("toIndex = " + toIndex);
        if (fromIndex > toIndex)
            throw new IllegalArgumentException("fromIndex(" + fromIndex +
                    ") > toIndex(" + toIndex + ")");

        int newSize = toIndex - fromIndex;
        // The result is a new, separate list holding copies of the range references, so later
        // structural changes to either list do not affect the other.
        ObjectArrayList res = new ObjectArrayList(newSize);

        if(newSize != 0)
        {
            ObjectArrayList.checkRange(this.size(),fromIndex,toIndex);
            int growingSize = res.size + newSize;
            if ( growingSize > res.elements.length ) // Growing the Array
            {
                res.grow(growingSize);
            }
            for (int i = fromIndex; i < toIndex ; i ++) {
                res.add(this.get(i));
            }
        }

        return res;
    }

    @Override
    public Object[] toArray() {
        Object[] res = new Object[this.size];
        this.copyRange(res,0,this.size);
        return res;
    }

    @Override
    public Object[] toArray(Object[] what) {
        // If the given array is too small, returns a new array of the same runtime type holding
        // the live elements. Otherwise copies the elements in and returns the given array, leaving
        // slots past size untouched.
        if( what.length < this.size ) return Arrays.copyOf( this.elements , this.size , what.getClass() );
        this.copyRange(what,0,this.size);
        return what;
    }

    ///////////////////////////// Overrides /////////////////////////////
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("[ ");
        // Each element is followed by ", ", so a list of a and b prints as "[ a, b,  ]".
        Iterator<Object> it = new ObjectArrayListIterator(this);
        while(it.hasNext())
        {
            builder.append( it.next() );
            builder.append( ", ");
        }
        builder.append(" ]");
        return builder.toString();
    }

}
