/*
 * Holds the results of a delete: a vector of storage objects and a buffer of error text, both
 * created empty by the constructor.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.util.Vector;

public class DeleteResults {
	private Vector<INaviObject> naviObjVector;
	private StringBuffer strErrorBuff;
	
	public DeleteResults() {
		naviObjVector = new Vector<INaviObject>();
		strErrorBuff =new StringBuffer("");
	}
	
	/**
	 * Returns the held vector itself, so callers that add to it change this result object.
	 */
	public Vector<INaviObject> getNaviObjVector() {
		return naviObjVector;
	}
	public void setNaviObjVector(Vector<INaviObject> naviObjVector) {
		this.naviObjVector = naviObjVector;
	}
	/**
	 * Returns the held buffer itself, so appended error text stays visible through this object.
	 */
	public StringBuffer getStrErrorBuff() {
		return strErrorBuff;
	}

	public void setStrErrorBuff(StringBuffer strErrorBuff) {
		this.strErrorBuff = strErrorBuff;
	}
	

}
