package com.cyrobex.learnewprniting.Model.MainModel;

/**
 * The server's answer text.
 */
public class LoginResponse {

    /**
     * A null Message still counts as a successful login.
     */
    private String Message;

    public String getMessage() {
        return Message;
    }
}
