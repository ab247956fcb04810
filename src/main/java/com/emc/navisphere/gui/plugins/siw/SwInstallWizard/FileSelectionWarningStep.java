/*
 * Shows the file-selection warnings held in the wizard data as a scrolling list of expandable
 * items and keeps the Next button disabled until the user ticks a "read all" checkbox. jbInit
 * builds the parts that are reused: the icon header, the bordered warning header, the hidden
 * click-Next label and the checkbox. It reads the navigator from _data, so setDataModel must run
 * first. Each updateDisplay call rebuilds the list from _data, resets the checkbox and swaps the
 * new content in. updateDataModel(true) stops those rebuilds until it is called again with false.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning.WarningItem;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.ExpandableComponent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class FileSelectionWarningStep extends JNfxWizardStep
{
    private static final long serialVersionUID = 8065843403548599240L;
    /**
     * All label texts and the warning icon on this page are looked up in the "PlanningWizard"
     * resource bundle through this manager.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("PlanningWizard");
    private SwInstallWizardData _data = null;
    private static final Color infoHeaderBorderColor = java.awt.Color.gray;
    private static final Color infoHorizontalLineColor = java.awt.Color.lightGray;
    private WizardNavigator _wizardNavigator = null;
    private JPanel _topPanel = null; 
    private JLabel _warningHeader = null;
    private JLabel _clickNextLabel = null;
    private JCheckBox _readAllChkBox = null;
	/**
	 * While this is false, updateDisplay returns at once, so the current list, checkbox state and
	 * Next button stay as they are.
	 */
	private boolean _bUpdateDisplay = true;   // Used to control updateDisplay

   /**
    * Construct the panel
    */
    protected void jbInit()
    {
        this.setLayout(new BorderLayout());

        // Fails with a NullPointerException unless setDataModel has already supplied _data.
        _wizardNavigator = _data.getWizardNavigator();
        
        _topPanel = _buildTopPanel();
        
        _warningHeader = new JLabel(_rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_WARNING_HEADER_LABEL"));
        _warningHeader.setFont(_warningHeader.getFont().deriveFont(Font.BOLD));
        _warningHeader.setBorder(new CompoundBorder( new LineBorder(infoHeaderBorderColor), new EmptyBorder(2, 5, 2, 2)));       
        
        _clickNextLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
        // Stays hidden until the checkbox listener shows it when the box is ticked.
        _clickNextLabel.setVisible(false);
        
        _readAllChkBox = _buildReadAllChkBox();
    }
    
    public JNfxWizardData getDataModel() { return _data; }

    public void setDataModel(JNfxWizardData data) 
    {
        _data = (SwInstallWizardData)data; 
    }
    
	/**
	 * Suppresses updateDisplay when bSuppress is true.
	 */
	public void updateDataModel(boolean bSuppress)
	{
		// A true argument turns rebuilding off and false turns it back on.
		_bUpdateDisplay = !bSuppress;
	}

    public void updateDisplay()
    {
        if (!_bUpdateDisplay) return;

        // Built again on each call, so the list always matches the current warnings in _data.
        JComponent component = _createWarningsPanel();
        JPanel warningsPanel = new JPanel(new BorderLayout());
        warningsPanel.add(component, BorderLayout.NORTH);
        JScrollPane warningsScrollPane = new JScrollPane(warningsPanel);
        
        // By default, JScrollPane will make the view port wider and longer when its contents get larger.
        // We want to keep the view port with its initial size while allow the contents to be scrolled.
        final Dimension initialSize = warningsPanel.getPreferredSize();
        // Each resize sets the panel's preferred width back to the width captured above and keeps
        // the content height. For example, an initial 400x120 with contents now preferring 600x300
        // becomes 400x300, so the viewport does not widen. Once a preferred size has been set,
        // getPreferredSize returns that stored value on later resizes.
        warningsScrollPane.addComponentListener(new ComponentListener() {
            public void componentResized(ComponentEvent e)
            {
                int ID = e.getID();
                if (ID == ComponentEvent.COMPONENT_RESIZED) {
                    Dimension contentsSize = warningsPanel.getPreferredSize();
                    warningsPanel.setPreferredSize(new Dimension(initialSize.width, contentsSize.height));
                }
            }               
            
            public void componentHidden(ComponentEvent e) {}; 
            public void componentMoved(ComponentEvent e) {}; 
            public void componentShown(ComponentEvent e) {};
        });
        
        // Puts the bordered header at the top and gives the scroll pane the CENTER slot, so the
        // list takes all remaining height.
        JPanel warningHeaderScrollPane = new JPanel(new BorderLayout());
        warningHeaderScrollPane.add(_warningHeader, BorderLayout.NORTH);
        warningHeaderScrollPane.add(warningsScrollPane);
        
        JPanel warningPanel = new JPanel(new BorderLayout());
        warningPanel.setBorder(new EmptyBorder(0, 0, 5, 0));      // The gap between warningPanel and _readAllChkBox
        warningPanel.add(warningHeaderScrollPane, BorderLayout.CENTER);
        warningPanel.add(_readAllChkBox, BorderLayout.SOUTH);
        
        // setSelected does not fire the checkbox's ActionListener, so Next is disabled here
        // directly. Every rebuild therefore makes the user tick the box again.
        _readAllChkBox.setSelected(false);
        _wizardNavigator.setNextEnabled(false);
        
        // Clears the previous build first, because _topPanel and _clickNextLabel are the same
        // instances on every call and are added again each time.
        this.removeAll();
        this.add(_topPanel, BorderLayout.NORTH);
        this.add(warningPanel, BorderLayout.CENTER);
        this.add(_clickNextLabel, BorderLayout.SOUTH);
    }

    private JPanel _buildTopPanel()
    {
        ImageIcon icon = _rscMgr.getIcon("WIZARD_WARNING_ICON_STR");
        JLabel iconLabel = new JLabel();
        // The icon always gets a fixed 50x50 slot, whatever the image size.
        iconLabel.setPreferredSize(new Dimension(50,50));
        iconLabel.setOpaque(true);
        iconLabel.setIcon(icon);
        
        // Add Welcome label
        JLabel welcomeLabel = new JLabel();
        String welcomeLabelText = _rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_WELCOME_LABEL");
        welcomeLabel.setText(welcomeLabelText);
        
        JPanel headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(iconLabel, BorderLayout.WEST);
        headerPanel.add(welcomeLabel, BorderLayout.CENTER);
        
        return headerPanel;
    }
    
    private JCheckBox _buildReadAllChkBox()
    {
        // Declared final so the anonymous listener can read its own selection state.
        final JCheckBox readAllChkBox = new JCheckBox(_rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_READ_ALL_WARNING_LABEL"));
        readAllChkBox.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e)
            {
                boolean selected = readAllChkBox.isSelected();
                
                // Enable and disable Next button based on whether _readAllChkBox is chosen.
                WizardNavigator navigator = _data.getWizardNavigator();
                // Next is enabled exactly when the box is ticked, and unticking it disables Next
                // again.
                navigator.setNextEnabled(selected);
                
                // Show/hide _clickNextLabel based on whether _readAllChkBox is chosen
                _clickNextLabel.setVisible(selected);
            }
        });
        return readAllChkBox;
    }
       
    /** 
     * Create a panel that contains all the warnings
     */
    private JComponent _createWarningsPanel()
    {
        // Each warning is followed by a separator line, including the last one. An empty warning
        // list gives an empty box.
        Box box = Box.createVerticalBox();

        java.util.List<WarningItem> allWarnings = _data.getAllFileSelectionWarning();        
        for(WarningItem warningItem : allWarnings)
        {
            WarningComponent warningComponent = new WarningComponent(warningItem.getTitle(), warningItem.getDetail());
            box.add(warningComponent);
            
            // Add horizontal line
            HorizontalLineComponent line = new HorizontalLineComponent(infoHorizontalLineColor);
            box.add(line);
        }
        return box;
    }
    
    /**
     * Shows one warning. The title goes in a read-only field whose tooltip shows the full text,
     * and the details go in a blended text area with a 5-pixel left inset. Both are handed to
     * ExpandableComponent as its two parts.
     */
    class WarningComponent extends JPanel 
    {
        public WarningComponent(String title, String details)
        {
            JTextField titleField = new JTextField(title);
            titleField.setEditable(false);
            titleField.setToolTipText(title);
            JTextArea detailsTextArea = BlendedTextArea.createBlendedTextArea(this);
            detailsTextArea.setText(details);
            detailsTextArea.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
                       
            ExpandableComponent warningComponent = new ExpandableComponent(titleField, detailsTextArea);
            this.setLayout(new BorderLayout());
            this.add(warningComponent, BorderLayout.CENTER);
        }
    }
    
    /**
     * A separator that paints one line in the given color across the full width at its top edge.
     */
    class HorizontalLineComponent extends JComponent 
    {
        private Color color;
        
        HorizontalLineComponent(Color color)
        {
            this.color = color;
        }
        
        public void paintComponent(Graphics g)
        {
            g.setColor(color);
            g.drawLine(0, 0, this.getWidth(), 0);
        }
    }
}
