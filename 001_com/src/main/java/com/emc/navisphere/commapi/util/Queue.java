/*
 * A blocking FIFO that also limits how many items are checked out at once. get waits until an item
 * is present and fewer than capacity items are taken, then removes the head and increments count.
 * Callers must call release after finishing each item, so count drops and a waiting getter wakes.
 */
package com.emc.navisphere.commapi.util;

import java.util.Vector;

public class Queue {
	private Vector items = new Vector(10);
	private int capacity = 2;
	private int count = 0;
	private final int limit = 500;

	
	public Queue()
	{		
	}
	
	public Queue(int cap)
	{		
		capacity = cap;
	}

	public synchronized void put(Object element) 
	{		
		items.add(element);		
		notify();				
	}


	public synchronized Object get() 
	{				
		while (0 == items.size()) 
		{
			try 
			{		        	
				wait();			
			} 
			catch (InterruptedException e) 
			{		
				// An interrupt while waiting makes get return null instead of an item.
				return null;
			}		
		}

		// wait until fewer than capacity items are checked out and an item is still there
		while (count == capacity || 0 == items.size())
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				return null;
			}
		}

		Object item = items.remove(0);
		count++;
		return item;
	}
	
	public synchronized void release() 
	{
		count--;
		notify();
	}
	
	public int queueSize ()
	{
		return items.size();
	}
}
