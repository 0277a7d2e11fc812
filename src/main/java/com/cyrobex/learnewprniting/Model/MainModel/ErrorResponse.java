package com.cyrobex.learnewprniting.Model.MainModel;

/**
 * The server's answer text.
 */
public class ErrorResponse {

    /**
     * Null when the error body has no Message; ShowFailure then shows nothing.
     */
    private String Message;

    public String getMessage() {
        return Message;
    }
}
