package com.cyrobex.learnewprniting.Model;

/** Named only by ApiService; no screen of this app sends or reads it. */
public class ChangePasswordResponse {
}
