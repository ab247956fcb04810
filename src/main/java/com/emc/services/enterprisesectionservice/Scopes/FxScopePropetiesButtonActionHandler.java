/*
 * Enables and runs a properties action by handing it to a handler stored as a property on the
 * selected scope. The property key is the domain key when the selected source is a
 * FxDomainTableModel.WrappedDomain and the scope key otherwise. tableSelectionChanged converts
 * rows to sources and enables the component only when getDisplayEffectMask returns 3. That happens
 * only for a single selection whose stored handler reports display effect 1.
 */
package com.emc.services.enterprisesectionservice.Scopes;

import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.services.enterprisesectionservice.domains.FxDomainTableModel;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Component;

import org.w3c.dom.Node;

public class FxScopePropetiesButtonActionHandler extends
		FxDefaultTableSelectionListener {
	public FxScopePropetiesButtonActionHandler(Node arg0) throws Exception{
		super(arg0);
	}

	@Override
	public int getDisplayEffectMask(IFxActionSource[] selected) {
		boolean b = false;
		// Both a null and an empty selection end with 2, the first directly and the second through
		// b staying false.
		if(selected==null) {
			return 2;
		}
		if(selected!=null && selected.length>0){
			// Two or more selected rows also give 2.
			if(selected.length==1){
				IFxScope scope = getScopeObject(selected[0]);
				Object o = null;
				if (scope!= null) {
					// The domain check is made on the selected source itself, not on the resolved
					// scope.
					if (selected[0] instanceof FxDomainTableModel.WrappedDomain) { // Check if domain view or system view
						o = scope.getPropertyValue("DOMAIN_PROPERTIES_BUTTON_ACTIONHANDLER");						
					} 
					else {
						o = scope.getPropertyValue("SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER");						
					}
				}
				if(o instanceof FxDefaultActionHandler){
					// The stored handler receives the original source in a one-element array, so
					// it sees the same wrapper type as this handler.
					b = FxDefaultDisplayHandler.hasDisplayEffect(1, ((FxDefaultActionHandler)o).getDisplayEffectMask(new IFxActionSource[]{selected[0]}));
				}
				else
					b = false;
			}
		}
		else
			b = false;

		if(b){
			return 3;
		}
		else{
			return 2;
		}

	}

	public void performAction(IFxActionSource[] selected) {
		if(selected!=null && selected.length>0){
			// Unlike the mask, which needs a single selection, this forwards each selected source
			// to its own stored handler one at a time.
			for(int i=0; i<selected.length; i++) {
				IFxScope scope = getScopeObject(selected[i]);
				Object o = null;
				if (scope != null) {
					if (selected[i] instanceof FxDomainTableModel.WrappedDomain) {
						o = scope.getPropertyValue("DOMAIN_PROPERTIES_BUTTON_ACTIONHANDLER");
					} 
					else {
						o = scope.getPropertyValue("SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER");
					}
				}
				if(o!=null && o instanceof FxDefaultActionHandler){
					((FxDefaultActionHandler)o).performAction(new IFxActionSource[]{selected[i]});
				}
			}
		}
	}

	public void tableSelectionChanged(FxTableRow[] rows, Component component) {
		IFxActionSource[] selected = rowToSource(rows);
		if(getDisplayEffectMask(selected) != 0 && getDisplayEffectMask(selected) != 2){
			component.setEnabled(true);
        } else {
            component.setEnabled(false);
		}		
	}

	/**
	 * Null rows give a null array, which makes the mask 2 and disables the component. Rows without
	 * an action source leave null slots.
	 */
	private IFxActionSource[] rowToSource(FxTableRow[] rows){
		IFxActionSource[] selected = null;
		if(rows!=null){
			selected = new IFxActionSource[rows.length];
			for(int i=0;i<rows.length;i++){
				if(rows[i].getDataObject() instanceof IFxActionSource)
					selected[i] = (IFxActionSource)rows[i].getDataObject();
			}
		}
		return selected;
	}

	/**
	 * Only direct scopes and FxScopeAction instances, including WrappedDomain, resolve. Any other
	 * extended action source gives null, so it gets no stored handler.
	 */
	private static IFxScope getScopeObject(Object obj){
		IFxScope scope = null;
		if(obj instanceof IFxScope ){
			scope = (IFxScope)obj;
		}
		else if(obj instanceof IFxExtendedActionSource){
			IFxExtendedActionSource e = (IFxExtendedActionSource)obj;
			if(obj instanceof FxScopeAction){
				scope = ((FxScopeAction)e).getScope();
			}
		}
		return scope;	
	}
}
