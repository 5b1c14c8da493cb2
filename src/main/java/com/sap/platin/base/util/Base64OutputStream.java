package com.sap.platin.base.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Class Base64OutputStream writes the bytes given to it Base64 encoded (the counterpart
 * of Base64InputStream). The last group is written on close.
 */
public class Base64OutputStream extends FilterOutputStream
{
    public Base64OutputStream(OutputStream out)
    {
        super(Base64.getEncoder().wrap(out));
    }

    public void write(byte[] b, int off, int len) throws IOException
    {
        out.write(b, off, len);
    }
}
