package com.cyrobex.learnewprniting.Model.MainModel;

/**
 * The server's answer text; a user-rights row carries its auth code.
 */
public class ConnectionStringResponse {

    /**
     * Read by the store re-print; null when the answer has no Message.
     */
    private String Message;
    private String AuthCode;

    public String getMessage() {
        return Message;
    }

    public String getAuthCode() {
        return AuthCode;
    }
}
