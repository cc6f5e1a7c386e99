// Stand-in for the host's API.
package com.serotonin.m2m2;

import com.serotonin.m2m2.vo.User;

public class Common {
    private static final User user = new User();

    public static User getUser() { return user; }
}
