/*
 * Plain holder for one row that combines machine fields (Machine, MachineFamily, AssyStation, Qty)
 * with store fields (StoreId, StoreCode, StoreDesc). Every field starts null, and each getter and
 * setter reads or replaces its field directly.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class GetAllAssyMachinesV1 {
    private String Machine;
    private String MachineFamily;
    private String AssyStation;
    /**
     * Qty is kept as a String, not a number, so callers must parse it before doing any arithmetic.
     */
    private String Qty;

    /**
     * StoreId is a boxed Integer, so an unset value reads back as null rather than 0.
     */
    private Integer StoreId;
    private String StoreCode;
    private String StoreDesc;



    public String getMachine() {
        return Machine;
    }

    public void setMachine(String Machine) {
        this.Machine = Machine;
    }

    public String getMachineFamily() {
        return MachineFamily;
    }

    public void setMachineFamily(String MachineFamily) {
        this.MachineFamily = MachineFamily;
    }

    public String getAssyStation() {
        return AssyStation;
    }

    public void setAssyStation(String AssyStation) {
        this.AssyStation = AssyStation;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public Integer getStoreId() {
        return StoreId;
    }

    public void setStoreId(Integer StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String StoreCode) {
        this.StoreCode = StoreCode;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String StoreDesc) {
        this.StoreDesc = StoreDesc;
    }

}
