/*
 * Draws a fixed horizontal bar chart from hard-coded data. getXAxisValues supplies fourteen
 * labels, and getDataSet supplies fourteen entries in one set named "Reports". This uses the
 * MPAndroidChart API where BarData takes the label list and each BarEntry's second argument is its
 * x index, so the entry at index i is drawn against label i.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.dell.buisness_card_reader.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

public class Graph_act extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_act);
        HorizontalBarChart chart = (HorizontalBarChart) findViewById(R.id.chart);

        BarData data = new BarData(getXAxisValues(), getDataSet());
        chart.setData(data);
        chart.setDescription("Graph");

        // Both axes animate over 2000 milliseconds. invalidate asks the chart to redraw with the
        // data just set.
        chart.animateXY(2000, 2000);
        chart.invalidate();
    }
    // One bar per category from getXAxisValues, in the same order
    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarDataSet> dataSets = null;
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();

        BarEntry v1e1 = new BarEntry(4.000f, 0);
        valueSet1.add(v1e1);

        BarEntry v1e2 = new BarEntry(0.000f, 1);
        valueSet1.add(v1e2);

        BarEntry v1e3 = new BarEntry(0.000f, 2);
        valueSet1.add(v1e3);

        BarEntry v1e4 = new BarEntry(0.000f, 3);
        valueSet1.add(v1e4);
        BarEntry v1e5 = new BarEntry(0.000f, 4);
        valueSet1.add(v1e5);

        BarEntry v1e6 = new BarEntry(0.000f, 5);
        valueSet1.add(v1e6);

        BarEntry v1e7 = new BarEntry(0.000f, 6);
        valueSet1.add(v1e7);
        BarEntry v1e8= new BarEntry(0.000f, 7);
        valueSet1.add(v1e8);

        BarEntry v1e9 = new BarEntry(0.000f, 8);
        valueSet1.add(v1e9);

        BarEntry v1e10 = new BarEntry(0.000f, 9);
        valueSet1.add(v1e10);

        BarEntry v1e11= new BarEntry(0.000f, 10);
        valueSet1.add(v1e11);

        BarEntry v1e12 = new BarEntry(0.000f, 11);
        valueSet1.add(v1e12);

        BarEntry v1e13 = new BarEntry(9.000f, 12);
        valueSet1.add(v1e13);

        BarEntry v1e14= new BarEntry(1.000f, 13);
        valueSet1.add(v1e14);
        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "Reports");
        barDataSet1.setColor(Color.rgb(0, 0, 155));
        dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        return dataSets;
    }

    /**
     * The order of labels matters: the position of each one is the x index that getDataSet's
     * entries refer to.
     */
    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("Engineer");
        xAxis.add("Software Developer");
        xAxis.add("VIP");
        xAxis.add("VVIP");
        xAxis.add("Formal");
        xAxis.add("Student");
        xAxis.add("Goverment Employee");
        xAxis.add("Diplomate");
        xAxis.add("Social Worker");
        xAxis.add("Business Man");
        xAxis.add("Friends");
        xAxis.add("Business VIP");
        xAxis.add("SD");
        xAxis.add("Manager");

        return xAxis;
    }
}
