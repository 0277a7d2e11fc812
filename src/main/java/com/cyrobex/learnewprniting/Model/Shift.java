package com.cyrobex.learnewprniting.Model;

/**
 * A work shift. An auto-complete field shows the name of a picked shift.
 */
public class Shift {

    /**
     * Unboxed to int when a shift is picked, so a shift without an id throws.
     */
    private Integer ShiftId;
    private String ShiftName;

    public Integer getShiftId() {
        return ShiftId;
    }

    public String getShiftName() {
        return ShiftName;
    }

    @Override
    public String toString() {
        // The auto-complete field writes this text into the box after a pick.
        return ShiftName;
    }
}
