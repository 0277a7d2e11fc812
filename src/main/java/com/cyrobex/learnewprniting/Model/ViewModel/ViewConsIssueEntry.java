/*
 * Holds one issue row: InvNo and InvDate, an IssueQty, the item's ItemCode and ItemDesc, and two
 * store fields, StoreDesc and SourceStore, each behind a plain getter and setter.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class ViewConsIssueEntry {

    private String InvNo;
    /**
     * InvDate is a String, so its format is whatever the producer supplies; nothing here parses or
     * checks it.
     */
    private String InvDate;
    /**
     * IssueQty is a boxed Float and reads null until set.
     */
    private Float IssueQty;
    private String ItemCode;
    private String ItemDesc;
    private String StoreDesc;
    private String SourceStore;

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
    }

    public String getInvDate() {
        return InvDate;
    }

    public void setInvDate(String invDate) {
        InvDate = invDate;
    }

    public Float getIssueQty() {
        return IssueQty;
    }

    public void setIssueQty(Float issueQty) {
        IssueQty = issueQty;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public String getSourceStore() {
        return SourceStore;
    }

    public void setSourceStore(String sourceStore) {
        SourceStore = sourceStore;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        StoreDesc = storeDesc;
    }

}
