package com.cyrobex.learnewprniting.Model;

/**
 * A printer the server can print stickers on.
 */
public class PrinterList {

    /**
     * Null when the answer leaves Text out.
     */
    private String Text;

    public String getText() {
        return Text;
    }
}
