package com.sap.platin.base.session;

public interface WdpSessionMenuI {
}
