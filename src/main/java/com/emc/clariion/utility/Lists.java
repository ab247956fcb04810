/*
 * Spreads added objects across a growing series of Vectors, each holding at most maxElementPerList
 * items. The constructor opens the first Vector, and add opens a new one only when the current one
 * is full, so all Vectors but the last are full. A running count of added items is kept across all
 * of them.
 */
package com.emc.clariion.utility;

import java.util.Vector;

public class Lists
{
  private Vector curList;
  private Vector lists = new Vector();
  int size = 0;
  int maxElementPerList = 10;
  
  public Lists(int x)
  {
    // The value passed in replaces the default of 10 before the first Vector is made, so that
    // Vector gets this capacity.
    maxElementPerList = x;
    newList();
  }
  
  public void importList(Vector aList)
  {
    if (aList == null)
      return;
    // This local shadows the size field; the field is updated only inside add.
    int size = aList.size();
    Object curObj;
    for(int x = 0; x < size; x++)
    {
      curObj = aList.get(x);
      if (curObj != null)
        add(curObj);
    }
  }
  
  private void newList()
  {
    curList = new Vector(maxElementPerList);
    lists.add(curList);
  }
  
  public void add(Object obj)
  {
    // With a limit of 3, adding 7 items gives Vectors of sizes 3, 3 and 1.
    if (curList.size() >= maxElementPerList)
    {
      newList();
    }
    curList.add(obj);
    size++;
  }
  
  public Vector getLists()
  {
    return lists;
  }
  
  public Vector getList(int x)
  {
    Object list = lists.get(x);
    if(list != null && list instanceof Vector )
      return (Vector)list;
    return null;
  }
  
  public int getNumberOfLists()
  {
    return lists.size();
  }
  
  public int size()
  {
	  return size;
  }
}
