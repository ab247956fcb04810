/*
 * Keeps one static, process-wide list of IConfigureDomainAction listeners and forwards domain
 * events to them in registration order. initialize and uninitialize pass the same call to every
 * listener. systemToBeRemoved passes the removal request to each listener in turn and stops at the
 * first non-empty answer.
 */
package com.emc.navisphere.gui.plugins.directory;

import java.util.ArrayList;
import java.util.Vector;

public class DomainActionsController {
	/**
	 * The list accepts the same listener more than once, so a duplicate receives every call twice.
	 */
	private static ArrayList _domainActionListeners = new ArrayList();
	
	/**
	 * Private so the class is used only through its static methods.
	 */
	private DomainActionsController(){
		
	}
	
	public static void initialize(){
		IConfigureDomainAction anActionListener;
		
		for (int inx = 0; inx < _domainActionListeners.size(); inx++){
			anActionListener = (IConfigureDomainAction) _domainActionListeners.get(inx);
			anActionListener.initialize();
		}
	}
	
	public static void uninitialize(){
		IConfigureDomainAction anActionListener;
		
		for (int inx = 0; inx < _domainActionListeners.size(); inx++){
			anActionListener = (IConfigureDomainAction) _domainActionListeners.get(inx);
			anActionListener.uninitialize();
		}
	}
	
	/**
	 * A null listener is ignored and returns false; otherwise ArrayList.add always returns true.
	 */
	public static boolean registerActionListener(IConfigureDomainAction anActionListener){
		boolean bRet = false;
		
		if (anActionListener != null){
			bRet = _domainActionListeners.add(anActionListener);
		}
		return bRet;
	}
	
	/**
	 * Removes only the first entry equal to the listener, so a listener registered twice stays
	 * once; returns false for null or when absent.
	 */
	public static boolean unregisterActionListener(IConfigureDomainAction anActionListener){
		boolean bRet = false;
		
		if (anActionListener != null){
			bRet = _domainActionListeners.remove(anActionListener);
		}
		return bRet;
	}
	
	/**
	 * With no listeners the result is an empty string. If no listener answers with text, the
	 * result is whatever the last one returned, which may be null.
	 */
	public static String systemToBeRemoved (String systemToBeRemoved, Vector namesOfPulledSystems){
		DomainActionsController.DomainActionsNotification aNotification = new DomainActionsNotification((IConfigureDomainAction.SYSTEM_TO_BE_REMOVED), systemToBeRemoved, namesOfPulledSystems);
		IConfigureDomainAction anActionListener;
		String strRet = "";
		
		for (int inx = 0; inx < _domainActionListeners.size(); inx++){
			anActionListener = (IConfigureDomainAction) _domainActionListeners.get(inx);
			strRet = anActionListener.canDoSystemAction(aNotification._type, aNotification._systemName, aNotification._namesOfSystems);
			if ((strRet != null) && (strRet.length() > 0)){
				break;
			}
		}
		return strRet;
	}
	
	/**
	 * Returns an empty string without consulting any listener.
	 */
	public static String systemToBeAdded (String systemToBeAdded, Vector namesOfPulledSystems){
		return "";
	}
	
	/**
	 * Bundles the request; systemToBeRemoved reads its fields directly.
	 */
	private static class DomainActionsNotification{
		int _type = IConfigureDomainAction.SYSTEM_TO_BE_REMOVED;
		String _systemName ="";
		Vector _namesOfSystems = null;
		
		DomainActionsNotification(int type, String systemName, Vector namesOfSystems){
			_type = type;
			_systemName = systemName;
			_namesOfSystems = namesOfSystems;
		}
	}

}
