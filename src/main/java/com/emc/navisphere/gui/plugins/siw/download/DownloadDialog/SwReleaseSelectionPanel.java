/*
 * A Swing panel that shows a software release as a dotted row: a major release label, a minor
 * version combo, a model number label, a distribution type combo or label, and a build number
 * field. The caller sets a catalog, then calls populate with the current selection. When the
 * selection is an HwModel, the catalog fills the labels and the sorted combo lists. Otherwise the
 * controls are disabled and reset to filler entries. Edits in either combo or in the build field
 * call onActionPerformed, which is empty here and is public, so a subclass can override it.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SwReleaseSelectionPanel extends JPanel
{
    private static final String BLANK = " ";
    /**
     * Filler lists are shown while no model is selected. BLANK comes first, so a
     * DefaultComboBoxModel filled from empty selects it automatically.
     */
    private final Object  _fillerVersionEntries[] = { BLANK, "00" };
    private final Object  _fillerDistEntries[]    = { BLANK, "0"  };

    private JNfxResourceManager _rscMgr  = new JNfxResourceManager("DownloadTool");
    private ICatalog            _catalog = null;

    // If enabled, the distribution type will be selectable from a combo box
    // otherwise it will be static text label.

    private static boolean      _distributionTypeCombo = true;

    // This is the default when no product is selected.

    private static final String _distributionTypeDefaultSelected  = "5";
    private static final String _majorRelease                     = "00";
    private static final int    _releaseBuildColumns             = 3;

    private DownloadDialog _downloadDialog;

    private DefaultComboBoxModel _versionComboBoxModel    = new DefaultComboBoxModel();
    private JComboBox            _versionComboBox;
    private DefaultComboBoxModel _distributionComboBoxModel = new DefaultComboBoxModel();
    private JComboBox            _distributionComboBox;
    private JTextField   _buildNumber;
    private JLabel       _staticMajorRelease;
    private JLabel       _staticModelNumber;
    private JLabel       _staticDistributionType;
    private PatchListener    _patchListener = new PatchListener();
     /**
      * Both combo listeners drop the event and pass null, so onActionPerformed cannot tell which
      * control changed.
      */
     private ActionListener _versionListener = new ActionListener()
     {
         public void actionPerformed(java.awt.event.ActionEvent e)
         {
             onActionPerformed(null);
         }
     };

    private ActionListener _distributionListener = new ActionListener()
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            onActionPerformed(null);
        }
    };

    private Comparator _comparatorSmartString = new ComparatorSmartString();

    public SwReleaseSelectionPanel()
    {
        JPanel filterVersionPanel = _createFilterVersionPanel();

        setLayout(new BorderLayout());
        add(filterVersionPanel, BorderLayout.CENTER);
    }

    /**
     * Must be called before populate receives an HwModel, because the catalog is used there
     * without a null check.
     */
    public void setCatalog(ICatalog catalog)
    {
        _catalog = catalog;
    }

     public void onActionPerformed(ActionEvent actionevent)
     {
     }

    /**
     * Rebuilds the distribution list for the model and keeps the earlier choice if the new list
     * still has it. Example: the user picked 3 and the catalog gives {1,5}. The refill selects 1,
     * and setSelectedItem(3) is ignored because a non-editable JComboBox only selects listed
     * items. The mismatch then moves the selection to 5, and if 5 were missing it would stay on 1.
     */
    private void _populateDistributionFields(Object selectedItem)
    {
        if(!(selectedItem instanceof HwModel))
        {
            _setEnableFilterVersion(false);
            _distributionComboBoxModel.removeAllElements();
            _populateComboBoxModel(_distributionComboBoxModel, _fillerDistEntries);
            return;
        }

        // Enabled Distribution Type.
        _setEnableFilterVersion(true);

        String    product = ((HwModel)selectedItem).getModel();
        String [] distributionTypesFromCatalog
                = _catalog.getReleaseDistributionTypes(product);
        // The catalog array is sorted in place with the smart string comparator before it is
        // loaded into the model.
        Arrays.sort(distributionTypesFromCatalog, _comparatorSmartString);

        // Trying to be smart here.
        // User may have manually selected version before power link returned.
        // Since models change as power link returns, we complete everything
        // back to 5, if possible.

        Object savedDistributionType = _distributionComboBox.getSelectedItem();

        if(savedDistributionType == null)
        {
            savedDistributionType = _distributionTypeDefaultSelected;
        }

        // This action listener can get in the way sometimes.

        _distributionComboBox.removeActionListener(_distributionListener);
        _distributionComboBoxModel.removeAllElements();
        _populateComboBoxModel(_distributionComboBoxModel, distributionTypesFromCatalog);

        if(savedDistributionType != null)
        {
            _distributionComboBox.setSelectedItem(savedDistributionType);
            String currentDistribution = (String)_distributionComboBox.getSelectedItem();

            if(!currentDistribution.equals(savedDistributionType))
            {
                _distributionComboBox.setSelectedItem(_distributionTypeDefaultSelected);
            }
        }

        _distributionComboBox.addActionListener(_distributionListener);
    }

    /**
     * Versions are rebuilt first, then distributions, and both set the same enabled state from the
     * same type check.
     */
    public void populate(Object selectedItem)
    {
        _populateVersionFields(selectedItem);
        _populateDistributionFields(selectedItem);
    }

    /**
     * Fills the major release label, model number label and minor version list from the catalog.
     * BLANK is placed ahead of the catalog entries, so it stays selected when the earlier version
     * is gone. Example: saved 2 with new list {1,2} keeps 2, while saved 4 falls back to BLANK.
     */
    private void _populateVersionFields(Object selectedItem)
    {
        if(!(selectedItem instanceof HwModel))
        {
            _setEnableFilterVersion(false);
            _versionComboBoxModel.removeAllElements();
            _populateComboBoxModel(_versionComboBoxModel, _fillerVersionEntries);
            return;
        }

        _setEnableFilterVersion(true);

        String    product      = ((HwModel)selectedItem).getModel();
        String    majorRelease = _catalog.getReleaseMajorNumber(product);

        // A catalog without a major number shows the same 00 as the initial label.
        if(majorRelease == null)
        {
            majorRelease = _majorRelease;
        }

        _staticMajorRelease.setText(majorRelease);

        String [] releasesFromCatalog = _catalog.getReleaseMinorNumbers(product);
        Arrays.sort(releasesFromCatalog, _comparatorSmartString);

        // Trying to be smart here.
        // User may have manually selected version before power link returned.
        // Since models change as power link returns, we restore the previous
        // selection, if possible.

        Object savedVersion = _versionComboBox.getSelectedItem();

        _versionComboBox.removeActionListener(_versionListener);
        _versionComboBoxModel.removeAllElements();
        _versionComboBoxModel.addElement(BLANK);
        _populateComboBoxModel(_versionComboBoxModel, releasesFromCatalog);

        if(savedVersion != null)
        {
            _versionComboBox.setSelectedItem(savedVersion);
        }

        _versionComboBox.addActionListener(_versionListener);

        _staticModelNumber.setText(_catalog.getReleaseModelNumber(product));
    }

    /**
     * Builds the controls in filler state, starting disabled, and lays them out in one row split
     * by bold-dot separators.
     */
    private JPanel _createFilterVersionPanel()
    {
        _versionComboBoxModel = new DefaultComboBoxModel();
        _versionComboBox      = new JComboBox(_versionComboBoxModel);
        _versionComboBox.setActionCommand("versionCombo");
        _populateComboBoxModel(_versionComboBoxModel, _fillerVersionEntries);

        _distributionComboBoxModel = new DefaultComboBoxModel();
        _distributionComboBox      = new JComboBox(_distributionComboBoxModel);
        _distributionComboBox.setActionCommand("distributionCombo");
        _populateComboBoxModel(_distributionComboBoxModel, _fillerDistEntries);

        String separator = "<html>&nbsp;<b>.</b>&nbsp;";

        // The build field is three columns wide, and both Enter and focus loss report to
        // PatchListener.
        _buildNumber    = new JTextField(new NumberFieldDocument(3), null, _releaseBuildColumns);
        _buildNumber.setActionCommand("patchField");
        _buildNumber.addActionListener(_patchListener);
        _buildNumber.addFocusListener(_patchListener);

        _staticMajorRelease     = new JLabel(_majorRelease);
        _staticModelNumber      = new JLabel("000");
        _staticDistributionType = new JLabel(_distributionTypeDefaultSelected);

        _setEnableFilterVersion(false);

        JPanel statusPanel = new JPanel(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        // With gridx RELATIVE and gridy 0, each add reusing this one constraints object lands in
        // the next column of a single row.
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = 0;

        statusPanel.add(_staticMajorRelease, gbc);
        statusPanel.add(new JLabel(separator), gbc);
        statusPanel.add(_versionComboBox, gbc);
        statusPanel.add(new JLabel(separator), gbc);
        statusPanel.add(_staticModelNumber, gbc);
        statusPanel.add(new JLabel(separator), gbc);

        if(_distributionTypeCombo)
        {
            statusPanel.add(_distributionComboBox, gbc);
        }
        else
        {
            statusPanel.add(_staticDistributionType, gbc);
        }

        statusPanel.add(new JLabel(separator), gbc);
        statusPanel.add(_buildNumber, gbc);

        return statusPanel;
    }

    /**
     * Toggles both the distribution combo and its static label, whichever of them is actually on
     * the panel.
     */
    private void _setEnableFilterVersion(boolean flag)
    {
        _versionComboBox.setEnabled(flag);
        _distributionComboBox.setEnabled(flag);
        _buildNumber   .setEnabled(flag);
        _staticMajorRelease.setEnabled(flag);
        _staticModelNumber.setEnabled(flag);
        _staticDistributionType.setEnabled(flag);
    }

    /**
     * Affects only the child controls. The panel's own enabled flag is left as it was, because the
     * superclass method is not called.
     */
    public void setEnabled(boolean enable)
    {
        _setEnableFilterVersion(enable);
    }

    /**
     * Returns BLANK rather than null when no version has been chosen, since BLANK is always the
     * first entry.
     */
    public String getSwVersion()
    {
        return (String)_versionComboBox.getSelectedItem();
    }

    public String getSwBuild()
    {
        return _buildNumber.getText();
    }

    public String getSwDist()
    {
        return (String)_distributionComboBox.getSelectedItem();
    }

    /**
     * Appends entries in order, and a null array adds nothing.
     */
    private void _populateComboBoxModel(DefaultComboBoxModel model, Object [] entries)
    {
        if(entries != null)
        {
            for(int ctr = 0; ctr < entries.length; ctr++)
            {
                model.addElement(entries[ctr]);
            }
        }
    }

    /**
     * Pressing Enter in the build field passes its event on, while losing focus passes null. This
     * way a build number typed without pressing Enter is still reported.
     */
    private class PatchListener
    implements ActionListener, FocusListener
    {
        public void actionPerformed(ActionEvent actionevent)
        {
            onActionPerformed(actionevent);
        }

        public void focusGained(FocusEvent focusevent)
        {
        }

        public void focusLost(FocusEvent focusevent)
        {
            onActionPerformed(null);
        }
    }

    /**
     * Casts both arguments to String, so any array sorted with it must hold only Strings.
     */
    private static class ComparatorSmartString implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            String s1 = (String)o1;
            String s2 = (String)o2;

            return JNfxStringUtils.smartStringCompare(s1, s2);
        }
    }
}
