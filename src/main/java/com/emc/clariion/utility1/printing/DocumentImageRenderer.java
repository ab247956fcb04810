package com.emc.clariion.utility1.printing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;

/**
 *
 * @(#)DocumentImageRenderer.java
 * 
 *                                This class creates a pageable object for a document to be printed.
 * 
 *                                Package main components:<br>
 *                                <li>Create a document image<br>
 */
public class DocumentImageRenderer implements Pageable {

    /**
     * @param displayPane
     *            the displayPane to set
     */
    public void setDisplayPane(JEditorPane displayPane) {
        this.displayPane = displayPane;
    }

    /**
     * @param xPages
     *            the xPages to set
     */
    public void setXPages(int xPages) {
        this.xPages = xPages;
    }

    /**
     * @param yPages
     *            the yPages to set
     */
    public void setYPages(int yPages) {
        this.yPages = yPages;
    }

    /**
     * @param maxPages
     *            the maxPages to set
     */
    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    /**
     * @param pageFormat
     *            the pageFormat to set
     */
    public void setPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
    }

    /**
     * @param xScaleFactor
     *            the xScaleFactor to set
     */
    public void setXScaleFactor(double xScaleFactor) {
        this.xScaleFactor = xScaleFactor;
    }

    private JEditorPane displayPane = new JEditorPane();
    /**
     * @return the displayPane
     */
    public JEditorPane getDisplayPane() {
        return displayPane;
    }

    private int xPages = 0;

    /**
     * @return the xPages
     */
    public int getXPages() {
        return xPages;
    }

    private int yPages = 0;

    /**
     * @return the yPages
     */
    public int getYPages() {
        return yPages;
    }

    private int maxPages = 0;

    /**
     * @return the maxPages
     */
    public int getMaxPages() {
        return maxPages;
    }

    private PageFormat pageFormat = new PageFormat();

    /**
     * @return the pageFormat
     */
    public PageFormat getPageFormat() {
        return pageFormat;
    }

    private double xScaleFactor = 1.0;

    private static boolean DEBUG = true;

    /**
     * @return the xScaleFactor
     */
    public double getXScaleFactor() {
        return xScaleFactor;
    }

    /**
     * Creates a DocumentImageRenderer object.
     */
    public DocumentImageRenderer(JEditorPane editorPane) {
        // Lay out a separate pane that shares the editor's document

        displayPane.setContentType(editorPane.getContentType());
        displayPane.setDocument(editorPane.getDocument());

        // Sized and validated before calculateMaxPages, so it reads a laid-out size.
        displayPane.setSize(displayPane.getPreferredSize());
        displayPane.invalidate();
        displayPane.validate();

        // Computed with the default PageFormat. After setPageFormat, call calculateMaxPages again
        // for the count to match.
        maxPages = calculateMaxPages();
    }

    /**
     * Get the number of pages.
     */
    public int getNumberOfPages() {
        return maxPages;
    }

    /**
     * Get the PageFormat for a page in the Pageable dialog.
     */
    public PageFormat getPageFormat(int pageIndex) {
        // Every page uses the same format.
        return pageFormat;
    }

    /**
     * Get the Printable information for a page in the Pageable dialog.
     */
    public Printable getPrintable(int pageIndex) {
        if (pageIndex >= maxPages) {
            return null;
        }

        // Pages run left to right, then down: with 3 across, index 4 is column 1 of row 1. As
        // calculateMaxPages sets them, maxPages is 0 whenever xPages is 0, so the check above
        // keeps this modulo from dividing by zero.
        int xPage = pageIndex % xPages;
        int yPage = pageIndex / xPages;
        double xOffset = xPage * pageFormat.getImageableWidth();
        double yOffset = yPage * pageFormat.getImageableHeight();

        if (DEBUG) {
            System.err.println("Printing Page " + yPage + "." + xPage);
        }

        return new TempPrintable(xOffset, yOffset);
    }

    /**
     * Calculate the number of pages.
     */
    public int calculateMaxPages() {
        double componentWidth = displayPane.getSize().getWidth();
        double componentHeight = displayPane.getSize().getHeight();
        double pageWidth = pageFormat.getImageableWidth();
        double pageHeight = pageFormat.getImageableHeight();

        if (DEBUG) {
            System.err.println("-----------------------------------------------");
            System.err.println("Original component size is " + componentWidth + "," + componentHeight);
        }

        // Calculate how many pages wide we need to print our component.
        double xPages = componentWidth / pageWidth;
        // Allow at most 8 pages across
        xPages = Math.min(xPages, 8.0);

        // Calculate how many pages high we need to print our component.
        double yPages = componentHeight / pageHeight;

        if (DEBUG) {
            System.err.println("Component width:" + xPages + " pages");
            System.err.println("Component height:" + yPages + " pages");
        }

        // If width in pages is about whole number then make it so the printing
        // will end close to the right border of the page. It may help to avoid
        // a page
        // that only prints a column or two if the table fits perfectly.
        if (xPages >= 1.0 && Math.round(xPages) == Math.floor(xPages)) {
            // Taken only when the width is at least one page and has a fraction below one half, or when the cap of
            // 8 applies; the width is then shrunk to fill a whole number of pages. For example,
            // 1100 wide on 468-wide pages gives 2.35, so the factor is 936 / 1100, about 0.85, and
            // two pages across suffice.
            xScaleFactor = (Math.floor(xPages) * pageWidth) / componentWidth;
        } else {
            // A fraction of one half or more, or a width under one page, keeps the natural width and uses an extra partial
            // page, so 2.78 pages becomes 3.
            xScaleFactor = 1.0;
        }

        // Apply the scaled width
        displayPane.setSize((int) (Math.ceil(componentWidth) * xScaleFactor), (int) Math.ceil(componentHeight));

        // Recalculate bounds and re-layout components
        displayPane.invalidate();
        displayPane.validate();

        Rectangle rect = new Rectangle();
        try {
            // The last character's position can lie beyond the pane bounds. An empty document
            // gives offset -1; the exception is caught and rect stays at 0,0, so the bounds alone
            // decide.
            rect = displayPane.modelToView(displayPane.getDocument().getLength() - 1);
        } catch (BadLocationException ex) {
            System.err.println(ex);
        }

        // Get realWidth and realHeight from method result
        int realWidth = (int) Math.max(rect.x, displayPane.getBounds().getWidth());

        int realHeight = (int) Math.max(rect.y, displayPane.getBounds().getHeight());

        // Calculate width/height in page units.
        this.xPages = (int) Math.ceil(realWidth / pageWidth);
        // An int width over a double page width gives a real quotient, so any remainder adds a
        // page: 1000 / 468 rounds up to 3.
        this.yPages = (int) Math.ceil(realHeight / pageHeight);

        if (DEBUG) {
            System.err.println(rect.x + "-----" + rect.y);
            System.err.println("Scale Factor:" + xScaleFactor);
            System.err.println(displayPane.getBounds().getWidth() + "," + displayPane.getBounds().getHeight());
            System.err.println("Pages:" + this.xPages + "," + this.yPages);
        }

        // Pages form a grid read row by row; getPrintable bounds page indexes by this product.
        return this.xPages * this.yPages;
    }

    // Creates Printable object for a print job.

    private class TempPrintable implements Printable {
        private double xOffset;

        private double yOffset;

        /**
         * Creates TempPrintable object.
         */
        public TempPrintable(double xOffset, double yOffset) {
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        /**
         * Prints the part of the document that falls on this page.
         */
        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
            Graphics2D g2 = (Graphics2D) graphics;
            // Shift the pane so this page's region lands at the page origin, then move to the
            // imageable area. The clip below is set after both shifts, so it uses pane
            // coordinates.
            g2.translate(-xOffset, -yOffset);
            g2.translate((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());

            // Limits painting to one page-sized region of the pane, so neighbouring regions do not
            // spill onto the margins.
            g2.setClip((int) xOffset, (int) yOffset, (int) pageFormat.getImageableWidth(), (int) pageFormat
                    .getImageableHeight());

            if (DEBUG) {
                System.err.println(xOffset + "," + yOffset + "  TO  " + (xOffset + pageFormat.getImageableWidth())
                        + "," + (yOffset + pageFormat.getImageableHeight()));
                if (g2.getClipBounds() != null) {
                    System.err.println("Clip begins at " + g2.getClipBounds().getX() + "," + g2.getClipBounds().getY());
                    System.err.println("Clips ends at " + g2.getClipBounds().getMaxX() + ","
                            + g2.getClipBounds().getMaxY());
                } else {
                    System.err.println("Clip Bounds is null");
                }
            }

            boolean buffered = displayPane.isDoubleBuffered();
            // Paint straight to the printer graphics instead of an offscreen buffer; the earlier
            // setting is restored afterwards.
            displayPane.setDoubleBuffered(false);

            displayPane.paint(g2);
            displayPane.setDoubleBuffered(buffered);
            // Always reports a page. Indexes past the end are already refused in getPrintable, and
            // pageIndex is not used here.
            return Printable.PAGE_EXISTS;
        }
    }
}
