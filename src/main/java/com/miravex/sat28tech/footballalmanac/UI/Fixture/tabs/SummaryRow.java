/*
 * Mutable row holder whose constructor ignores its host and leaves every field at its default.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

public class SummaryRow {

    public String label;

    public boolean highlighted;
    public boolean expanded;
    public boolean selected;
    public int count;

    public SummaryRow(FixtureSummaryFragment.SummaryClickHost host) {}
}
