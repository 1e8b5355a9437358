/*
 * Builds the report screen and checks that its horizontal bar chart holds fourteen entries and,
 * once drawn to a bitmap, paints at least one pixel in the bar colour.
 */
package com.example.dell.buisness_card_reader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.example.dell.buisness_card_reader.Activity.Graph_act;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportsTest extends AppTestBase {
    @Test
    public void chartShowsFourteenBars() {
        Graph_act graph = Robolectric.buildActivity(Graph_act.class).setup().get();
        HorizontalBarChart chart = (HorizontalBarChart) graph.findViewById(R.id.chart);
        assertEquals(14, chart.getData().getEntryCount());
        // The bitmap takes the chart's laid-out size, so setup must leave the view with nonzero
        // width and height, or createBitmap throws.
        Bitmap picture = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(picture));
        int barPixels = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                // Color.rgb sets full alpha, so only opaque pixels of exactly this colour count,
                // not blended edges.
                if (picture.getPixel(x, y) == Color.rgb(0, 0, 155)) {
                    barPixels++;
                }
            }
        }
        assertTrue(barPixels > 0);
    }
}
