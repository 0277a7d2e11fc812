package com.cyrobex.learnewprniting.Model;

/**
 * A printed sticker's serial number; selected marks it for re-printing and is not sent by the server.
 */
public class SerialNoResponse {

    private String SerialNo;
    /**
     * Starts false on every row from the server, so nothing is ticked after a load.
     */
    private boolean selected;

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
