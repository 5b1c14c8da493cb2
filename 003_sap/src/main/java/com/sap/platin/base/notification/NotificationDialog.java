package com.sap.platin.base.notification;

public class NotificationDialog {
}
