/*
 * Decides which instances this observer builder lets through under the storage group folder.
 * Anything that is not an EV_VirtualArray passes, and so does a virtual array that cannot be
 * wrapped. A wrapped virtual array passes only when its VAType is 3 or 5. Under a merged scope
 * whose system type is BLOCKONLY, one named "~filestorage" is dropped before its type is checked.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

public class StorageGroupFolderNodeBuilder extends DefaultObserverBuilder {

	private IFxCoreLogger _logger = FxCoreLogManager
			.getCoreLogger(this.getClass().getName());

	/* Filters the virtual arrays shown under the storage group folder */
	protected synchronized boolean pass(INaviInstanceName instance) {
		// A null lookup result or a non-virtual-array class skips all filtering and reaches the
		// final return true.
		INaviObject no = getNaviObject(instance);
		if (no != null && (no.classIsA("EV_VirtualArray"))) {
			JEV_VirtualArray virtualArray = JEV_VirtualArrayFactory
					.Create(no);
			if (virtualArray != null) {
                // only for block only managedscope, do not add VA named ~filestorage
                try
                {
                    // The scope is read on every call, so the result follows whichever scope is
                    // current when the instance is evaluated.
                    IFxScope currentScope = ScopeUtility.getCurrentScope();
                    if (currentScope instanceof IMergedScope) {
                        IMergedScope mergedscope = (IMergedScope)currentScope;
                        if (mergedscope.getSystemType() == IMergedScopeSystemConnection.SystemType.BLOCKONLY){
                            if (virtualArray.Name().equals("~filestorage")) return false;
                        }
                    }
                    // The name check above runs first, so "~filestorage" is rejected even when its
                    // VAType would pass.
                    if (virtualArray.VAType() == 3 || virtualArray.VAType() == 5)
                        return true;
                    else
                        return false;
                }
                catch (Exception ex)
                {
                    // After logging, control falls through to return true, so an error while
                    // filtering shows the array rather than hiding it.
                    _logger.exception(ex);
                }
			}
		}
		return true;
	}
}
