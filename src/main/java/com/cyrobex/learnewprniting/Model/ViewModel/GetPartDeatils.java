/*
 * Holds one part's ItemCode, PartNo and PartName together with three quantities, Qty, PrdPlanQty
 * and DisPlanQty, all stored as strings behind plain getters and setters.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class GetPartDeatils {

    private String ItemCode;
    private String PartNo;
    private String PartName;
    /**
     * All three quantities are Strings, so comparing or summing them needs parsing first, and an
     * unset one reads as null rather than zero.
     */
    private String Qty;
    private String PrdPlanQty;
    private String DisPlanQty;


    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getPartNo() {
        return PartNo;
    }

    public void setPartNo(String partNo) {
        PartNo = partNo;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getPrdPlanQty() {
        return PrdPlanQty;
    }

    public void setPrdPlanQty(String prdPlanQty) {
        PrdPlanQty = prdPlanQty;
    }

    public String getDisPlanQty() {
        return DisPlanQty;
    }

    public void setDisPlanQty(String disPlanQty) {
        DisPlanQty = disPlanQty;
    }
}
