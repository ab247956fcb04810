package com.emc.guitoolkit.table.async;

import com.emc.guitoolkit.table.FxDefaultTableModel;

public interface IFxAsyncDataLoader extends Runnable {
	/**
	 * FxDefaultAsyncDataLoader starts at UNDEFINED and sets only LOADING, COMPLETED and STOPPED.
	 */
	enum AsyncLoaderState{STARTED,LOADING,COMPLETED,STOPPED,BROKEN,UNDEFINED};

	/**
	 * Associates a model to the loader. 
	 * The model will be automatically updated after the asynchronous 
	 * data loading.
	 */
	void setTableModel(FxDefaultTableModel cmodel);

	/**
	 * Stop the execution of the loading task.
	 */
	void stop();
	
	/**
	 * return the state of the overall async loader.
	 */
	AsyncLoaderState getState();
}
