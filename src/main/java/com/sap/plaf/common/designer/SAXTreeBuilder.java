package com.sap.plaf.common.designer;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.tree.DefaultMutableTreeNode;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a tree of the elements of an XML file: each element is a node labelled with its name and
 * attributes (name="value"), below the node of its parent element.
 */
public class SAXTreeBuilder extends DefaultHandler {
	private final DefaultMutableTreeNode mRoot;
	private final Deque<DefaultMutableTreeNode> mStack = new ArrayDeque<DefaultMutableTreeNode>();

	public SAXTreeBuilder(DefaultMutableTreeNode root) {
		mRoot = root;
		mStack.push(root);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		StringBuilder label = new StringBuilder(qName);
		for (int i = 0; i < attributes.getLength(); i++) {
			label.append(' ').append(attributes.getQName(i)).append("=\"").append(attributes.getValue(i)).append('"');
		}
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(label.toString());
		mStack.peek().add(node);
		mStack.push(node);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		mStack.pop();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		String text = new String(ch, start, length).trim();
		if (text.length() > 0) {
			mStack.peek().add(new DefaultMutableTreeNode(text));
		}
	}

	public DefaultMutableTreeNode getTree() {
		return mRoot;
	}
}
