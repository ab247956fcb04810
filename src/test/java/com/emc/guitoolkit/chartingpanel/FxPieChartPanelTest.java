/*
 * Checks the pie chart panel and the chart library's image code from the outside. It covers slice
 * colours at chosen pixels, a redraw at the viewer's size, one-bit bitmap rows, PNG data that
 * arrives one byte per read, and a shape drawn on a bare drawing area. Library classes and members
 * that are not public are reached by reflection through the two helpers at the end, which open up
 * declared constructors and methods. Pixel colours are compared with the alpha byte masked off.
 */
package com.emc.guitoolkit.chartingpanel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Test;

import RalriTia.DrawArea;

/** The program's pie panel draws one slice per value, sized by the value (RalriTia charts). */
public class FxPieChartPanelTest {
    @Test
    public void threeValuesGiveThreeSlicesOfMatchingSize() throws Exception {
        // Loading on initialize is turned off, so the chart holds only the values set by hand
        // below.
        FxPieChartDataModel model = new FxPieChartDataModel();
        model.setLoadDataOnInitialize(false);
        model.setChartDataValues(new double[] {50, 30, 20});
        model.setLegendLabels(new String[] {"A", "B", "C"});
        model.setToolTipValues(new Object[] {"A", "B", "C"});
        // Colours pair with the values in order: A red, B green, C blue, as the assertions expect.
        model.setCustomColors(new int[] {0xff0000, 0x00ff00, 0x0000ff});
        model.setDataValueUnits("GB");
        FxPieChartPanel panel = new FxPieChartPanel(model);
        // A 300 by 240 chart puts the pie centre at (150,120), which the pixel checks below rely
        // on.
        panel.setChartWidth(300);
        panel.setChartHeight(240);
        panel.initialize();
        panel.buildChart();
        BufferedImage image = (BufferedImage) panel.getChartViewer().getImage();
        // centre (150,120); slices run clockwise from 12 o'clock: A 0-180, B 180-288, C 288-360 degrees
        assertEquals(0xff0000, image.getRGB(200, 120) & 0xffffff);  // 90 degrees
        // An offset of 40 left and 30 down is 180 + atan(40/30), about 233 degrees, inside B's 180
        // to 288.
        assertEquals(0x00ff00, image.getRGB(110, 150) & 0xffffff);  // 233 degrees
        assertEquals(0x0000ff, image.getRGB(110, 90) & 0xffffff);   // 307 degrees
        assertEquals(0x00ff00, image.getRGB(100, 120) & 0xffffff);  // 270 degrees: B ends at 288
    }

    @Test
    public void chartDrawnBeforeItsViewerIsLaidOutIsDrawnAgainAtTheViewerSize() throws Exception {
        FxPieChartDataModel model = new FxPieChartDataModel();
        model.setLoadDataOnInitialize(false);
        model.setChartDataValues(new double[] {50, 50});
        model.setLegendLabels(new String[] {"A", "B"});
        model.setToolTipValues(new Object[] {"A", "B"});
        model.setCustomColors(new int[] {0xff0000, 0x00ff00});
        FxPieChartPanel panel = new FxPieChartPanel(model);
        // No chart size is set here, unlike the first test, so only the later viewer size can give
        // a width of 300.
        panel.initialize();
        panel.buildChart();  // the data came first, as on a revisit of a view whose panel keeps its size
        panel.getChartViewer().setSize(300, 240);  // then the layout sizes the new viewer
        // invokeAndWait returns only after the events queued before this empty task have run, so
        // any redraw that the resize queued on the event thread is done before the width is read.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(300, panel.getChartViewer().getImage().getWidth(null));
    }

    @Test
    public void monoBitmapPixelsFollowTheBitsOfTheirByteFromTheTopBitDown() throws Exception {
        // version 0, a number the decoder skips, width 8, height 1, then the row 10110001
        InputStream stream = new ByteArrayInputStream(new byte[] {0, 0, 8, 1, (byte) 0xb1});
        // This decoder is built with no arguments and gets its stream in decode.
        Object decoder = newRalriTia("RalriTia.MonoBitmapDecoder", new Class<?>[0]);
        int[] pixels = (int[]) method(decoder.getClass(), "decode", InputStream.class).invoke(decoder, stream);
        int w = 0xffffff;
        // Pixels run from the byte's top bit down: a set bit gives white 0xffffff and a clear bit
        // gives 0.
        assertArrayEquals(new int[] {w, 0, w, w, 0, 0, 0, w}, pixels);
    }

    @Test
    public void pngReadFromAStreamThatGivesOneByteAtATimeIsDecoded() throws Exception {
        BufferedImage source = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        int[] colors = {0xff0000, 0x00ff00, 0x0000ff, 0x123456, 0xffffff, 0x000000};
        source.setRGB(0, 0, 3, 2, colors, 0, 3);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(source, "png", png);
        // as a network stream may: each read call gives fewer bytes than asked for
        InputStream stream = new FilterInputStream(new ByteArrayInputStream(png.toByteArray())) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Limits every array read to at most one byte, so the decoder must keep reading
                // until it has the bytes it needs.
                return super.read(b, off, Math.min(len, 1));
            }
        };
        // This decoder takes its stream in the constructor. decode must run before getPixels
        // returns the image.
        Object decoder = newRalriTia("RalriTia.PngDecoder", new Class<?>[] {InputStream.class}, stream);
        method(decoder.getClass(), "decode").invoke(decoder);
        // Pixels come back row by row, matching the scan size of 3 used in setRGB above.
        assertArrayEquals(colors, (int[]) method(decoder.getClass(), "getPixels").invoke(decoder));
    }

    @Test
    public void ellipseDrawnWithoutSkewIsAPlainEllipse() throws Exception {
        DrawArea area = new DrawArea();
        // The third argument fills the area with white, the colour expected outside the shape.
        method(DrawArea.class, "setSize", int.class, int.class, int.class).invoke(area, 100, 100, 0xffffff);
        method(Class.forName("RalriTia.yd"), "b", DrawArea.class, int.class, int.class, int.class, int.class,
                boolean.class, int.class, int.class).invoke(null, area, 50, 50, 30, 10, false, 0x0000ff, 0x0000ff);
        BufferedImage image = (BufferedImage) area.outImage();
        // centre (50,50), 30 wide each side and 10 high: its ends lie level with the centre
        assertEquals(0x0000ff, image.getRGB(75, 50) & 0xffffff);
        assertEquals(0x0000ff, image.getRGB(25, 50) & 0xffffff);
        // 25 pixels above the centre, beyond the 10-pixel half-height, so the white fill remains.
        assertEquals(0xffffff, image.getRGB(75, 25) & 0xffffff);
    }

    /**
     * getDeclaredConstructor also finds non-public constructors, and setAccessible lets
     * newInstance call them. The args must match types in count and order.
     */
    private static Object newRalriTia(String name, Class<?>[] types, Object... args) throws Exception {
        Constructor<?> constructor = Class.forName(name).getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    /**
     * getDeclaredMethod sees only methods declared on that class itself, not inherited ones.
     */
    private static Method method(Class<?> type, String name, Class<?>... types) throws Exception {
        Method method = type.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method;
    }
}
