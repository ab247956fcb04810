/*
 * Routes Swing Synth's per-component paint callbacks into a few generic hooks. Every background
 * callback overridden here goes to paintBackground and every border callback goes to paintBorder.
 * The progress bar foreground and the slider thumb and track go to their own hooks, which paint
 * nothing unless a subclass overrides them. One painter instance can therefore serve buttons,
 * panels, text components, tables and more, reading the component and its state from the
 * SynthContext. Callbacks not overridden here keep SynthPainter's empty behavior, and loadDefaults
 * is an empty hook that subclasses fill.
 */
package com.emc.ecuelaf.painters;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * Base of the look and feel painters. Synth asks a painter for each part of a component
 * (paintButtonBackground, paintPanelBorder, ...); these calls are passed on to the painter's
 * generic {@link #paintBackground} and {@link #paintBorder}, so a painter set on a component
 * style paints that component whatever its type. Colors and icons are read from the UI
 * defaults in {@link #loadDefaults()}.
 */
public abstract class ComponentPainter extends SynthPainter
{
    /**
     * Reads the colors and icons of the painter from the UI defaults. Called again when the
     * defaults change.
     */
    public void loadDefaults()
    {
    }

    /**
     * Paints the background of the component.
     */
    public abstract void paintBackground(SynthContext context, Graphics g, int x, int y, int w, int h);

    /**
     * Paints the border of the component.
     */
    public abstract void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h);

    /**
     * Paints the foreground of the component (the filled part of a progress bar). Nothing by
     * default.
     */
    public void paintForeground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
    }

    /**
     * Paints the thumb of a slider. Nothing by default.
     */
    public void paintThumbBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation)
    {
    }

    /**
     * Paints the track of a slider. Nothing by default.
     */
    public void paintTrackBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
    }

    @Override
    public void paintButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // Position and size are passed on unchanged, so a subclass must paint inside the given
        // rectangle; x and y need not be zero.
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // A subclass needs only paintBorder to handle every border call below. When the component
        // type matters, context.getComponent() gives it.
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintToggleButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // Toggle buttons share the plain button hooks. The selected state is not passed separately
        // and has to be read from context.getComponentState() inside the hook.
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintToggleButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintArrowButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // Arrow buttons, such as those of scroll bars and combo boxes, are painted by the same
        // generic hooks as ordinary buttons.
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintArrowButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintPanelBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // Panels reach the same paintBackground as buttons, so a painter meant only for buttons
        // also paints any panel whose style uses it.
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintPanelBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintPopupMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // Popup menus, tool tips and the other containers below all go through the same two
        // generic hooks.
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintPopupMenuBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintProgressBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // The progress bar track is an ordinary background; only the filled part goes to
        // paintForeground.
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintProgressBarBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintProgressBarForeground(SynthContext context, Graphics g, int x, int y, int w, int h,
                                           int orientation)
    {
        // The orientation Synth supplies is dropped here. paintForeground has to find out whether
        // the bar is horizontal or vertical from the component in the context.
        paintForeground(context, g, x, y, w, h);
    }

    @Override
    public void paintScrollBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintScrollBarBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintScrollPaneBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintScrollPaneBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintSliderBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // The area of the slider around its track is painted like any other component background.
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintSliderBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintSliderThumbBackground(SynthContext context, Graphics g, int x, int y, int w, int h,
                                           int orientation)
    {
        // Unlike the progress bar foreground, the slider thumb keeps its orientation argument, so
        // paintThumbBackground can draw a horizontal or a vertical thumb directly.
        paintThumbBackground(context, g, x, y, w, h, orientation);
    }

    @Override
    public void paintSliderTrackBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // The track has its own hook, so it can look different from the slider background. By
        // default it stays unpainted.
        paintTrackBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintSpinnerBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintSpinnerBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintTabbedPaneBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintTabbedPaneBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintTableBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintTableBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintTextAreaBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // Text areas, text fields and password fields all share paintBackground, so a subclass
        // that wants a different look for each must check the component type itself.
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintTextAreaBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintTextFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintTextFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintPasswordFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintPasswordFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBorder(context, g, x, y, w, h);
    }

    @Override
    public void paintToolTipBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        paintBackground(context, g, x, y, w, h);
    }

    @Override
    public void paintToolTipBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // Tool tip borders go to the same paintBorder as every other component; no border callback
        // here has its own hook.
        paintBorder(context, g, x, y, w, h);
    }
}
