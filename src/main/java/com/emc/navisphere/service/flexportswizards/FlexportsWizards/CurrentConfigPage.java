/*
 * Wizard step that shows the array's current port configuration in a FlexportsDisplayPanel, with
 * instruction text and a troubleshooting help link above it and a refresh button below it. jbInit
 * builds the layout once from the shared FlexportsWizardsData model and its FlexportsArrayHelper.
 * On forward entry, updateDisplay has the helper reload the configuration into the model and draw
 * it into the panel. getNext leaves the choice of the following step to the model's state machine.
 * onDestroy releases the link and panel that jbInit created.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsDisplayPanel;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.border.Border;

/**
 * This Class is responsible to create a user interacting panel and manipulate user data.
 */
public class CurrentConfigPage extends JNfxWizardStep {
    /**
     * Constructor
     */
    public CurrentConfigPage()     {

    }

    /**
     * Builds the page once. The data model must already be attached, because this casts
     * getDataModel() to FlexportsWizardsData and keeps its FlexportsArrayHelper, which
     * updateDisplay relies on later.
     */
    protected void jbInit()  {
        _rscMgr = getResources();
        FxCoreLogManager.getInstance();
        _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        FlexportsWizardsData data = (FlexportsWizardsData)getDataModel();
        _helper = data.getFlexportsArrayHelper();

        _border1 = BorderFactory.createEmptyBorder(5,0,5,0);

        _borderLayout1.setHgap(5);
        _borderLayout1.setVgap(5);
        this.setLayout(_borderLayout1);

        _instructionText.setBorder(_border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());
        _instructionText.setFocusable(false);
        this.add(_instructionText);

        _instructionPanel.setLayout(_borderLayout2);
        // A Swing component has only one parent, so adding the text area here moves it out of the
        // page and into the instruction panel.
        _instructionPanel.add(_instructionText, BorderLayout.CENTER);

        _linkPanel.setLayout(_borderLayout3);

        // add a link to troubleshooting docs

        _troubleshootingLink = new JNfxLink(_rscMgr.getString("FLEXPORT_WIZARD_TROUBLESHOOTING_LINK"))
        {
            public void handleClick()
            {
                ContextSensitiveHelp.getInstance().launchContextSensitiveHelp("IOMSFP_INSTALL_CONFIG_HELP");
            }
        };

        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);


        JPanel refreshPanel = new JPanel();
        JButton refreshButton = new JButton(_rscMgr.getString("FLEXPORT_WIZARD_PORT_REFRESH_BUTTON"));
        refreshPanel.setLayout(new BorderLayout());
        refreshPanel.add(refreshButton, BorderLayout.WEST);

        // The navigator is fetched lazily from the model, and updateDisplay does the same, so
        // whichever of the two runs first sets it.
        if (null == _nav) {
            _nav = getDataModel().getWizardNavigator();
        }

        // The display panel shares the helper and navigator with this page, and updateDisplay
        // later passes it to the helper's displayConfigure2 to fill it.
        _flexportsDisplayPanel = new FlexportsDisplayPanel(_rscMgr, false, _helper, _nav);

        // add action listener for the refresh button
        refreshButton.addActionListener(data.getListener(data, _flexportsDisplayPanel, _nav));

        // Instructions sit above the help link in the north text panel, the port display goes in
        // the center and the refresh button goes at the bottom.
        _textPanel.setLayout(_borderLayout4);
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_linkPanel, BorderLayout.CENTER);

        this.add(_textPanel, BorderLayout.NORTH);
        this.add(_flexportsDisplayPanel, BorderLayout.CENTER);
        this.add(refreshPanel, BorderLayout.SOUTH);
    }

    /**
     * Runs each time the step is shown. Only forward entry reloads the configuration: the helper
     * fetches the current array information into the model and redraws the display panel, so going
     * Back leaves the last drawing in place. Next is enabled in either direction.
     */
    public void updateDisplay() {
        if (null == _nav) {
            _nav = getDataModel().getWizardNavigator();
        }
        if ( isDirectionForward() ){
            // Clearing the flag on forward entry means getNext sends no "invalid" flag unless
            // something sets it again afterwards.
            _isInvalidInput = false;
            FlexportsWizardsData data = (FlexportsWizardsData)getDataModel();         
             
            _helper.getConfigInfo(data);
            _helper.displayConfigure2(data, _flexportsDisplayPanel);
        }       
        _nav.setNextEnabled(true);
    }
    public void updateDataModel(boolean bForward)  {
    }

    /**
     * Asks the model's state machine for the next step name. It passes a one-element flag list
     * when _isInvalidInput is true and an empty list otherwise. Any exception is logged and null
     * is returned.
     */
    public String getNext(boolean bForward)   {
        String next = null;
        try {
            ArrayList flags = new ArrayList(1);
            if(true == _isInvalidInput) {
                flags.add("invalid");
            }
            next = getDataModel().getStateMachine().getNext(bForward, flags);
        }
        catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the next wizard step.", e);
        }
        return next;
    }

    /**
     * Both objects are created in jbInit, so this must only run after jbInit.
     */
    public void onDestroy() {
        _troubleshootingLink.onDestroy();
        _flexportsDisplayPanel.onDestroy();        
    }

    // member variables ...................................................
    private JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _coreLogger = null;
    /**
     * Wizard navigator, filled lazily by jbInit or updateDisplay.
     */
    private WizardNavigator _nav = null;
    private FlexportsArrayHelper _helper = null;

    boolean _isInvalidInput = false;

    Border _border1;
    class NodeSelectionListener extends MouseAdapter {
        JTree tree;

        NodeSelectionListener(JTree tree) {
            this.tree = tree;
        }
    }

    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();

    JTextArea _instructionText = new JTextArea();
    JNfxLink _troubleshootingLink = null;
    JLabel _spaceLabel = new JLabel(" ");
    JPanel _instructionPanel = new JPanel();
    JPanel _linkPanel = new JPanel();
    JPanel _textPanel = new JPanel();
    FlexportsDisplayPanel _flexportsDisplayPanel = null;
}
