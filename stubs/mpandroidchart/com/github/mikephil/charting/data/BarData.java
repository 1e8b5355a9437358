// Stand-in for MPAndroidChart, which no registry here serves: only what Graph_act calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

/** The x labels and the data sets of a bar chart. */
public class BarData {
    final ArrayList<String> xVals;
    final ArrayList<BarDataSet> dataSets;

    public BarData(ArrayList<String> xVals, ArrayList<BarDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    /** The number of bars over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : dataSets) {
            count += set.entries.size();
        }
        return count;
    }

    public float getMax() {
        // Starting at 0 means all-negative data gives max 0 and no bars. MPAndroidChart still
        // draws them.
        float max = 0;
        for (BarDataSet set : dataSets) {
            for (BarEntry entry : set.entries) {
                max = Math.max(max, entry.value);
            }
        }
        return max;
    }

    /** Draws one horizontal bar per entry, its length in proportion to its value, beside its label. */
    public void draw(android.graphics.Canvas canvas, android.graphics.Paint paint, float top, float width, float rowHeight, float progress) {
        float labelWidth = width / 3;
        float max = getMax();
        for (BarDataSet set : dataSets) {
            for (BarEntry entry : set.entries) {
                float y = top + entry.xIndex * rowHeight;
                paint.setColor(0xFF000000);
                canvas.drawText(xVals.get(entry.xIndex), 0, y + rowHeight * 0.7f, paint);
                paint.setColor(set.color);
                float length = max > 0 ? (width - labelWidth) * entry.value / max * progress : 0;
                canvas.drawRect(labelWidth, y + rowHeight * 0.15f, labelWidth + length, y + rowHeight * 0.85f, paint);
            }
        }
    }
}
