package com.emc.navisphere.gui.plugins.manager.environment;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class EIRModelsTest
{
    // Without a subsystem the status read throws; the panel still needs label, value, label, value.
    @Test
    public void utilizationValuesKeepFourEntriesWhenStatusFails()
    {
        ArrayList<String> values = new EIRUtilizationModel(null).getValues();

        assertEquals(4, values.size());
        assertEquals(values.get(1), values.get(3));
    }

    @Test
    public void inletTemperatureValuesKeepFourEntriesWhenStatusFails()
    {
        assertEquals(4, new EIRInletAirTemperatureModel(null).getValues().size());
    }
}
