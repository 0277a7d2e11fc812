package com.cyrobex.learnewprniting.Model;

/**
 * The server's answer text.
 */
public class ResponseMessage {

    /**
     * A null Message makes the re-print only close its dialog.
     */
    private String Message;

    public String getMessage() {
        return Message;
    }
}
