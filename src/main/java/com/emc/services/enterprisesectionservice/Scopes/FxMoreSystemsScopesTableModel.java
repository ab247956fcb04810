package com.emc.services.enterprisesectionservice.Scopes;

import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.services.scopeservice.IFxScope;

/**
 * <pre>
 * The custom model for showing more systems.
 * </pre>
 */
public class FxMoreSystemsScopesTableModel extends FxScopesTableModel {
    
    /**
     * Returns the scope itself if it is already an action source, otherwise wraps it.
     * @see com.emc.services.enterprisesectionservice.Scopes.FxScopesTableModel#getWrappedActionObj(com.emc.services.scopeservice.IFxScope)
     */
    @Override
    protected IFxExtendedActionSource getWrappedActionObj(IFxScope scopeObj) {
        // A scope that already is an extended action source is used directly. Any other scope gets
        // a wrapper whose key is always SCOPE_MENU.
        if(scopeObj instanceof IFxExtendedActionSource)
            return (IFxExtendedActionSource)scopeObj;
        return new ActionObject(scopeObj);
    }
    
    /**
     * Process an event when the scope is updated.
     * @see com.emc.services.enterprisesectionservice.Scopes.FxScopesTableModel#updateScope(com.emc.services.scopeservice.IFxScope, boolean)
     */
    @Override
    protected synchronized void updateScope(IFxScope scope,boolean doFireTableUpdate) {
        // The extra true selects the parent's three-argument variant. Synchronized, so updates to
        // this model run one at a time.
        super.updateScope(scope,doFireTableUpdate,true);
    }
    
    /**
     * Update the status columnn of the table.
     * @param scopeObj - the changed scope object
     * @param row - the row to update the status column of
     * @param oldStatusColValue - the old status column value
     */
    @Override
    protected void updateScopeStatusColumn(IFxScope scopeObj, FxTableRow row, int oldStatusColValue) {
        super.updateScopeStatusColumn(scopeObj, row, oldStatusColValue, true);
    }
    
    /**
     * Class types are set to FxLabels.
     * @see com.emc.services.enterprisesectionservice.Scopes.FxScopesTableModel#getScopeRow(com.emc.services.scopeservice.IFxScope)
     */
    @Override
    protected FxTableRow getScopeRow(IFxScope o) {
        FxTableRow row = super.getScopeRow(o);
        // Both column class types passed here are FxLabel.
        setColumnClassType(row, FxLabel.class, FxLabel.class);
        return row;
    }
    
    /**
     * Wrapper used only for scopes that are not action sources themselves. The action object is
     * the scope as given, not its base object.
     */
    private class ActionObject implements IFxExtendedActionSource {
        
        IFxScope scObj = null;
        public ActionObject(IFxScope scObj) {
            this.scObj = scObj;
        }

        public Object getActionObject() {
            return scObj;
        }

        public String getKey() {
            return "SCOPE_MENU";
        }

        @Override
        public boolean equals(Object obj) {
            // Equality is delegated to the other object, so a wrapper equals anything that equals
            // its scope. A null argument matches only when the scope is null.
            return obj==null? scObj==null: obj.equals(scObj);
        }

        @Override
        public int hashCode() {
            return scObj==null? 0: scObj.hashCode();
        }
    }
}
