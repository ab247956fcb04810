/*
 * Builds Swing TableModelEvent notifications of type UPDATE that can carry the asynchronous loader
 * that triggered them, which listeners read back through getAsyncSource. Constructors that take no
 * rows cover row 0 to Integer.MAX_VALUE and all columns, which Swing reads as the whole table
 * having changed.
 */
package com.emc.guitoolkit.table.async;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class FxAsyncTableModelEvent extends TableModelEvent{

  IFxAsyncDataLoader.AsyncLoaderState _state = null;
  IFxAsyncDataLoader _asyncDataLoader = null;
  
  public FxAsyncTableModelEvent(TableModel source){
      super(source,0,Integer.MAX_VALUE,TableModelEvent.ALL_COLUMNS,TableModelEvent.UPDATE);
      
  }
  
  public FxAsyncTableModelEvent(TableModel source,int row){
      super(source,row,row,TableModelEvent.ALL_COLUMNS,TableModelEvent.UPDATE);
  }
  public FxAsyncTableModelEvent(TableModel source,int firstRow,int lastRow){
      super(source,firstRow,lastRow,TableModelEvent.ALL_COLUMNS,TableModelEvent.UPDATE);
     
  }
  
  public FxAsyncTableModelEvent(TableModel source, int firstRow,int lastRow, int column){
      super(source,firstRow,lastRow,column,TableModelEvent.UPDATE);
  }
  
  /**
   * Starts from the whole-table defaults of super(source) and then overwrites the inherited
   * protected fields, so any event type, such as INSERT or DELETE, can be given.
   */
  public FxAsyncTableModelEvent (TableModel source, int firstRow,int lastRow, int column, int type){
      super (source);
      this.firstRow = firstRow;
      this.lastRow = lastRow;
      this.column = column;
      this.type = type;
  }

  
  public FxAsyncTableModelEvent(TableModel source,IFxAsyncDataLoader loader) {
      super(source,0,Integer.MAX_VALUE,TableModelEvent.ALL_COLUMNS,TableModelEvent.UPDATE);
      _asyncDataLoader = loader;
  }
  
  public FxAsyncTableModelEvent(TableModel source,IFxAsyncDataLoader loader,IFxAsyncDataLoader.AsyncLoaderState asyncLoaderState) {
      super(source,0,Integer.MAX_VALUE,TableModelEvent.ALL_COLUMNS,TableModelEvent.UPDATE);   
      _asyncDataLoader = loader;
      _state = asyncLoaderState;
  }
 
	/**
	 * Null for events built without a loader.
	 */
	public IFxAsyncDataLoader getAsyncSource(){
		return _asyncDataLoader;
	}
 
  
  
}
