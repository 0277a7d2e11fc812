/*
 * Holds one report row as the server sends it, with getters only and no setters, so its fields are
 * filled from the JSON by field name.
 */
package com.cyrobex.learnewprniting.Model;

/**
 * One daily-report (quality status) row of a shift.
 */
public class BodyQualityStatusEntry {

    private Integer ShiftNo;
    private String ItemCode;
    private String OfferNoteNo;
    private String InspReportNo;
    /**
     * The counts are boxed Integers and are null when the JSON omits them; unboxing such a value
     * would throw NullPointerException.
     */
    private Integer Qty;
    private Integer AccQty;
    private Integer RejQty;
    /**
     * The reworked counts are kept in fields separate from the first-pass Qty, AccQty and RejQty.
     */
    private Integer QtyReworked;
    private Integer AccQtyReworked;
    private Integer RejQtyReworked;
    private String RejectionReason;
    private String Remark;
    private String EntryBy;

    public Integer getShiftNo() {
        return ShiftNo;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getOfferNoteNo() {
        return OfferNoteNo;
    }

    public String getInspReportNo() {
        return InspReportNo;
    }

    public Integer getQty() {
        return Qty;
    }

    public Integer getAccQty() {
        return AccQty;
    }

    public Integer getRejQty() {
        return RejQty;
    }

    public Integer getQtyReworked() {
        return QtyReworked;
    }

    public Integer getAccQtyReworked() {
        return AccQtyReworked;
    }

    public Integer getRejQtyReworked() {
        return RejQtyReworked;
    }

    public String getRejectionReason() {
        return RejectionReason;
    }

    public String getRemark() {
        return Remark;
    }

    public String getEntryBy() {
        return EntryBy;
    }
}
