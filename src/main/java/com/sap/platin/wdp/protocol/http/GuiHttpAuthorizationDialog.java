package com.sap.platin.wdp.protocol.http;

import java.awt.GridLayout;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Modal dialog asking for user and password when a server answers 401. The authorization is the
 * value of a basic authorization header without its "Basic " prefix, or null when cancelled.
 */
public class GuiHttpAuthorizationDialog
{
    private String mAuthorization = null;

    public void open()
    {
        JTextField user = new JTextField(20);
        JPasswordField password = new JPasswordField(20);
        JPanel panel = new JPanel(new GridLayout(2, 2));
        panel.add(new JLabel("User"));
        panel.add(user);
        panel.add(new JLabel("Password"));
        panel.add(password);
        int option = JOptionPane.showConfirmDialog(null, panel, "Authorization", JOptionPane.OK_CANCEL_OPTION);
        if (option == JOptionPane.OK_OPTION) {
            String credentials = user.getText() + ":" + new String(password.getPassword());
            mAuthorization = Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
        }
    }

    public String getAuthorization()
    {
        return mAuthorization;
    }
}
