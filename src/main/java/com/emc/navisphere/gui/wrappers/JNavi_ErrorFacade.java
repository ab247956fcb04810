package com.emc.navisphere.gui.wrappers;

import java.lang.reflect.Method;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.logging.JNfxLog;

/**
* The <code>JNavi_ErrorFacade</code> class wraps an EMC_UEM_Error, Navi_Error
* or OSLS_Error object, so that the error can be referenced without testing
* for the type of error.
*
***************************************************************** */
public class JNavi_ErrorFacade extends JNavi_Error
{


    // This defines that the object is critical
    public final int CRITICAL = 7;
    // This defines that the object has an error
    public final int ERROR = 6;
    // This defines that the object has a warning
    public final int WARNING = 3;
    // This defines that the object has an informational status
    public final int INFORMATION = 2;
    // This defines that the object has a success status
    public final int SUCCESS = 0;


    /**
     * Error codes whose severity _showMessage_EMC_UEM_Error overrides to WARNING. They are
     * compared only against the ErrorCode() of an EMC_UEM_Error.
     */
    public final long ADV_SNAPS_BL_CREATE_SNAP_MIGRT_ERR = 0x891A;
    public final long ADV_SNAPS_BL_COPY_SNAP_MIGRT_ERR = 0x891B;

    /********************************************************************
     * Private Variables
     ******************************************************************** */
    private JEV_BASE _errorObject;
    /**
     * Class name of the wrapped object, set once in _init. showMessage, why and getEMCUEMError
     * branch on it, and each branch casts _errorObject to the type _init chose for that name.
     */
    private String _errorType;


    /********************************************************************
     * Constructors
     ******************************************************************** */
    public JNavi_ErrorFacade(final JEMC_UEM_Error naviObject)
    {
        // super must run first. _init then builds the inner wrapper from the underlying object,
        // not from the wrapper passed in.
        super(naviObject.getNaviObject());
    	_init(naviObject.getNaviObject());
    } //===========================================================end constructor 

    public JNavi_ErrorFacade(final JOSLS_Error naviObject)
    {
        super(naviObject.getNaviObject());
    	_init(naviObject.getNaviObject());
    } //===========================================================end constructor 

    public JNavi_ErrorFacade(final INaviObject naviObject)
    {
        super(naviObject);
    	_init(naviObject);
    } //===========================================================end constructor

    public JNavi_ErrorFacade(final INaviObject naviObject, boolean allProperties)
    {
        // The property selection reaches only the superclass. _init always builds the inner
        // wrapper with its default selection.
        super(naviObject, allProperties);
    	_init(naviObject);
    } //===========================================================end constructor

    public JNavi_ErrorFacade(final INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    	_init(naviObject);
    } //===========================================================end constructor


    public JNavi_ErrorFacade(final INaviObject naviObject, boolean allProperties, String[] propertyList)
    {
        super(naviObject, allProperties, propertyList);
    	_init(naviObject);
    } //===========================================================end constructor
    /** ******************************************************************
     * Init method.
     ********************************************************************* */
    private void _init(final INaviObject naviObject)
    {
    	// Must match the branches in showMessage. Every class other than EMC_UEM_Error and
    	// Navi_Error, EV_ERROR included, becomes a JOSLS_Error.
    	_errorType = naviObject.getInstanceName().getClassName();
    	// Navi_Error goes through JNavi_ErrorFactory, which returns a plain JNavi_Error for that
    	// name, so a facade never builds another facade.
    	if(_errorType.equals("EMC_UEM_Error"))
    		this._errorObject = JEMC_UEM_ErrorFactory.Create(naviObject);
    	else if (_errorType.equals("Navi_Error"))
    		this._errorObject = JNavi_ErrorFactory.Create(naviObject);
    	else //any other error class is wrapped as a JOSLS_Error
    		this._errorObject = new JOSLS_Error(naviObject);
    	return;
    } //===========================================================end _init 

    public JEMC_UEM_Error getEMCUEMError() {
    	// Returns null instead of throwing ClassCastException when the wrapped error is of another
    	// type.
    	if("EMC_UEM_Error".equals(_errorType))
    		return (JEMC_UEM_Error) this._errorObject;
    	return null;
    }
    
