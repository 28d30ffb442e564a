package com.mob;

/**
 * Part of the plain stand-in for the Mob sign-in SDK (see MobSDK): a signed-in platform's name and
 * its account data as JSON.
 */
public class Platform {
    private final String name;
    private final String data;

    Platform(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
