/*
 * Shows a labelled combo box for choosing the minimum number of required secondary images. The
 * choices run from "0" up to the feature's maximum secondary images per mirror, followed by a
 * localized "All" entry. The constructor only lays out the components; initialize must be called
 * afterwards to fill the combo. getRequiredImages turns the selection back into an int, and maps
 * "All" through the utility object.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.guitoolkit.component.FxComboBox;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PeriodicMirrorPropPanel extends BaseMirrorPropPanel
{
    BorderLayout borderLayout18         = new BorderLayout();
    BorderLayout borderLayout7          = new BorderLayout();
    JPanel jPanel12                     = new JPanel();
    BorderLayout borderLayout10         = new BorderLayout();
    private FxComboBox _minimumRequiredImagesCombo = new FxComboBox();
    GridLayout gridLayout2              = new GridLayout();
    GridLayout gridLayout1              = new GridLayout();
    JPanel jPanel9                      = new JPanel();
    JPanel jPanel8                      = new JPanel();
    JPanel jPanel6                      = new JPanel();
    JLabel jLabel4                      = new JLabel();
    JPanel AdvancedParametersPanel      = new JPanel();
    BorderLayout borderLayout1          = new BorderLayout();
    private JNfxResourceManager _rscMgr;
    BorderLayout borderLayout2          = new BorderLayout();

    JPanel                  _parent                 = null;
    Vector                  _requiredImages         = new Vector();
    
    protected JNavi_MirrorFeature     _remoteMirrorFeature;
    protected BaseViewUtility 		   _utility               = null;
    
    /**
     * Stores the parent, feature and utility for later calls. Layout errors are printed and not
     * rethrown, so construction always completes.
     */
    public PeriodicMirrorPropPanel(JPanel parent, JNavi_MirrorFeature remoteMirrorFeature,BaseViewUtility utility)
    {
        _parent = parent;
        _remoteMirrorFeature = remoteMirrorFeature;
        _utility=utility;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Nesting: AdvancedParametersPanel sits at NORTH of this panel and holds jPanel6. jPanel6 puts
     * the label panel on the WEST and the combo, wrapped in jPanel9 and then jPanel8, in the
     * CENTER. All gaps are 5 pixels.
     */
    private void jbInit() throws Exception
    {
        // Strings come from the "CreateMirror" resource bundle. _rscMgr must be set before the
        // label text or the "All" entry is read.
        _rscMgr = new JNfxResourceManager("CreateMirror");
        jPanel12.setLayout(gridLayout2);
        borderLayout7.setVgap(5);
        borderLayout7.setHgap(5);
        borderLayout18.setVgap(5);
        borderLayout18.setHgap(5);
        borderLayout10.setHgap(5);
        borderLayout10.setVgap(5);
        gridLayout2.setHgap(5);
        gridLayout1.setHgap(5);
        jPanel9.setLayout(borderLayout18);
        jPanel8.setLayout(gridLayout1);
        jPanel6.setLayout(borderLayout10);
        jLabel4.setText(_rscMgr.getString("Minimum_Required"));
        this.setLayout(borderLayout1);
        AdvancedParametersPanel.setLayout(borderLayout2);
        AdvancedParametersPanel.add(jPanel6, java.awt.BorderLayout.CENTER);
        jPanel12.add(jLabel4, null);
        jPanel6.add(jPanel9, java.awt.BorderLayout.CENTER);
        jPanel9.add(jPanel8, java.awt.BorderLayout.CENTER);
        jPanel6.add(jPanel12, java.awt.BorderLayout.WEST);
        jPanel8.add(_minimumRequiredImagesCombo, null);
        this.add(AdvancedParametersPanel,  java.awt.BorderLayout.NORTH);
    }

    /**
     * Must run before the combo has items. On failure the error is logged, and an empty combo is
     * given the "All" entry so it has a selection.
     */
    public void initialize()
    {
        try
        {
            // Order matters: _requiredImages must be filled before initRequiredImagesCombo copies
            // it into the combo.
            getAllRequiredImages();
            initRequiredImagesCombo();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("An unknown exception occurred in initialize: " + ex, "CreateMirrorSyncParameters");
            // The count check keeps items already added by a partly finished fill, so a second
            // "All" entry is not appended.
            if (_minimumRequiredImagesCombo.getItemCount() == 0)
                _minimumRequiredImagesCombo.addItem(_rscMgr.getString("CREATE_RM_REQUIRED_ALL"));
        }
    }
    

    public void initRequiredImagesCombo() throws NaviAPIException, Exception
    {
    	// Clearing first makes repeated calls rebuild the list rather than append to it. For
    	// example, _requiredImages of "0","1","2" gives the items 0, 1, 2 and All, in that order.
    	_minimumRequiredImagesCombo.removeAllItems();
        for (int i=0; i < _requiredImages.size(); i++ )
        {
        	_minimumRequiredImagesCombo.addItem((String)(_requiredImages.elementAt(i)));
        }
        _minimumRequiredImagesCombo.addItem(_rscMgr.getString("CREATE_RM_REQUIRED_ALL"));
    }
    
    /**
     * @return  Returns the selected required images value as a String
     */
    public String getRequiredImagesString()
    {
    	// Throws if nothing is selected.
    	return _minimumRequiredImagesCombo.getSelectedItem().toString(); 
    }
    
    /**
     * @return  Returns the selected number of required images
     */
    public int getRequiredImages()
    {
        // This initial value is always replaced by one of the two branches below.
        int rtnVal = -2;
        String val = _minimumRequiredImagesCombo.getSelectedItem().toString(); 
        // The check compares against the localized text, so it only matches while the same
        // resource string used when filling the combo is returned.
        if (val.equals(_rscMgr.getString("CREATE_RM_REQUIRED_ALL")))
        {
            rtnVal=_utility.GetRequiredImagesAllValue();            
        }
        else
        {
            // Numeric entries parse directly; for example, "2" returns 2. A null selection has
            // already thrown at the toString call above.
            rtnVal = Integer.parseInt(val);            
        }
        return rtnVal;
    }

    public JComboBox getMinimumRequiredImagesCombo()
    {
        return _minimumRequiredImagesCombo;
    }

    public void getAllRequiredImages() throws NaviAPIException, Exception
    {
        _requiredImages.removeAllElements();
        // The loop includes both 0 and the maximum, so a maximum of 2 gives three entries: "0",
        // "1" and "2". A negative maximum leaves the list empty. Exceptions from the feature call
        // propagate to initialize.
        int reqImages = (int)_remoteMirrorFeature.MaxSecondaryImagesPerMirror();
        for (int i = 0; i <= reqImages; i++)
        {
        	_requiredImages.add(new Integer(i).toString());
        }
    }    
}
