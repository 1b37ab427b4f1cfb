package com.quaveza.gcenter.login.common;

/**
 * The login ways: CONFIG[way] lists the chips shown top to bottom, LOGIN_TITLE[way] its title.
 * Chips: -1 title bar, 0 / -2 / -3 WeChat, 1 phone code, 2 one-key, 3 account and password,
 * 4 privacy check box, 5 login button, 6 privacy text, 7 switcher, 8 find password,
 * 9 history account, 10 phone or account and password.
 */
public class Common {

    private static final int[] ONE_KEY = {-1, 2, 6, 7};
    private static final int[] PHONE = {-1, 1, 4, 5, 7};

    public static final int[][] CONFIG = {
            {-1, -3, 4},
            PHONE,
            ONE_KEY,
            {-1, 3, 4, 5, 8, 7},
            PHONE,
            ONE_KEY,
            ONE_KEY,
            {-1, 0, 4, 7},
            ONE_KEY,
            PHONE,
            {-1, 10, 4, 5, 8, 7},
            {-1, 9, 6},
            {-1, 3, 4, 5, 8},
            {-1, -2, 4},
            {-1, -2, 4, 7},
            ONE_KEY,
            ONE_KEY,
            ONE_KEY,
            ONE_KEY,
            ONE_KEY,
            ONE_KEY,
    };

    public static final String[] LOGIN_TITLE = {
            "微信登录", "手机号登录", "一键登录", "账号登录", "手机号登录", "一键登录", "一键登录",
            "微信登录", "一键登录", "手机号登录", "密码登录", "历史账号", "已有账号", "微信登录",
            "微信登录", "一键登录", "一键登录", "一键登录", "一键登录", "一键登录", "一键登录",
    };
}
