/*
 * Serves the about pages as fixed XHTML documents with no network access. The URL's file part
 * picks either an empty document or a product page. The content type is always text/html. connect
 * does nothing, so the page is built only when getInputStream is called.
 */
package ice.storm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Implements URLConnection for "about:" pages ("about:blank" and the product page)
 */
class AboutConnection extends URLConnection {
    private static boolean enabled = false;

    protected AboutConnection(URL url) {
        super(url);
        this.url = url;
    }

    /**
     * Nothing has to be opened or fetched, so callers may skip connect and go straight to
     * getInputStream.
     */
    public void connect() throws java.io.IOException {
    }
    
    public String getContentType() {
        return "text/html";
    }
    
    public synchronized InputStream getInputStream()
            throws IOException {
        String html;
        // Only the file part "blank" gives the empty page, in any letter case; every other file
        // part, including an empty one, gives the product page.
        if ("blank".equalsIgnoreCase(url.getFile())) {
            html = "<?xml version='1.0' encoding='UTF-8'?>\n"+
                "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.1//EN'\n"+
                "    'http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd'>\n"+
                "<html xmlns='http://www.w3.org/1999/xhtml'>\n"+
                "<head>\n"+
                "<title>Blank document</title>\n" +
                "</head>\n"+
                "<body>\n"+
                "</body>\n"+
                "</html>\n";
        } else {
            // the expiry text is still its placeholder, so this is never a trial build
            boolean trial = !"EXPIRY_DATE_TEXT".equalsIgnoreCase("EXPIRY_DATE_TEXT");
            String text = "ICEbrowser v6_1_4";
            // A trial build would add a suffix to the heading and an extra expiry line further
            // down; both depend on the same flag.
            if (trial) {
                text += "  Trial";
            }
            html = "<?xml version='1.0' encoding='UTF-8'?>\n"+
                "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.1//EN'\n"+
                "    'http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd'>\n"+
                "<html xmlns='http://www.w3.org/1999/xhtml'>\n"+
                "<head>\n"+
                "<title>About:</title>\n" +
                "</head>\n"+
                "<body>\n"+
                "<h2 style='text-align: center'>\n"+
                text +"<br>\n"+
                "</h2>\n"+
                "<h4 style='text-align: center'>(c) <a href='http://www.vendor.example/'>Example Vendor Ltd.</a>" +
                (trial ? "<br>\nexpires: EXPIRY_DATE_TEXT " : "") +
                "\n</h4>\n"+
                "</body>\n"+
                "</html>\n";
        }
        // Each call returns a new stream over the whole page, so every reader starts at the first
        // byte.
        return new ByteArrayInputStream(html.getBytes());
    }
}
