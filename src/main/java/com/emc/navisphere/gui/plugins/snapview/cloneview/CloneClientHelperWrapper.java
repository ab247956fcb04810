/*
 * Wraps a CIM object so clone code can forward observer registration, instance-name lookup and
 * property refresh to it, and call two named methods on it. Each of those calls builds a parameter
 * array, calls executeMethod with an empty output list, and reads outputs only when the call
 * returns a non-null value. Each output is matched by name and copied into the first slot of an
 * array the caller supplies.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.logging.JNfxLog;

public class CloneClientHelperWrapper
{
        CIMObject       _cimObject = null;

        /**
         * @@ The public constructors
         * @@
         */
        public CloneClientHelperWrapper(CIMObject obj)
        {
                _cimObject = obj;
        }

        public CloneClientHelperWrapper(INaviObject obj)
        {
                // The cast throws ClassCastException if the object passed in is not a CIMObject.
                _cimObject = (CIMObject)obj;
        }

        public CIMObject getCIMObject()
        {
                return _cimObject;
        }

        public INaviValue registerNetworkObserver(CIMObserverProperty cimProp)
        {
                return _cimObject.registerNetworkObserver(cimProp);
        }

        public INaviValue deregisterNetworkObserver(CIMObserverProperty cimProp)
        {
                return _cimObject.deregisterNetworkObserver(cimProp);
        }

        public INaviInstanceName getInstanceName()
        {
                return _cimObject.getInstanceName();
        }

        public void refreshProperties(String[] propNames)
        {
                _cimObject.refreshProperties(propNames);
        }

        
		/**
		 * The caller must pass luNumber with at least one element, because slot 0 receives the
		 * bound unit number.
		 */
		public ErrorWrapper BindClonePrivateLU(int raidGroupID, int raidType, int ownerSP, int[] luNumber)
        {
          INaviValue return_value=null; 
          ErrorWrapper error=null;

          INaviActualParameter param1, param2, param3, param4;
          param1=new Param("raidGroupID",raidGroupID);
          param2=new Param("raidType",raidType);
          param3=new Param("ownerSP",ownerSP);
          param4=new Param("luNumber",0);//output only, input value is ignored
          
          // Parameters are passed in this order: group, type, owner, then the output slot.
          INaviActualParameter[] params={param1,param2,param3,param4};
          
          ParamArrayList output= new ParamArrayList(); 

          
          // The output list starts empty and is filled by executeMethod with the returned
          // parameters.
          return_value = this._cimObject.executeMethod("BindClonePrivateLU",params, output);
          // A null return skips all output parsing, so luNumber keeps whatever the caller put in
          // it.
          if (return_value != null)
          {
          	error = new ErrorWrapper(return_value);



      INaviActualParameter[] params_returned=(INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
      
      // Entries are checked by name rather than position, and null entries are skipped.
      for(int i=0;i<params_returned.length;i++)
      {
          if(params_returned[i] != null)
          {
            if(params_returned[i].getName().compareTo("luNumber") == 0){
        	    
                    try{
            	        luNumber[0]=params_returned[i].getValue().getAsInt();
                    }
                    catch(Exception e){
                	JNfxLog.ERROR("Unable to extract return luNumber from BindClonePrivateLU","CloneclientHelperWrapper");
                	// A value that cannot be read as an int leaves -1 as the result.
                	luNumber[0]=-1;
                	
                    }
            }
            else{
                    // An unexpected name only raises an error dialog, and the loop goes on to
                    // check the remaining entries.
                    JNfxMessageBox.showInternalErrorMessage("Expecting luNumber but got "+params_returned[i].getName());
            }
          }

      }
          }
                // Null here means executeMethod returned null; otherwise the error wraps the
                // returned value.
                return error;
           }

		/**
		 * The result array needs at least one element, because slot 0 receives the returned flag.
		 */
		public ErrorWrapper AnyClonesFrozen(boolean[] result)
        {
          INaviValue return_value=null; 
          ErrorWrapper error=null;

          INaviActualParameter param1;
          // The input value false is sent for the result parameter, and what comes back from the
          // call is read into result.
          param1=new Param("result",false);
          
          INaviActualParameter[] params={param1};
          
          ParamArrayList output= new ParamArrayList(); 

          
          return_value = this._cimObject.executeMethod("AnyClonesFrozen",params, output);
          if (return_value != null)
          {
          	error = new ErrorWrapper(return_value);



      INaviActualParameter[] params_returned=(INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
      
      for(int i=0;i<params_returned.length;i++)
      {
          if(params_returned[i] != null)
          {
            if(params_returned[i].getName().compareTo("result") == 0){
        	    
                    try{
            	        result[0]=params_returned[i].getValue().getAsBool();
                    }
                    catch(Exception e){
                	JNfxLog.ERROR("Unable to extract return result from AnyClonesFrozen","CloneclientHelperWrapper");
                	// Falls back to false when the returned value cannot be read as a boolean.
                	result[0]=false;

                	
                    }
            }
            else{
                    JNfxMessageBox.showInternalErrorMessage("Expecting result but got "+params_returned[i].getName());
                    
            }
          }

      }
          }
                // As in BindClonePrivateLU, a null error means the call returned null and result
                // was left unchanged.
                return error;
           }

}
