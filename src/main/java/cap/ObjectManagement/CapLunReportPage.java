/*
 * Renders the LUN information report as paged HTML, 500 LUNs per page by default, with Previous
 * and Next buttons under the report. The constructor builds a layout tree of report, option and
 * field objects in initDOM, wraps it in a DynamicReportOption generator, then fills the Options
 * combo box with one SortOpt per sortable field. When a SortOpt is asked for HTML it records
 * itself as the report's sort attribute, sizes the paging from the LUN count and asks the
 * generator for only the current index window. The button handlers shift that window and fire a
 * display event; all SortOpt entries share the window fields held by the page.
 */
package cap.ObjectManagement;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.svcframework.ReportManager.DynamicReportOption;
import com.emc.clariion.svcframework.ReportManager.HtmlReportPage;
import com.emc.clariion.svcframework.ReportManager.IHtmlRenderer;
import com.emc.clariion.svcframework.ReportManager.IReportOption;
import com.emc.clariion.svcframework.ReportManager.ReportLayoutManager;
import com.emc.clariion.svcframework.ReportManager.ReportOption;
import com.emc.clariion.svcframework.ReportManager.ReportPage;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.JLabelledComboBox;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Obj;
import com.emc.clariion.utility.ProcessObj;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Acts as its own listener for the two navigation buttons. The paging fields below belong to the
 * page, not to any sort option, so switching options must reset them explicitly.
 */
public class CapLunReportPage extends HtmlReportPage implements ActionListener {

    public static final int LUN_START_POS_INDEX = 0;
    public static final int PAGE_START_INDEX = 1;
    public static final int DEFAULT_MAX_LUN_PER_PAGE = 500;
    private static final String PREVIOUS_BTN_TXT = "Previous";
    private static final String NEXT_BTN_TXT = "Next";
    private static final String PAGE_LABEL1 = "Page ";
    private static final String PAGE_LABEL2 = " of ";
    /**
     * Static, so the page size is the same for every instance of this page. Every window,
     * page-count and button-state calculation reads it.
     */
    private static int maxLunPerPage = DEFAULT_MAX_LUN_PER_PAGE;
    private int _totalLUN = 0;
    /**
     * Window passed to the generator. Start begins at 0 and moves in steps of maxLunPerPage. On a
     * full page the end is start plus maxLunPerPage plus one, and on the last page it is pinned at
     * _totalLUN + 1. With 1200 LUNs the windows are 0-501, 500-1001 and 1000-1201.
     */
    private int _lunStartIndex = LUN_START_POS_INDEX;
    private int _lunEndIndex = LUN_START_POS_INDEX;
    /**
     * One-based page counter shown in the label. _totalPage is recomputed only when a sort option
     * initialises its controls.
     */
    private int _totalPage = 1;
    private int _currentPage = PAGE_START_INDEX;
    /**
     * Created once per page and reused, so the same button instances are placed into the
     * navigation panel and recognised by their text in _naviBtnExists.
     */
    private JButton _previousBtn = new JButton(PREVIOUS_BTN_TXT);
    private JButton _nextBtn = new JButton(NEXT_BTN_TXT);
    private JLabel _pageIndexLabel = new JLabel();

    static private final String REPORTNAME = "LUN Info";
    static private final String TEMPLATEDIR = "LunInfo";
    static private final String PREFIX = "LUNInfo";

    static private final String EXTRATEMPLATES = "LunInfoTemplates.xsl";

    static private final String DEFAULTREPORT = "LUN Index";

    static private final String DYNAMIC = "dynamic";

    /**
     * Root of the layout tree. initDOM adds the report object to it, and the menus, the option
     * list and the ReportLayoutManager lookups all search it.
     */
    private Obj objectList = new Obj("Reports");

    /**
     * Report object built by initDOM. Its sort and layout attributes are rewritten at render time
     * by SortOpt and by the Layout menu.
     */
    private Obj report;
    private ReportOption renderer;
    /**
     * Shared by every SortOpt, which captures this reference when created, so it must be set
     * before initializeOptions runs.
     */
    private DynamicReportOption reporGenerator;
    private JLabelledComboBox options        = new JLabelledComboBox("Options");

