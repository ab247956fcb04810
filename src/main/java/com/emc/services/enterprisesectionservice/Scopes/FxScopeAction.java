package com.emc.services.enterprisesectionservice.Scopes;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.services.scopeservice.IFxScope;

/**
 * <pre>
 * The implementation of the IFxExtendedActionSource interface for scopes.
 * </pre>
 */
public class FxScopeAction implements IFxExtendedActionSource{

    IFxScope scObj =null;
    
    public FxScopeAction(IFxScope scObj){
        this.scObj = scObj;
    }
    
    /**
     * Returns the base scope object.
     * @see com.emc.guitoolkit.action.IFxExtendedActionSource#getActionObject()
     */
    public Object getActionObject() {
    	// The action object is the base object, not the scope itself. getKey below reads the key
    	// from this object.
    	return this.scObj.getBaseObject();
    }

    /**
     * Returns the scope.
     * @return the scope
     */
    public IFxScope getScope() {
        return scObj;
    }
    
    /**
     * Returns the key from the base scope object.
     * @see com.emc.guitoolkit.action.IFxExtendedActionSource#getKey()
     */
    public String getKey() {
    	String key = null;
    	Object o = getActionObject();
    	// The key stays null when the base object is not an IFxActionSource.
    	if(o instanceof IFxActionSource){
    		key = ((IFxActionSource)o).getKey();
    	}
        return key;
    }

    /**
     * True if equal to the scope object.
     * @see com.emc.guitoolkit.action.IFxExtendedActionSource#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
    	// Equality is delegated to the other object, so a wrapper equals anything that equals its
    	// scope. A null argument matches only a null scope.
    	return obj==null? this.scObj==null: obj.equals(this.scObj);
    }

    /**
     * Hash code of the scope object, consistent with equals.
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
    	return this.scObj==null? 0: this.scObj.hashCode();
    }
}
