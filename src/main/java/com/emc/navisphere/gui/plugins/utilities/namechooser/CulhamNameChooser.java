/*
 * Chooses the new name only when a scope was given and CulhamScopeUtility reports it as a Culham
 * scope. A null scope always selects the old name.
 */
package com.emc.navisphere.gui.plugins.utilities.namechooser;

import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.services.scopeservice.IFxScope;

public class CulhamNameChooser implements INameChooser {
    private IFxScope _scope = null;

    public CulhamNameChooser(IFxScope scope) {
        _scope = scope;
    }

    /**
     * @see com.emc.navisphere.gui.plugins.utilities.namechooser.INameChooser#useNewName()
     */
    public boolean useNewName() {
        if (_scope == null) return false;
        return CulhamScopeUtility.isCulhamScope(_scope);
    }

}
