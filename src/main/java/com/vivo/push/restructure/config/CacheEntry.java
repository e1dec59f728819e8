package com.vivo.push.restructure.config;

/**
 * What the preferences keep in memory for one package.
 */
public final class CacheEntry {
    private String token;
    private String alias;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
