/*
 * Single no-argument method whose boolean result is the only outcome callers receive.
 */
package com.emc.navisphere.gui.interfaces;

public interface INfxSVCApply {

    public boolean apply();
}
