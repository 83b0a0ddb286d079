/*
 * Gson type token that captures SimpleResult<UserInfo>; UserManager attaches it to its user-info
 * request so the response parses as that type.
 */
package com.alvivia.battlenet;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.user.vo.UserInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class UserInfoTypeToken extends TypeToken<SimpleResult<UserInfo>> {
    final UserManager userManager;
    UserInfoTypeToken(UserManager userManager) {
        this.userManager = userManager;
    }
}
