package com.quaveza.gcenter.login.api.bean;

/**
 * A passed check: its secret allows the next step once.
 */
public class CheckBean {
    private final String secret;

    public CheckBean(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }
}
