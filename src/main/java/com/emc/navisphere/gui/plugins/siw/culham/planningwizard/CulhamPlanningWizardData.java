/*
 * Data model for the planning wizard. The constructor stores the scope and sets the inherited
 * wizard XML document, loaded from a classpath resource, and a resource manager for
 * "CulhamPlanningWizard".
 */
package com.emc.navisphere.gui.plugins.siw.culham.planningwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;

public class CulhamPlanningWizardData extends JNfxWizardData
{
    private ICulhamScope _culhamScope = null;

    public CulhamPlanningWizardData(ICulhamScope culhamScope)
    {
        _culhamScope = culhamScope;
        _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/siw/CulhamPlanningWizard.xml");
        _rscMgr = new JNfxResourceManager("CulhamPlanningWizard");
    }
    
    /**
     * Returns the scope passed to the constructor unchanged. StartStep reads it for the
     * block-only, degraded and login checks.
     */
    public ICulhamScope getCulhamSubsystem()
    {
        return _culhamScope;
    }
}
