// Stand-in for MPAndroidChart, which no registry here serves: only what Graph_act calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

/** A labelled series of bars drawn in one colour. */
public class BarDataSet {
    final ArrayList<BarEntry> entries;
    final String label;
    /**
     * Black by default here, unlike MPAndroidChart's light blue.
     */
    int color = 0xFF000000;

    public BarDataSet(ArrayList<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
