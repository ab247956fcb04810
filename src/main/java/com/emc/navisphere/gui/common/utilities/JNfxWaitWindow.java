/*
 * Shows a small frame with a message, an optional animated progress icon and a cancel button,
 * centred over the applet container. The constructor builds and positions the content through
 * _show, then registers the frame as its own window listener so each deactivation brings it back
 * to the front. The cancel button cancels the worker given to setWorker, if any, and hides the
 * frame without disposing it.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class JNfxWaitWindow extends JFrame implements WindowListener
{

	public JNfxWaitWindow(String Title, String Message)
	{
		// Layout and location are computed here without making the frame visible, so the caller
		// still has to show it.
		_show(Title, Message);
		addWindowListener(this);
	}

	public final void setWorker(FxCoreSwingWorker worker)
	{
		// The worker may be set after construction; until it is, cancelling only hides the window.
		_worker = worker;
	}

	private void _show(String Title, String Message)
	{

		JNfxResourceManager rs = new JNfxResourceManager("Framework");
		setTitle(Title);
		JPanel contPane = new JPanel();
		contPane.setLayout(new BorderLayout());

		contPane.setBorder(new EmptyBorder(5, 5, 5, 5));

		// Adds the Top Center Part: Message
		JPanel pMessage = new JPanel();
		pMessage.setLayout(new BorderLayout());
		pMessage.add(new JLabel(Message), BorderLayout.CENTER);

		// Add Message Icon
		JPanel pIcons = new JPanel();
		JLabel animLabel = new JLabel();
		ImageIcon anim = null;
		try
		{
			// A failed icon lookup is printed and the window is built with an empty icon panel.
			anim = _getIcon(JNfxWaitWindow.MESSAGE_ICON_PROGRESS, rs);
		}
		catch (Exception e)
		{
			System.out.println("Could not find Icon: "
					+ rs.getString("JNFX_MESSAGE_ICON_PROGRESS"));
		}
		if (null != anim)
		{
			// wrap icon label in panel so that it will not be spaced vertically
			animLabel.setIcon(anim);
			// The observer repaints the label as animation frames arrive, so the progress image
			// keeps moving.
			anim.setImageObserver(new LabelImageObserver(animLabel));
			pIcons.add(animLabel);
		}

		// Bottom Panel
		JPanel pButton = new JPanel();
		JButton okButton = new JButton(rs
				.getString("JNFX_CANCEL_BUTTON_TEXT"));
		// The mnemonic is the first character of its resource string, which therefore must not be
		// empty.
		okButton.setMnemonic(rs.getString("JNFX_CANCEL_BUTTON_MNEMONIC")
				.charAt(0));
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				_cancel();
			}
		});
		pButton.add(okButton);

		contPane.add(pMessage, BorderLayout.CENTER);
		contPane.add(pIcons, BorderLayout.WEST);
		contPane.add(pButton, BorderLayout.SOUTH);

		this.getContentPane().add(contPane);

		_setIconFrame();

		_setLocation();
	}

	public void windowDeactivated(WindowEvent we)
	{
		// Re-raising on every deactivation keeps the window above the others.
		toFront(); /* this should stay above */
	}

	public void windowActivated(WindowEvent we)
	{
	}

	public void windowClosed(WindowEvent we)
	{
	}

	public void windowClosing(WindowEvent we)
	{
	}

	public void windowDeiconified(WindowEvent we)
	{
	}

	public void windowIconified(WindowEvent we)
	{
	}

	public void windowOpened(WindowEvent we)
	{
	}

	private void _cancel()
	{
		// The worker is cancelled before the window is hidden; the frame is not disposed, so it
		// can be shown again.
		if (null != _worker)
		  _worker.cancel(true);
		this.setVisible(false);
	}

	private void _setIconFrame()
	{
		this
				.setIconImage(JNfxResourceManager.getInstance().getIcon(
						"JNFX_ICON_MAIN").getImage());
	}

	// MESSAGE_ICON identifiers

	public static final int MESSAGE_ICON_PROGRESS = 1;

	private ImageIcon _getIcon(int iconID, JNfxResourceManager rs)
	{
		String iconKey = null;
		switch (iconID)
		{
		case MESSAGE_ICON_PROGRESS:
			iconKey = "JNFX_MESSAGE_ICON_PROGRESS";
			break;
		}
		// An unknown icon ID leaves the key null for the resource lookup.
		return rs.getIcon(iconKey);
	}

	private void _setLocation()
	{
		Point originalLoc = null;
		Container parent = JNfxRunEnvironment.getApplet();
		// The applet container must be showing on screen for getLocationOnScreen to succeed.
		Point parentLoc = parent.getLocationOnScreen();
		Dimension parentSize = parent.getSize();
		Dimension windowSize = getPreferredSize();

		// Centres on the parent: an 800x600 parent and a 300x100 window give an offset of (250,
		// 250) from the parent's corner; a window larger than the parent gets a negative offset.
		int x = (parentSize.width - windowSize.width) / 2;
		int y = (parentSize.height - windowSize.height) / 2;
		parentLoc.translate(x, y);
		setLocation(parentLoc);
	}

	private class LabelImageObserver implements ImageObserver
	{
		JLabel _label;
		LabelImageObserver(JLabel label)
		{
			super();
			_label = label;
		}

		public boolean imageUpdate(Image img, int infoflags, int x, int y,
				int width, int height)
		{
			if (0 != (infoflags & (ImageObserver.FRAMEBITS | ImageObserver.ALLBITS)))
			{
				_label.repaint();
			}
			// Returning false once the image is complete or aborted tells the producer no more
			// updates are needed; frames of an animation arrive as FRAMEBITS, so updates keep
			// flowing.
			return (0 == (infoflags & (ImageObserver.ABORT | ImageObserver.ALLBITS)));
		}
	}

	private FxCoreSwingWorker _worker;
}
