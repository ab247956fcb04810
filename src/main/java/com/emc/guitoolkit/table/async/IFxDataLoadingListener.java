/*
 * Takes a loading status given as one of the int constants 0 to 3.
 */
package com.emc.guitoolkit.table.async;

public interface IFxDataLoadingListener {
      int INITIALIZED = 0;  
      
	  int LOADING = 1;
      
      int BROKEN = 2;
    
      int FINISHED = 3;
    

      
      void setLoadingStatus(int i);
	
}