    /**
     * Holds the style sheet URLs set by the constructor. It is passed to the generator and
     * returned by every SortOpt from getProperties.
     */
    private FrmkProperties properties = new FrmkProperties();


    public DefaultComboBoxModel getOptions()
    {
        return options.getModel();
    }

    /**
     * Returns two popup entries: the options combo box's menu and a Layout menu. The Layout menu
     * gets one entry per object of type Option in objectList, followed by an Add entry.
     */
    public JMenuItem[] getPopupItems()
    {
        JMenuItem[] items = new JMenuItem[2];
        items[0] = options.getMenu();

        final JMenu layoutMenu = new JMenu("Layout");
        final ArrayList sortList = new ArrayList();

        ProcessObj.processAllObjectsMatchingType(objectList, "Option",
                                              new ProcessObj()
                {
                    public boolean process(final Obj obj)
                    {
                        layoutMenu.add(new AbstractAction(obj.findAttributeValue("Name")) {
                            public void actionPerformed(ActionEvent e)
                            {
                                // Switching layout only changes the report's LayoutAttribute; the
                                // display event that follows is what gets the page shown again
                                // with the new layout.
                                report.updateAttribute("LayoutAttribute", obj.findAttributeValue("Name"));
                                Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, CapLunReportPage.this);
                            } });

                        return true;
                    }

                });

        AbstractAction action = new AbstractAction("Add")
        {
            public void actionPerformed(ActionEvent e)
            {
                Object src = e.getSource();

                // This local shadows the report field. The layout editor is opened on the object
                // found by name in objectList, together with the name of the currently selected
                // sort option.
                Obj report = ReportLayoutManager.getReportObj(objectList, REPORTNAME);
                ReportLayoutManager rlm = new ReportLayoutManager(CapLunReportPage.this, report,
		                                                               options.getSelectedItem().toString());
                rlm.setVisible(true);
            }
        };

        layoutMenu.add(new JMenuItem(action));
        items[1] = layoutMenu;

