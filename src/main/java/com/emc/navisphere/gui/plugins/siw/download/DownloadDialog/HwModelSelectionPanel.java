/*
 * Wraps a combo box of hardware models taken from a catalog. setCatalog must be called before
 * populateHwModelCombo. That method sorts the models, puts a blank placeholder first, and refills
 * the combo model with the listener detached so that rebuilding fires no action events. After
 * that, user selections are passed to the onActionPerformed hook for subclasses to override.
 * getHwModel returns the selected item, which can be the placeholder string instead of a model.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class HwModelSelectionPanel extends JPanel {

   /**
    * A single space used as the first combo entry, shown before any model is chosen.
    */
   private static final String BLANK = " ";
   private JNfxResourceManager _rscMgr = new JNfxResourceManager("DownloadTool");
   private String _strSelectHwModel = BLANK;
   private DefaultComboBoxModel _hwModelComboBoxModel = new DefaultComboBoxModel();
   private JComboBox _hwModelComboBox;
   private ICatalog _catalog = null;

   private ActionListener _hwModelListener = new ActionListener()
   {
      public void actionPerformed(ActionEvent e)
      {
         onActionPerformed(e);
      }
   };
   private Comparator _comparatorSmartString = new ComparatorSmartString();

   public HwModelSelectionPanel()
   {
      super();
      JPanel comboPanel = _createHwSelectionPanel();

      setLayout(new BorderLayout());
      add(comboPanel, BorderLayout.CENTER);
   }

   public void setCatalog(ICatalog catalog)
   {
      this._catalog = catalog;
   }

   /**
    * Overrides the panel's setEnabled to toggle only the combo box; the panel's own enabled state
    * is not changed.
    */
   public void setEnabled(boolean enable)
   {
      this._hwModelComboBox.setEnabled(enable);
   }

   public void populateHwModelCombo() {
      // A null model array is treated as empty, leaving only the placeholder. Arrays.sort requires
      // the models to be mutually Comparable.
      HwModel[] hwModelList = this._catalog.getHwModels();

      if (hwModelList == null) {
         hwModelList = new HwModel[0];
      } else {
         Arrays.sort(hwModelList);
      }

      // Emptying the model and adding the first element can change the selection and fire action
      // events, so the listener is detached during the rebuild and re-attached afterwards.
      this._hwModelComboBox.removeActionListener(this._hwModelListener);
      this._hwModelComboBoxModel.removeAllElements();
      this._hwModelComboBoxModel.addElement(this._strSelectHwModel);
      _populateComboBoxModel(this._hwModelComboBoxModel, hwModelList);
      this._hwModelComboBox.addActionListener(this._hwModelListener);
   }

   public void onActionPerformed(ActionEvent e) {
   }

   /**
    * Returns the combo box itself, not the wrapper panel built around it.
    */
   public JComponent getHwSelectionPanel() {
      return _hwModelComboBox;
   }

   private JPanel _createHwSelectionPanel()
   {
      this._hwModelComboBox = new JComboBox(this._hwModelComboBoxModel);
      this._hwModelComboBox.setActionCommand("hwModelCombo");

      JPanel hwComboPanel = new JPanel(new BorderLayout());
      hwComboPanel.add(this._hwModelComboBox, BorderLayout.CENTER);

      JPanel comboPanel = new JPanel(new GridBagLayout());
      GridBagConstraints gcons = new GridBagConstraints();
      // A gridx of -1 is GridBagConstraints.RELATIVE, so the panel goes in the next free column of
      // row 0.
      gcons.gridx = -1;
      gcons.gridy = 0;
      gcons.anchor = GridBagConstraints.LINE_START;
      gcons.fill = GridBagConstraints.HORIZONTAL;
      gcons.insets = new Insets(0, 0, 0, 0);
      gcons.weighty = 1.0D;
      gcons.weightx = 1.0D;
      comboPanel.add(hwComboPanel, gcons);

      return comboPanel;
   }

   public Object getHwModel()
   {
      return this._hwModelComboBox.getSelectedItem();
   }

   /**
    * A null list adds nothing, so the model keeps whatever it already holds.
    */
   private void _populateComboBoxModel(DefaultComboBoxModel model, Object[] list) {
      if (list != null)
         for (int i = 0; i < list.length; i++)
            model.addElement(list[i]);
   }

   private static class ComparatorSmartString
           implements Comparator
   {
      public int compare(Object o1, Object o2)
      {
         // Both arguments are cast to String, so non-String elements throw ClassCastException.
         return JNfxStringUtils.smartStringCompare((String)o1, (String)o2);
      }
   }
}
