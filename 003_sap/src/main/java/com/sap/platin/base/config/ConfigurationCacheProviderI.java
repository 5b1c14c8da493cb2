package com.sap.platin.base.config;

public interface ConfigurationCacheProviderI {
}
