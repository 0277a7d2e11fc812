package com.cyrobex.learnewprniting.Model;

/**
 * A reason for rejecting parts.
 */
public class RejectionReasons {

    /**
     * Null when the answer leaves ReasonDesc out.
     */
    private String ReasonDesc;

    public String getReasonDesc() {
        return ReasonDesc;
    }
}
