/*
 * Lets the user choose which fields a report shows and in what order, working directly on the
 * report's object tree. The constructor takes the report's Default option as the pool of available
 * fields and its UserDefined option, or a new empty one, as the starting layout. It clones that
 * layout and fills two lists from the two options. The buttons move Field wrappers between the
 * lists and reorder the displayed list. Ok and Apply rebuild the option from the displayed list
 * through updateOptionDomfromModel and fire a display event for the page. Cancel puts the original
 * option back if Apply has changed the tree.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.Framework;
import com.emc.clariion.utility.Actions;
import com.emc.clariion.utility.Attribute;
import com.emc.clariion.utility.JLabelledComboBox;
import com.emc.clariion.utility.JLabelledJList;
import com.emc.clariion.utility.Obj;
import com.emc.clariion.utility.ProcessObj;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ReportLayoutManager extends JDialog
{
  /**
   * Read from the report's ReportName attribute and also used as this dialog's component name.
   */
  private String reportName;
  private Frame owner;
  /**
   * The Report object that Ok, Apply and Cancel detach option objects from and attach them to.
   */
  private Obj report;
  private ReportPage reportPage;
  /**
   * The UserDefined option as it was when the dialog opened. If the report had none, it is a new
   * object that is not yet attached. Cancel restores it after an Apply.
   */
  private Obj optionOrig;
  /**
   * Working copy that updateOptionDomfromModel clears, refills and attaches to the report.
   */
  private Obj option;
  /**
   * Default option whose Field children fill the Available list. getSortOpt also searches it for
   * sort options.
   */
  private Obj defaultOption;

  private JLabelledJList fields = new JLabelledJList("Available Fields");
  private JLabelledJList displayed = new JLabelledJList("Displayed Fields");
  private JButton upButton = new JButton();
  private JButton downButton = new JButton();
  private JButton gtButton = new JButton();
  private JButton ltButton = new JButton();
  private JButton clearButton = new JButton();
  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  private JButton applyButton = new JButton();
  
  private JLabelledComboBox layoutNameCombo = new JLabelledComboBox("Layout Name");
  
  /**
   * Set only by Apply. It tells Cancel that the report now holds option instead of optionOrig.
   */
  private boolean domModified = false;

  public static final String REPORT = "Report";
  public static final String REPORTNAME = "ReportName";
  
  public static final String DEFAULT = "Default";
  public static final String USERDEFINED = "UserDefined";
  
  public static final String OPTION = "Option";
  public static final String OPTIONNAME = "Name";

  public static final String LAYOUTATTRIBUTE = "LayoutAttribute";
  public static final String DEFAULTLAYOUTATTRIBUTE = "LayoutAttribute";

  public static final String SORTATTRIBUTE = "SortAttribute";
  public static final String DEFAULTSORTATTRIBUTE = "DefaultSortAttribute";

  /**
   * Namespace passed to Actions.create and Actions.find, so each button gets its action back by
   * this name plus the short name such as ">" or "Ok".
   */
  private String _getAppName()
  {
    return "Cap";
  }

  /**
   * The order of steps matters: option must exist before the displayed list is loaded, and every
   * action must be created before Actions.find attaches it to a button.
   */
  public ReportLayoutManager(ReportPage parent, Obj report,
                             String sortOptionName)
  {
    // JDialog needs an owning Frame, so the containment hierarchy above the page is walked until
    // one is found.
    super(ReportLayoutManager.getFrameOfComponent(parent));
    owner = getFrameOfComponent(parent);
    reportPage = parent;
    this.report = report;
    reportName = this.report.findAttributeValue(REPORTNAME);
    setName(reportName);
    defaultOption = getDefaultOption(this.report);
    optionOrig = findOption(this.report, USERDEFINED);
    // A newly created option is not added to the report here. The report gains a UserDefined
    // option only on Ok or Apply.
    if (optionOrig == null)
    {
      optionOrig = createOption (USERDEFINED);
    }
    // Edits go to a clone, so optionOrig keeps the state from before the dialog for Cancel.
    option = (Obj) optionOrig.clone(); 

    this.initializeLayoutNameComboFromDOM();
    loadModelFromOptionDOM(fields.getModel(), defaultOption);
    loadModelFromOptionDOM(displayed.getModel(), option);

    // The longest visible name in the Available list sets the prototype cell, so both lists get
    // the same width. For example, names "Size" and "Capacity" give the prototype "Capacity".
    String prototypeCell = "";
    for (int i = 0; i < fields.getModel().getSize(); i++)
    {
      Field field = (Field) fields.getModel().get(i);
      if (field.toString().length() > prototypeCell.length())
      {
        prototypeCell = field.toString();
      }
    }

    fields.setPrototypeCellValue(prototypeCell);
    displayed.setPrototypeCellValue(prototypeCell);

    // put together good looking GUI
    JPanel namePanel = new JPanel();
    namePanel.setBorder(BorderFactory.createTitledBorder("Layout Name"));
    namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
    namePanel.add(layoutNameCombo);
    layoutNameCombo.setEditable(true);
    
    JPanel panel = new JPanel();
    panel.setLayout(new GridLayout(1, 2, 10, 10));
    panel.add(fields);
    panel.add(displayed);

    JPanel construction = new JPanel();
    construction.setBorder(BorderFactory.createTitledBorder("Construction"));
    construction.setLayout(new BorderLayout());
    construction.add(panel, BorderLayout.CENTER);
    construction.add(createControls(), BorderLayout.SOUTH);

    JPanel buttonPanel = new JPanel();
    buttonPanel.add(okButton);
    buttonPanel.add(applyButton);
    buttonPanel.add(cancelButton);
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(namePanel, BorderLayout.NORTH);
    getContentPane().add(construction, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    // The > button is enabled only while an Available row is selected. An index of -1 means
    // nothing is selected.
    fields.setSelectionModel(new SingleSelectionModel()
    {
      public void updateSingleSelection(int oldIndex, int newIndex)
      {
        if (newIndex > -1)
        {
          gtButton.setEnabled(true);
        }
        else
        {
          gtButton.setEnabled(false);
        }
      }
    });

    // Up is enabled unless the first row is selected, and down unless the last row is. For
    // example, with three displayed fields, selecting index 2 enables up and disables down.
    displayed.setSelectionModel(new SingleSelectionModel()
    {
      public void updateSingleSelection(int oldIndex, int newIndex)
      {
        if (newIndex > -1)
        {
          ltButton.setEnabled(true);

          if (newIndex > 0)
          {
            upButton.setEnabled(true);
          }
          else
          {
            upButton.setEnabled(false);
          }

          if (newIndex < displayed.getModel().size() - 1)
          {
            downButton.setEnabled(true);
          }
          else
          {
            downButton.setEnabled(false);
          }

        }
        else
        {
          ltButton.setEnabled(false);
          upButton.setEnabled(false);
          downButton.setEnabled(false);
        }
      }
    });

    Actions.create(_getAppName(), ">", "display-Field", new Integer(KeyEvent.VK_0),
                       "", "include field in report", 
                       "include field in report", 
                       new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The Available row is deselected first so its listener disables >. The field is then
        // appended to Displayed and selected there, which re-evaluates <, up and down. The field
        // also stays in Available, so adding it again appends a second entry for the same Field
        // object.
        Field field = (Field) fields.getSelectedValue();
        int index = fields.getModel().indexOf(field);
        fields.getSelectionModel().removeSelectionInterval(index, index);
        displayed.getModel().addElement(field);
        displayed.setSelectedValue(field, true);
      }
    });

    Actions.create(_getAppName(), "<", "hide-Field",  new Integer(KeyEvent.VK_0),
                       "", "remove field in report", 
                       "remove field in report", 
                       new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The displayed row is deselected before removal so the listener disables <, up and down.
        // Available is then asked to select the same Field object.
        Field field = (Field) displayed.getSelectedValue();
        int index = displayed.getModel().indexOf(field);
        displayed.getSelectionModel().removeSelectionInterval(index, index);
        displayed.getModel().removeElement(field);
        fields.setSelectedValue(field, true);
      }
    });

    Actions.create(_getAppName(), "up", "move-Field-up", new Integer(KeyEvent.VK_0),
                       "", "move field earlier in report", 
                       "move field earlier in report", 
                       new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Relies on up being enabled only for an index above 0. For example, the row at index 2 is
        // removed and reinserted at 1, and the selection follows it so the buttons are
        // re-evaluated.
        int index = displayed.getSelectedIndex();
        Field field = (Field) displayed.getModel().get(index);
        displayed.getModel().remove(index);
        index--;
        displayed.getModel().add(index, field);
        displayed.setSelectedIndex(index);
      }
    });

    Actions.create(_getAppName(), "down", "move-Field-down", new Integer(KeyEvent.VK_0),
                       "", "move field later in report", 
                       "move field later in report", 
                       new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Relies on down being enabled only below the last index. For example, row 0 of 3 moves to
        // index 1.
        int index = displayed.getSelectedIndex();
        Field field = (Field) displayed.getModel().get(index);
        displayed.getModel().remove(index);
        index++;
        displayed.getModel().add(index, field);
        displayed.setSelectedIndex(index);
      }
    });

    Actions.create(_getAppName(), "clear", "clear-all-fields", new Integer(KeyEvent.VK_0),
                       "", "clear all fields", "clear all fields",
                       new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Empties only the Displayed list. Available is not changed.
        displayed.getModel().removeAllElements();
      }
    });

    ltButton.setAction(Actions.find(_getAppName(), "<"));
    gtButton.setAction(Actions.find(_getAppName(), ">"));
    upButton.setAction(Actions.find(_getAppName(), "up"));
    downButton.setAction(Actions.find(_getAppName(), "down"));
    clearButton.setAction(Actions.find(_getAppName(), "clear"));

    // No row is selected when the dialog opens, so these start disabled until the selection
    // listeners enable them. Clear is left enabled.
    ltButton.setEnabled(false);
    gtButton.setEnabled(false);
    upButton.setEnabled(false);
    downButton.setEnabled(false);

    Actions.create(_getAppName(), "Ok", "accept-layout", 
                   new Integer(KeyEvent.VK_0),
                   "", 
                   "save new layout to report", 
                   "save new layout to report", 
                   new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Writes the layout into the report and fires a display event so the page redraws. The
        // dialog is then hidden without touching domModified.
        updateOptionDomfromModel(displayed.getModel(), option, report);
        Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, reportPage);
        setVisible(false);
      }
    });

    Actions.create(_getAppName(), "Apply", "apply-layout", 
                   new Integer(KeyEvent.VK_0),
                   "", 
                   "apply layout to report", 
                   "apply layout to report", 
                   new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Same write as Ok, but the dialog stays open and the change is recorded for Cancel. Each
        // further Apply rebuilds option again.
        updateOptionDomfromModel(displayed.getModel(), option, report);
        domModified = true;
        Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, reportPage);
      }
    });

    Actions.create(_getAppName(), "Cancel", "cancel-layout", 
                   new Integer(KeyEvent.VK_0),
                   "", 
                   "discard layout to report", 
                   "discard layout to report", 
                   new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Without a prior Apply the report was never changed, so hiding is enough. After an Apply,
        // the rewritten option is swapped back for optionOrig.
        if (domModified)
        {
          report.removeObject(option);
          report.addObject(optionOrig);
        }
        setVisible(false);
      }
    });
    
   
    okButton.setAction(Actions.find(_getAppName(), "Ok"));
    cancelButton.setAction(Actions.find(_getAppName(), "Cancel"));
    applyButton.setAction(Actions.find(_getAppName(), "Apply"));
    
  }

  /**
   * Builds the row of list-editing buttons shown under the two lists.
   */
  private JPanel createControls()
  {
    JPanel control = new JPanel();
    control.add(gtButton);
    control.add(ltButton);
    control.add(upButton);
    control.add(downButton);
    control.add(clearButton);
    control.add(cancelButton);

    JPanel filler = new JPanel();
    filler.setLayout(new BorderLayout());
    filler.add(control);
    return control;
  }

  /**
   * Packs the dialog and centres it over the owner on every call, whether showing or hiding. For
   * example, an owner at x=100 that is 800 wide and a dialog 400 wide give x = 100 + 400 - 200 =
   * 300.
   */
  public void setVisible(boolean b)
  {
    pack();

    int x = owner.getX() +
            (int) (owner.getSize().getWidth() / 2) -
            (int) (this.getSize().getWidth() / 2);

    int y = owner.getY() +
            (int) (owner.getSize().getHeight() / 2) -
            (int) (this.getSize().getHeight() / 2);
    setLocation(x, y);

    super.setVisible(b);
  }

  /**
   * Collects the objects under option whose Type is Field, as ProcessObj returns them, and wraps
   * each in a Field. The model is appended to, not cleared first.
   */
  public void loadModelFromOptionDOM(DefaultListModel model,
                                     Obj            option)
  {
    ArrayList fields = new ArrayList();
    ProcessObj.findAllObjectsMatchingAttribute(option, "Type", "Field", fields);

    int size = fields.size();
    for (int i = 0; i < size; i++)
    {
      model.addElement(new Field((Obj) fields.get(i)));
    }
  }
  
  /**
   * Adds the name of each Option object in the report except Default. UserDefined is put at the
   * top if it is not already there and is then selected. Two options with the same name give two
   * entries.
   */
  public void initializeLayoutNameComboFromDOM()
  {
    ProcessObj.processAllObjectsMatchingType(report, OPTION, new ProcessObj()
    {
      public boolean process(Obj obj)
      {
        if (! obj.findAttributeValue(OPTIONNAME).equals(DEFAULT) )
        {
          layoutNameCombo.getModel().addElement(obj.findAttributeValue(OPTIONNAME));
        }
        return true;
      }
    });
    if ( layoutNameCombo.getModel().getIndexOf( USERDEFINED ) == -1)
    {
      layoutNameCombo.getModel().insertElementAt( USERDEFINED, 0 );
    }
    layoutNameCombo.setSelectedItem( USERDEFINED );
  }
  
  
  /**
   * Detaches both the working and the original option, so only the rebuilt one is attached
   * afterwards. Each displayed field is cloned, so the Order and Visibility edits do not change
   * the Default option's objects. For example, a displayed list [Name, Size] gives Order 0 to Name
   * and Order 1 to Size.
   */
  public void updateOptionDomfromModel(DefaultListModel model,
                                       Obj            option,
                                       Obj            report)
  {
    report.removeObject(option);
    report.removeObject(optionOrig);
    option.getObjects().clear();

    for (int i = 0; i < model.getSize(); i++)
    {
      Field field = (Field) model.get(i);
      Obj   obj = (Obj) field.getObj().clone();
      // Fields with either of these two visible names are forced visible whenever they are placed
      // in the layout.
      if ("LUstat-A".equals(obj.findAttributeValue("VisibleName")))
      {
        obj.setAttribute("Visibility", "True");
      }
      if ("LUstat-B".equals(obj.findAttributeValue("VisibleName")))
      {
        obj.setAttribute("Visibility", "True");
      }
      // The old attribute is removed first so each field carries a single Order value.
      obj.removeAttribute("Order");
      obj.add(new Attribute("Order", i));
      option.addObject(obj.clone());
    }

    // The combo is editable, so a typed name becomes both the option's Name and the report's
    // LayoutAttribute, which getLayoutObj later reads.
    String  name = layoutNameCombo.getText();
    option.updateAttribute(OPTIONNAME, name);
    report.addObject(option);
    report.updateAttribute(LAYOUTATTRIBUTE, name);
  }

  /**
   * Walks getParent until it reaches a Frame. If there is no Frame ancestor, c becomes null and
   * the next getParent call throws a NullPointerException.
   */
  public static Frame getFrameOfComponent(Container c)
  {
    while (!(c instanceof Frame))
    {
      c = c.getParent();
    }

    return (Frame) c;
  }

  /**
   * List entry that shows an option child by its VisibleName. equals is not overridden, so
   * indexOf, removeElement and setSelectedValue match Field instances by identity.
   */
  public class Field
  {
    Obj obj;

    public Field(Obj obj)
    {
      this.obj = obj;
    }

    public String toString()
    {
      return obj.findAttributeValue("VisibleName");
    }

    public Obj getObj()
    {
      return obj;
    }

  }

  /**
   * Single-selection model in which clicking a selected row deselects it. It calls
   * updateSingleSelection whenever the lowest selected index changes, using -1 for no selection.
   */
  class SingleSelectionModel extends DefaultListSelectionModel
  {
    public SingleSelectionModel()
    {
      super();
      setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * For example, with row 2 selected, clicking row 2 again clears it and calls the hook with (2,
     * -1). Clicking row 3 instead calls the hook with (2, 3).
     */
    public void setSelectionInterval(int index0, int index1)
    {
      int oldIndex = getMinSelectionIndex();
      if (isSelectedIndex(index0))
      {
        super.removeSelectionInterval(index0, index1);
      }
      else
      {
        super.setSelectionInterval(index0, index1);
      }

      int newIndex = getMinSelectionIndex();
      if (oldIndex != newIndex)
      {
        updateSingleSelection(oldIndex, newIndex);
      }
    }

    /**
     * Uses removeIndexInterval, which also shifts later selected indices down. The hook fires with
     * -1 only when the removed start equals the previously selected index.
     */
    public void removeSelectionInterval(int index0, int index1)
    {
      int oldIndex = this.getMinSelectionIndex();
      super.removeIndexInterval(index0, index1);

      if (oldIndex == index0)
      {
        updateSingleSelection(oldIndex, -1);
      }
    }

    /**
     * Does nothing by default. The anonymous models in the constructor override it to enable or
     * disable buttons.
     */
    public void updateSingleSelection(int oldIndex, int newIndex)
    {
    }
  }

  /**
   * Creates a detached Report object carrying only its ReportName.
   */
  public static Obj createReportObj(String name)
  {
    Obj option = new Obj(REPORT);
    option.addAttribute(REPORTNAME, name);
    return option;
  }

  /**
   * Searches dom for an object whose Type is Report and whose ReportName equals name.
   */
  public static Obj getReportObj(Obj dom, String name)
  {
    ArrayList list = new ArrayList();
    list.add(new Attribute("Type", REPORT));
    list.add(new Attribute(REPORTNAME, name));

    return ProcessObj.findObjectMatchingAttributes(dom, list);
  }

  /**
   * Creates a detached Option object carrying only its Name.
   */
  public static Obj createOption(String name)
  {
    Obj option = new Obj(OPTION);
    option.addAttribute(OPTIONNAME, name);
    return option;
  }

  /**
   * Generates list of attributes used to find default option
   *
   * @return Returns attribute list
   *
   */
  public static ArrayList getDefaultOptionLookup()
  {
    ArrayList list = new ArrayList();
    list.add(new Attribute("Type", OPTION));
    list.add(new Attribute(OPTIONNAME, DEFAULT));
    return list;
  }

  /**
   * Same match as getDefaultOptionLookup, but for the option with the given name.
   */
  public static ArrayList getOptionLookup(String name)
  {
    ArrayList list = new ArrayList();
    list.add(new Attribute("Type", OPTION));
    list.add(new Attribute(OPTIONNAME, name));
    return list;
  }

  /**
   * Returns a list of two attribute lists, the named option's lookup first and then the Default
   * lookup.
   */
  public static ArrayList generateOptionSearchList(String name)
  {
    ArrayList list = new ArrayList();
    list.add(getOptionLookup(name));
    list.add(getDefaultOptionLookup());
    return list;
  }

  public static  Obj findOption(Obj report,
                                String name)
  {
    return ProcessObj.findObjectMatchingAttributes(report, getOptionLookup(name));
  }

  public static Obj getDefaultOption(Obj report)
  {
    return ProcessObj.findObjectMatchingAttributes(report,
                                                   getDefaultOptionLookup());
  }

  /**
   * Takes the sort name from the report's attributes. It then looks inside the Default option only
   * for a child whose FieldType is SortOption and whose VisibleName is that sort name.
   */
  public static Obj getSortOpt(Obj report)
  {
    String[] list = new String[] {SORTATTRIBUTE, DEFAULTSORTATTRIBUTE};
    String   sortName = report.findAttributeValue(list);
    Obj      defaultOption = getDefaultOption(report);
    ArrayList attributes = new ArrayList();
    attributes.add(new Attribute("FieldType", "SortOption"));
    attributes.add(new Attribute("VisibleName", sortName));
    return ProcessObj.findObjectMatchingAttributes(defaultOption, attributes);
  }

  /**
   * Finds the option named by the report's layout attribute, which updateOptionDomfromModel sets
   * to the name in the layout combo.
   */
  public static Obj getLayoutObj(Obj report)
  {
    String[] list = new String[] {LAYOUTATTRIBUTE, DEFAULTLAYOUTATTRIBUTE};
    String   layoutName = report.findAttributeValue(list);
    ArrayList attributes = getOptionLookup(layoutName);
    return ProcessObj.findObjectMatchingAttributes(report, attributes);
  }
}
