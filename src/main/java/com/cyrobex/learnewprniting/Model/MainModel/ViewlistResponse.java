package com.cyrobex.learnewprniting.Model.MainModel;

/** Named only by ApiService; no screen of this app sends or reads it. */
public class ViewlistResponse {
}