    public JEV_BASE getError() {
    	return this._errorObject;
    }
    
    public String getErrorType() {
    	return this._errorType;
    }
    /** ******************************************************************
     * This method returns the boolean success object info.  It
     * takes in no parameters.  It returns boolean success.
     *  
     ********************************************************************** */
    public boolean success() throws Exception
    {
    	boolean success = false;

        try {

        	// The method is looked up by name on the runtime class. The inner wrapper must have a
        	// public no-argument Success method returning a boolean, or this throws. A null result
        	// also throws when unboxed. Either failure is logged and rethrown.
        	Class mE = this._errorObject.getClass();
			Method method = mE.getMethod("Success");
			success = (Boolean)method.invoke(this._errorObject);
            
        } catch (Exception e) {

            JNfxLog.ERROR("Exception detected obtaining property errorCode in " +
                          "class Navi_ErrorFacade", "Navi_ErrorFacade");
            
            // Rethrow the exception
            throw e;
            
        }

        return success;


    } //==================================================== end success 


    /** ******************************************************************
     * This method returns the long errorCode object info.  It
     * takes in no parameters.  It returns long errorCode.
     *  
     ********************************************************************** */
    public long errorCode() throws Exception
    {
        long errorCode = 0l;

        try {

        	Class mE = this._errorObject.getClass();
			Method method = mE.getMethod("ErrorCode");
			// The cast needs a Long. An ErrorCode returning int or any other type fails here with
			// ClassCastException.
			errorCode = (Long)method.invoke(this._errorObject);
           
        } catch (Exception e) {

            JNfxLog.ERROR("Exception detected obtaining property errorCode in " +
                          "class Navi_ErrorFacade", "Navi_ErrorFacade");
            
            // Rethrow the exception
            throw e;
            
        }
        return errorCode;
    } //=================================================== end errorCode 


    /** ******************************************************************
     * This method returns the int severity object info.  It
     * takes in no parameters.  It returns int severity.
     *  
     ********************************************************************** */
    public int severity() throws Exception
    {
        int severity = 0;

        try {

        	Class mE = this._errorObject.getClass();
			Method method = mE.getMethod("Severity");
			// Severity must return an int for the Integer cast to succeed.
			severity = (Integer)method.invoke(this._errorObject);
            
        } catch (Exception e) {

            JNfxLog.ERROR("Exception detected obtaining property severity in " +
                          "class Navi_ErrorFacade", "Navi_ErrorFacade");
            
            // Rethrow the exception
            throw e;
            
        }
        return severity;
    } //====================================================== end severity 


    /** ******************************************************************
     * This method returns the String why object info.  It
     * takes in no parameters.  It returns String why.
     *  
     ********************************************************************** */
    public String why() throws Exception
    {
    	String why = null;

        try {

        	// The inner wrapper for Navi_Error is a JNavi_Error, so why() is called directly. The
        	// other types need a public Why method.
        	if(_errorType.equals("Navi_Error")) {
            	why = ((JNavi_Error)this._errorObject).why();
        	} else {
	        	Class mE = this._errorObject.getClass();
				Method method = mE.getMethod("Why");
				why = (String)method.invoke(this._errorObject);
        	}

            
        } catch (Exception e) {

            JNfxLog.ERROR("Exception detected obtaining property why in " +
                          "class Navi_ErrorFacade", "Navi_ErrorFacade");
            
            // Rethrow the exception
            throw e;
            
        }
        return why;
    } //======================================================= end why 


    /** ******************************************************************
     * This method returns the String where object info.  It
     * takes in no parameters.  It returns String where.
     *  
     ********************************************************************** */
    public String where() throws Exception
    {
        String where = null;

        try {

        	Class mE = this._errorObject.getClass();
			Method method = mE.getMethod("Where");
			where = (String)method.invoke(this._errorObject);
            
        } catch (Exception e) {

            JNfxLog.ERROR("Exception detected obtaining property where in " +
                          "class Navi_ErrorFacade", "Navi_ErrorFacade");
            
            // Rethrow the exception
            throw e;
            
        }

        return where;
    } //====================================================== end where 


