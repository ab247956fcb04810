/*
 * Carries what a file upgrade wizard produced once it finishes: the wizard window, the scope it
 * ran against and a list of result lines. The caller builds it with the window and scope, then
 * sets the results, and a completion callback reads them back.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeCompletionInfo;

import java.util.ArrayList;
import java.util.List;

 final public class  CulhamFileUpgradeCompletionInfo implements ICulhamFileUpgradeCompletionInfo{
     private JNfxWizard _parent = null;
     private ICulhamScope _scope = null;
     /**
      * Starts as an empty list, so the getter and toString have a list to work with until the
      * setter is given null.
      */
     private List<String> _fileUpgradeResults = new ArrayList<String>();

     public CulhamFileUpgradeCompletionInfo(final JNfxWizard parent, final ICulhamScope scope) {
         _parent = parent;
         _scope = scope;
     }

     /* (non-Javadoc)
      * @see com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeCompletionInfo#getCulhamFileUpgradeWindow()
      */
     public JNfxWizard getCulhamFileUpgradeWindow() {
         return _parent;
     }

     /* (non-Javadoc)
      * @see com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeCompletionInfo#getCulhamFileUpgradeResults()
      */
     public List<String> getCulhamFileUpgradeResults() {
         return _fileUpgradeResults;
     }

     /* (non-Javadoc)
      * @see com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeCompletionInfo#setCulhamFileUpgradeResults(List<String>)
      */
     public void setCulhamFileUpgradeResults(final List<String> fileUpgResults) {
         // Keeps the caller's list object itself rather than a copy, so later changes the caller
         // makes to that list show up here.
         _fileUpgradeResults = fileUpgResults;
     }

     public String toString() {
         // Hands the results to StringUtility.join with a comma separator.
         return StringUtility.join(_fileUpgradeResults, ",");
     }

     public ICulhamScope getScope() {
         return _scope;
     }
}
