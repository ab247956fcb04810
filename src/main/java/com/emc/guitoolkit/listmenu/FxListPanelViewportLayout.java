package com.emc.guitoolkit.listmenu;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.ViewportLayout;

/**
 * FxListPanelViewportLayout.<br>
 * This class handles modifications to the default Viewport implementation.<br>
 * The view width always follows the viewport width. Extends ViewportLayout
 */
public class FxListPanelViewportLayout extends ViewportLayout {
  /**
   * Lays out the view of the viewport, giving it the viewport width and
   * keeping the view position inside the view bounds.</br>
   * This is an overridden method.
   *
   * @param container the viewport to lay out.
   */
  @Override
  public void layoutContainer(final Container container) {
    JViewport vp = (JViewport) container;
    Component view = vp.getView();
    Scrollable scrollableView = null;
    if (view == null) { return; }

    if (view instanceof Scrollable) {
      scrollableView = (Scrollable) view;
    }

    Dimension preferredViewSize = view.getPreferredSize();
    Dimension vpExtentSize = vp.getSize();
    Dimension vpViewSize = vp.toViewCoordinates(vpExtentSize);
    Dimension viewSize = new Dimension(preferredViewSize);
    // The view takes the viewport's width and its own preferred height, so content never extends
    // past the right edge.
    viewSize.width = vpExtentSize.width;

    Point viewPosition = vp.getViewPosition();

    // Adjust the view position
    if ((scrollableView != null) && (vp.getParent() != null)
        && !vp.getParent().getComponentOrientation().isLeftToRight()) {
      // For right-to-left containers with a Scrollable view, x is pinned or clamped from the right
      // side.
      if (vpViewSize.width > viewSize.width) {
        viewPosition.x = viewSize.width - vpViewSize.width;
      } else {
        viewPosition.x = Math.max(0, Math.min(viewSize.width - vpViewSize.width, viewPosition.x));
      }
    } else {
      // Make sure that we are not viewing outside the
      // viewSize bounds.
      if ((viewPosition.x + vpViewSize.width) > viewSize.width) {
        // Clamps x so the visible area ends at the view's right edge, and never goes below 0.
        viewPosition.x = Math.max(0, viewSize.width - vpViewSize.width);
      }
    }

    if ((viewPosition.y + vpViewSize.height) > viewSize.height) {
      // Example: view height 300, viewport height 200 and y of 150 gives a y of 100.
      viewPosition.y = Math.max(0, viewSize.height - vpViewSize.height);
    }

    // If the view is not Scrollable then we'll just make
    // the view size match the viewport size.
    if (scrollableView == null) {
      // A non-Scrollable view at the origin is stretched to fill the viewport when its preferred
      // size is smaller.
      if ((viewPosition.x == 0) && (vpExtentSize.width > preferredViewSize.width)) {
        viewSize.width = vpExtentSize.width;
      }
      if ((viewPosition.y == 0) && (vpExtentSize.height > preferredViewSize.height)) {
        viewSize.height = vpExtentSize.height;
      }
    }

    vp.setViewPosition(viewPosition);
    vp.setViewSize(viewSize);
  }
}
