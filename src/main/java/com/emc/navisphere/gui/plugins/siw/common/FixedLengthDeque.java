/*
 * Keeps only the newest elements up to a fixed capacity. offer and addAll append at the tail of a
 * backing LinkedList and drop the oldest elements from the head whenever the capacity would be
 * exceeded. Reading is limited to size, iterator (oldest to newest) and peekLast for the newest
 * element, and clear empties it. The remaining Deque and Collection methods declared here throw
 * UnsupportedOperationException, so callers must keep to these operations.
 */
package com.emc.navisphere.gui.plugins.siw.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FixedLengthDeque<E> implements Deque<E> 
{
	// The deque implementation.
	private Deque<E> _queueImpl = null;	
	
	// The fixed length for the queue.
	private int _length = 0;

	/**
	 * Constructs a deque of the given fixed length.
	 * @param length The fixed length for the deque. Must be >= 1.
	 * @throws IllegalArgumentException If the length is less than 1.	
	 */
	public FixedLengthDeque(int length) 
	{			
		_queueImpl = new LinkedList<E>();
		
		// Capacity must be at least 1. Zero or negative lengths are rejected before _length is
		// set.
		if(length <1)
			throw new IllegalArgumentException("Minimum length is 1.");
		
		_length = length;
	}
	
	// @see java.util.Deque#add(java.lang.Object)
	public boolean add(E e) 
	{
		// Elements can be added only through offer or addAll, which enforce the capacity.
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#element()
	public E element() 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#offer(java.lang.Object)
	public boolean offer(E e) 
	{
		// At capacity the head (the oldest element) is dropped first, so size never exceeds
		// _length. With length 3 holding [a,b,c], offer(d) leaves [b,c,d]. LinkedList.offer
		// returns true, so this does too.
		if(_queueImpl.size() == _length)
			_queueImpl.poll();
		
		return _queueImpl.offer(e);
	}
	
	// @see java.util.Deque#peek()
	public E peek() 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#poll()
	public E poll() 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#remove()
	public E remove() 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Collection#addAll(java.util.Collection)
	public boolean addAll(Collection<? extends E> c) 
	{		
		// A batch at least as large as the capacity replaces the whole content with its last
		// _length elements, in the collection's iteration order. With length 3 and c =
		// [a,b,c,d,e], subList(2,5) keeps [c,d,e].
		if(c.size() >= _length)
		{
			_queueImpl.clear();
			// Copying into an ArrayList gives index access, so the tail slice can be taken from
			// any Collection type.
			List<E> list = new ArrayList<E>(c);
			_queueImpl.addAll(list.subList(c.size()-_length, c.size()));
		}
		else
		{
			// Number of elements needed to poll.
			int numberToPoll = c.size() + _queueImpl.size() - _length;
			
			// Evicts just enough of the oldest elements to make room. With length 5 holding 4 and
			// a batch of 3, it polls 3+4-5 = 2. When the batch fits, the count is zero or negative
			// and nothing is polled.
			for(int j = 0; j < numberToPoll; j++)
				_queueImpl.poll();
			
			_queueImpl.addAll(c);
		}
		
		// Returns true whenever any element was supplied, since every non-empty batch changes the
		// content. An empty batch returns false.
		return !c.isEmpty();
	}

	// @see java.util.Collection#clear()
	public void clear() 
	{		
		_queueImpl.clear();
	}

	// @see java.util.Collection#contains(java.lang.Object)
	public boolean contains(Object o) 
	{
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Collection#containsAll(java.util.Collection)
	public boolean containsAll(Collection<?> c) 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Collection#isEmpty()
	public boolean isEmpty() 
	{		
		// Callers must test size() == 0 instead.
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Collection#iterator()
	public Iterator<E> iterator() 
	{	
		// Hands out the backing list's own iterator, so its remove() deletes from this deque.
		return _queueImpl.iterator();
	}

	// @see java.util.Collection#remove(java.lang.Object)
	public boolean remove(Object o) 
	{
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Collection#removeAll(java.util.Collection)
	public boolean removeAll(Collection<?> c) 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Collection#retainAll(java.util.Collection)
	public boolean retainAll(Collection<?> c) 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Collection#size()
	public int size() 
	{		
		return _queueImpl.size();
	}

	// @see java.util.Collection#toArray()
	public Object[] toArray() 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Collection#toArray(T[])
	public <T> T[] toArray(T[] a) 
	{	
		throw new UnsupportedOperationException("Method not implemented.");	
	}

	// @see java.util.Deque#addFirst(java.lang.Object)
	public void addFirst(E e) 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#addLast(java.lang.Object)
	public void addLast(E e) 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#descendingIterator()
	public Iterator<E> descendingIterator() 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#getFirst()
	public E getFirst() 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#getLast()
	public E getLast() 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#offerFirst(java.lang.Object)
	public boolean offerFirst(E e) 
	{
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#offerLast(java.lang.Object)
	public boolean offerLast(E e) 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#peekFirst()
	public E peekFirst() 
	{
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#peekLast()
	public E peekLast() 
	{			
		// Returns the most recently added element, or null when the deque is empty.
		return _queueImpl.peekLast();
	}

	// @see java.util.Deque#pollFirst()
	public E pollFirst() 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#pollLast()
	public E pollLast() 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#pop()
	public E pop() 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#push(java.lang.Object)
	public void push(E e) 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#removeFirst()
	public E removeFirst() 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#removeFirstOccurrence(java.lang.Object)
	public boolean removeFirstOccurrence(Object o) 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#removeLast()
	public E removeLast() 
	{	
		throw new UnsupportedOperationException("Method not implemented.");
	}

	// @see java.util.Deque#removeLastOccurrence(java.lang.Object)
	public boolean removeLastOccurrence(Object o) 
	{		
		throw new UnsupportedOperationException("Method not implemented.");
	}
}
