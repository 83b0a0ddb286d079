/*
 * Gson TypeToken subclass that captures the full generic type SimpleResult<CircleDetailInfo>, so a
 * response can be parsed into that type.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleDetailResultType
  extends TypeToken<SimpleResult<CircleDetailInfo>>
{
  final CircleDetailAct2 activity;
  
  CircleDetailResultType(CircleDetailAct2 activity)
  {
    this.activity = activity;
  }
}
