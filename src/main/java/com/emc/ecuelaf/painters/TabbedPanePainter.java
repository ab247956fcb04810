package com.emc.ecuelaf.painters;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Synth painter for JTabbedPane. Each tab draws itself from a left cap, a repeated body tile and a
 * right cap, and the content area gets a gradient.
 */
public class TabbedPanePainter
    extends ComponentPainter
{
    private static TabbedPanePainter _instance = null;
    private Color                    startColor;
    private Color                    endColor;
    private Color                    borderColor;
    private int                      tabGap;
    private Color                    backGroundColor;
    private Image                    tabOpenBG;
    private Image                    tabOpenLeft;
    private Image                    tabOpenRight;
    private Image                    tabClosedBG;
    private Image                    tabClosedLeft;
    private Image                    tabClosedRight;

    /**
     * Singleton.
     * @return the instance of this class
     */
    public static TabbedPanePainter getInstance()
    {
        if( _instance == null )
        {
            _instance = new TabbedPanePainter();
        }
        return _instance;
    }

    public TabbedPanePainter()
    {
        super();
        // Colours and images are read once here, so later UIManager changes are seen only if
        // loadDefaults runs again.
        loadDefaults();
    }

    /**
     * Load the defaults specific to this class.
     */
    @Override
    public void loadDefaults()
    {
        UIDefaults defaults = UIManager.getDefaults();

        startColor = defaults.getColor( "tab.color.default.startBackground" );
        endColor = defaults.getColor( "tab.color.default.endBackground" );
        borderColor = defaults.getColor( "tab.border.color" );
        tabGap = defaults.getInt( "ECUE.TabbedPaneTab.TabGap" );
        // This uses the same key as endColor, so the line that hides the border under the selected
        // tab matches the gradient's end colour.
        backGroundColor = defaults.getColor( "tab.color.default.endBackground" );

        // A missing key or a non-ImageIcon value throws here, and the constructor fails with it.
        tabOpenBG = ( (ImageIcon)defaults.getIcon( "ECUE.Tab.Open.BG" ) ).getImage();
        tabOpenLeft = ( (ImageIcon)defaults.getIcon( "ECUE.Tab.Open.Left" ) ).getImage();
        tabOpenRight = ( (ImageIcon)defaults.getIcon( "ECUE.Tab.Open.Right" ) ).getImage();
        tabClosedBG = ( (ImageIcon)defaults.getIcon( "ECUE.Tab.Closed.BG" ) ).getImage();
        tabClosedLeft = ( (ImageIcon)defaults.getIcon( "ECUE.Tab.Closed.Left" ) ).getImage();
        tabClosedRight = ( (ImageIcon)defaults.getIcon( "ECUE.Tab.Closed.Right" ) ).getImage();
    }

    /**
     * We don't use paintBackground, because we want indiviual tabs to be responsible
     * for their own stuff, in paintTabbedPaneTabBackground. So clear this out, and look
     * below for the new functionality.
     */
    @Override
    public void paintBackground(
        SynthContext context,
        Graphics g,
        int x,
        int y,
        int width,
        int height )
    {
    }

    /**
     * The border of the tabbed pane itself is drawn with our own borderColor
     * in paintTabbedPaneContentBorder, so this is a null override.
     */
    @Override
    public void paintBorder(
        SynthContext context,
        Graphics g,
        int x,
        int y,
        int width,
        int height )
    {
    }


    /**
     * Painting the TabbedPane content.
     */
    public void paintTabbedPaneContentBackground(
        SynthContext context,
        Graphics g,
        int x,
        int y,
        int width,
        int height )
    {
        Rectangle r = new Rectangle( x, y, width, height );

        FxSwingUtilities.fillGradient( (Graphics2D)g, r, startColor, endColor, true );

        // set the containers inside the tabbed pane to be translucent,
        // so that the gradient content is not hidden behind them.
        Component[] comps = context.getComponent().getComponents();
        for( Component comp : comps )
        {
            // Windows and root panes are skipped so the change does not reach into a separate
            // top-level hierarchy.
            if( ( comp instanceof Container ) && !( comp instanceof Window ) && !( comp instanceof JRootPane ) )
            {
                // This runs on every content paint, so children added later are also made
                // non-opaque on the next repaint.
                setComponentsTranslucent( (Container)comp );
            }

        }
    }

    /**
     * Painting the border of the content part of tabbed pane.
     */
    public void paintTabbedPaneContentBorder(
        SynthContext context,
        Graphics g,
        int x,
        int y,
        int width,
        int height )
    {
        JTabbedPane comp = (JTabbedPane)context.getComponent();
        //Don't paint anything if no tab is selected.
        int selectedIndex = comp.getSelectedIndex();
        // -1 means no tab is selected, and getBoundsAt(-1) would throw.
        if( ( selectedIndex == -1 ) )
        {
            return;
        }
        boolean needToDrawWhiteLine = false;
        Rectangle r = comp.getBoundsAt( selectedIndex );
        g.setColor( borderColor );

        Component thisComp = context.getComponent();

        // Inside a "ViewBlockPaneDetails" ancestor only a top line is drawn.
        while( thisComp.getParent() != null )
        {
            thisComp = (Component)thisComp.getParent();
            if( ( thisComp.getName() != null ) && thisComp.getName().startsWith( "ViewBlockPaneDetails" ) )
            {
                needToDrawWhiteLine = true;
                break;
            }

        }
        if( needToDrawWhiteLine )
        {
            g.drawLine( x, y, x + width, y );
        }
        else
        {
            g.drawRoundRect( x, y, width, height, 5, 5 );
        }
        // hide the border below the selected tab
        g.setColor( backGroundColor );
        // Example: tab bounds x=10, y=0, w=80, h=20 and tabGap=3 give drawRect(13, 20, 75, 1).
        // That covers x 13..88 on the two rows y 20..21 just below the tab.
        g.drawRect( r.x + tabGap, r.y + r.height, r.width - tabGap - 2, 1 );
    }


    /**
     * Painting the tab background for a tabbed pane.
     * @param tabIndex index of the tab being painted
     */
    public void paintTabbedPaneTabBackground(
        SynthContext context,
        Graphics g,
        int x,
        int y,
        int w,
        int h,
        int tabIndex )
    {
        try
        {
            int xStart = 0;
            // The closed images are used only when the tab is neither SELECTED nor PRESSED, so a
            // pressed tab already shows the open look.
            if( ( context.getComponentState() & SynthConstants.SELECTED ) == 0
                && ( context.getComponentState() & SynthConstants.PRESSED ) == 0 )
            {
                // xStart is the right cap's width. Tiling continues while a right cap would still
                // fit inside x + w after the current position.
                xStart = tabClosedRight.getWidth( null );
                int imageWidth = tabClosedBG.getWidth( null );
                int xPos = x + tabGap;
                g.drawImage( tabClosedLeft, xPos, y, null );

                xPos = x + tabClosedLeft.getWidth( null ) + tabGap;
                while( x + w >= ( xPos + xStart ) )
                {
                    g.drawImage( tabClosedBG, xPos, y, null );
                    xPos += imageWidth;
                }
                // The right cap is drawn over the last body tile. Example: x=0, w=100, gap 2, left
                // 5, tile 10, right 6 puts tiles at 7..87 and the cap at 87.
                g.drawImage( tabClosedRight, xPos - ( imageWidth ), y, null );
            }
            else
            {
                xStart = tabOpenRight.getWidth( null );
                int imageWidth = tabOpenBG.getWidth( null );
                int xPos = x + tabGap;
                g.drawImage( tabOpenLeft, xPos, y, null );

                xPos = x + tabOpenLeft.getWidth( null ) + tabGap;
                while( x + w >= ( xPos + xStart ) )
                {
                    g.drawImage( tabOpenBG, xPos, y, null );
                    xPos += imageWidth;
                }
                g.drawImage( tabOpenRight, xPos - ( imageWidth ), y, null );
            }
        }
        catch( Exception e )
        {
            FxCoreLogManager.getCoreLogger( this ).log( FxCoreLevel.ERROR,
                "TabbedPanePainter paintTabbedPaneTabBackground Image file not present", e );
        }
    }

    /**
     * Painting the tab area background for a tabbed pane.
     */
    public void paintTabbedPaneTabAreaBackground(
        SynthContext context,
        Graphics g,
        int x,
        int y,
        int w,
        int h )
    {
        Component comp = context.getComponent();
        Container container = comp.getParent();
        // The strip is filled with the parent's background so it blends with the surroundings.
        // This needs the pane to have a parent.
        Color c = container.getBackground();

        g.setColor( c );
        // The fill is inset one pixel on each side.
        g.fillRect( x + 1, y + 1, w - 2, h - 2 );
    }

    /**
     * This is for making the containers, which contains these tabpanes 'transparent',
     * so that when the tab is drawn, it looks like the content is being drawn on tab. otherwise
     * in the case of hierarchical tabs, parent tab content displayed is hidden by its child's container <br/>
     * This function is specifically for a tab pane. If a comp is a container, it'll recursively
     * call this function on its children.
     */
    private void setComponentsTranslucent(
        Container comp )
    {
        // FxDefaultTable is excluded from the forced change and keeps its own opacity.
        if( ( comp instanceof JTable && !( comp instanceof FxDefaultTable ) ) || comp instanceof JPanel
            || comp instanceof JScrollPane || comp instanceof JViewport )
        {
            JComponent jcomp = (JComponent)comp;
            jcomp.setOpaque( false );
        }
        else // conditionally setting some comp to non-opaque.
        {
            if( comp instanceof JComponent )
            {
                JComponent jcomp = (JComponent)comp;
                if( ( jcomp instanceof JRadioButton ) || ( jcomp instanceof JCheckBox ) ||
                // text areas inside a viewport are left alone.
                    ( ( jcomp instanceof JTextArea ) && ( !( jcomp.getParent() instanceof JViewport ) ) ) )
                {
                    // only if the background is a default color resource;
                    // explicitly set backgrounds are left alone.
                    if( ( jcomp.getBackground() == null ) || ( jcomp.getBackground() instanceof ColorUIResource ) )
                    {
                        jcomp.setOpaque( false );
                    }
                }
            }
        }
        // Children are visited whether or not this container was changed.
        Component[] comps = comp.getComponents();
        for( Component aComp : comps )
        {
            if( ( aComp instanceof Container ) && !( aComp instanceof Window ) && !( aComp instanceof JRootPane ) )
            {
                setComponentsTranslucent( (Container)aComp );
            }
        }
    }

}