    public int showMessage(String title, String defaultMessage) throws Exception
    {
    	// The error's own why text goes in as the third argument, so it is what the error, warning
    	// and confirmation boxes receive first.
    	return showMessage(title, defaultMessage, why());
    }//===========================================================end showMessage 

    public int showMessage(String title, String defaultMessage, String defaultSuccessfulMessage) throws Exception
    {
    	// The branches mirror _init. Each helper casts _errorObject to the type _init built for
    	// that class name.
    	if(this._errorType.equals("EMC_UEM_Error"))
    		return _showMessage_EMC_UEM_Error(title, defaultMessage, defaultSuccessfulMessage);
    	else if (_errorType.equals("Navi_Error"))
    		return _showMessage_Navi_Error(title, defaultMessage, defaultSuccessfulMessage);
    	else
    		return _showMessage_OSLS_Error(title, defaultMessage, defaultSuccessfulMessage);
    }

    private int _showMessage_EMC_UEM_Error(String title,
    									   String defaultMessage,
    									   String defaultSuccessfulMessage) throws Exception
    {
    	// An error code of 0 shows the success box with title and defaultMessage, whatever the
    	// severity. title is used only there.
    	JEMC_UEM_Error tmp_emc_error = (JEMC_UEM_Error) this._errorObject;

    	// First check to see if this is a success message
        if (tmp_emc_error.ErrorCode() == 0L) {

            // Display the success message
            return JNfxMessageBox.showMessage (title, defaultMessage);

        }
    	
        int severity = tmp_emc_error.Severity();
        // These two codes always show a warning, even when the reported severity is CRITICAL or
        // ERROR.
        if (tmp_emc_error.ErrorCode() == ADV_SNAPS_BL_CREATE_SNAP_MIGRT_ERR ||
            tmp_emc_error.ErrorCode() == ADV_SNAPS_BL_COPY_SNAP_MIGRT_ERR) {
            // Show all snapsbl messages as warnings
            severity = WARNING;
        }

        // Only WARNING and INFORMATION have their own boxes; CRITICAL, ERROR and any other value
        // take default. Every case returns, so the position of default does not matter.
        switch (severity) {

            // Any other severity displays an error box
            default:
            	
                return JNfxMessageBox.showErrorMessage (defaultSuccessfulMessage,
                                                        defaultMessage);


            // If the severity is minor, display the warning message
            case WARNING:

                return JNfxMessageBox.showWarningMessage(defaultSuccessfulMessage,
                                                         defaultMessage);


            case INFORMATION:

                return JNfxMessageBox.showConfirmationMessage(defaultSuccessfulMessage,
                                                              defaultMessage);

        } // end outer switch                                                      
    	
    }//=======================================================_showMessage_EMC_UEM_Error 

    private int _showMessage_OSLS_Error(String title,
			   String defaultMessage,
			   String defaultSuccessfulMessage) throws Exception
	{
	JOSLS_Error tmp_emc_error = (JOSLS_Error) this._errorObject;

    // No error code is checked first. Severity alone decides, so every value except WARNING and
    // INFORMATION, SUCCESS (0) included, shows an error box.
    switch (tmp_emc_error.Severity()) {

        // Any other severity displays an error box
        default:
        	
            return JNfxMessageBox.showErrorMessage (defaultSuccessfulMessage,
                                                    defaultMessage);


        // If the severity is minor, display the warning message
        case WARNING:

            return JNfxMessageBox.showWarningMessage(defaultSuccessfulMessage,
                                                     defaultMessage);


        case INFORMATION:

            return JNfxMessageBox.showConfirmationMessage(defaultSuccessfulMessage,
                                                          defaultMessage);

    } // end outer switch                                                      
	
	}//=======================================================_showMessage_OSLS_Error 

    /**
     * Neither title nor the severity is consulted.
     */
    private int _showMessage_Navi_Error(String title, String defaultMessage, String defaultSuccessfulMessage) throws Exception
    {
        // Navi_Error messages are always displayed as errors
        return JNfxMessageBox.showErrorMessage (defaultSuccessfulMessage, defaultMessage);
    }

}
