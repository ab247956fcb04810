/*
 * Presents a JNavi_Error through the JEMC_UEM_Error interface. Success, ErrorCode, Severity and
 * Why are answered by that error object instead of by property reads, and Where is added. The
 * error object is either passed in directly, with its own INaviObject given to the superclass, or
 * built by JNavi_ErrorFactory.Create from the INaviObject after superclass construction. Any
 * inherited getters not overridden here still read properties of the wrapped object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ErrorFacade extends JEMC_UEM_Error
{
    //=========================================================================
    // Instance variables
    //=========================================================================

	private JNavi_Error _naviError;

	//=========================================================================
    // Constants
    //=========================================================================

	public final int ERROR = 6;
	/**
	 * These are instance fields, not static constants. Severity below only ever returns SUCCESS
	 * (0) or ERROR (6), so WARNING, INFORMATION and CRITICAL are never produced by this class.
	 */
	public final int WARNING = 3;
	public final int INFORMATION = 2;
	public final int CRITICAL = 7;
	public final int SUCCESS = 0;

    
    //=========================================================================
    // Constructors within this class
    //=========================================================================
    
	public JEMC_UEM_ErrorFacade(JNavi_Error error)
    {
		// Passing the error's own INaviObject lets inherited property getters read the same object
		// the error was built from.
		super(error.getNaviObject());

		_naviError = error;
    }
    
	public JEMC_UEM_ErrorFacade (INaviObject naviObject)
	{
		super(naviObject);
		// Runs after super returns, so _naviError is still unset while the superclass constructor
		// executes.
		_init(naviObject);
	}
    
	public JEMC_UEM_ErrorFacade (INaviObject naviObject, boolean expand)
	{
		super(naviObject, expand);
		_init(naviObject);
	}
    
	public JEMC_UEM_ErrorFacade (INaviObject naviObject, String[] names)
	{
		super(naviObject, names);
		_init(naviObject);
	}

	public JEMC_UEM_ErrorFacade (INaviObject naviObject, boolean expand, String[] names)
	{
		super(naviObject, expand, names);
		_init(naviObject);
	}

	private void _init(INaviObject naviObject)
	{
		_naviError = JNavi_ErrorFactory.Create(naviObject);
	}

	//=========================================================================
    // Accessor Methods
    //=========================================================================

	public JNavi_Error getNaviError()
	{
		return(_naviError);
	}

	//=========================================================================
    // Methods specified in base class
    //=========================================================================

    @Override
    public boolean Success ()
                        throws Exception
    {
        return(_naviError.success());
    }
   
	@Override
	public long ErrorCode()
	                    throws Exception
    {
		return(_naviError.errorCode());
    }

	@Override
	public int Severity() throws Exception
	{
		// Collapses the outcome to two levels: a successful error object gives 0, and any failure
		// gives 6, whatever its error code.
		if (_naviError.success())
			return(SUCCESS);
		else
			return(ERROR);
	}

	@Override
	public String Why() throws Exception
	{
		return(_naviError.why());
	}

	//=========================================================================
    // New Methods
    //=========================================================================

	public String Where()
					throws Exception
	{
		return(_naviError.where());
	}
}
