/*
 * Subclass of Gson's TypeToken that keeps the generic type SimpleResult<CalendarResult> at
 * runtime, so a calendar response can be parsed into it.
 */
package com.alvivia.battlenet.main;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.main.vo.CalendarResult;
import com.alvivia.battlenet.utils.SimpleResult;

class CalendarTypeToken extends TypeToken<SimpleResult<CalendarResult>> {
    final MainActivity activity;

    CalendarTypeToken(MainActivity activity) {
        this.activity = activity;
    }
}
