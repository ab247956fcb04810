/*
 * Provides a modal-style dialog for choosing which report fields are shown and in what order, plus
 * static helpers that look up report, option, sort and layout objects in an Obj tree. The
 * constructor reads the report's Default option into the "Available Fields" list and a clone of
 * the UserDefined option (created empty if absent) into the "Displayed Fields" list. Buttons move
 * fields between the lists and reorder them. Ok and Apply write the displayed list back into the
 * report through updateOptionDomfromModel. Cancel restores the untouched original option only
 * after an Apply has changed the report.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.Framework;
import com.emc.navisphere.service.svcframework.utility.Actions;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.navisphere.service.svcframework.utility.JLabelledComboBox;
import com.emc.navisphere.service.svcframework.utility.JLabelledJList;
import com.emc.clariion.utility.Obj;
import com.emc.navisphere.service.svcframework.utility.ProcessObj;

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

/**
 * DOM Structure
 *  report (object)
 *    *Type = Report
 *    *ReportName = Name of Report
 *    *LayoutAttribute = string
 *    *SortAttribute = string
 *    *DefaultSortAttribute = string
 *    Option (object)
 *      Base Option
 *      *Type = Option
 *      *Name = Default
 *      attributes
 *        *Type = Field
 *        *VisibleName = HLU
 *        *Visibility = "true","false"
 *        *FieldType = enumeration
 *        *Order = position in the layout
 *      User Defined Option
 *      *Type = Option
 *      *Name = UserDefined
 *
 * **/

public class ReportLayoutManager extends JDialog {

    private String reportName;
    private Frame owner;
    /**
     * Report Obj that is edited in place: Ok and Apply remove and add option children on it.
     */
    private Obj report;
    private ReportPage reportPage;
    /**
     * Original UserDefined option as it was when the dialog opened, kept untouched so Cancel can
     * put it back after an Apply.
     */
    private Obj optionOrig;
    /**
     * Working clone of optionOrig; updateOptionDomfromModel clears and refills its children and
     * attaches it to the report.
     */
    private Obj option;
    /**
     * Default option whose Field children fill the available list; it is never modified here.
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
     * Set only by Apply, so Cancel restores optionOrig only when the report has already been
     * rewritten.
     */
    private boolean domModified = false;

    public static final String REPORT = "Report";
    public static final String REPORTNAME = "ReportName";


    public static final String LAYOUTATTRIBUTE = "LayoutAttribute";
    /**
     * Holds the same attribute name as LAYOUTATTRIBUTE, so getLayoutObj's two-name lookup tries
     * the same key twice.
     */
    public static final String DEFAULTLAYOUTATTRIBUTE = "LayoutAttribute";
    public static final String SORTATTRIBUTE = "SortAttribute";
    public static final String DEFAULTSORTATTRIBUTE = "DefaultSortAttribute";

    public static final String DEFAULT = "Default";
    public static final String USERDEFINED = "UserDefined";

     // Options
    public static final String OPTION = "Option";
    public static final String OPTIONNAME = "Name";

    private String _getAppName() {
        // Namespace under which every Actions.create call registers and every Actions.find call
        // looks up this dialog's actions.
        return "Cap";
    }

