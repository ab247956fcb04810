/*
 * Enables and runs login and logout for scopes selected in a table, with one handler class serving
 * both actions depending on whether getKey() returns LOGIN_SYSTEM or LOGOUT_SYSTEM.
 * tableSelectionChanged turns the selected rows into action sources and asks getDisplayEffectMask
 * for a mask, which here is only ever 2 or 3. The component is enabled unless that mask is 0 or 2.
 * performAction resolves each source to a scope through _getScopeFromActionObj and calls login or
 * logout on it.
 */
package com.emc.services.enterprisesectionservice.Scopes;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * <pre>
 * The action handler for the LoginSystem action.
 * </pre>
 */
public class FxScopeLoginButtonActionHandler extends
		FxDefaultTableSelectionListener {

	public FxScopeLoginButtonActionHandler(Node arg0) throws Exception {
		super(arg0);
	}

    /**
     * When the table selection changes, calls the getDisplayEffectMask method and disables the button if the mask is 0 or 2.
     * With an empty selection the logout button is disabled.
     * @see com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener#tableSelectionChanged(com.emc.guitoolkit.table.FxTableRow[], java.awt.Component)
     */
    public void tableSelectionChanged(FxTableRow[] rows,Component loginButton){
        if(rows!=null && rows.length>0){
            // Rows whose data object is null or not an action source leave a null slot. The
            // helpers turn a null slot into no scope, so such rows are skipped rather than
            // failing.
            IFxActionSource[] selected = new IFxActionSource[rows.length];
            for(int i=0;i<rows.length;i++){
                Object o = rows[i].getDataObject();
                if(o!=null && o instanceof IFxActionSource){
                    selected[i]= (IFxActionSource)o;
                }
            }
            
            // Only mask values 0 and 2 disable the button, so a result of 3 enables it.
            if(getDisplayEffectMask(selected)==0 ||
                    getDisplayEffectMask(selected)==2)
                loginButton.setEnabled(false);
            else
                loginButton.setEnabled(true);
        }
        else if(getKey().equals("LOGOUT_SYSTEM")){
        	// With a null or empty selection, only the logout variant changes the component; a
        	// login button keeps whatever enabled state it had.
        	if(loginButton.isEnabled())
        		loginButton.setEnabled(false);
        }
    }
	
    /**
     * Defaults to 2. For login, returns 3 when the single scope supports groups and is NOT logged in/groups have been loaded.
     * For logout, returns 3 when all scopes support groups and are logged in.
     * @see com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener#getDisplayEffectMask(com.emc.guitoolkit.action.IFxActionSource[])
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] selected) {
        // 2 is the fallback for every case not matched below, including a null selection and an
        // unknown or null key.
        int rc = 2;
        if(selected!=null ){
        	String key =  getKey();
        	if(key!=null){
        		if(key.equals("LOGIN_SYSTEM") ){
        			// Login is offered only for exactly one selected row; selecting two or more
        			// scopes gives 2.
        			if(selected.length==1){
        				IFxScope scObj = _getScopeFromActionObj(selected[0]);
        				if (scObj!= null) {
        					// Both flags are read the same way for login and logout, so a scope
        					// that supports groups and is already logged in gives 2 for login but
        					// can give 3 for logout.
        					boolean isSupportGroup = FxGUIConstants.containsEffect(2L, scObj.getScopeFeatureMask());
        					boolean isLoggedInOrGroupsLoaded = FxGUIConstants.containsEffect(1L, scObj.getScopeState());
        					if (isSupportGroup && !isLoggedInOrGroupsLoaded) {
            					rc = 3;
        					}
        				}
        			}
        		}
        		else if(key.equals("LOGOUT_SYSTEM")){
                    // An empty array skips the loop and keeps 2.
                    if(selected.length>0){
                    	boolean allScopeLoggedin = true;
                    	for(IFxActionSource obj: selected){
                    		IFxScope scObj = _getScopeFromActionObj(obj);
                    		if (scObj!=null) {
                    			boolean isSupportGroup = FxGUIConstants.containsEffect(2L, scObj.getScopeFeatureMask());
                    			boolean isLoggedInOrGroupsLoaded = FxGUIConstants.containsEffect(1L, scObj.getScopeState());
                    			// The first resolved scope failing either flag stops the loop with
                    			// 2. Slots that resolve to no scope are not counted, so a
                    			// selection made only of such slots still yields 3.
                    			if (!isSupportGroup || !isLoggedInOrGroupsLoaded) {
                        			allScopeLoggedin = false;
                        			break;
                    			}

                    		}
                    	}
                      
                      if(allScopeLoggedin)
                          rc = 3;
                    }
        		}
        	}
        }
    	return rc;
    }
    
    /**
     * The login or logout action.
     * @see com.emc.guitoolkit.action.IFxActionHandler#performAction(com.emc.guitoolkit.action.IFxActionSource[])
     */
    public void performAction(IFxActionSource[] selected) {
        if(selected!=null){
        	String key =  getKey();
        	if(key!=null){
	        	if(key.equals("LOGIN_SYSTEM")){
	        		if(selected.length==1){
        				IFxScope scObj = _getScopeFromActionObj(selected[0]);
        				if (scObj != null) {
        					scObj.login(null);
        				}
	        		}
	        	}
	        	else if(key.equals("LOGOUT_SYSTEM")){
	        		// Every selected source that resolves to a scope is logged out; the mask is
	        		// not rechecked here.
	        		for(IFxActionSource source: selected){
        				IFxScope scObj = _getScopeFromActionObj(source);
        				if (scObj != null) {
        					scObj.logout();
        				}
	        		}
	        	}
        	}
        }
    }
    
    // get the scope object from the action object - either a wrapped scope object or an action object or null.
    private IFxScope _getScopeFromActionObj(IFxActionSource obj){
        // Resolution order: a direct scope, then an FxScopeAction through getScope, and finally
        // any other extended source whose action object is a scope. getScope is used for
        // FxScopeAction because its getActionObject returns the base object rather than the scope;
        // WrappedDomain takes this branch too.
        IFxScope scObj = null;
        if(obj!=null){
            if(obj instanceof IFxScope){
                scObj = (IFxScope)obj;
            }
            else if(obj instanceof IFxExtendedActionSource) {
            	if(obj instanceof FxScopeAction){
            		scObj = ((FxScopeAction)obj).getScope();
            	}
            	else {
            		Object alt = ((IFxExtendedActionSource)obj).getActionObject();
            		if(alt instanceof IFxScope)
            			scObj = (IFxScope)alt;
            	}
            }
        }
        return scObj;
    }
}
