package com.sap.components.controls.tree;

public class Entry {
}
