package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory for EV_FileTransferSA wrappers
 */
public class JEV_FileTransferSAFactory	{


	/**
	 * Create a single EV_FileTransferSA
	 */
	public static JEV_FileTransferSA Create(INaviObject ob) 	{
		return Create(ob,false,null);
	}

	/**
	 * Create a single EV_FileTransferSA
	 * @param bExtraInfo   bIncludePropertyValues
	 */
	public static JEV_FileTransferSA Create(INaviObject ob,boolean bExtraInfo) 	{
		return Create(ob,bExtraInfo,null);
	}

	/**
	 * Create a single EV_FileTransferSA
	 * @param associations   passthru associations
	 */
	public static JEV_FileTransferSA Create(INaviObject ob, String[] associations ) 	{
		// Unlike the other overloads, this one forces bExtraInfo to true.
		return Create(ob,true,associations);
	}

	/**
	 * Create a single EV_FileTransferSA
	 * @param bExtraInfo   bIncludePropertyValues
	 * @param associations   passthru associations
	 */
	public static JEV_FileTransferSA Create(INaviObject ob,boolean bExtraInfo, String[] associations ) 	{
		JEV_FileTransferSA rr=null;

		// The class name must match exactly, so subclasses or other classes yield null. A null ob
		// throws here.
		if (ob.getInstanceName().getClassName().equals("EV_FileTransferSA"))	{
			rr=new JEV_FileTransferSA(ob,bExtraInfo,associations) ;
		}

		return rr;
	}

}
