#!/usr/bin/env bash
# Builds what is needed and starts the program (com.sap.platin.Gui); arguments go to the program,
# e.g. ./start.sh -help. JavaFX goes on the module path, where the microkernel looks for javafx.properties.
set -e
cd "$(dirname "$0")"
mvn -B -q compile dependency:copy-dependencies -DoutputDirectory=target/lib -DincludeScope=runtime
mkdir -p target/javafx
mv -f target/lib/javafx-*.jar target/javafx/ 2>/dev/null || true
[ -f target/javafx/javafx.properties ] || unzip -o -q target/javafx/javafx-base-*-linux*.jar javafx.properties -d target/javafx
exec java --module-path target/javafx --add-modules ALL-MODULE-PATH \
  --add-exports=java.desktop/sun.awt=ALL-UNNAMED --add-exports=java.desktop/sun.awt.image=ALL-UNNAMED \
  --add-exports=java.desktop/sun.swing=ALL-UNNAMED --add-exports=java.base/sun.net.www=ALL-UNNAMED \
  --add-exports=java.base/sun.net.www.protocol.http=ALL-UNNAMED --add-exports=java.base/sun.security.action=ALL-UNNAMED \
  --add-exports=java.xml/com.sun.org.apache.xerces.internal.parsers=ALL-UNNAMED \
  ${GUI_JAVA_OPTS:-} -cp "target/classes:$(ls target/lib/*.jar | paste -sd:)" com.sap.platin.Gui "$@"
