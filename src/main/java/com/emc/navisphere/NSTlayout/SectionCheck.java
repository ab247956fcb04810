package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import org.w3c.dom.Node;

/**
 * Rule that enables an action according to the current navigation section.
 */
public class SectionCheck implements IFxRule
{
    private String[] _includeSectionIDs = null;
    private String[] _excludeSectionIDs = null;

    public SectionCheck(Node ruleNode) throws Exception
    {
        // if exclude attribute specified, exclude section list
        String excludeAttribute = FxXMLLoader.getAttributeValue(ruleNode, "exclude");
        if (excludeAttribute != null)
        {
            // Splits on a comma followed by any number of spaces. "a, b,c" gives "a", "b" and "c",
            // but "a ,b" keeps the space in "a ".
            _excludeSectionIDs = excludeAttribute.split(", *");
        }

        // if include attribute specified, include section list (overrides exclude if both specified)
        String includeAttribute = FxXMLLoader.getAttributeValue(ruleNode, "include");
        if (includeAttribute != null)
        {
            _includeSectionIDs = includeAttribute.split(", *");
        }
    }

    public boolean validateRules()
    {
        IFxNavigationService navigationService = (IFxNavigationService)FxServiceFactory.getInstance().getService("NavigationService");

        // Assumes the navigation service has a current item.
        FxNavigationInformation currentSelection = navigationService.getCurrentItem();

        if (_includeSectionIDs != null)
        {
            // include action only if part of included section list
            for (int index=0; index<_includeSectionIDs.length; index++)
            {
                // The first included section found returns true. The exclude list is not consulted
                // on this path.
                if (currentSelection.contains(_includeSectionIDs[index]))
                {
                    return true;
                }
            }
            return false;
        }
        else if (_excludeSectionIDs != null)
        {
            // exclude action if part of excluded section list
            for (int index=0; index<_excludeSectionIDs.length; index++)
            {
                if (currentSelection.contains(_excludeSectionIDs[index]))
                {
                    return false;
                }
            }
            return true;
        }

        return true;   // Include if no list defined
    }
}
