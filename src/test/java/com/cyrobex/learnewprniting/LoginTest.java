package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.cyrobex.learnewprniting.LoginView.LoginActivity;
import com.cyrobex.learnewprniting.Print.PrintListActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void checksEachFieldThenShowsTheRefusal() throws Exception {
        LoginActivity activity = start(LoginActivity.class);
        EditText code = activity.findViewById(R.id.edt_UserCode);
        EditText password = activity.findViewById(R.id.edt_Password);
        activity.findViewById(R.id.btn_Login).performClick();
        assertEquals("Enter User Code", code.getError().toString());
        code.setText("admin");
        activity.findViewById(R.id.btn_Login).performClick();
        assertNull(code.getError());
        assertEquals("Enter Password", password.getError().toString());
        assertNull(toast());

        password.setText("wrong");
        activity.findViewById(R.id.btn_Login).performClick();
        await(() -> toast() != null);
        assertEquals("Invalid User Code or Password", toast());
        assertNull(next(activity));
        assertNull(data().getData("UserCode"));
    }

    @Test
    public void storesTheUserAndOpensThePrinterList() throws Exception {
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.edt_UserCode)).setText("admin");
        ((EditText) activity.findViewById(R.id.edt_Password)).setText("admin123");
        activity.findViewById(R.id.btn_Login).performClick();
        await(activity::isFinishing);
        assertEquals("admin", data().getData("UserCode"));
        assertEquals(PrintListActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
