package com.emc.guitoolkit.component;

import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.jidesoft.swing.StyledLabel;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Styled label that can take its text, icon and tooltip from a display builder, carry an
 * associated object, and sort by text.
 */
public class FxLabel extends StyledLabel implements Comparable<FxLabel> {
    /**
     * The object this label represents
     */
    private Object _object=null;


    public FxLabel() {
        super();
    }

    public FxLabel(final String argText) {
        super(argText);
    }

    public FxLabel(final Icon argImage) {
        super(argImage);
    }

    public FxLabel(final String argText, final int argHorizontalAlignment) {
        super(argText, argHorizontalAlignment);
    }

    public FxLabel(final Icon argImage, final int argHorizontalAlignment) {
        super(argImage, argHorizontalAlignment);
    }

    public FxLabel(final String argText, final Icon argIcon, final int argHorizontaAlignment) {
        super(argText, argIcon, argHorizontaAlignment);
    }

    /**
     * This is a convenience constructor that creates a label that is controlled by the
     * IFxDisplayable interface.
     */
    public FxLabel(final IFxDisplayable argDisplayable, final long argDisplayableEffects) {
        super();
        applyDisplayableObject(argDisplayable, argDisplayableEffects);
    }

    /**
     * This is a convenience constructor that creates a label that is controlled by the
     * IFxDisplayable interface.
     */
    public FxLabel(final IFxDisplayable argDisplayable) {
        super();
        // ALL_MASK applies text, icon and tooltip alike.
        applyDisplayableObject(argDisplayable, FxGUIConstants.ALL_MASK);
    }

    /**
     * This is a convenience constructor that creates a label that is controlled by the
     * IFxDisplayable interface.
     */
    public FxLabel(final IFxDisplayable argDisplayable, final Object argObj) {
        super();
        applyDisplayableObject(argDisplayable, FxGUIConstants.ALL_MASK);
        setObject(argObj);
    }

    /**
     * Sets the effects of the label based on a displayable object.
     */
    public void applyDisplayableObject(final IFxDisplayable argDisplayable,
                                       final long argDisplayableEffects) {
        applyDisplayableObject(this, argDisplayable, argDisplayableEffects);
    }

    /**
     * Sets the effects of the given label based on a displayable object.
     */
    public static void applyDisplayableObject(final JLabel argButton,
                                              final IFxDisplayable argDisplayable,
                                              final long argDisplayableEffects) {
        // Nothing changes when the displayable has no display builder.
        final IFxDisplayBuilder displayBuilder=
            argDisplayable.getDisplayBuilder();

        if (displayBuilder != null) {
            String text;

            // Only the effects whose bits are set are applied; the label keeps its current values
            // for the others.
            if ((argDisplayableEffects &
                    FxGUIConstants.DisplayBuilderEffect.TEXT) > 0) {
                text=displayBuilder.getLocalizedText();

                // A null localized text becomes an empty string, clearing any previous text.
                if (text != null) {
                    argButton.setText(text);
                } else {
                    argButton.setText("");
                }
            }

            if ((argDisplayableEffects &
                    FxGUIConstants.DisplayBuilderEffect.ICON) > 0) {
                // The icon is set even when the builder returns null, which removes the existing
                // icon.
                argButton.setIcon(displayBuilder.getIcon());
            }

            if ((argDisplayableEffects &
                    FxGUIConstants.DisplayBuilderEffect.TOOLTIP) > 0) {
                text=displayBuilder.getToolTip();

                // A null tooltip becomes an empty string, replacing any previous tooltip.
                if (text != null) {
                    argButton.setToolTipText(text);
                } else {
                    argButton.setToolTipText("");
                }
            }
        }
    }


    /**
     * Set the object this label represents
     *
     * @param argObj The object to represent
     */
    public void setObject(final Object argObj) {
        _object=argObj;
    }

    /**
     * Get the object this label represents
     *
     * @return The object this label represents
     */
    public Object getObject() {
        return (_object);
    }

    @Override
    public int compareTo(FxLabel argCompare) {
        int retval=0;

        // A null argument compares as equal; otherwise labels are ordered by their text's natural
        // string order.
        if (argCompare != null) {
            retval=(getText() == null ? "" : getText()).compareTo(
                argCompare.getText() == null ? "" : argCompare.getText());
        }

        return (retval);
    }

    /**
     * Get the ToString representation for this label.
     *
     * @return The label in a string representation
     */
    @Override
    public String toString() {
        // Returns the label's text, so it is null when no text has been set.
        return (getText());
    }
}
