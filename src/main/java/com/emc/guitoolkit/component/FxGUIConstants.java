package com.emc.guitoolkit.component;

/**
 * Bit-flag constants and helpers for combining effect masks held in a long.
 */
public final class FxGUIConstants {
    /**
     * All the bits of value
     */
    public static final long ALL_MASK=-1;

    /**
     * This class encapsulates the displayable object effects
     */
    public class DisplayEffect
            {
        /**
         * None
         */
        public static final int DISPLAY_EFFECT_NONE=0;
        /**
         * Enabled
         */
        public static final int DISPLAY_EFFECT_ENABLED=1;
        /**
         * Visible
         */
        public static final int DISPLAY_EFFECT_VISIBLE=2;
        /**
         * Checked
         */
        public static final int DISPLAY_EFFECT_CHECKED=3;
    }

    /**
     * This class contains the display builders effect
     */
    public class DisplayBuilderEffect
            {
        /**
         * Icon
         */
        public static final long ICON=1;
        /**
         * Tooltip
         */
        public static final long TOOLTIP=2;
        /**
         * Text
         */
        public static final long TEXT=4;
        /**
         * Name
         */
        public static final long NAME=8;
        /**
         * Resource bundle
         */
        public static final long RESOURCE_BUNDLE=16;
    }

    public class ContainerEffect
            {
        /**
         * Modeless
         */
        public static final long MODELESS=1;
        /**
         * No duplicates
         */
        public static final long NO_DUPLICATES=2;
        /**
         * Resizeable
         */
        public static final long RESIZEABLE=4;
        /**
         * Enforce minimum size
         */
        public static final long ENFORCE_MIN_SIZE=8;
        /**
         * Display window centered on screen
         */
        public static final long CENTER=16;
        /**
         * Do nothing on close
         */
        public static final long DO_NOTHING_ON_CLOSE=32;
        /**
         * Show window when displayed
         */
        public static final long SHOW_WINDOW=64;
        /**
         * All bits except MODELESS
         */
        public static final long MODEL_MASK=FxGUIConstants.ALL_MASK ^ ContainerEffect.MODELESS;
        /**
         * All bits except SHOW_WINDOW
         */
        public static final long HIDDEN_MASK=FxGUIConstants.ALL_MASK ^ (ContainerEffect.SHOW_WINDOW);
    }

    /**
     * Powers of two, so several buttons can be ORed into one value.
     */
    public class DialogButtons
            {
        /**
         * OK button
         */
        public static final int OK_BUTTON=1;
        /**
         * Cancel button
         */
        public static final int CANCEL_BUTTON=2;
        /**
         * Apply button
         */
        public static final int APPLY_BUTTON=4;
        /**
         * Help button
         */
        public static final int HELP_BUTTON=8;
        /**
         * Refresh button
         */
        public static final int REFRESH_BUTTON=16;
        /**
         * Close button
         */
        public static final int CLOSE_BUTTON=32;
    }


    /**
     * Removes the effects.
     */
    public static long removeEffects(long argEffect) {
        // Returns the bitwise complement, a mask with every bit set except those of argEffect.
        return (ALL_MASK ^ argEffect);
    }

    /**
     * Remove effects.
     */
    public static long removeEffects(long effect, long effectsMask) {
        // Clears the bits of effect from effectsMask; for example, effect 4 and mask 7 give 3.
        return ((~effect) & effectsMask);
    }

    /**
     * Add effects.
     */
    public static long addEffects(long effect, long effectsMask) {
        effect |= effectsMask;

        return effect;
    }

    /**
     * Contains effect.
     */
    public static boolean containsEffect(long effect, long inEffects) {
        // True only when every bit of effect is set in inEffects, so an effect of 0 always
        // matches.
        return ((inEffects & effect) == effect);
    }

    /**
     * If does not contain effect.
     */
    public static boolean doesNotContainEffect(long effect, long inEffects) {
        // True when no bit is shared; an effect of 0 also returns true.
        return ((inEffects & effect) == 0);
    }
}
