// Stand-in for MPAndroidChart, which no registry here serves: only what Graph_act calls.
package com.github.mikephil.charting.data;

/** One bar: its value and the index of its x label. */
public class BarEntry {
    final float value;
    final int xIndex;

    public BarEntry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
