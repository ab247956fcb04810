package com.emc.guitoolkit.chartapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

import org.junit.Test;

import RalriTia.ChartViewer;

/** A pie chart image has the width and height given in its settings. */
public class FxRalriTiaAdapterTest {
    @Test
    public void pieChartImageHasTheConfiguredWidthAndHeight() {
        FxChartSettings settings = new FxChartSettings();
        settings.setWidth(400);
        settings.setHeight(300);
        IFxChartPanel panel = new FxRalriTiaAdapter().buildPieChart(settings);
        Image image = ((ChartViewer) panel.getChartViewer()).getImage();
        assertEquals(400, image.getWidth(null));
        assertEquals(300, image.getHeight(null));
    }

    /** Finding the first minor tick of a date axis from a start below the axis minimum ends (find 35). */
    @Test(timeout = 10000)
    public void dateAxisMinorTickStartBelowTheMinimumIsFound() throws Exception {
        Constructor<?> ctor = Class.forName("RalriTia.Clamper").getDeclaredConstructor();
        ctor.setAccessible(true);
        Object clamper = ctor.newInstance();
        Method stepDown = clamper.getClass().getDeclaredMethod("stepDown", double.class, double.class,
                double.class, double.class);
        stepDown.setAccessible(true);
        assertEquals(5.0, (Double) stepDown.invoke(clamper, 10.0, 20.0, 5.0, 1.0), 0.0);
    }
}
