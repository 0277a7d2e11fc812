/*
 * Holds an ItemCode, Status and SchdBatchNo string triple, each field declared just below its
 * accessors and all three null until their setters run.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class PlaningResponse {

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    private String ItemCode;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    private String Status;

    public String getSchdBatchNo() {
        return SchdBatchNo;
    }

    public void setSchdBatchNo(String schdBatchNo) {
        SchdBatchNo = schdBatchNo;
    }

    private String SchdBatchNo;
}
