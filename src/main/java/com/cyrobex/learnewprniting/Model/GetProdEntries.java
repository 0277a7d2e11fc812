/*
 * Holds one production entry as the server sends it, read only through getters.
 */
package com.cyrobex.learnewprniting.Model;

/**
 * A production entry with the quantities of its printed stickers.
 */
public class GetProdEntries {

    private Integer ItemId;
    private String ItemCode;
    private String ItemDesc;
    private String OldItemCode;
    private String ProdInvNo;
    private String ProdInvDate;
    /**
     * The quantities are boxed and are null when the JSON omits them; unboxing such a value would
     * throw NullPointerException.
     */
    private Integer ProdQty;
    private Integer PrintedQty;
    private Integer BalanceQty;

    public Integer getItemId() {
        return ItemId;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public String getOldItemCode() {
        return OldItemCode;
    }

    public String getProdInvNo() {
        return ProdInvNo;
    }

    public String getProdInvDate() {
        return ProdInvDate;
    }

    public Integer getProdQty() {
        return ProdQty;
    }

    public Integer getPrintedQty() {
        return PrintedQty;
    }

    public Integer getBalanceQty() {
        return BalanceQty;
    }
}