        return items;
    }

    /**
     * Order matters here. The layout tree must exist before the generator is built from it, and
     * the generator must exist before initializeOptions creates SortOpt entries that keep a
     * reference to it.
     */
    public CapLunReportPage()
    {
        super("LUN Info");

        // Both style URLs point into the jar. They are stored as external-form strings in
        // properties, under "style.xsl" and under the extra template file name.
        URL url = ZipProcess.getJarResource("resources/templates/styleDefault.xsl");
        properties.setProperty("style.xsl", url.toExternalForm());

        File templates = DefaultPaths.find("templates", TEMPLATEDIR);

        url = ZipProcess.getJarResource("resources/templates/" + TEMPLATEDIR + "/" + EXTRATEMPLATES);
        properties.setProperty(EXTRATEMPLATES, url.toExternalForm());

        initDOM();

        Obj report = ReportLayoutManager.getReportObj(objectList, REPORTNAME);
        reporGenerator = new DynamicReportOption(report, properties);

        // Fills the combo box with SortOpt entries. Each entry is also an IHtmlRenderer, which the
        // cast in the loop below relies on.
        initializeOptions();

        DefaultComboBoxModel model = options.getModel();
        IHtmlRenderer opt = null;

        // Looks for the entry named "LUN Index" and selects it. If none matches, opt stays null
        // and the selection is cleared.
        for (int i=0;i < model.getSize(); ++i)
        {
            IHtmlRenderer option = (IHtmlRenderer) model.getElementAt(i);
            if (option.toString().equals(DEFAULTREPORT))
            {
                opt = option;
                break;
            }
        }

        options.getModel().setSelectedItem(opt);

        _previousBtn.addActionListener(this);
        _nextBtn.addActionListener(this);

    }

    /*
    *	handle the Previous and Next buttons.
    *
    *	@param ActionEvent e  The event triggers the actionPerformed callback
    */
    public void actionPerformed(ActionEvent e)
    {
        // Identifies the button by reference. Any other source changes no paging state but still
        // triggers the refresh below.
        Object obj = e.getSource();

        if(obj == _previousBtn)
        {
            _previousBtnClicked();
        }

        else if(obj == _nextBtn)
        {
            _nextBtnClicked();
        }

        // Force to refresh the display object after the previous or next button is clicked
        Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, this);
    }

    /**
     * Builds a single "Default" layout of 26 fields and attaches it to a new report object under
     * objectList. Fields made with createSortObj also become sort options in the combo box:
     * Storage Group, LUN Index, RAID Group, Def SP and Cur SP. Each field carries a DefaultOrder
     * string giving its column position.
     */
    public void initDOM()
    {
        Obj option;
        Obj field;

        option = ReportLayoutManager.createOption("Default");
        option.addObject(createFieldObj("Usage", "Hosts", "1"));
        option.addObject(createSortObj("Storage Group", "StorageGroup", "2"));
        // LUN Index and RAID Group are sorted as numbers. The other sort fields use the
        // three-argument overload, which sorts as text.
        field = createSortObj("LUN Index", "Index", "3", "number");
        option.addObject(field);
        option.addObject(createFieldObj("Name", "Name", "4"));
        option.addObject(createSortObj("RAID Group", "RaidGroup", "5", "number"));
        field = createFieldObj("RAID Type", "RaidType", "6");
        option.addObject(field);
        option.addObject(createSortObj("Def SP", "DefaultSp", "7"));
        option.addObject(createSortObj("Cur SP", "CurrentSp", "8"));
        option.addObject(createFieldObj("State", "State", "9"));
        option.addObject(createFieldObj("Hard Errors", "HardErrors", "10"));
        option.addObject(createFieldObj("Soft Errors", "SoftErrors", "11"));
        option.addObject(createFieldObj("Stripe Size", "StripeSize", "12"));
        option.addObject(createFieldObj("Auto Assign", "AutoAssign", "13"));
        option.addObject(createFieldObj("Auto Trespass", "AutoTrespass", "14"));
        option.addObject(createFieldObj("Read Cache", "ReadCache", "15"));
        option.addObject(createFieldObj("Write Cache", "WriteCache", "16"));
        option.addObject(createFieldObj("Verify Priority", "Verify", "17"));
        option.addObject(createFieldObj("Rebuild Priority", "Rebuild", "18"));
        option.addObject(createFieldObj("Capacity (MB)", "MCapacity", "19"));
        option.addObject(createFieldObj("Offset", "Offset", "20"));
        option.addObject(createFieldObj("Write Aside", "WriteAsideSize", "21"));
        field     = createFieldObj("UID", "Uid", "22");
        // The TD attribute carries raw HTML attribute text for the table cell, widening this
        // column.
        field.addAttribute("TD", "width=\"270\"");
        option.addObject(field);
        option.addObject(createFieldObj("Sniffer State", "SnifferState", "23"));
        option.addObject(createFieldObj("Sniffer Rate", "SnifferRate", "24"));

        // The two LUstat fields share DefaultOrder 25 and start hidden through Visibility False.
        field =  createFieldObj("LUstat-A", "SpALustat", "25");
        field.addAttribute("TD", "width=\"300\"");
        field.setAttribute("Visibility", "False");
        option.addObject(field);

        field =  createFieldObj("LUstat-B", "SpBLustat", "25");
        field.addAttribute("TD", "width=\"300\"");
        field.setAttribute("Visibility", "False");
        option.addObject(field);


        // DefaultSortAttribute names the LUN Index sort field, matching the default chosen in the
        // constructor. LayoutAttribute names the option created above.
        report = ReportLayoutManager.createReportObj(REPORTNAME);
        report.addAttribute("Title", "LUN Information");
        report.addAttribute("DefaultSortAttribute", "LUN Index");
        report.addAttribute("LayoutAttribute", "Default");
        report.addAttribute("FieldTemplatePrefix", PREFIX);
        report.addAttribute("TemplateDir", TEMPLATEDIR);
        report.addAttribute("ExtraTemplates", EXTRATEMPLATES);
        report.addObject(option);

        objectList.addObject(report);

        // Converts the finished tree into a W3C DOM document.
        createAndSaveDom(objectList);
    }
    /*
    *	pre-handle of previous button
    */
    private void _previousBtnClicked()
    {
        // Width of the current window before it moves. A full page has width maxLunPerPage + 1,
        // while the last page is usually narrower.
        int indexDiff     = _lunEndIndex - _lunStartIndex;

        // The start index moves back one page. A start outside 0 to _totalLUN + 1 falls back to 0.
        if(_isLunIndexInRange(_lunStartIndex))
        {
            _lunStartIndex = _lunStartIndex - maxLunPerPage;
        }

        else
        {
            _lunStartIndex = LUN_START_POS_INDEX;
        }

        // On a full page the end moves back one page, so 1001 becomes 501.
        if(indexDiff == maxLunPerPage + 1)
        {
            if(_isLunIndexInRange(_lunEndIndex))
            {
                _lunEndIndex = _lunEndIndex - maxLunPerPage;
            }

            else
            {
                _lunEndIndex = _totalLUN + 1;
            }
        }

        else
        {
            if(_isLunIndexInRange(_lunEndIndex))
            {
                // Coming back from a short last page, the end is rebuilt from the width. With 1200
                // LUNs the window 1000-1201 has width 201, and 1201 - 201 % 501 + 1 gives 1001,
                // restoring the 500-1001 window.
                _lunEndIndex = _lunEndIndex - indexDiff % (maxLunPerPage + 1) + 1;
            }

            else
            {
                _lunEndIndex = _totalLUN + 1;
            }
        }

        // The page counter drops by one, or resets to page 1 if that would leave the range 1 to
        // _totalPage.
        if(_isCurrentPageInRange(_currentPage - 1))
        {
            _currentPage = _currentPage - 1;
        }

        else
        {
            _currentPage = PAGE_START_INDEX;
        }
    }

    /*
    *	pre-handle of next button
    */
    private void _nextBtnClicked()
    {
        // Both ends advance by one page but are clamped to _totalLUN + 1. With 1200 LUNs, from
        // 500-1001 the next window is 1000 to min(1501, 1201) = 1201. An index already outside 0
        // to _totalLUN + 1 is reset instead: the start to 0, the end to _totalLUN + 1.
        if(_isLunIndexInRange(_lunStartIndex))
        {
            _lunStartIndex = (_lunStartIndex + maxLunPerPage) < (_totalLUN + 1) ? (_lunStartIndex + maxLunPerPage) : (_totalLUN + 1);
        }

        else
        {
            _lunStartIndex = LUN_START_POS_INDEX;
        }

        if(_isLunIndexInRange(_lunEndIndex))
        {
            _lunEndIndex = (_lunEndIndex + maxLunPerPage) < (_totalLUN + 1) ? (_lunEndIndex + maxLunPerPage) : (_totalLUN + 1);
        }

        else
        {
            _lunEndIndex = _totalLUN + 1;
        }

        // Moving past _totalPage wraps the counter to page 1. _setControls disables Next once the
        // end reaches _totalLUN + 1.
        if(_isCurrentPageInRange(_currentPage + 1))
        {
            _currentPage = _currentPage + 1;
        }

        else
        {
            _currentPage = PAGE_START_INDEX;
        }
    }

    /**
     * Inclusive range 0 to _totalLUN + 1, the same bounds the window is clamped to.
     */
    private boolean _isLunIndexInRange(int lunIndex)
    {
        if(lunIndex >= LUN_START_POS_INDEX && lunIndex <= _totalLUN + 1)
        {
            return true;
        }

        return false;
    }

    /**
     * Valid pages run from 1 to _totalPage inclusive.
     */
    private boolean _isCurrentPageInRange(int pageNum)
    {
        if(pageNum >= PAGE_START_INDEX && pageNum <= _totalPage)
        {
            return true;
        }

        return false;
    }

    /**
     * Builds a DOM document whose root element mirrors objs. Any parser configuration or DOM
     * failure is passed to Logger.report rather than thrown.
     */
    private void createAndSaveDom(Obj objs)
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try
        {
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.newDocument();

            Element root = processObj(document, objs);

            document.appendChild(root);
        }
        
        catch(Exception pce)
        {
            Logger.report(pce);
        }
    }

    /**
     * Recursively converts an Obj into an element. The element name is the object's Type attribute
     * value, every attribute is copied by name, and each child object becomes a child element in
     * list order.
     */
    private Element processObj(Document document, Obj obj)
    {
        Element element = document.createElement(obj.findAttributeValue("Type"));
        int i;

        ArrayList attributes = obj.getAttributes();
        for (i=0; i < attributes.size(); ++i)
        {
            Attribute attribute = (Attribute)attributes.get(i);
            element.setAttribute(attribute.getName(), attribute.getValue());
        }

        ArrayList objs = obj.getObjects();
        for (i=0; i < objs.size(); ++i)
        {
            Obj childObj = (Obj)objs.get(i);
            Element child = processObj(document, childObj);
            element.appendChild(child);
        }

        return element;
    }

    public void addSortOption(ReportOption renderer)
    {
    }

    /**
     * Builds a field object flagged as a SortOption, which initializeOptions picks up to create a
     * combo box entry. dataType selects number or text sorting, and the field starts visible.
     */
    private static Obj createSortObj(String name, String xmlId, String defaultOrder, String dataType)
    {
        Obj obj = new Obj("Type", "Field");
        obj.addAttribute("FieldType", "SortOption");
        obj.addAttribute("VisibleName", name);
        obj.addAttribute("XmlId", xmlId);
        obj.addAttribute("DefaultOrder", defaultOrder);
        obj.addAttribute("DataType", dataType);
        obj.addAttribute("Visibility", "True");

        return obj;
    }

    /**
     * Text-sorted variant of the four-argument form.
     */
    private static Object createSortObj(String name, String xmlName, String index)
    {
        return createSortObj(name, xmlName, index, "text");
    }

    /**
     * Same as a sort field but with FieldType simpleField and no DataType, so it is displayed but
     * not offered as a sort option.
     */
    private static Obj createFieldObj(String name, String xmlId, String defaultOrder)
    {
        Obj  obj = new Obj("Type", "Field");
        obj.addAttribute("FieldType", "simpleField");
        obj.addAttribute("VisibleName", name);
        obj.addAttribute("XmlId", xmlId);
        obj.addAttribute("DefaultOrder", defaultOrder);
        obj.addAttribute("Visibility", "True");

        return obj;
    }
    /*
     *   add all sort options to the combo box
     */
    private void initializeOptions()
    {
        // Adds one SortOpt per SortOption field in the tree, in tree order, all sharing
        // reporGenerator.
        ProcessObj.processAllObjectsMatchingAttribute(objectList, "FieldType", "SortOption",
                                              new ProcessObj()
                {
                    public boolean process(final Obj obj)
                    {
                        String visibleName =  obj.findAttributeValue("VisibleName");
                        SortOpt sortOption = new SortOpt(visibleName, reporGenerator);

                        options.getModel().addElement(sortOption);

                        return true;
                    }

                });

        // Moves the entry matching the VisibleName of the object from
        // ReportLayoutManager.getSortOpt to the top of the list and selects it. The loop stops
        // after the first match.
        Obj sortOpt = ReportLayoutManager.getSortOpt(report);

        for (int i=0; i < options.getModel().getSize(); ++i)
        {
            SortOpt opt = (SortOpt) options.getModel().getElementAt(i);

            if (opt.toString().equals(sortOpt.findAttributeValue("VisibleName")))
            {
                options.getModel().removeElement(opt);
                options.getModel().insertElementAt(opt, 0);
                options.setSelectedItem(opt);
                break;
            }
        }

        // Only SELECTED events fire a display event, so the deselect half of a selection change
        // does not cause a second refresh.
        options.addItemListener(new ItemListener(){
                private ReportPage _rp = CapLunReportPage.this;

                public void itemStateChanged(ItemEvent e)
                {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        Framework.getInstance().getEventProcessing().fireDisplayObjectDisplayed(this, _rp);
                    }
                }
            });
    }

   /*
   *   inner class predefined which process with data and render them into table conform to styles
   */
    public class SortOpt implements IReportOption, IHtmlRenderer {

        /**
         * Visible name of the sort field. It is also the value this option writes into the
         * report's SortAttribute.
         */
        private String name;

        /**
         * Last CapObject passed to getHtml; _getTotalLuns counts LUNs from it.
         */
        private CapObject _capObj;
        /**
         * Per-option flag. While it is false, the next getHtml recomputes the totals and resets
         * the window to the first page.
         */
        private boolean _controlInited = false;

        DynamicReportOption generator;

        public SortOpt(String name, DynamicReportOption generator)
        {
            this.name = name;
            this.generator = generator;
        }

        public String toString()
        {
            return name;
        }

        public FrmkProperties getProperties()
        {
            return properties;
        }

        public String getName()
        {
            return generator.getName();
        }

        public Source getStyleSource()
        {
            return generator.getStyleSource();
        }

        /**
         * Resets the generator and the page's shared window, and forces the next render to
         * recompute the totals.
         */
        public void clear()
        {
            generator.clear();
            _lunStartIndex  = LUN_START_POS_INDEX;
            _lunEndIndex    = LUN_START_POS_INDEX;
            _currentPage    = PAGE_START_INDEX;
            _controlInited  = false;
        }

        public boolean htmlValid()
        {
            return generator.htmlValid();
        }

        /**
         * Renders one page. Sort attribute bookkeeping happens first because it may reset paging.
         * Then _init sizes the window, the generator renders only LUNs between the two indices,
         * and the navigation panel and button states are updated to match.
         */
        public String getHtml(IGenericObject object)
        {
            if(object instanceof CapObject)
            {
                _capObj = (CapObject)object;
            }

            String result = "";

            Attribute sortAttribute = report.findAttribute("SortAttribute");


            // The comparison is by reference. When it fails, the paging left by another sort
            // option is discarded and this option starts again on page 1.
            if (sortAttribute != null && sortAttribute.getValue() != this.name)
            {
                _lunStartIndex   = LUN_START_POS_INDEX;
                _lunEndIndex     = LUN_START_POS_INDEX;
                _currentPage     = PAGE_START_INDEX;
                _controlInited   = false;
            }

            // Removing the old attribute before adding the new one keeps a single SortAttribute on
            // the report.
            if (sortAttribute != null)
                report.getAttributes().remove(sortAttribute);

            report.addAttribute("SortAttribute", this.name);

            _init();
            result = generator.getHtml(object, _lunStartIndex,_lunEndIndex);

            _addNavigationIfNeeded();

            _setControls();

            return result;
        }

        /**
         * Runs once per initialisation. Fewer LUNs than a page gives the single window 0 to
         * _totalLUN + 1, so 120 LUNs gives 0-121. Otherwise the first window is 0 to maxLunPerPage
         * + 1, that is 0-501.
         */
        private void _init()
        {
            if(_controlInited == false)
            {
                _totalLUN = _getTotalLuns();
                _totalPage = _getTotalPage();

                if(_totalLUN < maxLunPerPage)
                {
                    _lunStartIndex = LUN_START_POS_INDEX;
                    _lunEndIndex = _totalLUN + 1;
                }

                else
                {
                    _lunStartIndex = LUN_START_POS_INDEX;
                    _lunEndIndex = maxLunPerPage + 1;
                }

                _currentPage = PAGE_START_INDEX;
                _controlInited = true;
            }
        }

        /**
         * Counts only non-null entries in the LUN vector. Without a CapObject or a vector the
         * count is 0.
         */
        private int _getTotalLuns()
        {
            int size = 0;

            if(_capObj != null)
            {
                Vector luns = _capObj.getCap().getLuns();

                if(luns != null)
                {
                    for(int i = 0; i < luns.size(); i++)
                    {
                        if(luns.get(i) != null)
                        {
                            size++;
                        }
                    }
                }
            }

            return size;
        }

        private int _getTotalPage()
        {
            // The double cast keeps the fraction so the ceiling rounds up. 1200 LUNs gives 2.4 and
            // so 3 pages, 500 gives exactly 1, and 0 gives 0.
            double ratio = (double) _totalLUN / maxLunPerPage;

            return (int) Math.ceil(ratio);
        }

        /**
         * Wraps the viewport's first component in a BorderLayout panel, with the report in the
         * center and the buttons and page label at the bottom. Adding currentComp to contentPanel
         * removes it from the viewport, since a Swing component has a single parent, and
         * contentPanel then takes its place.
         */
        private void _addNavigationIfNeeded()
        {
            JPanel contentPanel = new JPanel();

            // Later renders find the wrapper at index 0 and return early through the check below.
            Component currentComp = CapLunReportPage.this.getViewport().getComponent(0);

            // if navi buttons already exist, return.
            if(_naviBtnExists(currentComp))
            {
                return;
            }

            contentPanel.setLayout(new BorderLayout());
            contentPanel.add(currentComp, BorderLayout.CENTER);

            JPanel navigationPanel = new JPanel();
            navigationPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            navigationPanel.setLayout(new BoxLayout(navigationPanel, BoxLayout.LINE_AXIS));

            // add the navigation buttons and the page label below the report.
            navigationPanel.add(_previousBtn);
            navigationPanel.add(Box.createRigidArea(new Dimension(5, 0)));
            navigationPanel.add(_nextBtn);
            navigationPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            navigationPanel.add(_pageIndexLabel);
            navigationPanel.setBackground(Color.white);
            contentPanel.add(navigationPanel, BorderLayout.PAGE_END);

            CapLunReportPage.this.getViewport().add(contentPanel, null);
        }

        /**
         * Depth-first search for a JButton whose text is Previous or Next, ignoring case. Buttons
         * with other text are not searched into; only other containers are.
         */
        private boolean _naviBtnExists(Component comp)
        {
            if(comp instanceof Container)
            {
                Container container = (Container) comp;

                for(int i = 0; i < container.getComponentCount(); i++)
                {
                    Component child = container.getComponent(i);

                    if(child instanceof JButton)
                    {
                        JButton btn = (JButton) child;
                        if(btn.getText().equalsIgnoreCase(PREVIOUS_BTN_TXT) || btn.getText().equalsIgnoreCase(NEXT_BTN_TXT))
                        {
                            return true;
                        }
                    }

                    else if(child instanceof Container)
                    {
                        if(_naviBtnExists(child))
                        {
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        /**
         * Button states follow from the window: the first page enables only Next, the last page
         * only Previous, and middle pages both. With 1200 LUNs, window 500-1001 is a middle page.
         */
        private void _setControls()
        {
            // if the record total is not larger than maxLunPerPage value, disable navigation buttons.
            if(_totalLUN <= maxLunPerPage)
            {
                _setBtnControls(false, false);
            }

            else
            {
                // if luns on the first page.
                if(_lunStartIndex == LUN_START_POS_INDEX && _lunEndIndex != _totalLUN + 1)
                {
                    _setBtnControls(false, true);
                }

                // if luns on the last page.
                else if(_lunStartIndex != LUN_START_POS_INDEX && _lunEndIndex == _totalLUN + 1)
                {
                    _setBtnControls(true, false);
                }

                else
                {
                    _setBtnControls(true, true);
                }
            }

            // The label reads, for example, "Page 2 of 3".
            _pageIndexLabel.setText(PAGE_LABEL1 + _currentPage + PAGE_LABEL2 + _totalPage);
        }

        private void _setBtnControls(boolean previousBtnEnabled, boolean nextBtnEnabled)
        {
            _previousBtn.setEnabled(previousBtnEnabled);
            _nextBtn.setEnabled(nextBtnEnabled);
        }
    }

    /**
     * Renderers given to addOption are appended here in call order.
     */
    private ArrayList sections = new ArrayList();

    public void addOption(ReportOption renderer)
    {
        sections.add(renderer);
    }

    public boolean isDefault()
    {
        return true;
    }

    /**
     * Fixed position value 3 returned to the framework; isDefault and templateName likewise return
     * constants.
     */
    public int order()
    {
        return 3;
    }

    public String  templateName()
    {
        return "luninfo";
    }

    /**
     * Resolves the section and extra template style sheets inside the jar, under the directory
     * named like the templates folder found by DefaultPaths. Returns their external URL strings in
     * that order.
     */
    public String[] getStyleURIs()
    {
        File templates = DefaultPaths.find("templates");
        URL resource = ZipProcess.getJarResource("resources/" +
                                              templates.getName() +
                                              "/LunInfo/sectionLUNInfo.xsl");
        URL extraResource = ZipProcess.getJarResource("resources/" +
                                              templates.getName() +
                                              "/LunInfo/LunInfoTemplates.xsl");
        return new String[]{resource.toExternalForm(), extraResource.toExternalForm()};
    }

    /**
     * Returns null for every name.
     */
    public String getStyleURI(String s)
    {
        return null;
    }

}
