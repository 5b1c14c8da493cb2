package com.sap.platin.base.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URI;

/**
 * Gives readers for configuration sources that are read once per load pass.
 */
public interface ConfigurationCacheProviderI {

  BufferedReader getCachedReader(URI uri) throws IOException;
}
