/*
 * Lays out a collapsible row. The first line holds a +/- button, the info component and a link on
 * the right. The optional expanded component sits below it and is shown or hidden. The link's
 * handler clicks the button, so both controls go through one listener into
 * setExpandedInfoComponentVisible, which changes visibility and both texts together. With no
 * expanded component, a disabled, unpainted button of the same size and a link with no text keep
 * the row aligned with expandable rows. _initialExpand must be set before _init, because the
 * builders read it to choose their starting texts.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ExpandableComponent extends JPanel {
  private static final long serialVersionUID = 1232086311098807540L;

  //  Resource manager
  private static final JNfxResourceManager _rscMgr = new JNfxResourceManager(
      "PlanningWizard");
  
  private static final String CLICK_TO_EXPAND = _rscMgr
      .getString("EXPAND_COMPONENT_EXPAND_LABEL");

  private static final String CLICK_TO_HIDE = _rscMgr
      .getString("EXPAND_COMPONENT_COLLAPSE_LABEL");

  private static final String PLUS = _rscMgr.getString( "EXPAND_COMPONENT_PLUS_LABEL");

  private static final String MINUS =  _rscMgr.getString( "EXPAND_COMPONENT_VERIFICATION_MINUS_LABEL");

  private JButton _expandButton = null;

  private FxLink _clickToExpand = null;
  
  private JComponent _expandedInfoComponent = null;

  private boolean _initialExpand = true;

  /**
   * Shared margin for the real, placeholder and sizing buttons, so all three get the same
   * preferred size.
   */
  private Insets _insets = new Insets(-6, -11, -4, -11);

  /** Expand button is used to expand/hide an infomationComponent.
    */
  public ExpandableComponent(JComponent infoComponent,
      JComponent expandedInfoComponent) {
      this(infoComponent, expandedInfoComponent, true);
  }
  
  public ExpandableComponent(JComponent infoComponent) {
      this(infoComponent, null, false);
  }

  public ExpandableComponent(JComponent infoComponent,
      JComponent expandedInfoComponent, boolean initialExpand) {

    _expandedInfoComponent = expandedInfoComponent;
    _initialExpand = initialExpand;
    // Only a non-null expanded component makes the row expandable.
    final boolean toExpand = !(null==expandedInfoComponent);
    
    // Must run before the boxes are filled, since they add _expandButton and _clickToExpand.
    _init();

    final Box firstHorizontalBox = Box.createHorizontalBox();
    if(toExpand) {
        firstHorizontalBox.add(_expandButton);
    } else {
        // Placeholder with the same preferred size as the +/- button, so the info components of
        // expandable and plain rows line up.
        firstHorizontalBox.add(_buildEmptyButton());
    }
    // Add an empty strut to keep out button off of component
    firstHorizontalBox.add(Box.createHorizontalStrut(3));
    
    // Add component to first row
    if(null!=infoComponent) {
        firstHorizontalBox.add(infoComponent);
    }

    // Keep link clear of component
    firstHorizontalBox.add(Box.createHorizontalGlue());
    firstHorizontalBox.add(Box.createHorizontalStrut(10));
    if(toExpand) {
        firstHorizontalBox.add( _clickToExpand);
    } else {
    	// The link is still added: its preferred width was fixed in _buildClickToExpandLabel, so
    	// it reserves the same space with no text.
    	_clickToExpand.setText(null);
        firstHorizontalBox.add( _clickToExpand);
    }

    firstHorizontalBox.setOpaque(false);
    firstHorizontalBox.setBorder(new EmptyBorder(3, 5, 3, 10));

    final Box secondVerticalBox = Box.createVerticalBox();

    // BoxLayout ignores the BorderLayout constraints; the rows simply stack in the order they are
    // added.
    secondVerticalBox.add(firstHorizontalBox, BorderLayout.NORTH);
    if(toExpand) {
        secondVerticalBox.add(_expandedInfoComponent, BorderLayout.CENTER);
        // Starting visibility matches the texts chosen from _initialExpand in _init.
        _expandedInfoComponent.setVisible( _initialExpand);
    }

    //Control  panel.
    this.setLayout(new BorderLayout());
    this.add(secondVerticalBox, BorderLayout.NORTH);
  }

  /**
   * Requires an expanded component; with the single-argument constructor _expandedInfoComponent is
   * null. Returning early when the state is unchanged leaves the texts as they are.
   */
  public void setExpandedInfoComponentVisible(boolean visible) {
      if(_expandedInfoComponent.isVisible() == visible) {
          return;
      }
      _expandedInfoComponent.setVisible(visible);
      _expandButton.setText(visible ? MINUS : PLUS);
      _clickToExpand.setText(visible ? CLICK_TO_HIDE : CLICK_TO_EXPAND);
  }

  private void _init() {
    _buildClickToExpandLabel();
    _buildExpandButton();
  }

  /**
   * Measures both link texts in a plain JLabel and keeps the wider one; for example, 80px and 95px
   * give 95.
   */
  private int _maxWidthOfClickToExpandLabel() {
      // There are only two possible text shown in the clickToExpandLabel,
      // so I choose the bigger width
      final JLabel jlbCollapseLabel = new JLabel(CLICK_TO_HIDE);
      final JLabel jlbExpandLabel = new JLabel(CLICK_TO_EXPAND);

      final Dimension collapseLabelDim = jlbCollapseLabel.getPreferredSize();
      final Dimension expandLabelDim = jlbExpandLabel.getPreferredSize();

      int maxWidth = collapseLabelDim.width;
      if (expandLabelDim.width > maxWidth) {
        maxWidth = expandLabelDim.width;
      }
      return maxWidth;
  }

  private void _buildClickToExpandLabel() {
    _clickToExpand = new FxLink(this._initialExpand ? CLICK_TO_HIDE : CLICK_TO_EXPAND);
    _clickToExpand.setActionHandler( new IFxActionHandler() {
        public void performAction(IFxActionSource[] selection) {
            // Clicking the link reuses the button's listener, so the two controls cannot get out
            // of step.
            _expandButton.doClick();
        }
        public int getDisplayEffectMask( IFxActionSource[] selection) {
            return 1;
        }
    });
    // Keeps the preferred height but fixes the width to the wider text, so the link does not
    // resize or shift the row when its text switches.
    final Dimension d = _clickToExpand.getPreferredSize();
    d.width = this._maxWidthOfClickToExpandLabel();
    _clickToExpand.setPreferredSize(d);
  }

  private void _buildExpandButton() {
      // Used only to measure a "+" button; it is never shown, and sizing from it keeps the
      // button's size fixed whichever text it shows.
      final JButton plusButton = _buildPlusButton();
      
      this._expandButton = new JButton( this._initialExpand ? MINUS : PLUS);
      this._expandButton.setOpaque(false);
      this._expandButton.setMargin(_insets);
      this._expandButton.setPreferredSize(plusButton.getPreferredSize());
      this._expandButton.setMinimumSize(plusButton.getPreferredSize());
      
      this._expandButton.addActionListener( new ActionListener() {
          public void actionPerformed(ActionEvent actionEvent) {
              // Toggles from the current visibility rather than from the button text.
              final boolean visible = !_expandedInfoComponent.isVisible();
              setExpandedInfoComponentVisible(visible);
          }
      });
  }  

  private JButton _buildEmptyButton(){
      final JButton plusButton = _buildPlusButton();
      
      final JButton emptyButton = new JButton();
      emptyButton.setOpaque(false);
      emptyButton.setContentAreaFilled(false);
      emptyButton.setBorderPainted(false);
      emptyButton.setFocusable(false);
      emptyButton.setEnabled(false);
      emptyButton.setMargin(_insets);
      emptyButton.setPreferredSize(plusButton.getPreferredSize());
      return emptyButton;
  }
  
  private JButton _buildPlusButton() {
      final JButton plusButton = new JButton(PLUS);
      plusButton.setMargin(_insets);
      return plusButton;
  }  
}
