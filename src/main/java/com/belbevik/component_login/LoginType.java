package com.belbevik.component_login;

/**
 * The modes of the login screen, each with its title.
 */
public enum LoginType {
    PHONE_LOGIN("验证码登录"),
    USER_REGISTER("注册"),
    PASSWD_LOGIN("密码登录"),
    FIND_PASSWD("找回密码"),
    BIND_PHONE("绑定手机号");

    private final String title;

    LoginType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
