/*
 * Holds what the upgrade wizard shares: the Culham scope it was given and the block and file
 * components read from it once, at construction. It also sets the inherited _doc and _rscMgr from
 * the wizard's XML definition and resource name. The configuration is not cached; each request
 * reads it from the scope.
 */
package com.emc.navisphere.gui.plugins.siw.culham.installwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.services.scopeservice.IFxScope;

public class CulhamUpgradeWizardData extends JNfxWizardData {

    private ICulhamScope _culhamSubsystem = null;
	private INaviObject _blockSubsystem = null;
	private IFxScope _fileSubsystem = null;
	private NaviScope _blockScope = null;
	
	public CulhamUpgradeWizardData(ICulhamScope scope) {
	    NaviScope blockComponent = scope.getBlockComponent();
	    _culhamSubsystem = scope;
        _blockScope = blockComponent;
	    // When the scope has no block component, both _blockScope and _blockSubsystem stay null,
	    // so callers of getBlockScope and getBlockSubsystem must allow for null.
	    _blockSubsystem = (blockComponent == null) ? null : blockComponent.getBaseObject();
        _fileSubsystem = scope.getFileComponent();
        _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/siw/CulhamUpgradeWizard.xml");
        _rscMgr = new JNfxResourceManager("CulhamUpgradeWizard");
	}
    
	public INaviObject getBlockSubsystem() {
	    return _blockSubsystem;
	}
	
    public NaviScope getBlockScope() {
        return _blockScope;
    }
	
	public IFxScope getFileSubsystem() {
	    return _fileSubsystem;
	}
	
	/**
	 * Asks the scope on every call, so the result reflects the scope at call time rather than at
	 * construction.
	 */
	public ICulhamScope.CulhamConfiguration getCulhamConfiguration() {
	    return _culhamSubsystem.getConfiguration();
	}

	public ICulhamScope getCulhamSubsystem() {
	    return _culhamSubsystem;
	}

}
