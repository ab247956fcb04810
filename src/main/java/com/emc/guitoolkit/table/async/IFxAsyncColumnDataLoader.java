/*
 * Adds column keys and a loading state for each column key to the async loader contract.
 */
package com.emc.guitoolkit.table.async;

public interface IFxAsyncColumnDataLoader  extends IFxAsyncDataLoader {
	String[] getColumnKeys();
	AsyncLoaderState getState(String columnKey);
}
