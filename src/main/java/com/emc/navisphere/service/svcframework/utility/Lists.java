/*
 * Splits added objects into a sequence of Vectors that each hold at most maxElementPerList
 * objects; with a limit of 3, adding 7 objects yields lists of 3, 3 and 1.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.util.Vector;

public class Lists {
   private Vector curList;
   private Vector lists = new Vector();

   int size = 0;

   int maxElementPerList = 10;
   public Lists (int maxElementPerList) {
      this.maxElementPerList = maxElementPerList;
      // Starts with one empty list, so getNumberOfLists returns 1 before anything is added.
      newList();
   }

   public void importList(Vector list) {
      if(list == null) return;
      int listSize = list.size();

      // skip elements that are null
      for(int i = 0; i < listSize; i++) {
         Object obj = list.get(i);
         if(obj != null) {
            add(obj);
         }
      }
   }

   private void newList () {
      curList = new Vector(maxElementPerList);
      lists.add(curList);
   }

   public void add (Object obj) {
      // A new list is opened only when the next object arrives, so no empty list trails a full
      // one.
      if(curList.size() >= maxElementPerList) newList();
      curList.add(obj);
      size++;
   }

   public Vector getLists () {
      return lists;
   }

   public Vector getList (int index) {
      Object obj = lists.get(index);
      if(obj != null && obj instanceof Vector) {
         return (Vector)obj;
      }
      return null;
   }

   public int getNumberOfLists () {
      return lists.size();
   }

   public int size () {
      return size;
   }

}
