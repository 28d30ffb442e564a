package com.belbevik.core.util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Input rules of the login screens; a refused value is told in a toast.
 */
public class PhoneUtil {

    /** 11 digits starting with 1. */
    public static boolean checkMobile(String phone) {
        return check(phone.matches("1\\d{10}"), phone.isEmpty() ? "请输入手机号" : "请输入正确的手机号");
    }

    /** 6-16 letters, digits or symbols. */
    public static boolean checkPass(String pass) {
        return check(pass.matches("[\\x21-\\x7e]{6,16}"), pass.isEmpty() ? "请输入密码" : "密码为6-16位字母、数字或符号");
    }

    private static boolean check(boolean ok, String why) {
        if (!ok) {
            ToastUtils.showShort(why);
        }
        return ok;
    }
}
