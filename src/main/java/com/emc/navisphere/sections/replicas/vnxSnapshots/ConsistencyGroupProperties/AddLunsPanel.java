/*
 * Table panel inside the Add LUNs dialog that shows candidate LUNs from an XML-defined table and
 * turns the user's selection into JEV_MLU wrappers. The constructor binds the panel to the
 * dialog's subsystem. When the table's base model is an AddingLunTableModel, it binds that model
 * to the subsystem too, and does this before it calls initialize. updateView then turns off the
 * model's refresh hourglass and sizes the table control to fit the panel.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.util.Vector;

public class AddLunsPanel extends TableWidget
{
  private FxResourceBundle _bundle;
  private IFxCoreLogger _logger;
  private AddLunsDialog _dialog;
  
  public static final String XML_FILE_PATH = "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/addLunsTable.xml";
  
  public AddLunsPanel(AddLunsDialog dialog)
  {
    super(null, XML_FILE_PATH);
    
    _dialog = dialog;
    // Both bindings come before the initialize call at the end of the constructor, because
    // AddingLunTableModel.getINaviObjects dereferences the subsystem it is given here.
    super.setObject(_dialog.getSubSystem());
    
    IFxTableModel model = getTableControl().getBaseModel();
    
    if((model!=null) && (model instanceof AddingLunTableModel))
    {
       ((AddingLunTableModel)model).setSubSystem(_dialog.getSubSystem());
    }
    
    //logger
    _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    
    //title
    _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
    String panelTitle = _bundle.getString("ADD_LUNS_TABLE_TITLE");
    
    setTitle(panelTitle);
    
    initialize();
    
  }

  @Override
  public Object loadData() {
    super.loadData();
    // The base class does the loading; null is returned to the caller whatever it produced.
    return null;
  }

  @Override
  public void updateView(Object ignored)
  {
     super.updateView(ignored);
      
     FxTableControl tctrl = getTableControl();
     
     IFxTableModel model = tctrl.getBaseModel();
     
     if((model!=null) && (model instanceof AddingLunTableModel))
     {
        ((AddingLunTableModel)model).setHourglassOnRefresh(false);
     }
     
     // The table control is made 16 pixels shorter than the panel; a 300-pixel-high panel gives it
     // 284.
     tctrl.setPreferredSize(new Dimension(getWidth(),getHeight()-16));
  }
  
   @Override
  public void initialize()
  {
     super.initialize();
  }

    
  public void setBlockSystem(JEV_SPSubsystem subSystem) 
  {                                           
    // Binds the panel to the subsystem's thin feature object rather than to the subsystem itself.
    super.setObject(subSystem.getThinFeature().getNaviObject());
  }

    
  /**
   * Maps each selected row index to its FxTableRow, asks FxDefaultTable for the rows' source
   * objects, and wraps each INaviObject source in a JEV_MLU; other sources are dropped. Returns
   * null when nothing is selected or no sources come back.
   */
  public Vector<JEV_MLU> getLUN()
  {
    int[] selectedRows = _tableControl.getTable().getSelectedRows(); 
    
    if(selectedRows == null || selectedRows.length == 0)
    {
       return null;
    }   
      
    FxTableRow[] selectedRow = new FxTableRow[selectedRows.length];
    
    for(int i = 0; i < selectedRows.length; i++)
    {
        selectedRow[i] = (FxTableRow)_tableControl.getTable().getRowAt(selectedRows[i]);
    }  
      
    if( (selectedRow == null) || (selectedRow.length < 1) )
    {
      _logger.error("Could not find selected rows in LUNs table in the Add LUNs dialog");
      return null;
    }  
    
    IFxActionSource[] babyLuns = FxDefaultTable.getSourceObjects(selectedRow);
    
    if( babyLuns == null ) 
    {
      return null;
    }  
    
    Vector<JEV_MLU> selectedLuns = new Vector<JEV_MLU>();
    for( int i = 0; i < babyLuns.length; i++ )
    {
      if( babyLuns[i] instanceof INaviObject )
      {
        selectedLuns.add(new JEV_MLU((INaviObject)babyLuns[i]));
      }
    }
    
    return selectedLuns;
  
  
  }
  
  
  
  
}
