/*
 * Empty package-private class with no members, visible only inside this package.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

class test {
}
