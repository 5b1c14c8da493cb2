/*
 * Stand-in for the archive of the server's applet engine of active components (Gantt chart,
 * network graph), which can't be had: one jar with one plain stand-in applet class, under the name
 * that the client's host (WdpActiveComponent) loads. The applet is not part of the client's build:
 * its source is below, compiled with the JDK's compiler when the jar is first asked for. It takes
 * the host's callback and hands itself to the host as the view of the component (init:
 * addDelegate) and draws a box labelled with its parameter "label" and the length of the XML it
 * is given (invoke).
 */
package wdpbackend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

public class AcfArchive {
  /** The class the host loads by name. */
  static final String CLASS_NAME = "com.sap.tc.webdynpro.ace.AcfApplet";

  private static final String SOURCE = """
      package com.sap.tc.webdynpro.ace;

      import java.applet.Applet;
      import java.awt.Color;
      import java.awt.Dimension;
      import java.awt.Graphics;
      import java.awt.Component;

      public class AcfApplet extends Applet {
        private Object mCallback;
        private String mContent = "";

        public void init(Object callback) {
          mCallback = callback;
          try {
            mCallback.getClass().getMethod("addDelegate", Component.class).invoke(mCallback, this);
          }
          catch (Exception e) {
            throw new IllegalStateException("the host takes no view: " + e);
          }
        }

        public void setBaseUrl(String url) {
          // the stand-in loads nothing from the page
        }

        public String invoke(String xml) {
          mContent = (xml != null) ? xml : "";
          repaint();
          return null;
        }

        public String getLabel() {
          String label = getParameter("label");
          return (label != null) ? label : "";
        }

        public Dimension getPreferredSize() {
          return new Dimension(160, 40);
        }

        public void paint(Graphics g) {
          g.setColor(Color.white);
          g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
          g.setColor(Color.darkGray);
          g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
          g.drawString(getLabel() + " (" + mContent.length() + " chars)", 6, getHeight() / 2 + 5);
        }
      }
      """;

  private static byte[] sJar;

  /** The jar: the stand-in applet class, compiled on the first call. */
  static synchronized byte[] jar() throws IOException {
    if (sJar == null) {
      Path dir = Files.createTempDirectory("acf");
      Path src = dir.resolve("AcfApplet.java");
      Files.writeString(src, SOURCE);
      JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
      ByteArrayOutputStream messages = new ByteArrayOutputStream();
      if (compiler == null || compiler.run(null, messages, messages, "-nowarn", "-d", dir.toString(), src.toString()) != 0) {
        throw new IOException("the stand-in applet does not compile: " + messages.toString(StandardCharsets.UTF_8));
      }
      String entry = CLASS_NAME.replace('.', '/') + ".class";
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (JarOutputStream jar = new JarOutputStream(out)) {
        jar.putNextEntry(new JarEntry(entry));
        jar.write(Files.readAllBytes(dir.resolve(entry)));
        jar.closeEntry();
      }
      sJar = out.toByteArray();
      try (java.util.stream.Stream<Path> files = Files.walk(dir)) {
        files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
      }
    }
    return sJar;
  }
}
