/*
 * Holds one item row of ItemId, ItemCode, PartNo, PartName and BalQty; BodyParms carries a list of
 * these.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class PLstItem {

    private Integer ItemId;
    private String ItemCode;
    private String PartNo;
    private String PartName;
    /**
     * BalQty is a boxed Float, unlike the String quantities in GetPartDeatils, so it can be null
     * and carries float precision.
     */
    private Float BalQty;


    public Integer getItemId() {
        return ItemId;
    }

    public void setItemId(Integer itemId) {
        ItemId = itemId;
    }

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

    public Float getBalQty() {
        return BalQty;
    }

    public void setBalQty(Float balQty) {
        BalQty = balQty;
    }
}