    public ReportLayoutManager(ReportPage reportPage, Obj report, String reportName) {
        // The owning Frame is found by walking reportPage's parents, so the page must already be
        // inside a Frame when the dialog is built.
        super(getFrameOfComponent(reportPage));
        owner = getFrameOfComponent(reportPage);
        this.reportPage = reportPage;
        this.report = report;

        this.reportName = this.report.findAttributeValue(REPORTNAME);
        setName(this.reportName);

        this.defaultOption = getDefaultOption(this.report);
        // Looks only for an Option named UserDefined, so a layout saved under another name from
        // the combo is not reloaded here.
        this.optionOrig = findOption(this.report, this.USERDEFINED);
        if (optionOrig == null) {
            this.optionOrig = createOption(this.USERDEFINED);

        }
        // Editing works on a clone so the original stays intact for Cancel.
        this.option = (Obj) this.optionOrig.clone();

        //Add Names to Layout Name Combo
        this.initializeLayoutNameComboFromDOM();
        //Populate display from DOM
        //available
        loadModelFromOptionDOM(fields.getModel(), this.defaultOption);
        //displayed
        loadModelFromOptionDOM(displayed.getModel(), this.option);


        //Determine the longest field to set the prototype of the list
        //to that value
        String prototypeText = "";
        // Finds the longest VisibleName among available fields; for example, "HLU" and "LUstat-A"
        // give "LUstat-A", and both lists are sized to fit it so they have equal widths.
        for (int i = 0; i < fields.getModel().getSize(); i++) {
            Field field = (Field)fields.getModel().get(i);
            if (field.toString().length() > prototypeText.length()) {
                prototypeText = field.toString();
            }
        }
        fields.setPrototypeCellValue(prototypeText);
        displayed.setPrototypeCellValue(prototypeText);


        JPanel pan1 = new JPanel();
        pan1.setBorder(BorderFactory.createTitledBorder("Layout Name"));
        pan1.setLayout(new BoxLayout(pan1, BoxLayout.X_AXIS));
        pan1.add(layoutNameCombo);
        // Editable so the user can type a new layout name; updateOptionDomfromModel reads the
        // typed text when saving.
        layoutNameCombo.setEditable(true);

        JPanel pan2 = new JPanel();
        pan2.setLayout(new GridLayout(1, 2, 10, 10));

        pan2.add(fields);
        pan2.add(displayed);

        JPanel pan3 = new JPanel();
        pan3.setBorder(BorderFactory.createTitledBorder("Construction"));
        pan3.setLayout(new BorderLayout());
        pan3.add(pan2, BorderLayout.CENTER);
        pan3.add(createControls(), BorderLayout.SOUTH);

        JPanel pan4 = new JPanel();
        pan4.add(okButton);
        pan4.add(applyButton);
        pan4.add(cancelButton);

        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(pan1, BorderLayout.NORTH);
        this.getContentPane().add(pan3, BorderLayout.CENTER);
        this.getContentPane().add(pan4, BorderLayout.SOUTH);



        // Enables the ">" button only while an available field is selected.
        this.fields.setSelectionModel(new SingleSelectionModel() {
            public void updateSingleSelection(int oldIndex, int newIndex) {
                if (newIndex > -1) {
                    gtButton.setEnabled(true);
                }
                else {
                    gtButton.setEnabled(false);
                }
            }
        });
        // Up is enabled only below the first row and down only above the last row, so the move
        // actions never step outside the list.
        this.displayed.setSelectionModel(new SingleSelectionModel() {
            public void updateSingleSelection (int oldIndex, int newIndex) {
                 if (newIndex > -1) {
                    ltButton.setEnabled(true);
                    if (newIndex > 0) {
                        upButton.setEnabled(true);
                    }
                    else {
                        upButton.setEnabled(false);
                    }
                    if (newIndex < displayed.getModel().size()-1) {
                        downButton.setEnabled(true);
                    }
                    else {
                        downButton.setEnabled(false);
                    }
                    }
                    else {
                    ltButton.setEnabled(false);
                    upButton.setEnabled(false);
                    downButton.setEnabled(false);
                    }
            }
        });
        Actions.create(_getAppName(),
                       ">", "display-Field",
                       new Integer(KeyEvent.VK_0),"",
                       "include field in report",
                       "include field in report",
                       new AbstractAction() {

            // The field stays in the available list, so the same field can be added to the
            // displayed list more than once.
            public void actionPerformed(ActionEvent e) {
                Field field = (Field)fields.getSelectedValue();
                int ix = fields.getModel().indexOf(field);
                // Clears the source selection first so the ">" button is disabled through the
                // selection-model callback.
                fields.getSelectionModel().removeSelectionInterval(ix,ix);
                displayed.getModel().addElement(field);
                displayed.setSelectedValue(field, true);
            }

        });

        Actions.create(_getAppName(),
                       "<", "hide-Field",
                       new Integer(KeyEvent.VK_0),"",
                       "remove field in report",
                       "remove field in report",
                       new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                Field field = (Field)displayed.getSelectedValue();
                int ix = displayed.getModel().indexOf(field);
                displayed.getSelectionModel().removeSelectionInterval(ix,ix);
                displayed.getModel().removeElement(field);
                fields.setSelectedValue(field, true);
            }

        });

        Actions.create(_getAppName(),
                       "up", "move-Field-up",
                       new Integer(KeyEvent.VK_0),"",
                       "move field earlier in report",
                       "move field earlier in report",
                       new AbstractAction() {

            // Example: with the third row (index 2) selected, the field is removed, reinserted at
            // index 1 and selected there; upButton is enabled only when the index is greater than
            // 0, so the index never drops below 0.
            public void actionPerformed(ActionEvent e) {
                int oldIndex = displayed.getSelectedIndex();
                Field field = (Field)displayed.getModel().get(oldIndex);
                displayed.getModel().remove(oldIndex);
                oldIndex--;
                displayed.getModel().add(oldIndex, field);
                displayed.setSelectedIndex(oldIndex);
            }

        });

        Actions.create(_getAppName(),
                       "down", "move-Field-down",
                       new Integer(KeyEvent.VK_0),"",
                       "move field later in report",
                       "move field later in report",
                       new AbstractAction() {

            // Mirror of the up move; downButton is enabled only when the selection is above the
            // last row, so the increased index is still a valid insert position.
            public void actionPerformed(ActionEvent e) {
                int oldIndex = displayed.getSelectedIndex();
                Field field = (Field)displayed.getModel().get(oldIndex);
                displayed.getModel().remove(oldIndex);
                oldIndex++;
                displayed.getModel().add(oldIndex, field);
                displayed.setSelectedIndex(oldIndex);
            }

        });

        Actions.create(_getAppName(),
                       "clear", "clear-all-fields",
                       new Integer(KeyEvent.VK_0),"",
                       "clear all fields",
                       "clear all fields",
                       new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                displayed.getModel().removeAllElements();
            }

        });

        // Actions are looked up by name, so every Actions.create call for these names must run
        // before these finds.
        ltButton.setAction(Actions.find(_getAppName(),"<"));
        gtButton.setAction(Actions.find(_getAppName(),">"));
        this.upButton.setAction(Actions.find(_getAppName(),"up"));
        this.downButton.setAction(Actions.find(_getAppName(),"down"));
        this.clearButton.setAction(Actions.find(_getAppName(),"clear"));
        this.ltButton.setEnabled(false);
        this.gtButton.setEnabled(false);
        this.upButton.setEnabled(false);
        this.downButton.setEnabled(false);


        Actions.create(_getAppName(),
                       "Ok", "accept-layout",
                       new Integer(KeyEvent.VK_0),"",
                       "save new layout to report",
                       "save new layout to report",
                       new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // Writes the displayed list into the report, then fires a display event for
                // reportPage before hiding; domModified is not set here.
                updateOptionDomfromModel(displayed.getModel(), option, report);
                Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, reportPage);
                setVisible(false);
            }

        });

        Actions.create(_getAppName(),
                       "Apply", "apply-layout",
                       new Integer(KeyEvent.VK_0),"",
                       "apply layout to report",
                       "apply layout to report",
                       new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // Unlike Ok, Apply records that the report now holds the rebuilt option and leaves
                // the dialog open.
                updateOptionDomfromModel(displayed.getModel(), option, report);
                domModified = true;
                Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, reportPage);
           }

        });

        Actions.create(_getAppName(),
                       "Cancel", "cancel-layout",
                       new Integer(KeyEvent.VK_0),"",
                       "discard layout to report",
                       "discard layout to report",
                       new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // Swaps the rebuilt option back out for the untouched original, returning the
                // report to its state at open time.
                if (domModified) {
                    ReportLayoutManager.this.report.removeObject(ReportLayoutManager.this.option);
                    ReportLayoutManager.this.report.addObject(ReportLayoutManager.this.optionOrig);
                }
                setVisible(false);
            }

        });


        this.okButton.setAction(Actions.find(_getAppName(),"Ok"));
        this.cancelButton.setAction(Actions.find(_getAppName(),"Cancel"));
        this.applyButton.setAction(Actions.find(_getAppName(),"Apply"));



    }


    /**
     * Lays out the move and clear buttons in a row; the panel returned is the FlowLayout row
     * itself.
     */
    private JPanel createControls() {
        JPanel pan1 = new JPanel();
        pan1.add(this.gtButton);
        pan1.add(this.ltButton);
        pan1.add(this.upButton);
        pan1.add(this.downButton);
        pan1.add(this.clearButton);
        pan1.add(this.cancelButton);

        JPanel pan2 = new JPanel();
        pan2.setLayout(new BorderLayout());
        pan2.add(pan1);

        return pan1;
    }

    /**
     * Packs and centres over the owner on every show or hide; for example, an owner at x=100 and
     * 800 wide with a 400-wide dialog gives x = 100 + 400 - 200 = 300.
     */
    public void setVisible(boolean visible) {
        pack();
        setLocation(
        owner.getX() + (int)(owner.getSize().getWidth()/2) - (int)(getSize().getWidth()/2),
        owner.getY() + (int)(owner.getSize().getHeight()/2) - (int)(getSize().getHeight()/2)
        );
        super.setVisible(visible);
    }



    /**
     * Appends, without clearing the model first, a Field wrapper for every object under option
     * whose Type is Field, in the order the search returns them.
     */
    public void loadModelFromOptionDOM(DefaultListModel listModel, Obj option) {

        ArrayList list = new ArrayList();
        ProcessObj.findAllObjectsMatchingAttribute(option, "Type", "Field", list);
        int fieldCount = list.size();
        for (int i = 0; i < fieldCount; i++)
        {
            Obj field = (Obj)list.get(i);
            listModel.addElement(new Field(field));
        }
    }

    public void initializeLayoutNameComboFromDOM() {
        //the default option is not offered as a layout name
        ProcessObj.processAllObjectsMatchingType(report, this.OPTION, new ProcessObj() {

            public boolean process(Obj obj) {
                    if (!obj.findAttributeValue("Name").equals(DEFAULT)) {
                        layoutNameCombo.getModel().addElement(obj.findAttributeValue("Name"));
                    }
                    return true;
                }
            });

        if (layoutNameCombo.getModel().getIndexOf(USERDEFINED) == -1) {
            layoutNameCombo.getModel().insertElementAt(USERDEFINED,0);
        }
        layoutNameCombo.setSelectedItem(USERDEFINED);

    }

    /**
     * Climbs getParent() until a Frame is found; a component with no Frame ancestor reaches null
     * and throws a NullPointerException.
     */
    public static Frame getFrameOfComponent(Container c) {
        while (!(c instanceof Frame)) {
            c = c.getParent();
        }
        return (Frame)c;
    }

    /**
     * Rebuilds option from the list: both option and optionOrig are detached from the report,
     * option's children are replaced, and option is reattached under the combo's name.
     */
    public void updateOptionDomfromModel(DefaultListModel listModel, Obj option, Obj report) {
        report.removeObject(option);
        report.removeObject(optionOrig);
        // Clearing children ensures that fields removed in the dialog do not survive in the saved
        // option.
        option.getObjects().clear();
        //move fields in model to option dom
        for (int i = 0; i < listModel.getSize(); i++) {
            // Each field is cloned so that changing Visibility and Order does not alter the Obj
            // that the list or the default option holds.
            Obj temp = (Obj)((Field)listModel.get(i)).getObj().clone();
            //LUstat-A and LUstat-B fields are always made visible
            if ("LUstat-A".equals(temp.findAttributeValue("VisibleName"))) {
                temp.setAttribute("Visibility", "True");
            }
            if ("LUstat-B".equals(temp.findAttributeValue("VisibleName"))) {
                temp.setAttribute("Visibility", "True");
            }
            // Order is rewritten from list position; for example, three displayed fields get Order
            // 0, 1 and 2 from top to bottom.
            temp.removeAttribute("Order");
            temp.add(new Attribute("Order", i));
            option.addObject(temp.clone());
        }
        String newLayoutName = this.layoutNameCombo.getText();
        option.updateAttribute(this.OPTIONNAME, newLayoutName);
        report.addObject(option);
        // Points the report's LayoutAttribute at the new name, so getLayoutObj resolves to this
        // option afterwards.
        report.updateAttribute(this.LAYOUTATTRIBUTE, newLayoutName);

    }





    //******************************************************************************************************************
    //STATIC METHODS
    //******************************************************************************************************************
    public static Obj createReportObj(String reportName) {
        Obj ob = new Obj(ReportLayoutManager.REPORT);
        ob.addAttribute(ReportLayoutManager.REPORTNAME, reportName);
        return ob;
    }

    /**
     * Finds the report object by Type=Report and a matching ReportName under rootDom.
     */
    public static Obj getReportObj(Obj rootDom, String reportName) {
        ArrayList attrList = new ArrayList();
        attrList.add(new Attribute("Type", ReportLayoutManager.REPORT));
        attrList.add(new Attribute(ReportLayoutManager.REPORTNAME, reportName));
        return ProcessObj.findObjectMatchingAttributes(rootDom, attrList);
    }

    public static Obj createOption(String optionName) {
        Obj temp = new Obj(OPTION);
        temp.addAttribute(OPTIONNAME, optionName);
        return temp;
    }

    public static ArrayList getDefaultOptionLookup() {
        ArrayList temp = new ArrayList();
        temp.add(new Attribute("Type", OPTION));
        temp.add(new Attribute(OPTIONNAME, DEFAULT));
        return temp;
    }

    public static ArrayList getOptionLookup(String optionName) {
        ArrayList temp = new ArrayList();
        temp.add(new Attribute("Type", OPTION));
        temp.add(new Attribute(OPTIONNAME, optionName));
        return temp;
    }

    /**
     * Returns two lookup lists: the named option first, then Default, so a caller can try them in
     * that order.
     */
    public static ArrayList generateOptionSearchList(String optionName) {
        ArrayList list = new ArrayList();
        list.add(getOptionLookup(optionName));
        list.add(getDefaultOptionLookup());
        return list;
    }

    public static Obj findOption(Obj rootDom, String optionName) {
        return ProcessObj.findObjectMatchingAttributes(rootDom, getOptionLookup(optionName));
    }

    public static Obj getDefaultOption(Obj rootDom) {
        return ProcessObj.findObjectMatchingAttributes(rootDom, getDefaultOptionLookup());
    }

    /**
     * Utility function to return the sort option of a report.
     * The sort name is taken from the SortAttribute (or DefaultSortAttribute) of the report,
     * and the field with FieldType "SortOption" and that VisibleName is looked up
     * in the report's default option.
     *
     * @param rootDom       The report dom we want to search under..
     * @return              Obj representing a sort option for a report.
     */
    public static Obj getSortOpt(Obj rootDom) {
        String sortName = rootDom.findAttributeValue( new String[] { SORTATTRIBUTE,
                                                                     DEFAULTSORTATTRIBUTE});
        Obj defaultOpts = getDefaultOption(rootDom);
        ArrayList list = new ArrayList();
        list.add(new Attribute("FieldType", "SortOption"));
        list.add(new Attribute("VisibleName", sortName));
        return  ProcessObj.findObjectMatchingAttributes(defaultOpts, list);
    }

    public static Obj getLayoutObj(Obj rootDom) {
        // Reads the report's layout name and returns the Option with that Name under the report.
        String name = rootDom.findAttributeValue(new String[] {LAYOUTATTRIBUTE, DEFAULTLAYOUTATTRIBUTE});
        return ProcessObj.findObjectMatchingAttributes(rootDom, getOptionLookup(name));
    }

    /**
     * Wraps a Field Obj for the list models; toString gives VisibleName, which the lists display
     * and the prototype-width loop measures.
     */
    public class Field {

        Obj obj;

        public Field(Obj obj) {

            this.obj = obj;
        }

        public String toString() {
            return this.obj.findAttributeValue("VisibleName");
        }

        public Obj getObj() {
            return this.obj;
        }
    }

   /**
    * Selection model that allows one selection and calls updateSingleSelection whenever the
    * selected index changes, so the buttons can follow it.
    */
   class SingleSelectionModel extends DefaultListSelectionModel {

    public SingleSelectionModel() {
        // 0 is ListSelectionModel.SINGLE_SELECTION.
        setSelectionMode(0);
    }

    public void setSelectionInterval( int index0, int index1 ) {
        int oldIndex = getMinSelectionIndex();
        // Clicking an already selected row deselects it, which the callback sees as a change to
        // -1.
        if (isSelectedIndex(index0)) {
            super.removeSelectionInterval(index0,index1);
        }
        else {
            super.setSelectionInterval(index0,index1);
        }
        int newIndex = getMinSelectionIndex();
        if (oldIndex != newIndex) {
            updateSingleSelection(oldIndex, newIndex);
        }
    }

    /**
     * The callback fires with -1 only when the removed index was the one selected; otherwise it
     * stays silent.
     */
    public void removeSelectionInterval( int index0, int index1 ) {
        int oldIndex = getMinSelectionIndex();
        super.removeIndexInterval(index0,index1);
        if (oldIndex == index0) {
            updateSingleSelection(oldIndex, -1);
        }
    }

    public void updateSingleSelection(int oldIndex, int newIndex) {
        // Intended to be overriden by public implementation classes
    }
}

}
