package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Model for the Culham block upgrade wizard.
 * Holds the Culham scope and the results of the file component upgrade.
 */
public class CulhamBlockUpgradeWizardData
    extends  SwInstallWizardData
{

    // Holds results of the file sw upgrade operation, can be simple result + message
    private List<String> _fileUpgradeResults = new ArrayList<String> ();
    // Indicates that file component upgrade operation is done, at the end of Block operations.
    private boolean _isFileUpgraded= false;
    // holds the scope object of Legacy.
    private ICulhamScope _culhamScope = null;
    
    /**
     * Operation mode 9 marks the Culham block upgrade. The Culham scope is not taken from this
     * argument; until setCulhamScope is called, the child scope getters return null.
     */
    public CulhamBlockUpgradeWizardData(IMergedScope culhamScope, String file, String block, String culham, boolean isFileUpgraded)
    {
        // operation mode 9: Culham block upgrade
        super(culhamScope, 9, file, block, culham);
        _isFileUpgraded = isFileUpgraded;
    }
    
    /**
     * @return true when file component upgrade operation has been done before,typically
     * at the end of block part.
     */
    public boolean isFileUpgraded(){
        return _isFileUpgraded;
    }
    
    /**
     * @return Get the file OCR upgrade result array of Strings.
     */
    public List<String> getFileUpgradeResults()
    {
        return _fileUpgradeResults;
    }

    /**
     * @param result upgrade result array of Strings.
     */
    public void setFileUpgradeResults(List<String> result)
    {
        // Keeps the list that is passed in rather than a copy; null replaces the empty default
        // list.
        _fileUpgradeResults = result;
    }
    
    
    /**
     * @return ICulhamScope of Legacy for the current Culham session.
     */
    public ICulhamScope getCulhamScope()
    {
        return _culhamScope;
    }
    
    /**
     * @param culhamScope ICulhamScope of Legacy for the current Culham session.
     */
    public void setCulhamScope(ICulhamScope culhamScope)
    {
        _culhamScope = culhamScope;
    }
    
    /**
     * @return File Component scope object or null.
     */
    public IFxScope getChildFileScope()
    {
        // Null both when no Culham scope is set and when that scope returns no file component.
        IFxScope retVal = null;
        if(_culhamScope != null)
        {
            retVal = _culhamScope.getFileComponent();
        }
        return retVal;
    }
    
    /**
     * @return Block (Cabinet) scope object or null if not applicable.
     */
    public NaviScope getChildBlockScope()
    {
        NaviScope retVal = null;
        if(_culhamScope != null)
        {
            retVal = _culhamScope.getBlockComponent();
        }
        return retVal;
    }
    
    /**
     * @return IMergedScope of Legacy for the current Culham session.
     */
    public IMergedScope getMergedScope()
    {
        IMergedScope retVal = null;
        if(_culhamScope != null)
        {
            retVal = _culhamScope.getMergedScope();
        }
        return retVal;
    }

    
    
    /**
     * @return true when call home must be disabled for the file component:
     *      the system is not a block only system, the reboot is not
     *      skipped and the operation mode is the Culham block upgrade.
     */
    public boolean isDisableFileCallHomeRequired()
    {
        // With no Culham scope the system counts as not block only, so the result then depends
        // only on the skip-reboot flag and mode 9.
        return !((_culhamScope == null) ? false : _culhamScope.isBlockOnlySystem())
                && !getSkipReboot() && checkOperationMode(9);
    }
}
