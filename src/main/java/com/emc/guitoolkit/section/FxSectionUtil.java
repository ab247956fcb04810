package com.emc.guitoolkit.section;

import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;

/**
 * Miscellaneous functions for a section.
 *
 */
public class FxSectionUtil
{

    /**
     * Determine whether none of the section handlers in the given section array return a display mask
     * that is both displayed and enabled.
     * @param sections
     * @return false if any section in the given array has a display mask that is both displayed and enabled, true otherwise. Returns false if sections == null or sections.length = 0.
     */
    public static boolean isAllSectionsDisplayDisabled(IFxSection[] sections)
    {
        boolean ret = true;

        // Null or empty input gives false, so true is only returned for a non-empty array.
        if (sections == null || sections.length < 1)
        {
            ret = false;
        }
        else
        {
            for (int i = 0; i < sections.length; i++)
            {
                IFxSection section = sections[i];

                // Each element must be non-null or this throws a NullPointerException.
                IFxViewHandler handler = section.getSectionHandler();
                // A section with no handler is never counted as enabled. An array made only of
                // such sections therefore returns true.
                if (handler != null)
                {
                    int dE = handler.getDisplayEffectMask(new IFxSection[]
                    {
                        section
                    });

                    //in this case, just get the status (if enabled or disabled) and return
                    if (FxDefaultViewHandler.hasDisplayEffect(2, dE))
                    {
                        // Only a mask with both effects 2 and 1 ends the search. For example,
                        // masks {2 only, 2 and 1} give false; {2 only, 2 only} give true.
                        if (FxDefaultViewHandler.hasDisplayEffect(1, dE))
                        {
                            ret = false;
                            break;
                        }
                    }
                }
            }
        }

        return ret;
    }
}
