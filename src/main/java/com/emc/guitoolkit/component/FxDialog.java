package com.emc.guitoolkit.component;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.services.versionservice.IFxVersionService;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * Dialog that shows the application icon from the version service unless a constructor is given
 * its own icon. Every constructor sets the icon after the superclass constructor has built the
 * window.
 */
public class FxDialog extends JDialog implements IFxViewContainer{
    /**
     * Creates a new FxDialog object.
     */
    public FxDialog() {
        super();
        setDefaultIconImage();
    }


    public FxDialog(final Frame argOwner, final boolean argModal) {
        super(argOwner, argModal);
        setDefaultIconImage();
    }

    public FxDialog(final Frame argOwner, final String argTitle, final boolean argModal) {
        super(argOwner, argTitle, argModal);
        setDefaultIconImage();
    }

    public FxDialog(final Dialog argOwner) {
        super(argOwner);
        setDefaultIconImage();
    }

    public FxDialog(final Dialog argOwner, final boolean argModal) {
        super(argOwner, argModal);
        setDefaultIconImage();
    }

    public FxDialog(final Dialog argOwner, final String argTitle) {
        super(argOwner, argTitle);
        setDefaultIconImage();
    }

    public FxDialog(final Dialog argOwner, final String argTitle, final boolean argModal) {
        super(argOwner, argTitle, argModal);
        setDefaultIconImage();
    }

    public FxDialog(final Dialog argOwner, final String argTitle, final boolean argModal, final GraphicsConfiguration argGc) {
        super(argOwner, argTitle, argModal, argGc);
        setDefaultIconImage();
    }

    public FxDialog(final Frame argOwner) {
        super(argOwner);
        setDefaultIconImage();
    }

    public FxDialog(final Frame argOwner, final String argTitle) {
        super(argOwner, argTitle);
        setDefaultIconImage();
    }

    public FxDialog(final Frame owner, final String title, final boolean modal, final GraphicsConfiguration gc) {
        super(owner, title, modal, gc);
        setDefaultIconImage();
    }

    public FxDialog(final Window owner, final Dialog.ModalityType modalityType) {
        super(owner, modalityType);
        setDefaultIconImage();
    }
    
    /**
     * Creates a dialog with the specified owner, title and modality.
     *
     * @param argOwner The owner of the new dialog
     * @param argTitle The title to set for the new dialog
     * @param argModal true if this is to be a modal dialog.
     * @param argIcon An Image icon.
     */
    public FxDialog(final Window argOwner, final String argTitle, final boolean argModal,
        final Image argIcon) {
        // A true modal flag maps to Dialog.DEFAULT_MODALITY_TYPE, application modal; false maps to
        // MODELESS.
        super(argOwner, argTitle, (argModal ? DEFAULT_MODALITY_TYPE
                                            : ModalityType.MODELESS));

        // An explicit icon takes precedence; the version service is consulted only when argIcon is
        // null.
        if (argIcon != null) {
            setIconImage(argIcon);
        } else {
            setDefaultIconImage();
        }
    }

    /**
     * This is a convenience constructor that creates a titled dialog without an owner.
     *
     * @param argTitle The title to set for the new dialog
     * @param argModal true if this is to be a modal dialog.
     * @param argIcon An Image icon.
     */
    public FxDialog(final String argTitle, final boolean argModal, final Image argIcon) {
        // The cast picks the Dialog-owner overload, because a bare null would match several owner
        // types. A null owner leaves the dialog without a parent window.
        super((JDialog)null, argTitle, argModal);

        if (argIcon != null) {
            setIconImage(argIcon);
        } else {
            setDefaultIconImage();
        }
    }
    
    /**
     * Center the dialog relative to the application root container
     */
    public void centerWindow() {
        // The location changes only for a Swing application root with a non-null container;
        // otherwise the dialog stays where it is. The dialog should already be sized, since
        // centering uses its current size.
        IFxApplicationRoot applicationRoot = FxServiceFactory.getInstance().getApplicationRoot();
        if (applicationRoot instanceof IFxSwingRoot) {
            Container container = ((IFxSwingRoot) applicationRoot).getContainer();
            if (container != null) {
                this.setLocationRelativeTo(container);
            }
        }
    }

    /**
     * Looks up the version service by name. If the service or its icon is absent, the current icon
     * is left unchanged.
     */
    protected void setDefaultIconImage() {
        IFxVersionService iVersion=(IFxVersionService)FxServiceFactory.getService("VersionService");
        if (iVersion != null) {
            ImageIcon iIcon=iVersion.getApplicationVersion().getApplicationIcon();
            if (iIcon != null) {
                setIconImage(iIcon.getImage());
            }
        }
    }
}
