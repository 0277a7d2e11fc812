/*
 * Holds a Value, Text and StoreDesc string triple, each read and replaced through its own getter
 * and setter, and each null until set.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class GetAssemblyLines {

    private String Value;
    private String StoreDesc;


    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    /**
     * Declared below its accessors; field order has no effect on behaviour.
     */
    private String Text;


    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        StoreDesc = storeDesc;
    }
}
