// Stand-in for the outside HTML renderer library (no registry serves it): finds the URL handler of a
// protocol as class "<package>.<protocol>.Handler" in the packages listed in the system property
// "java.protocol.handler.pkgs" (the JDK's own handlers are used when there is none).
package ice.util.net;

import java.net.URLStreamHandler;

public class URLStreamHandlerFactory implements java.net.URLStreamHandlerFactory {

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        String packages = System.getProperty("java.protocol.handler.pkgs", "");
        for (String pkg : packages.split("\\|")) {
            if (pkg.trim().isEmpty()) {
                continue;
            }
            try {
                return (URLStreamHandler) Class.forName(pkg.trim() + "." + protocol + ".Handler").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                // not in this package
            }
        }
        return null;
    }
}
