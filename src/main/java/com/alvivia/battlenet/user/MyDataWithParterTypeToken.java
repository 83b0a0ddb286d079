/*
 * Gson type token for SimpleResult<DataWithParter>; subclassing keeps the generic argument after
 * erasure so it can be read when a response is parsed.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.user.vo.DataWithParter;
import com.alvivia.battlenet.utils.SimpleResult;

class MyDataWithParterTypeToken extends TypeToken<SimpleResult<DataWithParter>> {

    final MyDataWithParterAct activity;

    MyDataWithParterTypeToken(MyDataWithParterAct activity) {
        this.activity = activity;
    }

}
